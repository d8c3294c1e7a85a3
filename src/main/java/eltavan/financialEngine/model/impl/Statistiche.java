package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: Statistiche.
 */
public class Statistiche
{
	private Object aderenza;
	private Object aderenzaIdentita;
	private Object aderenzaVarCovar;
	private eltavan.financialEngine.model.impl.PortafoglioTarget ptf;
	private Object tev;

	public Object getAderenza()
	{
		return aderenza;
	}

	public void setAderenza(Object aderenza)
	{
		this.aderenza = aderenza;
	}

	public Object getAderenzaIdentita()
	{
		return aderenzaIdentita;
	}

	public void setAderenzaIdentita(Object aderenzaIdentita)
	{
		this.aderenzaIdentita = aderenzaIdentita;
	}

	public Object getAderenzaVarCovar()
	{
		return aderenzaVarCovar;
	}

	public void setAderenzaVarCovar(Object aderenzaVarCovar)
	{
		this.aderenzaVarCovar = aderenzaVarCovar;
	}

	public eltavan.financialEngine.model.impl.PortafoglioTarget getPtf()
	{
		return ptf;
	}

	public void setPtf(eltavan.financialEngine.model.impl.PortafoglioTarget ptf)
	{
		this.ptf = ptf;
	}

	public Object getTev()
	{
		return tev;
	}

	public void setTev(Object tev)
	{
		this.tev = tev;
	}
}
