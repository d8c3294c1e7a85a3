package eltavan.financialEngine.model.impl;

import java.util.Arrays;

/**
 * Risposta con i portafogli target (modello, asset type, valuta) e le loro statistiche.
 */
public class RispostaPtfModello extends Risposta {
	private PortafoglioTarget[] ptfTargetList;
	private StatisticheCER statistiche;

	/**
	 * Aggiunge un portafoglio target in fondo alla lista.
	 */
	public void add(PortafoglioTarget ptfTarget) {
		// A null list becomes a one-element array. A null ptfTarget is stored as an element, not
		// skipped.
		if (ptfTargetList == null) {
			ptfTargetList = new PortafoglioTarget[] { ptfTarget };
		} else {
			// Each call copies into an array one longer, so n adds copy O(n^2) entries; adding a
			// third target copies two.
			ptfTargetList = Arrays.copyOf(ptfTargetList, ptfTargetList.length + 1);
			ptfTargetList[ptfTargetList.length - 1] = ptfTarget;
		}
	}

	public PortafoglioTarget[] getPtfTargetList() {
		return ptfTargetList;
	}

	public void setPtfTargetList(PortafoglioTarget[] ptfTargetList) {
		this.ptfTargetList = ptfTargetList;
	}

	public StatisticheCER getStatistiche() {
		return statistiche;
	}

	public void setStatistiche(StatisticheCER statistiche) {
		this.statistiche = statistiche;
	}
}
