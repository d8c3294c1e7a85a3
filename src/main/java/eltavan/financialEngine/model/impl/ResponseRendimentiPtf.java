package eltavan.financialEngine.model.impl;

import java.util.Date;
import java.util.List;

/**
 * Bean del modello di FinancialEngine: ResponseRendimentiPtf.
 */
public class ResponseRendimentiPtf
{
	private String esito;
	private String idChiamata;
	private List<InfoAggiuntiva> rendimentoAggregato;
	private Date dataElaborazione;
	private Object idChiamante;
	private RendimentiStorici rendimentiStorici;

	public String getEsito()
	{
		return esito;
	}

	public void setEsito(String esito)
	{
		this.esito = esito;
	}

	public String getIdChiamata()
	{
		return idChiamata;
	}

	public void setIdChiamata(String idChiamata)
	{
		this.idChiamata = idChiamata;
	}

	public List<InfoAggiuntiva> getRendimentoAggregato()
	{
		return rendimentoAggregato;
	}

	public void setRendimentoAggregato(List<InfoAggiuntiva> rendimentoAggregato)
	{
		this.rendimentoAggregato = rendimentoAggregato;
	}

	public Date getDataElaborazione()
	{
		return dataElaborazione;
	}

	public void setDataElaborazione(Date dataElaborazione)
	{
		this.dataElaborazione = dataElaborazione;
	}

	public Object getIdChiamante()
	{
		return idChiamante;
	}

	public void setIdChiamante(Object idChiamante)
	{
		this.idChiamante = idChiamante;
	}

	public RendimentiStorici getRendimentiStorici()
	{
		return rendimentiStorici;
	}

	public void setRendimentiStorici(RendimentiStorici rendimentiStorici)
	{
		this.rendimentiStorici = rendimentiStorici;
	}
}
