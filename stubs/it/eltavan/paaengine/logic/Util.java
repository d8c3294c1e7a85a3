// Stand-in della libreria it.eltavan.paaengine.logic del produttore (non servita da alcun registro).
package it.eltavan.paaengine.logic;

import it.eltavan.paaengine.configurazione.PAAEngineVariablesI;
import it.eltavan.paaengine.messaggio.Messaggio;
import it.eltavan.paaengine.messaggio.ObjectFactory;

import java.io.StringWriter;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Utilita' del motore PAA: testo dei messaggi e riconoscimento del cliente configurato
 * (isClienteN vero quando la setting cliente vale N).
 */
public class Util {
	/**
	 * Il messaggio come XML indentato; il testo dell'errore se non si puo' serializzare.
	 */
	public static String getMessaggioAsString(Messaggio messaggio) {
		try {
			Marshaller m = ObjectFactory.getContesto().createMarshaller();
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			StringWriter testo = new StringWriter();
			m.marshal(messaggio, testo);
			return testo.toString();
		} catch (JAXBException e) {
			return "Messaggio non serializzabile: " + e;
		}
	}

	private static boolean isCliente(String codice) {
		return codice.equals(PAAEngineVariablesI.cliente.getValue());
	}

	public static boolean isCliente0() {
		return isCliente("0");
	}

	public static boolean isCliente1() {
		return isCliente("1");
	}

	public static boolean isCliente2() {
		return isCliente("2");
	}

	public static boolean isCliente3() {
		return isCliente("3");
	}

	public static boolean isCliente4() {
		return isCliente("4");
	}

	public static boolean isCliente5() {
		return isCliente("5");
	}

	public static boolean isCliente6() {
		return isCliente("6");
	}

	public static boolean isCliente8() {
		return isCliente("8");
	}

	public static boolean isCliente9() {
		return isCliente("9");
	}

	public static boolean isCliente10() {
		return isCliente("10");
	}

	public static boolean isCliente11() {
		return isCliente("11");
	}

	public static boolean isCliente12() {
		return isCliente("12");
	}

	public static boolean isCliente13() {
		return isCliente("13");
	}

	public static boolean isCliente14() {
		return isCliente("14");
	}

	public static boolean isCliente15() {
		return isCliente("15");
	}

	public static boolean isCliente16() {
		return isCliente("16");
	}

	public static boolean isCliente18() {
		return isCliente("18");
	}

	public static boolean isCliente21() {
		return isCliente("21");
	}

	public static boolean isCliente24() {
		return isCliente("24");
	}

	public static boolean isCliente25() {
		return isCliente("25");
	}

	public static boolean isCliente26() {
		return isCliente("26");
	}

	public static boolean isClienteDemo() {
		return isCliente("Demo");
	}

	public static boolean isClienteDemo52() {
		return isCliente("Demo52");
	}
}
