package eltavan.financialEngine.model.impl;

import java.util.Date;
import java.util.List;

/**
 * Bean del modello di FinancialEngine: ResponseRischioPtf.
 */
public class ResponseRischioPtf
{
	private Portafoglio ptf;
	private Date dataElaborazione;
	private List<ResultMessage> returnMessage;

	public Portafoglio getPtf()
	{
		return ptf;
	}

	public void setPtf(Portafoglio ptf)
	{
		this.ptf = ptf;
	}

	public Date getDataElaborazione()
	{
		return dataElaborazione;
	}

	public void setDataElaborazione(Date dataElaborazione)
	{
		this.dataElaborazione = dataElaborazione;
	}

	public List<ResultMessage> getReturnMessage()
	{
		return returnMessage;
	}

	public void setReturnMessage(List<ResultMessage> returnMessage)
	{
		this.returnMessage = returnMessage;
	}
}
