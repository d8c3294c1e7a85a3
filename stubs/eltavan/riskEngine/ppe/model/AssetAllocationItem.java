// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

/**
 * Peso di un'asset class (o bisogno) in un'allocazione.
 */
public class AssetAllocationItem {
	private String codice;
	private String descrizione;
	private String descrizioneBreve;
	private double peso;

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public String getDescrizioneBreve() {
		return descrizioneBreve;
	}

	public double getPeso() {
		return peso;
	}

	public void setPeso(double peso) {
		this.peso = peso;
	}
}
