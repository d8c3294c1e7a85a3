package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Parametri chiave-valore del controllo di beneficio atteso.
 */
public class PropertiesBeneficio {
	/**
	 * This is null until set, and it holds InfoAggiuntiva entries, not Property.
	 */
	private List<InfoAggiuntiva> properties;

	public List<InfoAggiuntiva> getProperties() {
		return properties;
	}

	public void setProperties(List<InfoAggiuntiva> properties) {
		this.properties = properties;
	}
}
