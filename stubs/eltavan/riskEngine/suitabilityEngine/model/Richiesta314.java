// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Richiesta di adeguatezza con il beneficio dell'operazione (tipo 31, variante 314): in risposta
 * anche i risultati dei controlli di beneficio e il loro esito globale.
 */
public class Richiesta314 extends Richiesta313 {
	private int esitoBeneficioGlobale;
	private List<RisultatoControllo> risultatiControlliBeneficio = new ArrayList<>();

	/**
	 * La richiesta chiede il beneficio, salvo che chi la valorizza lo escluda (setEseguiBeneficio).
	 */
	public Richiesta314() {
		setEseguiBeneficio(true);
	}

	public int getEsitoBeneficioGlobale() {
		return esitoBeneficioGlobale;
	}

	public List<RisultatoControllo> getRisultatiControlliBeneficio() {
		return risultatiControlliBeneficio;
	}

	public void setEsitoBeneficioGlobale(int esitoBeneficioGlobale) {
		this.esitoBeneficioGlobale = esitoBeneficioGlobale;
	}
}
