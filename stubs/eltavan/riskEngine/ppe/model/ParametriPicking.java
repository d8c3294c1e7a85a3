// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import java.util.Date;

/**
 * Parametri di una richiesta di picking: algoritmo, strategia, importo, data, banca e opzioni.
 */
public class ParametriPicking {
	private String algoritmoPicking;
	private String bancaRete;
	private String classeRicchezza;
	private String codiceStrategia;
	private String controllo;
	private Date data;
	private Double importoInvestibile;
	private Double limiteAderenza;
	private String opzioneLoad;
	private String pickingPtfConsigliati;
	private Integer proponiIlliquidi;
	private String tipoFirma;

	public void setAlgoritmoPicking(String algoritmoPicking) {
		this.algoritmoPicking = algoritmoPicking;
	}

	public void setBancaRete(String bancaRete) {
		this.bancaRete = bancaRete;
	}

	public void setClasseRicchezza(String classeRicchezza) {
		this.classeRicchezza = classeRicchezza;
	}

	public void setCodiceStrategia(String codiceStrategia) {
		this.codiceStrategia = codiceStrategia;
	}

	public void setControllo(String controllo) {
		this.controllo = controllo;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public Double getImportoInvestibile() {
		return importoInvestibile;
	}

	public void setImportoInvestibile(Double importoInvestibile) {
		this.importoInvestibile = importoInvestibile;
	}

	public void setLimiteAderenza(Double limiteAderenza) {
		this.limiteAderenza = limiteAderenza;
	}

	public void setOpzioneLoad(String opzioneLoad) {
		this.opzioneLoad = opzioneLoad;
	}

	public void setPickingPtfConsigliati(String pickingPtfConsigliati) {
		this.pickingPtfConsigliati = pickingPtfConsigliati;
	}

	public void setProponiIlliquidi(Integer proponiIlliquidi) {
		this.proponiIlliquidi = proponiIlliquidi;
	}

	public void setTipoFirma(String tipoFirma) {
		this.tipoFirma = tipoFirma;
	}
}
