/*
 * Bean with the CER statistics of a single horizon: skewness and kurtosis, mean and volatility
 * with their annualised forms, minimum and maximum, return, the expFall and indEff values, and a
 * list of quantiles. It has no logic of its own, only getters and setters, and StatisticheCER
 * groups its instances in a list.
 */
package eltavan.financialEngine.model.impl;

import java.util.Date;
import java.util.List;

/**
 * Statistiche CER su un orizzonte: momenti della distribuzione, estremi, rendimento e quantili.
 */
public class StatisticheCERItem {
	/**
	 * Every numeric field is a boxed Double left unset, so a missing statistic reads as null
	 * rather than 0.
	 */
	private Double asimmetria;
	private Double curtosi;
	private Date data;
	private Double expFall;
	private Double indEff;
	private Double massimo;
	private Double media;
	/**
	 * Kept next to media so both the per-period and the annualised mean can be read from the same
	 * item, as vola and volaAnnualizzata are.
	 */
	private Double mediaAnnualizzata;
	private Double minimo;
	/**
	 * Not initialised, so getQuantileList returns null until setQuantileList is called, unlike the
	 * item list of StatisticheCER, which starts empty.
	 */
	private List<Quantile> quantileList;
	private Double rendimento;
	private Double vola;
	private Double volaAnnualizzata;

	public Double getAsimmetria() {
		return asimmetria;
	}

	public void setAsimmetria(Double asimmetria) {
		this.asimmetria = asimmetria;
	}

	public Double getCurtosi() {
		return curtosi;
	}

	public void setCurtosi(Double curtosi) {
		this.curtosi = curtosi;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public Double getExpFall() {
		return expFall;
	}

	public void setExpFall(Double expFall) {
		this.expFall = expFall;
	}

	public Double getIndEff() {
		return indEff;
	}

	public void setIndEff(Double indEff) {
		this.indEff = indEff;
	}

	public Double getMassimo() {
		return massimo;
	}

	public void setMassimo(Double massimo) {
		this.massimo = massimo;
	}

	public Double getMedia() {
		return media;
	}

	public void setMedia(Double media) {
		this.media = media;
	}

	public Double getMediaAnnualizzata() {
		return mediaAnnualizzata;
	}

	public void setMediaAnnualizzata(Double mediaAnnualizzata) {
		this.mediaAnnualizzata = mediaAnnualizzata;
	}

	public Double getMinimo() {
		return minimo;
	}

	public void setMinimo(Double minimo) {
		this.minimo = minimo;
	}

	public List<Quantile> getQuantileList() {
		return quantileList;
	}

	public void setQuantileList(List<Quantile> quantileList) {
		this.quantileList = quantileList;
	}

	public Double getRendimento() {
		return rendimento;
	}

	public void setRendimento(Double rendimento) {
		this.rendimento = rendimento;
	}

	public Double getVola() {
		return vola;
	}

	public void setVola(Double vola) {
		this.vola = vola;
	}

	public Double getVolaAnnualizzata() {
		return volaAnnualizzata;
	}

	public void setVolaAnnualizzata(Double volaAnnualizzata) {
		this.volaAnnualizzata = volaAnnualizzata;
	}
}
