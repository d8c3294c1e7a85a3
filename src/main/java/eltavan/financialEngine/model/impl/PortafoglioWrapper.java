/*
 * Portfolio variant whose saldi list holds SaldoWrapper entries and whose measures use
 * MisureRischio instead of the MisureAggregazione used by Portafoglio. The saldi list starts empty
 * and is returned live, while cdg, tipoPTF, properties and misurePtf stay null until set.
 */
package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Portafoglio per la diversificazione, i cui saldi possono avere costituenti.
 */
public class PortafoglioWrapper {
	private String cdg;
	private MisureRischio misurePtf;
	/**
	 * The key-value list is named properties here but param on Portafoglio.
	 */
	private List<Property> properties;
	private List<SaldoWrapper> saldi = new ArrayList<>();
	private String tipoPTF;

	public String getCdg() {
		return cdg;
	}

	public void setCdg(String cdg) {
		this.cdg = cdg;
	}

	public MisureRischio getMisurePtf() {
		return misurePtf;
	}

	public void setMisurePtf(MisureRischio misurePtf) {
		this.misurePtf = misurePtf;
	}

	public List<Property> getProperties() {
		return properties;
	}

	public void setProperties(List<Property> properties) {
		this.properties = properties;
	}

	public List<SaldoWrapper> getSaldi() {
		return saldi;
	}

	public void setSaldi(List<SaldoWrapper> saldi) {
		this.saldi = saldi;
	}

	public String getTipoPTF() {
		return tipoPTF;
	}

	public void setTipoPTF(String tipoPTF) {
		this.tipoPTF = tipoPTF;
	}
}
