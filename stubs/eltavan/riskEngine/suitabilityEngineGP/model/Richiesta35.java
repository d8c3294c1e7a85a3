// Stand-in della libreria eltavan.riskEngine.suitabilityEngineGP.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngineGP.model;

import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControlloCompleto;
import eltavan.riskEngine.var.ParametriCalcolo;
import java.util.ArrayList;
import java.util.List;

/**
 * Richiesta di adeguatezza delle gestioni patrimoniali (tipo 35): i rapporti con il profilo MiFID;
 * in risposta esito e risultati dei controlli.
 */
public class Richiesta35 {
	private int esito;
	private String idChiamante;
	private String idChiamata;
	private ParametriCalcolo parametriCalcolo;
	private ParametriMifid parametriMifid;
	private List<eltavan.riskEngine.suitabilityEngineGP.model.Rapporto> rapporti = new ArrayList<>();
	private List<RisultatoControlloCompleto> risultatiControlli = new ArrayList<>();

	public void addRapporto(eltavan.riskEngine.suitabilityEngineGP.model.Rapporto rapporto) {
		rapporti.add(rapporto);
	}

	public int getEsito() {
		return esito;
	}

	public String getIdChiamante() {
		return idChiamante;
	}

	public String getIdChiamata() {
		return idChiamata;
	}

	public ParametriCalcolo getParametriCalcolo() {
		return parametriCalcolo;
	}

	public void setParametriCalcolo(ParametriCalcolo parametriCalcolo) {
		this.parametriCalcolo = parametriCalcolo;
	}

	public ParametriMifid getParametriMifid() {
		return parametriMifid;
	}

	public void setParametriMifid(ParametriMifid parametriMifid) {
		this.parametriMifid = parametriMifid;
	}

	public List<eltavan.riskEngine.suitabilityEngineGP.model.Rapporto> getRapporti() {
		return rapporti;
	}

	public List<RisultatoControlloCompleto> getRisultatiControlli() {
		return risultatiControlli;
	}

	public void setEsito(int esito) {
		this.esito = esito;
	}
}
