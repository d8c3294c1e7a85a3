// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Richiesta al motore di adeguatezza: chiamata, profilo MiFID del cliente (e dell'ordinante) e
 * opzioni dei controlli.
 */
public class RichiestaSuitability {
	private String idChiamata;
	private Map<String, String> infoAggiuntive = new HashMap<>();
	private ParametriMifid parametriMifid;
	private String regimeEsecuzione;
	private boolean checkAppropriatezza;
	private boolean checkRiprofilature;
	private boolean forceOK;
	private String idChiamante;
	private ParametriMifid parametriMifidOld;
	private ParametriMifid parametriMifidOrdinante;
	private ParametriMifid parametriMifidOrdinanteOld;

	public RichiestaSuitability() {
	}

	/**
	 * Richiesta con i dati di un'altra (stessi oggetti, non copie).
	 */
	protected RichiestaSuitability(RichiestaSuitability altra) {
		idChiamata = altra.idChiamata;
		infoAggiuntive = altra.infoAggiuntive;
		parametriMifid = altra.parametriMifid;
		regimeEsecuzione = altra.regimeEsecuzione;
		checkAppropriatezza = altra.checkAppropriatezza;
		checkRiprofilature = altra.checkRiprofilature;
		forceOK = altra.forceOK;
		idChiamante = altra.idChiamante;
		parametriMifidOld = altra.parametriMifidOld;
		parametriMifidOrdinante = altra.parametriMifidOrdinante;
		parametriMifidOrdinanteOld = altra.parametriMifidOrdinanteOld;
	}

	public String getIdChiamata() {
		return idChiamata;
	}

	public void setIdChiamata(String idChiamata) {
		this.idChiamata = idChiamata;
	}

	public Map<String, String> getInfoAggiuntive() {
		return infoAggiuntive;
	}

	public ParametriMifid getParametriMifid() {
		return parametriMifid;
	}

	public void setParametriMifid(ParametriMifid parametriMifid) {
		this.parametriMifid = parametriMifid;
	}

	public String getRegimeEsecuzione() {
		return regimeEsecuzione;
	}

	public void setRegimeEsecuzione(String regimeEsecuzione) {
		this.regimeEsecuzione = regimeEsecuzione;
	}

	public boolean isCheckAppropriatezza() {
		return checkAppropriatezza;
	}

	public void setCheckAppropriatezza(boolean checkAppropriatezza) {
		this.checkAppropriatezza = checkAppropriatezza;
	}

	public void setCheckRiprofilature(boolean checkRiprofilature) {
		this.checkRiprofilature = checkRiprofilature;
	}

	public boolean isForceOK() {
		return forceOK;
	}

	public void setForceOK(boolean forceOK) {
		this.forceOK = forceOK;
	}

	public String getIdChiamante() {
		return idChiamante;
	}

	public void setIdChiamante(String idChiamante) {
		this.idChiamante = idChiamante;
	}

	public void setParametriMifidOld(ParametriMifid parametriMifidOld) {
		this.parametriMifidOld = parametriMifidOld;
	}

	public void setParametriMifidOrdinante(ParametriMifid parametriMifidOrdinante) {
		this.parametriMifidOrdinante = parametriMifidOrdinante;
	}

	public void setParametriMifidOrdinanteOld(ParametriMifid parametriMifidOrdinanteOld) {
		this.parametriMifidOrdinanteOld = parametriMifidOrdinanteOld;
	}
}
