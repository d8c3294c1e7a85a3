// Stand-in della libreria it.eltavan.utility.engines del produttore (non servita da alcun registro).
package it.eltavan.utility.engines;

/**
 * Richiesta a un motore, vista da EngineUtils: l'id della chiamata; le sottoclassi danno con toString l'XML della richiesta.
 */
public class EngineRequest {
	private String idChiamata;

	public String getIdChiamata() {
		return idChiamata;
	}

	public void setIdChiamata(String idChiamata) {
		this.idChiamata = idChiamata;
	}
}
