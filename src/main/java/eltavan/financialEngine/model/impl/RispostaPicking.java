/*
 * Result of a picking call, holding the proposed portfolio, the cash left unallocated, statistics
 * and two ticket strings. It also carries all of Risposta's fields.
 */
package eltavan.financialEngine.model.impl;

/**
 * Risposta del picking: il portafoglio proposto, la liquidita' non allocata e le statistiche.
 */
public class RispostaPicking extends Risposta {
	/**
	 * Boxed, so null is possible.
	 */
	private Double cashNonAllocato;
	/**
	 * Null until set, unlike the portfolio in RispostaPosizioniCritiche.
	 */
	private Portafoglio ptfOut;
	private Statistiche statistiche;
	/**
	 * The two ticket strings are kept apart and the class does not link them.
	 */
	private String ticketPatrimonioNew;
	private String ticketPatrimonioOld;

	public Double getCashNonAllocato() {
		return cashNonAllocato;
	}

	public void setCashNonAllocato(Double cashNonAllocato) {
		this.cashNonAllocato = cashNonAllocato;
	}

	public Portafoglio getPtfOut() {
		return ptfOut;
	}

	public void setPtfOut(Portafoglio ptfOut) {
		this.ptfOut = ptfOut;
	}

	public Statistiche getStatistiche() {
		return statistiche;
	}

	public void setStatistiche(Statistiche statistiche) {
		this.statistiche = statistiche;
	}

	public String getTicketPatrimonioNew() {
		return ticketPatrimonioNew;
	}

	public void setTicketPatrimonioNew(String ticketPatrimonioNew) {
		this.ticketPatrimonioNew = ticketPatrimonioNew;
	}

	public String getTicketPatrimonioOld() {
		return ticketPatrimonioOld;
	}

	public void setTicketPatrimonioOld(String ticketPatrimonioOld) {
		this.ticketPatrimonioOld = ticketPatrimonioOld;
	}
}
