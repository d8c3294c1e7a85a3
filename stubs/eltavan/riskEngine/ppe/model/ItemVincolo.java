// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

/**
 * Elemento a cui si applica un vincolo: attributo, valore, rapporto e peso massimo.
 */
public class ItemVincolo {
	private String attributo;
	private String codiceRapporto;
	private String codiceSottoRapporto;
	private String codiceTipoRapporto;
	private Double maxac;
	private String valore;

	public void setAttributo(String attributo) {
		this.attributo = attributo;
	}

	public void setCodiceRapporto(String codiceRapporto) {
		this.codiceRapporto = codiceRapporto;
	}

	public void setCodiceSottoRapporto(String codiceSottoRapporto) {
		this.codiceSottoRapporto = codiceSottoRapporto;
	}

	public void setCodiceTipoRapporto(String codiceTipoRapporto) {
		this.codiceTipoRapporto = codiceTipoRapporto;
	}

	public void setMaxac(Double maxac) {
		this.maxac = maxac;
	}

	public void setValore(String valore) {
		this.valore = valore;
	}

	public String getValore() {
		return valore;
	}
}
