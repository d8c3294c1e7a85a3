package eltavan.financialEngine.model.impl;

/**
 * Misura aggiuntiva in forma chiave-valore; la chiave e' di norma il nome di un MisureAggiuntiveEnum.
 */
public class MisuraAggiuntiva {
	/**
	 * getMisuraAggiuntiva matches this key to misura.toString() with equals, so the match is exact
	 * and case-sensitive. A null key never matches.
	 */
	private String key;
	private String value;

	public MisuraAggiuntiva() {
	}

	/**
	 * Misura con chiave e valore.
	 */
	public MisuraAggiuntiva(String key, String value) {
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
