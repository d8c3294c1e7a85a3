package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: Request212.
 */
public class Request212
{
	private Object idChiamante;
	private String idChiamata;
	private Parametri parametri;
	private PortafoglioMultilivello portafoglioMultilivello;

	public Object getIdChiamante()
	{
		return idChiamante;
	}

	public void setIdChiamante(Object idChiamante)
	{
		this.idChiamante = idChiamante;
	}

	public String getIdChiamata()
	{
		return idChiamata;
	}

	public void setIdChiamata(String idChiamata)
	{
		this.idChiamata = idChiamata;
	}

	public Parametri getParametri()
	{
		return parametri;
	}

	public void setParametri(Parametri parametri)
	{
		this.parametri = parametri;
	}

	public PortafoglioMultilivello getPortafoglioMultilivello()
	{
		return portafoglioMultilivello;
	}

	public void setPortafoglioMultilivello(PortafoglioMultilivello portafoglioMultilivello)
	{
		this.portafoglioMultilivello = portafoglioMultilivello;
	}
}
