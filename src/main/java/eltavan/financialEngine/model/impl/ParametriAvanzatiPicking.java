package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: ParametriAvanzatiPicking.
 */
public class ParametriAvanzatiPicking extends ParametriAvanzati
{
	private String controllo;
	private Object importoInvestibile;
	private Object tipoFirma;

	public String getControllo()
	{
		return controllo;
	}

	public void setControllo(String controllo)
	{
		this.controllo = controllo;
	}

	public Object getImportoInvestibile()
	{
		return importoInvestibile;
	}

	public void setImportoInvestibile(Object importoInvestibile)
	{
		this.importoInvestibile = importoInvestibile;
	}

	public Object getTipoFirma()
	{
		return tipoFirma;
	}

	public void setTipoFirma(Object tipoFirma)
	{
		this.tipoFirma = tipoFirma;
	}
}
