/*
 * Mutable holder of MiFID indicators for one subject identified by ndg: the questionnaire's date,
 * type, version and completion flag, the customer type, and a list of key-value InfoAggiuntiva
 * indicators.
 */
package eltavan.financialEngine.model.impl;

import java.util.Date;
import java.util.List;

/**
 * Indicatori MiFID di un soggetto (intestatario o ordinante) e stato del suo questionario.
 */
public class IndicatoriMifid {
	private Date dataQuestionario;
	/**
	 * Left null until set; unlike MisureRischio.misureAgg it has no empty-list default, so readers
	 * must check for null before iterating.
	 */
	private List<InfoAggiuntiva> indicatori;
	private String ndg;
	/**
	 * Boxed Boolean, so three states exist: true, false, and null when completion is unknown.
	 * Unboxing a null value throws NullPointerException.
	 */
	private Boolean questionarioCompleto;
	private String tipoCliente;
	private String tipoQuestionario;
	private String versioneQuestionario;

	public Date getDataQuestionario() {
		return dataQuestionario;
	}

	public void setDataQuestionario(Date dataQuestionario) {
		this.dataQuestionario = dataQuestionario;
	}

	public List<InfoAggiuntiva> getIndicatori() {
		return indicatori;
	}

	public void setIndicatori(List<InfoAggiuntiva> indicatori) {
		this.indicatori = indicatori;
	}

	public String getNdg() {
		return ndg;
	}

	public void setNdg(String ndg) {
		this.ndg = ndg;
	}

	public Boolean getQuestionarioCompleto() {
		return questionarioCompleto;
	}

	public void setQuestionarioCompleto(Boolean questionarioCompleto) {
		this.questionarioCompleto = questionarioCompleto;
	}

	public String getTipoCliente() {
		return tipoCliente;
	}

	public void setTipoCliente(String tipoCliente) {
		this.tipoCliente = tipoCliente;
	}

	public String getTipoQuestionario() {
		return tipoQuestionario;
	}

	public void setTipoQuestionario(String tipoQuestionario) {
		this.tipoQuestionario = tipoQuestionario;
	}

	public String getVersioneQuestionario() {
		return versioneQuestionario;
	}

	public void setVersioneQuestionario(String versioneQuestionario) {
		this.versioneQuestionario = versioneQuestionario;
	}
}
