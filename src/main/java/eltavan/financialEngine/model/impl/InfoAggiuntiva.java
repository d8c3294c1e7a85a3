/*
 * Simple key-value pair used for extra indicators and properties, for example in IndicatoriMifid
 * and Item lists; both parts may be null.
 */
package eltavan.financialEngine.model.impl;

/**
 * Informazione aggiuntiva in forma chiave-valore.
 */
public class InfoAggiuntiva {
	private String key;
	private String value;

	/**
	 * The no-argument constructor leaves key and value null until the setters fill them.
	 */
	public InfoAggiuntiva() {
	}

	/**
	 * Informazione con chiave e valore.
	 */
	public InfoAggiuntiva(String key, String value) {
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
