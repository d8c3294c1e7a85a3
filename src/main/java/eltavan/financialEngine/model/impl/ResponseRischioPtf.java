/*
 * Response for the risk of a single portfolio, shaped like the metaportfolio version but holding a
 * Portafoglio. It does not extend Risposta, so it has no outcome or identifier fields of its own.
 */
package eltavan.financialEngine.model.impl;

import java.util.Date;
import java.util.List;

/**
 * Risposta di rischio di un portafoglio.
 */
public class ResponseRischioPtf {
	private Date dataElaborazione;
	/**
	 * The same Portafoglio type that RispostaPicking returns as its output portfolio.
	 */
	private Portafoglio ptf;
	private List<ResultMessage> returnMessage;

	public Date getDataElaborazione() {
		return dataElaborazione;
	}

	public void setDataElaborazione(Date dataElaborazione) {
		this.dataElaborazione = dataElaborazione;
	}

	public Portafoglio getPtf() {
		return ptf;
	}

	public void setPtf(Portafoglio ptf) {
		this.ptf = ptf;
	}

	public List<ResultMessage> getReturnMessage() {
		return returnMessage;
	}

	public void setReturnMessage(List<ResultMessage> returnMessage) {
		this.returnMessage = returnMessage;
	}
}
