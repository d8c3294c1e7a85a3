// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Risposta del motore: mapping, portafoglio modello o statistiche.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RispostaType {
	private RispostaMapping rispostaMapping;
	private RispostaPTFModello rispostaPTFModello;
	private RispostaStatisticheType rispostaStatistiche;

	public RispostaMapping getRispostaMapping() {
		return rispostaMapping;
	}

	public void setRispostaMapping(RispostaMapping rispostaMapping) {
		this.rispostaMapping = rispostaMapping;
	}

	public RispostaPTFModello getRispostaPTFModello() {
		return rispostaPTFModello;
	}

	public void setRispostaPTFModello(RispostaPTFModello rispostaPTFModello) {
		this.rispostaPTFModello = rispostaPTFModello;
	}

	public RispostaStatisticheType getRispostaStatistiche() {
		return rispostaStatistiche;
	}

	public void setRispostaStatistiche(RispostaStatisticheType rispostaStatistiche) {
		this.rispostaStatistiche = rispostaStatistiche;
	}
}
