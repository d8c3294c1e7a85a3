/*
 * Risk response for a multilevel portfolio, with a processing date and messages, and no outcome or
 * identifier fields because it does not extend Risposta.
 */
package eltavan.financialEngine.model.impl;

import java.util.Date;
import java.util.List;

/**
 * Risposta di rischio di un portafoglio multilivello.
 */
public class RispostaRischioPortafoglioMultilivello {
	private Date dataElaborazione;
	/**
	 * Despite its name, it holds a PortafoglioMultilivello, not a Metaportafoglio.
	 */
	private PortafoglioMultilivello metaPtf;
	/**
	 * Null until set.
	 */
	private List<ResultMessage> returnMessage;

	public Date getDataElaborazione() {
		return dataElaborazione;
	}

	public void setDataElaborazione(Date dataElaborazione) {
		this.dataElaborazione = dataElaborazione;
	}

	public PortafoglioMultilivello getMetaPtf() {
		return metaPtf;
	}

	public void setMetaPtf(PortafoglioMultilivello metaPtf) {
		this.metaPtf = metaPtf;
	}

	public List<ResultMessage> getReturnMessage() {
		return returnMessage;
	}

	public void setReturnMessage(List<ResultMessage> returnMessage) {
		this.returnMessage = returnMessage;
	}
}
