// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Richiesta al motore: mapping, portafoglio modello o statistiche.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RichiestaType {
	private RichiestaMappingType richiestaMapping;
	private RichiestaPTFModelloType richiestaPTFModello;
	private RichiestaStatisticheType richiestaStatistiche;

	public RichiestaMappingType getRichiestaMapping() {
		return richiestaMapping;
	}

	public void setRichiestaMapping(RichiestaMappingType richiestaMapping) {
		this.richiestaMapping = richiestaMapping;
	}

	public RichiestaPTFModelloType getRichiestaPTFModello() {
		return richiestaPTFModello;
	}

	public void setRichiestaPTFModello(RichiestaPTFModelloType richiestaPTFModello) {
		this.richiestaPTFModello = richiestaPTFModello;
	}

	public RichiestaStatisticheType getRichiestaStatistiche() {
		return richiestaStatistiche;
	}

	public void setRichiestaStatistiche(RichiestaStatisticheType richiestaStatistiche) {
		this.richiestaStatistiche = richiestaStatistiche;
	}
}
