// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

/**
 * Coppia chiave-valore di informazioni aggiuntive del motore di adeguatezza.
 */
public class InfoAggiuntivaSE {
	private String key;
	private String value;

	public InfoAggiuntivaSE() {
	}

	public InfoAggiuntivaSE(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
