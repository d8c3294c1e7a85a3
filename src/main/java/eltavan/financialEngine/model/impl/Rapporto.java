/*
 * Account record tying a portfolio code and date to two Portafoglio instances, one for holdings
 * and one for constituents, plus its MiFID parameters and three type flags. The flags are
 * independent primitive booleans that default to false, and nothing here stops more than one of
 * them being true. Object fields start null.
 */
package eltavan.financialEngine.model.impl;

import java.util.Date;

/**
 * Rapporto di un cliente: portafoglio, costituenti, parametri MiFID e tipo (gestione patrimoniale, polizza).
 */
public class Rapporto {
	private String codicePtf;
	/**
	 * Defaults to false when never set, so an absent value and a negative one look the same.
	 */
	private boolean gestionePatrimoniale;
	private boolean gestionePatrimonialeTradizionale;
	/**
	 * A mutable Date kept by reference, so later changes to the caller's instance show through
	 * here.
	 */
	private Date lastDatePtf;
	private ParamMifid parametriMifid;
	private boolean polizza;
	private Portafoglio ptf;
	/**
	 * Separate from ptf: setting one does not fill or update the other.
	 */
	private Portafoglio ptfConstituents;

	public String getCodicePtf() {
		return codicePtf;
	}

	public void setCodicePtf(String codicePtf) {
		this.codicePtf = codicePtf;
	}

	public boolean isGestionePatrimoniale() {
		return gestionePatrimoniale;
	}

	public void setGestionePatrimoniale(boolean gestionePatrimoniale) {
		this.gestionePatrimoniale = gestionePatrimoniale;
	}

	public boolean isGestionePatrimonialeTradizionale() {
		return gestionePatrimonialeTradizionale;
	}

	public void setGestionePatrimonialeTradizionale(boolean gestionePatrimonialeTradizionale) {
		this.gestionePatrimonialeTradizionale = gestionePatrimonialeTradizionale;
	}

	public Date getLastDatePtf() {
		return lastDatePtf;
	}

	public void setLastDatePtf(Date lastDatePtf) {
		this.lastDatePtf = lastDatePtf;
	}

	public ParamMifid getParametriMifid() {
		return parametriMifid;
	}

	public void setParametriMifid(ParamMifid parametriMifid) {
		this.parametriMifid = parametriMifid;
	}

	public boolean isPolizza() {
		return polizza;
	}

	public void setPolizza(boolean polizza) {
		this.polizza = polizza;
	}

	public Portafoglio getPtf() {
		return ptf;
	}

	public void setPtf(Portafoglio ptf) {
		this.ptf = ptf;
	}

	public Portafoglio getPtfConstituents() {
		return ptfConstituents;
	}

	public void setPtfConstituents(Portafoglio ptfConstituents) {
		this.ptfConstituents = ptfConstituents;
	}
}
