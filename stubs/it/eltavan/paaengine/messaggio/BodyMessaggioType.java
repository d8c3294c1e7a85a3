// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Corpo del messaggio: la richiesta (in ingresso) o la risposta (in uscita).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class BodyMessaggioType {
	private RichiestaType richiesta;
	private RispostaType risposta;

	public RichiestaType getRichiesta() {
		return richiesta;
	}

	public void setRichiesta(RichiestaType richiesta) {
		this.richiesta = richiesta;
	}

	public RispostaType getRisposta() {
		return risposta;
	}

	public void setRisposta(RispostaType risposta) {
		this.risposta = risposta;
	}
}
