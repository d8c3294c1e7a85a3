/*
 * Builds and takes apart the composite security code of a holding, using the field layout of
 * whichever customer FEUtils reports as configured. determinaCodiceTitolo joins Saldo fields with
 * the SaldoSuitability separator, or, for an Item, fills a SaldoSuitability and lets it assemble
 * the code. The extract methods read single fields back out of an array of code parts, by fixed
 * slot, through extractCodeSafe. For customers 2, 9, 10, 11, 13, 16 and Demo52, the extractor
 * slots match the order the Saldo builder writes, so the two sides have to change together.
 */
package it.eltavan.financialengine.util;

import it.eltavan.paaengine.logic.Util;

import org.apache.log4j.Logger;

import eltavan.financialEngine.model.impl.Item;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.suitabilityEngine.model.governance.impl.ParametriCatalogo11;
import eltavan.riskEngine.suitabilityEngine.model.governance.impl.ParametriCatalogo13;
import eltavan.riskEngine.suitabilityEngine.model.governance.impl.ParametriCatalogo52;
import eltavan.riskEngine.suitabilityEngine.model.governance.impl.ParametriCatalogo9;

/**
 * Holds only static helpers; the private constructor stops instantiation.
 */
public class ValorizzatoreUtils {
    /**
     * Shared logger that records an error whenever an extractor or the Item builder meets a
     * customer it has no layout for.
     */
    private static Logger logger = Logger.getLogger(ValorizzatoreUtils.class);

    /** costruttore privato. */
    private ValorizzatoreUtils() {

    }

    /**
     * Determina il codice titolo da un saldo in ingresso.
     * 
     * @param s
     *            saldo in ingresso.
     * @return il codice titolo calcolato
     */
    public static String determinaCodiceTitolo(final Saldo s) {
        // The customer checks run in order and the first one that holds wins. A configuration that
        // sets several flags therefore always gets the earliest matching layout.
        if (FEUtils.isCliente11()) {
            final String sep = new SaldoSuitability().getSeparatore();

            final String codInterno = s.getCodInterno();
            String codRischio = s.getCodRischio();

            // A null or empty risk code is replaced by the catalogue ISIN found for the internal
            // code.
            if (codRischio == null || codRischio.length() == 0 || "".equals(codRischio)) {
                codRischio = ParametriCatalogo11.getCodiceIsinInCatalogo(codInterno);
            }

            // This layout guards every field, so a null field leaves an empty slot instead of
            // text. With separator "|", internal code "A" and everything else null, the result is
            // "A|||||||": eight slots joined by seven separators.
            final StringBuilder sb = new StringBuilder();
            if (codInterno != null)
                sb.append(codInterno);
            sb.append(sep);

            if (codRischio != null)
                sb.append(codRischio);
            sb.append(sep);

            if (s.getCodiceBanca() != null)
                sb.append(s.getCodiceBanca());
            sb.append(sep);

            if (s.getCodiceFiliale() != null)
                sb.append(s.getCodiceFiliale());
            sb.append(sep);

            if (s.getCodAggr() != null)
                sb.append(s.getCodAggr());
            sb.append(sep);

            if (s.getCodiceRapporto() != null)
                sb.append(s.getCodiceRapporto());
            sb.append(sep);

            if (s.getCodiceSottoRapporto() != null) {
                sb.append(s.getCodiceSottoRapporto());
            }
            sb.append(sep);

            if (s.getCodiceTipoRapporto() != null)
                sb.append(s.getCodiceTipoRapporto());
            // No separator follows the last slot, so splitting the result on the separator gives
            // exactly eight parts.
            return sb.toString();

        } else if (FEUtils.isCliente9()) {
            // This layout has the same slot order as the one above, but only codAggr is guarded.
            // StringBuilder writes any other null field as the text "null", which extractCodeSafe
            // later reads back as an empty string.
            final String sep = new SaldoSuitability().getSeparatore();

            final String codInterno = s.getCodInterno();
            String codRischio = s.getCodRischio();

            if (codRischio == null || codRischio.length() == 0 || "".equals(codRischio)) {
                codRischio = ParametriCatalogo9.getCodiceIsinInCatalogo(codInterno);
            }

            final StringBuilder sb = new StringBuilder();
            sb.append(codInterno);
            sb.append(sep).append(codRischio);
            sb.append(sep).append(s.getCodiceBanca());
            sb.append(sep).append(s.getCodiceFiliale());
            sb.append(sep);
            if (s.getCodAggr() != null) {
                sb.append(s.getCodAggr());
            }
            sb.append(sep).append(s.getCodiceRapporto());
            sb.append(sep).append(s.getCodiceSottoRapporto());
            sb.append(sep).append(s.getCodiceTipoRapporto());
            return sb.toString();
        } else if (FEUtils.isCliente13() || FEUtils.isCliente16()) {
            final String sep = new SaldoSuitability().getSeparatore();

            final String codInterno = s.getCodInterno();
            String codRischio = s.getCodRischio();

            if (codRischio == null || codRischio.length() == 0 || "".equals(codRischio)) {
                codRischio = ParametriCatalogo13.getCodiceIsinInCatalogo(codInterno);
            }

            final StringBuilder sb = new StringBuilder();
            sb.append(codInterno);
            sb.append(sep).append(codRischio);
            sb.append(sep).append(s.getCodiceBanca());
            sb.append(sep).append(s.getCodiceFiliale());
            sb.append(sep);
            if (s.getCodAggr() != null) {
                sb.append(s.getCodAggr());
            }
            sb.append(sep).append(s.getCodiceRapporto());
            sb.append(sep).append(s.getCodiceSottoRapporto());
            sb.append(sep).append(s.getCodiceTipoRapporto());
            return sb.toString();
        } else if (FEUtils.isCliente16()) {
            throw new IllegalArgumentException("Illegal state.");
        } else if (FEUtils.isCliente14()) {
            // This customer has no catalogue fallback, so the risk code goes in exactly as stored
            // on the Saldo, null included.
            final String sep = new SaldoSuitability().getSeparatore();

            final String codInterno = s.getCodInterno();
            final String codRischio = s.getCodRischio();
            final StringBuilder sb = new StringBuilder();
            sb.append(codInterno);
            sb.append(sep).append(codRischio);
            sb.append(sep).append(s.getCodiceBanca());
            sb.append(sep).append(s.getCodiceFiliale());
            sb.append(sep);
            if (s.getCodAggr() != null) {
                sb.append(s.getCodAggr());
            }
            sb.append(sep).append(s.getCodiceRapporto());
            sb.append(sep).append(s.getCodiceSottoRapporto());
            sb.append(sep).append(s.getCodiceTipoRapporto());
            return sb.toString();

        } else if (FEUtils.isCliente18()) {
            // This is the same eight-slot order; codAggr and the sub-relationship code are the
            // only fields guarded against null.
            final String sep = new SaldoSuitability().getSeparatore();

            final String codInterno = s.getCodInterno();
            final String codRischio = s.getCodRischio();

            final StringBuilder sb = new StringBuilder();
            sb.append(codInterno);
            sb.append(sep).append(codRischio);
            sb.append(sep).append(s.getCodiceBanca());
            sb.append(sep).append(s.getCodiceFiliale());
            sb.append(sep);
            if (s.getCodAggr() != null) {
                sb.append(s.getCodAggr());
            }
            sb.append(sep).append(s.getCodiceRapporto());
            sb.append(sep);
            if (s.getCodiceSottoRapporto() != null) {
                sb.append(s.getCodiceSottoRapporto());
            }
            sb.append(sep).append(s.getCodiceTipoRapporto());
            return sb.toString();
        } else if (FEUtils.isClienteDemo52()) {
            // This layout matches the customer 9 order but looks the missing risk code up in
            // ParametriCatalogo52.
            final String sep = new SaldoSuitability().getSeparatore();

            final String codInterno = s.getCodInterno();
            String codRischio = s.getCodRischio();

            if (codRischio == null || codRischio.length() == 0 || "".equals(codRischio)) {
                codRischio = ParametriCatalogo52.getCodiceIsinInCatalogo(codInterno);
            }
            final StringBuilder sb = new StringBuilder();

            sb.append(codInterno);
            sb.append(sep).append(codRischio);
            sb.append(sep).append(s.getCodiceBanca());
            sb.append(sep).append(s.getCodiceFiliale());
            sb.append(sep);
            if (s.getCodAggr() != null) {
                sb.append(s.getCodAggr());
            }
            sb.append(sep).append(s.getCodiceRapporto());
            sb.append(sep).append(s.getCodiceSottoRapporto());
            sb.append(sep).append(s.getCodiceTipoRapporto());
            return sb.toString();
        } else if (FEUtils.isCliente10()) {

            // The bank code leads here, followed by the internal and risk codes. This is why the
            // extractors read this customer's bank from slot 0, internal code from slot 1 and risk
            // code from slot 2.
            final String sep = new SaldoSuitability().getSeparatore();

            final String codInterno = s.getCodInterno();
            final String codRischio = s.getCodRischio();
            final String codBanca = s.getCodiceBanca();

            StringBuilder sb = new StringBuilder();
            sb.append(codBanca);
            sb.append(sep).append(codInterno);
            sb.append(sep).append(codRischio);
            sb.append(sep);
            if (s.getCodiceFiliale() != null)
                sb.append(s.getCodiceFiliale());
            sb.append(sep);
            if (s.getCodAggr() != null)
                sb.append(s.getCodAggr());
            sb.append(sep);
            if (s.getCodiceRapporto() != null)
                sb.append(s.getCodiceRapporto());
            sb.append(sep);
            if (s.getCodiceSottoRapporto() != null)
                sb.append(s.getCodiceSottoRapporto());
            sb.append(sep);
            if (s.getCodiceTipoRapporto() != null)
                sb.append(s.getCodiceTipoRapporto());
            return sb.toString();
        } else if (FEUtils.isCliente2()) {
            final String sep = new SaldoSuitability().getSeparatore();

            final String codInterno = s.getCodInterno();
            final String codRischio = s.getCodRischio();

            final StringBuilder sb = new StringBuilder();
            sb.append(codInterno);
            sb.append(sep).append(codRischio);

            sb.append(sep);
            if (s.getCodiceBanca() != null) {
                sb.append(s.getCodiceBanca());
            }

            sb.append(sep);
            if (s.getCodiceFiliale() != null) {
                sb.append(s.getCodiceFiliale());
            }

            sb.append(sep);
            if (s.getCodAggr() != null) {
                sb.append(s.getCodAggr());
            }

            sb.append(sep);
            if (s.getCodiceRapporto() != null) {
                sb.append(s.getCodiceRapporto());
            }

            sb.append(sep);
            if (s.getCodiceSottoRapporto() != null) {
                sb.append(s.getCodiceSottoRapporto());
            }

            sb.append(sep);
            if (s.getCodiceTipoRapporto() != null) {
                sb.append(s.getCodiceTipoRapporto());
            }

            return sb.toString();
        } else if (FEUtils.isCliente5() || FEUtils.isCliente7()) {
            return s.getCodInterno();
        } else if (Util.isCliente8()) {
            final String sep = new SaldoSuitability().getSeparatore();

            final String codInterno = s.getCodInterno();

            final StringBuilder sb = new StringBuilder();
            sb.append(codInterno);

            sb.append(sep);
            if (s.getCodiceRapporto() != null) {
                sb.append(s.getCodiceRapporto());
            }
            sb.append(sep);
            if (s.getCodiceSottoRapporto() != null) {
                sb.append(s.getCodiceSottoRapporto());
            }
            sb.append(sep);
            if (s.getCodiceTipoRapporto() != null) {
                sb.append(s.getCodiceTipoRapporto());
            }
            return sb.toString();
        } else {
            // The fallback layout has five slots: bank, internal code, procedure code,
            // relationship and relationship type. Bank, internal code and relationship turn null
            // into an empty string.
            final String codiceBanca = s.getCodiceBanca() != null ? s.getCodiceBanca() : "";
            final String codiceInterno = s.getCodInterno() != null ? s.getCodInterno() : "";
            // The procedure code joins the sub-relationship code and the PAC flag as text, so
            // sub-relationship "01" with flag "S" gives "01S".
            final String codiceProcedura = s.getCodiceSottoRapporto() + s.getFlagPac();
            final String codiceRapporto = s.getCodiceRapporto() != null ? s.getCodiceRapporto() : "";
            final String codiceTipoRapporto = s.getCodiceTipoRapporto();
            final String separatore = new SaldoSuitability().getSeparatore();
            final StringBuilder codiceCompleto = new StringBuilder();
            codiceCompleto.append(codiceBanca).append(separatore).append(codiceInterno);
            codiceCompleto.append(separatore).append(codiceProcedura).append(separatore).append(codiceRapporto);
            codiceCompleto.append(separatore).append(codiceTipoRapporto);
            return codiceCompleto.toString();
        }
    }

    /**
     * 
     * @param item
     *            item
     * @return codice titolo
     */
    public static String determinaCodiceTitolo(Item item) {
        // Only customers 9, 13, 16 and 18 are supported. Any other customer gets an empty string
        // and a logged error, whereas a supported customer whose item has no value gets null.
        if (!FEUtils.isCliente9() && !FEUtils.isCliente13() && !FEUtils.isCliente16() && !FEUtils.isCliente18()) {
            logger.error("Unknown codiceTitolo extractor from item");
            return "";
        }
        // A fresh SaldoSuitability collects the parts, and getCodiceCompleto does the assembly.
        // Setters run only for non-null item fields, so any part left unset keeps the object's own
        // default.
        SaldoSuitability s = new SaldoSuitability();
        String valore = item.getValore();

        if (valore == null) {
            return null;
        }

        s.setCodice(valore);
        String codRischio = item.getCodRischio();
        // Only this customer copies the item's risk code into the second code, and only when it is
        // non-empty. For 13, 16 and 18 the risk code read above is not used.
        if (FEUtils.isCliente9()) {
            if (codRischio != null && !"".equalsIgnoreCase(codRischio)) {
                s.setSecondoCodice(item.getCodRischio());
            }
            String codiceBanca = item.getCodiceBanca();
            if (codiceBanca != null) {
                s.setTerzoCodice(codiceBanca);
            }
            String codiceFiliale = item.getCodiceFiliale();
            if (codiceFiliale != null) {
                s.setQuartoCodice(codiceFiliale);
            }
            String codAggr = item.getCodAggr();
            if (codAggr != null) {
                s.setQuintoCodice(codAggr);
            }
            String codRap = item.getCodiceRapporto();
            if (codRap != null) {
                s.setSestoCodice(codRap);
            }
            String codSottoRapporto = item.getCodiceSottoRapporto();
            if (codSottoRapporto != null) {
                s.setSettimoCodice(codSottoRapporto);
            }
            String codTipoRapporto = item.getCodiceTipoRapporto();
            if (codTipoRapporto != null) {
                s.setCodiceTipoRapporto(codTipoRapporto);
            }

            return s.getCodiceCompleto();
        }

        // Customers 13, 16 and 18 fill parts three to seven and the relationship type in the same
        // way as customer 9, but leave the second code unset.
        String codiceBanca = item.getCodiceBanca();
        if (codiceBanca != null) {
            s.setTerzoCodice(codiceBanca);
        }
        String codiceFiliale = item.getCodiceFiliale();
        if (codiceFiliale != null) {
            s.setQuartoCodice(codiceFiliale);
        }
        String codAggr = item.getCodAggr();
        if (codAggr != null) {
            s.setQuintoCodice(codAggr);
        }
        String codRap = item.getCodiceRapporto();
        if (codRap != null) {
            s.setSestoCodice(codRap);
        }
        String codSottoRapporto = item.getCodiceSottoRapporto();
        if (codSottoRapporto != null) {
            s.setSettimoCodice(codSottoRapporto);
        }
        String codTipoRapporto = item.getCodiceTipoRapporto();
        if (codTipoRapporto != null) {
            s.setCodiceTipoRapporto(codTipoRapporto);
        }

        return s.getCodiceCompleto();
    }

    /** 
     * @param codici array dei codici di input 
     * @param pos posizione richiesta 
     * @return codice se esistente, "" altrimenti
     */
    private static String extractCodeSafe(String[] codici, int pos){
        // Returns the element at pos when the array exists, holds at least pos + 1 elements and
        // the element is not the text "null" in any letter case; otherwise it returns "". For
        // example, {"A", "NULL"} at pos 1 gives "", and pos 5 on a three-element array gives "". A
        // null element is returned as null.
        return codici != null && codici.length >= (pos + 1) && !"null".equalsIgnoreCase(codici[pos]) ? codici[pos] : "";
    }

    /** 
     * @param codici codici
     * @return cod interno
     */
    public static String extractCodInterno(final String[] codici) {

        // These customers keep the internal code in slot 0, while customers 10 and 12 keep it in
        // slot 1. Any other customer gets "" and a logged error.
        if (FEUtils.isClienteDemo52() || FEUtils.isCliente9() || FEUtils.isCliente2() || FEUtils.isCliente11() || FEUtils.isCliente13() || FEUtils.isCliente16() || FEUtils.isCliente7()) {

            return extractCodeSafe(codici, 0);
        } else if (FEUtils.isCliente10() || FEUtils.isCliente12()) {
            return extractCodeSafe(codici, 1);
        }

        logger.error("Unknown codInterno extractor from code");
        return "";
    }

    /**
     * 
     * @param codici codici
     * @return cod interno per cliente 16
     */
    public static String extractCodInterno16(final String[] codici) {

        // Splits the internal code on "-" with limit -1, which keeps trailing empty parts, and
        // returns the second part. "X-123" gives "123", while a code with no dash gives "" because
        // only one part exists.
        return extractCodeSafe(extractCodInterno(codici).split("-", -1), 1);

    }

    /**
     * 
     * @param codici codici
     * @return cod rischio
     */
    public static String extractCodRischio(final String[] codici) {

        // The risk code sits in slot 1 after the internal code, or in slot 2 for customers 10 and
        // 12.
        if (FEUtils.isClienteDemo52() || FEUtils.isCliente9() || FEUtils.isCliente11() || FEUtils.isCliente2() || FEUtils.isCliente13() || FEUtils.isCliente16()) {
            
            return extractCodeSafe(codici, 1);
        } else if (FEUtils.isCliente10() || FEUtils.isCliente12()) {
            return extractCodeSafe(codici, 2);
        }

        logger.error("Unknown codRischio extractor from code");
        return "";

    }

    /** 
     * @param codici codici
     * @return codice banca
     */
    public static String extractCodiceBanca(final String[] codici) {
        // Customer 10 puts the bank first, so it reads slot 0. Customer 12 always gets "" and,
        // unlike an unknown customer, logs no error.
        if (FEUtils.isClienteDemo52() || FEUtils.isCliente2() || FEUtils.isCliente9() || FEUtils.isCliente11() || FEUtils.isCliente13() || FEUtils.isCliente16()) {
            return extractCodeSafe(codici, 2);
        } else if (FEUtils.isCliente10()) {
            return extractCodeSafe(codici, 0);
        } else if (FEUtils.isCliente12()) {
            return "";
        }
        logger.error("Unknown codiceBanca extractor from code");
        return "";
    }

    /**
     * 
     * @param codici codici
     * @return codice filiale
     */
    public static String extractCodiceFiliale(final String[] codici) {
        // This test uses Util.isCliente10 directly rather than FEUtils.isCliente10, so only the
        // Util flag sends that customer to slot 3.
        if (FEUtils.isClienteDemo52() || FEUtils.isCliente2() || FEUtils.isCliente9() || Util.isCliente10() || FEUtils.isCliente11() || FEUtils.isCliente13() || FEUtils.isCliente16()) {
            return extractCodeSafe(codici, 3);
        } else if (FEUtils.isCliente12()) {
            return extractCodeSafe(codici, 5);
        }
        logger.error("Unknown codiceFiliale extractor from code");
        return "";
    }

   

    /**
     * 
     * @param codici codici
     * @return codice aggregato osservatore
     */
    public static String extractCodAggr(final String[] codici) {
        // The aggregate code is slot 4 in the eight-slot layouts and slot 2 for customer 12.
        if (FEUtils.isClienteDemo52() || FEUtils.isCliente2() || FEUtils.isCliente9() || Util.isCliente10() || FEUtils.isCliente11() || FEUtils.isCliente13() || FEUtils.isCliente16()) {
        
            return extractCodeSafe(codici, 4);
        } else if (FEUtils.isCliente12()) {
        
            return extractCodeSafe(codici, 2);
        }
        logger.error("Unknown codAggr extractor from code");
        return "";
    }

    /**
     * 
     * @param codici codici
     * @return cod rapporto
     */
    public static String extractCodiceRapporto(final String[] codici) {
        // The relationship code is slot 5 in the eight-slot layouts and slot 3 for customer 12.
        if (FEUtils.isClienteDemo52() || FEUtils.isCliente2() || FEUtils.isCliente9() || FEUtils.isCliente11() || Util.isCliente10() || FEUtils.isCliente13() || FEUtils.isCliente16()) {
       
            return extractCodeSafe(codici, 5);
        } else if (FEUtils.isCliente12()) {
            return extractCodeSafe(codici, 3);
        }
        logger.error("Unknown codiceRapporto extractor from code");
        return "";
    }

    /**
     * 
     * @param codici codici
     * @return cod sotto rapporto
     */
    public static String extractCodiceSottoRapporto(final String[] codici) {
        // The sub-relationship code is slot 6 in the eight-slot layouts and slot 4 for customer
        // 12.
        if (FEUtils.isClienteDemo52() || FEUtils.isCliente2() || FEUtils.isCliente9() || FEUtils.isCliente11() || Util.isCliente10() || FEUtils.isCliente13() || FEUtils.isCliente16()) {
      
            return extractCodeSafe(codici, 6);
        } else if (FEUtils.isCliente12()) {
            return extractCodeSafe(codici, 4);
        }
        logger.error("Unknown codiceSottoRapporto extractor from code");
        return "";
    }

    /**
     * 
     * @param codici codici
     * @return cod tipo rapporto
     */
    public static String extractCodiceTipoRapporto(final String[] codici) {
        // The relationship type is the last of the eight slots, and this is the one extractor
        // where customer 12 uses the same slot as the others.
        if (FEUtils.isClienteDemo52() || FEUtils.isCliente2() || FEUtils.isCliente9() || FEUtils.isCliente11() || Util.isCliente10() || FEUtils.isCliente12() || FEUtils.isCliente13() || FEUtils.isCliente16()) {
       
            return extractCodeSafe(codici, 7);
        }
        logger.error("Unknown codiceTipoRapporto extractor from code");
        return "";
    }
}
