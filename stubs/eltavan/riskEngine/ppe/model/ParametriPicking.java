// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

public class ParametriPicking
{
	private String algoritmoPicking;
	private String bancaRete;
	private Object classeRicchezza;
	private Object codiceStrategia;
	private String controllo;
	private Object data;
	private Object importoInvestibile;
	private Double limiteAderenza;
	private String opzioneLoad;
	private String pickingPtfConsigliati;
	private Integer proponiIlliquidi;
	private Object tipoFirma;

	public void setAlgoritmoPicking(String algoritmoPicking)
	{
		this.algoritmoPicking = algoritmoPicking;
	}

	public void setBancaRete(String bancaRete)
	{
		this.bancaRete = bancaRete;
	}

	public void setClasseRicchezza(Object classeRicchezza)
	{
		this.classeRicchezza = classeRicchezza;
	}

	public void setCodiceStrategia(Object codiceStrategia)
	{
		this.codiceStrategia = codiceStrategia;
	}

	public void setControllo(String controllo)
	{
		this.controllo = controllo;
	}

	public void setData(Object data)
	{
		this.data = data;
	}

	public void setImportoInvestibile(Object importoInvestibile)
	{
		this.importoInvestibile = importoInvestibile;
	}

	public void setLimiteAderenza(Double limiteAderenza)
	{
		this.limiteAderenza = limiteAderenza;
	}

	public void setOpzioneLoad(String opzioneLoad)
	{
		this.opzioneLoad = opzioneLoad;
	}

	public void setPickingPtfConsigliati(String pickingPtfConsigliati)
	{
		this.pickingPtfConsigliati = pickingPtfConsigliati;
	}

	public void setProponiIlliquidi(Integer proponiIlliquidi)
	{
		this.proponiIlliquidi = proponiIlliquidi;
	}

	public void setTipoFirma(Object tipoFirma)
	{
		this.tipoFirma = tipoFirma;
	}
}
