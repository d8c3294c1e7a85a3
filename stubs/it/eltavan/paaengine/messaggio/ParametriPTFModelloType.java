// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

/**
 * Parametri del profilo del cliente per il portafoglio modello.
 */
public interface ParametriPTFModelloType {
	void setAreaBisogno(int areaBisogno);

	void setOrizzonteTemporale(int orizzonteTemporale);

	Integer getTolleranzaRischio();

	void setTolleranzaRischio(Integer tolleranzaRischio);
}
