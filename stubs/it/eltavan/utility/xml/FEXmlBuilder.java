// Stand-in della libreria it.eltavan.utility.xml del produttore (non servita da alcun registro).
package it.eltavan.utility.xml;

import it.eltavan.utility.xml.model.FEXmlArgument;

import javax.xml.bind.JAXBContext;

/**
 * Testo XML di una chiamata: un elemento con il nome della chiamata che contiene i suoi argomenti.
 */
public class FEXmlBuilder {
	private final String nome;
	private final JAXBContext contesto;
	private final StringBuilder argomenti = new StringBuilder();

	public FEXmlBuilder(String nome, JAXBContext contesto) {
		this.nome = nome;
		this.contesto = contesto;
	}

	/**
	 * Aggiunge un argomento (o una lista di argomenti) scritto con il contesto.
	 */
	public FEXmlBuilder appendParam(FEXmlArgument argomento) {
		argomenti.append(argomento.toXml(contesto));
		return this;
	}

	public String getXml() {
		return "<" + nome + ">" + argomenti + "</" + nome + ">";
	}
}
