/*
 * Identifies which configured customer the engine is running for, rounds Double values and turns
 * arrays into lists. Most isClienteN checks combine a flag from Util with a second flag from the
 * ClienteFactory singleton, so either source can turn a customer on. isCliente7 consults only the
 * factory, and isCliente5, 8, 9, 15, Demo and Demo52 consult only Util. The one-argument
 * roundDouble reads the decimalPattern property from GestoreProperties and hands off to the
 * two-argument version, which formats the value and parses the text back.
 */
package it.eltavan.financialengine.util;

import it.eltavan.paaengine.logic.Util;

import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import eltavan.riskEngine.GestoreProperties;
import eltavan.riskEngine.suitabilityEngine.supplier.cliente.ClienteFactory;

/**
 * Metodi di utilita': riconoscimento del cliente configurato e arrotondamenti.
 */
public class FEUtils {

    /**
     * Only static members exist, so the constructor is private and no instance is ever created.
     */
    private FEUtils() {
    }

    public static boolean isCliente0() {
        // The || evaluates the Util flag first and asks ClienteFactory only when that flag is
        // false; the other two-source checks below follow the same pattern.
        return Util.isCliente0() || ClienteFactory.getInstance().isClienteUBI();
    }

    public static boolean isCliente1() {
        return Util.isCliente1() || ClienteFactory.getInstance().isClienteBPER();
    }

    public static boolean isCliente2() {
        return Util.isCliente2() || ClienteFactory.getInstance().isClientePRM();
    }

    public static boolean isCliente3() {
        return Util.isCliente3() || ClienteFactory.getInstance().isClienteCREVAL();
    }

    public static boolean isCliente4() {
        return Util.isCliente4() || ClienteFactory.getInstance().isClienteBPM();
    }

    public static boolean isCliente5() {
        return Util.isCliente5();
    }

    public static boolean isCliente6() {
        return Util.isCliente6() || ClienteFactory.getInstance().isClienteUCG();
    }

    /**
     * Only the ClienteFactory flag decides this customer; Util plays no part.
     */
    public static boolean isCliente7() {
        return ClienteFactory.getInstance().isClienteCORDUSIO();
    }

    public static boolean isCliente8() {
        return Util.isCliente8();
    }

    public static boolean isCliente9() {
        return Util.isCliente9();
    }

    public static boolean isClienteDemo() {
        return Util.isClienteDemo();
    }

    public static boolean isClienteDemo52() {
        return Util.isClienteDemo52();
    }

    public static boolean isCliente12() {
        return Util.isCliente12() || ClienteFactory.getInstance().isClienteMPS();
    }

    public static boolean isCliente13() {
        return Util.isCliente13() || ClienteFactory.getInstance().isClientePOPBARI();
    }

    public static boolean isCliente14() {
        return Util.isCliente14() || ClienteFactory.getInstance().isClienteUNIPOL();
    }

    public static boolean isCliente16() {
        return Util.isCliente16() || ClienteFactory.getInstance().isClienteCARIGE();
    }

    public static boolean isCliente10() {
        return Util.isCliente10() || ClienteFactory.getInstance().isClienteBANCAMARCHE();
    }

    public static boolean isCliente11() {
        return Util.isCliente11() || ClienteFactory.getInstance().isClienteALLIANZ();
    }

    public static boolean isCliente15() {
        return Util.isCliente15();
    }

    public static boolean isCliente18() {
        return Util.isCliente18() || ClienteFactory.getInstance().isClientePOSTE();
    }

    public static boolean isCliente21() {
        return Util.isCliente21() || ClienteFactory.getInstance().isClienteWIDIBA();
    }

    public static boolean isCliente24() {
        return Util.isCliente24() || ClienteFactory.getInstance().isClienteING();
    }

    public static boolean isCliente25() {
        return Util.isCliente25() || ClienteFactory.getInstance().isClienteUCGMASSIVO();
    }

    public static boolean isCliente26() {
        return Util.isCliente26() || ClienteFactory.getInstance().isClienteWW();
    }


    /**
     * Arrotonda il double passato secondo il pattern decimale configurato.
     * Se il pattern non e' configurato il valore torna invariato.
     * 
     * @param d
     *            Double da arrotondare.
     * @return double arrotondato.
     */
    public static Double roundDouble(final Double d) {
        // A null value is returned before the property lookup, so a missing number never needs
        // configuration to be present.
        if (d == null) {
            return d;
        }

        final String decimalPattern = GestoreProperties.getInstance().getProperty("decimalPattern");
        // A missing or empty decimalPattern property disables rounding, and the value comes back
        // unchanged.
        if (decimalPattern == null || decimalPattern.length() == 0) {
            return d;
        }

        return FEUtils.roundDouble(d, decimalPattern);
    }

    /**
     * Arrotonda il double passato secondo il pattern ricevuto in input.
     * 
     * @param d
     *            Double da arrotondare.
     * @param pattern
     *            pattern da utilizzare.
     * @return double arrotondato.
     */
    public static Double roundDouble(final Double d, final String pattern) {
        if (d == null) {
            return d;
        }

        // NaN and infinities are returned as they are, because their formatted text is not a
        // number that Double.valueOf can parse back.
        if (Double.isNaN(d.doubleValue()) || Double.isInfinite(d.doubleValue())) {
            return d;
        }

        // English symbols make the decimal separator '.', which Double.valueOf needs; for example,
        // pattern "#.##" on 1.23456 gives "1.23" and then 1.23.
        java.text.DecimalFormat df = new java.text.DecimalFormat(pattern, new DecimalFormatSymbols(Locale.ENGLISH));

        String formatted = df.format(d);

        return Double.valueOf(formatted);
    }

    /**
     * Converte l'oggetto passato da array a lista. Se l'array e' null allora
     * torna una lista vuota.
     * 
     * 
     * @param array
     *            array da convertire in lista.
     * @return list.
     */
    public static List arrayToList(Object[] array) {
        // A null array yields a new, empty, modifiable ArrayList rather than null.
        if (array == null) {
            return new java.util.ArrayList();
        }

        // Arrays.asList returns a fixed-size view backed by the array: set writes through to it,
        // while add and remove throw UnsupportedOperationException.
        return java.util.Arrays.asList(array);
    }

}
