// Stand-in della libreria it.eltavan.utility.xml.model del produttore (non servita da alcun registro).
package it.eltavan.utility.xml.model;

import java.util.List;

import javax.xml.bind.JAXBContext;

/**
 * Lista di argomenti di una chiamata: ogni elemento e' scritto come un argomento a se'.
 */
public class FEXmlArguments extends FEXmlArgument {
	private final List<?> valori;

	public FEXmlArguments(List<?> valori) {
		super(valori);
		this.valori = valori;
	}

	/**
	 * Gli elementi della lista in XML, uno dopo l'altro; niente se la lista manca.
	 */
	@Override
	public String toXml(JAXBContext contesto) {
		StringBuilder sb = new StringBuilder();
		if (valori != null) {
			for (Object v : valori) {
				sb.append(toXml(v, null, contesto));
			}
		}
		return sb.toString();
	}
}
