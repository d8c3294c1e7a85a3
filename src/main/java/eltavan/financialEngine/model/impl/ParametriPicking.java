package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: ParametriPicking.
 */
public class ParametriPicking extends ParamMifid
{
	private Object classeRicchezza;
	private Object codiceStrategia;
	private String codiceTipoAderenza;
	private Object data;
	private Object importoInvestibile;
	private Object numMassimoProdotti;
	private eltavan.financialEngine.model.impl.PortafoglioTarget ptfBisogni;
	private eltavan.financialEngine.model.impl.PortafoglioTarget ptfModello;
	private String ticketPatrimonioOld;
	private Object varTarget;
	private eltavan.financialEngine.model.impl.Vincolo[] vincoli;

	public Object getClasseRicchezza()
	{
		return classeRicchezza;
	}

	public void setClasseRicchezza(Object classeRicchezza)
	{
		this.classeRicchezza = classeRicchezza;
	}

	public Object getCodiceStrategia()
	{
		return codiceStrategia;
	}

	public void setCodiceStrategia(Object codiceStrategia)
	{
		this.codiceStrategia = codiceStrategia;
	}

	public String getCodiceTipoAderenza()
	{
		return codiceTipoAderenza;
	}

	public void setCodiceTipoAderenza(String codiceTipoAderenza)
	{
		this.codiceTipoAderenza = codiceTipoAderenza;
	}

	public Object getData()
	{
		return data;
	}

	public void setData(Object data)
	{
		this.data = data;
	}

	public Object getImportoInvestibile()
	{
		return importoInvestibile;
	}

	public void setImportoInvestibile(Object importoInvestibile)
	{
		this.importoInvestibile = importoInvestibile;
	}

	public Object getNumMassimoProdotti()
	{
		return numMassimoProdotti;
	}

	public void setNumMassimoProdotti(Object numMassimoProdotti)
	{
		this.numMassimoProdotti = numMassimoProdotti;
	}

	public eltavan.financialEngine.model.impl.PortafoglioTarget getPtfBisogni()
	{
		return ptfBisogni;
	}

	public void setPtfBisogni(eltavan.financialEngine.model.impl.PortafoglioTarget ptfBisogni)
	{
		this.ptfBisogni = ptfBisogni;
	}

	public eltavan.financialEngine.model.impl.PortafoglioTarget getPtfModello()
	{
		return ptfModello;
	}

	public void setPtfModello(eltavan.financialEngine.model.impl.PortafoglioTarget ptfModello)
	{
		this.ptfModello = ptfModello;
	}

	public String getTicketPatrimonioOld()
	{
		return ticketPatrimonioOld;
	}

	public void setTicketPatrimonioOld(String ticketPatrimonioOld)
	{
		this.ticketPatrimonioOld = ticketPatrimonioOld;
	}

	public Object getVarTarget()
	{
		return varTarget;
	}

	public void setVarTarget(Object varTarget)
	{
		this.varTarget = varTarget;
	}

	public eltavan.financialEngine.model.impl.Vincolo[] getVincoli()
	{
		return vincoli;
	}

	public void setVincoli(eltavan.financialEngine.model.impl.Vincolo[] vincoli)
	{
		this.vincoli = vincoli;
	}
}
