/*
 * Response for the risk of a metaportfolio, with a processing date, the metaportfolio and a list
 * of messages. It does not extend Risposta, so it has no outcome, error or identifier fields, and
 * any failure can show up only through the message list.
 */
package eltavan.financialEngine.model.impl;

import java.util.Date;
import java.util.List;

/**
 * Risposta di rischio di un metaportafoglio.
 */
public class ResponseRischioMetaPtf {
	private Date dataElaborazione;
	private Metaportafoglio metaPtf;
	/**
	 * Null until set, so an absent list and an empty list are different states.
	 */
	private List<ResultMessage> returnMessage;

	public Date getDataElaborazione() {
		return dataElaborazione;
	}

	public void setDataElaborazione(Date dataElaborazione) {
		this.dataElaborazione = dataElaborazione;
	}

	public Metaportafoglio getMetaPtf() {
		return metaPtf;
	}

	public void setMetaPtf(Metaportafoglio metaPtf) {
		this.metaPtf = metaPtf;
	}

	public List<ResultMessage> getReturnMessage() {
		return returnMessage;
	}

	public void setReturnMessage(List<ResultMessage> returnMessage) {
		this.returnMessage = returnMessage;
	}
}
