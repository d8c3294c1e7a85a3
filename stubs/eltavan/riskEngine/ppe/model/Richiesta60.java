// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import eltavan.riskEngine.suitabilityEngine.model.RichiestaSuitability;
import java.util.ArrayList;
import java.util.List;

/**
 * Richiesta delle strategie (tipo 60): banca, servizio e se evoluta; in risposta strategie e
 * famiglie di strategie.
 */
public class Richiesta60 extends RichiestaSuitability {
	private List<eltavan.riskEngine.ppe.model.FamigliaStrategieEstesa> listaFamigliaStrategieEstesa = new ArrayList<>();
	private List<StrategiaRichiesta60> strategie = new ArrayList<>();
	private String bancaRete;
	private boolean evoluta;
	private String servizio;

	public List<eltavan.riskEngine.ppe.model.FamigliaStrategieEstesa> getListaFamigliaStrategieEstesa() {
		return listaFamigliaStrategieEstesa;
	}

	public List<StrategiaRichiesta60> getStrategie() {
		return strategie;
	}

	public void setBancaRete(String bancaRete) {
		this.bancaRete = bancaRete;
	}

	public void setEvoluta(boolean evoluta) {
		this.evoluta = evoluta;
	}

	public void setServizio(String servizio) {
		this.servizio = servizio;
	}
}
