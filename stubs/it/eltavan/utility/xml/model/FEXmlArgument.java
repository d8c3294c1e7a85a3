// Stand-in della libreria it.eltavan.utility.xml.model del produttore (non servita da alcun registro).
package it.eltavan.utility.xml.model;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;

/**
 * Argomento di una chiamata da scrivere in XML: un valore con il nome del suo elemento.
 */
public class FEXmlArgument {
	private final Object valore;
	private final String nome;

	/**
	 * Argomento con il nome tratto dalla classe del valore (Portafoglio: portafoglio).
	 */
	public FEXmlArgument(Object valore) {
		this(valore, null);
	}

	public FEXmlArgument(Object valore, String nome) {
		this.valore = valore;
		this.nome = nome;
	}

	/**
	 * L'argomento come elemento XML, scritto con il contesto JAXB; con un contesto null, o un
	 * valore che il contesto non sa scrivere, l'elemento contiene il toString del valore.
	 */
	public String toXml(JAXBContext contesto) {
		return toXml(valore, nome, contesto);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	static String toXml(Object valore, String nome, JAXBContext contesto) {
		String tag = nome != null ? nome : nomeDaClasse(valore);
		if (valore == null) {
			return "<" + tag + "/>";
		}
		if (contesto != null) {
			try {
				Marshaller m = contesto.createMarshaller();
				m.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
				StringWriter w = new StringWriter();
				m.marshal(new JAXBElement(new QName(tag), valore.getClass(), valore), w);
				return w.toString();
			} catch (JAXBException e) {
				// Valore fuori dal contesto: si scrive il suo toString.
			}
		}
		return "<" + tag + ">" + escape(valore.toString()) + "</" + tag + ">";
	}

	private static String nomeDaClasse(Object valore) {
		if (valore == null) {
			return "arg";
		}
		String s = valore.getClass().getSimpleName();
		return Character.toLowerCase(s.charAt(0)) + s.substring(1);
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
