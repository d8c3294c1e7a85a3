// Stand-in della libreria it.eltavan.paaengine.model.impl del produttore (non servita da alcun registro).
package it.eltavan.paaengine.model.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Statistiche CER di un orizzonte: data di fine orizzonte, rendimento atteso e volatilita'
 * sull'orizzonte e annualizzati, rendimento composto, minimo e massimo, asimmetria, curtosi,
 * expected shortfall, indice di efficienza e quantili normali. Rendimenti come frazioni (0.05 = 5%).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class StatisticheItem {
	private Date data;
	private double media;
	private double mediaAnnualizzata;
	private double vola;
	private double volaAnnualizzata;
	private double rendimento;
	private double minimo;
	private double massimo;
	private double asimmetria;
	private double curtosi;
	private double expFall;
	private double indEff;
	private List<Quantile> quantileList = new ArrayList<>();

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public double getMedia() {
		return media;
	}

	public void setMedia(double media) {
		this.media = media;
	}

	public double getMediaAnnualizzata() {
		return mediaAnnualizzata;
	}

	public void setMediaAnnualizzata(double mediaAnnualizzata) {
		this.mediaAnnualizzata = mediaAnnualizzata;
	}

	public double getVola() {
		return vola;
	}

	public void setVola(double vola) {
		this.vola = vola;
	}

	public double getVolaAnnualizzata() {
		return volaAnnualizzata;
	}

	public void setVolaAnnualizzata(double volaAnnualizzata) {
		this.volaAnnualizzata = volaAnnualizzata;
	}

	public double getRendimento() {
		return rendimento;
	}

	public void setRendimento(double rendimento) {
		this.rendimento = rendimento;
	}

	public double getMinimo() {
		return minimo;
	}

	public void setMinimo(double minimo) {
		this.minimo = minimo;
	}

	public double getMassimo() {
		return massimo;
	}

	public void setMassimo(double massimo) {
		this.massimo = massimo;
	}

	public double getAsimmetria() {
		return asimmetria;
	}

	public void setAsimmetria(double asimmetria) {
		this.asimmetria = asimmetria;
	}

	public double getCurtosi() {
		return curtosi;
	}

	public void setCurtosi(double curtosi) {
		this.curtosi = curtosi;
	}

	public double getExpFall() {
		return expFall;
	}

	public void setExpFall(double expFall) {
		this.expFall = expFall;
	}

	public double getIndEff() {
		return indEff;
	}

	public void setIndEff(double indEff) {
		this.indEff = indEff;
	}

	public List<Quantile> getQuantileList() {
		return quantileList;
	}
}
