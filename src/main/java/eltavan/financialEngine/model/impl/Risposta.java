package eltavan.financialEngine.model.impl;

import java.util.Date;
import java.util.List;

/**
 * Bean del modello di FinancialEngine: Risposta.
 */
public class Risposta
{
	private Object idChiamante;
	private String idChiamata;
	private Integer codiceErrore;
	private Date dataElaborazione;
	private String descrizioneErrore;
	private String esito;
	private List<ResultMessage> returnMessage;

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

	public Integer getCodiceErrore()
	{
		return codiceErrore;
	}

	public void setCodiceErrore(Integer codiceErrore)
	{
		this.codiceErrore = codiceErrore;
	}

	public Date getDataElaborazione()
	{
		return dataElaborazione;
	}

	public void setDataElaborazione(Date dataElaborazione)
	{
		this.dataElaborazione = dataElaborazione;
	}

	public String getDescrizioneErrore()
	{
		return descrizioneErrore;
	}

	public void setDescrizioneErrore(String descrizioneErrore)
	{
		this.descrizioneErrore = descrizioneErrore;
	}

	public String getEsito()
	{
		return esito;
	}

	public void setEsito(String esito)
	{
		this.esito = esito;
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
