/*
 * Pair of key and value strings. The no-argument constructor leaves both null, and nothing here
 * rejects null keys or duplicates within the lists that carry these entries.
 */
package eltavan.financialEngine.model.impl;

/**
 * Parametro chiave-valore.
 */
public class Property {
	private String key;
	private String value;

	public Property() {
	}

	/**
	 * Parametro con chiave e valore.
	 */
	public Property(String key, String value) {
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
