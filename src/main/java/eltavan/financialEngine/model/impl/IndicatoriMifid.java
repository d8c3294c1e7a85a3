package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean del modello di FinancialEngine: IndicatoriMifid.
 */
public class IndicatoriMifid
{
	private Object dataQuestionario;
	private List<InfoAggiuntiva> indicatori = new ArrayList<>();
	private String ndg;
	private Object questionarioCompleto;
	private String tipoCliente;
	private Object tipoQuestionario;
	private Object versioneQuestionario;

	public Object getDataQuestionario()
	{
		return dataQuestionario;
	}

	public void setDataQuestionario(Object dataQuestionario)
	{
		this.dataQuestionario = dataQuestionario;
	}

	public List<InfoAggiuntiva> getIndicatori()
	{
		return indicatori;
	}

	public void setIndicatori(List<InfoAggiuntiva> indicatori)
	{
		this.indicatori = indicatori;
	}

	public String getNdg()
	{
		return ndg;
	}

	public void setNdg(String ndg)
	{
		this.ndg = ndg;
	}

	public Object getQuestionarioCompleto()
	{
		return questionarioCompleto;
	}

	public void setQuestionarioCompleto(Object questionarioCompleto)
	{
		this.questionarioCompleto = questionarioCompleto;
	}

	public String getTipoCliente()
	{
		return tipoCliente;
	}

	public void setTipoCliente(String tipoCliente)
	{
		this.tipoCliente = tipoCliente;
	}

	public Object getTipoQuestionario()
	{
		return tipoQuestionario;
	}

	public void setTipoQuestionario(Object tipoQuestionario)
	{
		this.tipoQuestionario = tipoQuestionario;
	}

	public Object getVersioneQuestionario()
	{
		return versioneQuestionario;
	}

	public void setVersioneQuestionario(Object versioneQuestionario)
	{
		this.versioneQuestionario = versioneQuestionario;
	}
}
