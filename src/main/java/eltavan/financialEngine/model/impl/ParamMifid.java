/*
 * Mutable input bundle for MiFID-related requests: caller and call identifiers, bank code and ndg,
 * profile, experience, wealth band, prevalent need and holding period, the opBreve and opLungo
 * values, service, customer type, a list of holding-period buckets, questionnaire answers and a
 * free list of Property parameters. No field has a default or a check, so every list starts null.
 */
package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Parametri MiFID di un cliente: profilo, esperienza, orizzonti, risposte al questionario.
 */
public class ParamMifid {
	private String bisognoPrevalente;
	private String codiceBanca;
	private String codiceProfilo;
	private String esperienza;
	private String fasciaPtrimonio;
	/**
	 * Each HpBucket gives a share perc for a horizon codice; nothing here makes the shares add up
	 * to any total.
	 */
	private List<HpBucket> hpBucketList;
	/**
	 * Primitive double, so an unset prevalent holding period reads as 0.0, while opBreve, opLungo
	 * and tipologiaCliente are boxed and stay null.
	 */
	private double hpPrevalente;
	private String idChiamante;
	private String idChiamata;
	private String ndg;
	private Integer opBreve;
	private Integer opLungo;
	/**
	 * A list of Property key-value pairs, the type Esempio uses for the alfa and hp settings of a
	 * request; held as given, with no parsing.
	 */
	private List<Property> param;
	/**
	 * Null until set, like hpBucketList and param, so it must be checked before iterating.
	 */
	private List<RispostaQuestionarioConoscenza> risposteConoscenza;
	private String servizio;
	/**
	 * Boxed Integer; unboxing an unset value throws NullPointerException.
	 */
	private Integer tipologiaCliente;

	public String getBisognoPrevalente() {
		return bisognoPrevalente;
	}

	public void setBisognoPrevalente(String bisognoPrevalente) {
		this.bisognoPrevalente = bisognoPrevalente;
	}

	public String getCodiceBanca() {
		return codiceBanca;
	}

	public void setCodiceBanca(String codiceBanca) {
		this.codiceBanca = codiceBanca;
	}

	public String getCodiceProfilo() {
		return codiceProfilo;
	}

	public void setCodiceProfilo(String codiceProfilo) {
		this.codiceProfilo = codiceProfilo;
	}

	public String getEsperienza() {
		return esperienza;
	}

	public void setEsperienza(String esperienza) {
		this.esperienza = esperienza;
	}

	public String getFasciaPtrimonio() {
		return fasciaPtrimonio;
	}

	public void setFasciaPtrimonio(String fasciaPtrimonio) {
		this.fasciaPtrimonio = fasciaPtrimonio;
	}

	public List<HpBucket> getHpBucketList() {
		return hpBucketList;
	}

	public void setHpBucketList(List<HpBucket> hpBucketList) {
		this.hpBucketList = hpBucketList;
	}

	public double getHpPrevalente() {
		return hpPrevalente;
	}

	public void setHpPrevalente(double hpPrevalente) {
		this.hpPrevalente = hpPrevalente;
	}

	public String getIdChiamante() {
		return idChiamante;
	}

	public void setIdChiamante(String idChiamante) {
		this.idChiamante = idChiamante;
	}

	public String getIdChiamata() {
		return idChiamata;
	}

	public void setIdChiamata(String idChiamata) {
		this.idChiamata = idChiamata;
	}

	public String getNdg() {
		return ndg;
	}

	public void setNdg(String ndg) {
		this.ndg = ndg;
	}

	public Integer getOpBreve() {
		return opBreve;
	}

	public void setOpBreve(Integer opBreve) {
		this.opBreve = opBreve;
	}

	public Integer getOpLungo() {
		return opLungo;
	}

	public void setOpLungo(Integer opLungo) {
		this.opLungo = opLungo;
	}

	public List<Property> getParam() {
		return param;
	}

	public void setParam(List<Property> param) {
		this.param = param;
	}

	public List<RispostaQuestionarioConoscenza> getRisposteConoscenza() {
		return risposteConoscenza;
	}

	public void setRisposteConoscenza(List<RispostaQuestionarioConoscenza> risposteConoscenza) {
		this.risposteConoscenza = risposteConoscenza;
	}

	public String getServizio() {
		return servizio;
	}

	public void setServizio(String servizio) {
		this.servizio = servizio;
	}

	public Integer getTipologiaCliente() {
		return tipologiaCliente;
	}

	public void setTipologiaCliente(Integer tipologiaCliente) {
		this.tipologiaCliente = tipologiaCliente;
	}
}
