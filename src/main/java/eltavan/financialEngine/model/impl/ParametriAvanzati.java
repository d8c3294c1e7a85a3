/*
 * Flat mutable bag of request options: caller and call identifiers, subject codes for the holder,
 * the ordering party and the relationship, an initiative string, numeric switches and counters,
 * and a list of extra key-value entries. Every field is a reference type with no initializer, so
 * each reads null until set. The picking subclass adds its own fields on top of these.
 */
package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Parametri avanzati dei controlli di adeguatezza: soggetti del rapporto, iniziativa, opzioni dei controlli.
 */
public class ParametriAvanzati {
	/**
	 * Boxed Integer, so "not supplied" is distinct from 0. Unboxing it into an int while it is
	 * null throws NullPointerException.
	 */
	private Integer controlloRiprofilature;
	private String delegato;
	/**
	 * Also a nullable Integer, so compare it with equals or check for null rather than relying on
	 * auto-unboxing.
	 */
	private Integer eseguiBeneficio;
	/**
	 * These identifiers duplicate the ones on the request objects that embed this class, and
	 * nothing here keeps the two in step.
	 */
	private String idChiamante;
	private String idChiamata;
	private String iniziativa;
	private String ndgIntestatario;
	private String ndgOrdinante;
	private String ndgRapporto;
	/**
	 * The counters are held as Integer with no range check, so negative values or null pass
	 * through unchanged.
	 */
	private Integer numeroOperazioniLP;
	private Integer numeroOperazioniMP;
	/**
	 * Extra options are held as InfoAggiuntiva entries rather than the Property type used by
	 * portfolios, and the list is null until set.
	 */
	private List<InfoAggiuntiva> properties;
	private String tipoClienteIntestatario;
	private String tipoClienteOrdinante;

	public Integer getControlloRiprofilature() {
		return controlloRiprofilature;
	}

	public void setControlloRiprofilature(Integer controlloRiprofilature) {
		this.controlloRiprofilature = controlloRiprofilature;
	}

	public String getDelegato() {
		return delegato;
	}

	public void setDelegato(String delegato) {
		this.delegato = delegato;
	}

	public Integer getEseguiBeneficio() {
		return eseguiBeneficio;
	}

	public void setEseguiBeneficio(Integer eseguiBeneficio) {
		this.eseguiBeneficio = eseguiBeneficio;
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

	public String getIniziativa() {
		return iniziativa;
	}

	public void setIniziativa(String iniziativa) {
		this.iniziativa = iniziativa;
	}

	public String getNdgIntestatario() {
		return ndgIntestatario;
	}

	public void setNdgIntestatario(String ndgIntestatario) {
		this.ndgIntestatario = ndgIntestatario;
	}

	public String getNdgOrdinante() {
		return ndgOrdinante;
	}

	public void setNdgOrdinante(String ndgOrdinante) {
		this.ndgOrdinante = ndgOrdinante;
	}

	public String getNdgRapporto() {
		return ndgRapporto;
	}

	public void setNdgRapporto(String ndgRapporto) {
		this.ndgRapporto = ndgRapporto;
	}

	public Integer getNumeroOperazioniLP() {
		return numeroOperazioniLP;
	}

	public void setNumeroOperazioniLP(Integer numeroOperazioniLP) {
		this.numeroOperazioniLP = numeroOperazioniLP;
	}

	public Integer getNumeroOperazioniMP() {
		return numeroOperazioniMP;
	}

	public void setNumeroOperazioniMP(Integer numeroOperazioniMP) {
		this.numeroOperazioniMP = numeroOperazioniMP;
	}

	public List<InfoAggiuntiva> getProperties() {
		return properties;
	}

	public void setProperties(List<InfoAggiuntiva> properties) {
		this.properties = properties;
	}

	public String getTipoClienteIntestatario() {
		return tipoClienteIntestatario;
	}

	public void setTipoClienteIntestatario(String tipoClienteIntestatario) {
		this.tipoClienteIntestatario = tipoClienteIntestatario;
	}

	public String getTipoClienteOrdinante() {
		return tipoClienteOrdinante;
	}

	public void setTipoClienteOrdinante(String tipoClienteOrdinante) {
		this.tipoClienteOrdinante = tipoClienteOrdinante;
	}
}
