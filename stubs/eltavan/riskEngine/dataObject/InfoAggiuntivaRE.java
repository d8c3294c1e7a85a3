// Stand-in della libreria eltavan.riskEngine.dataObject del produttore (non servita da alcun registro).
package eltavan.riskEngine.dataObject;

public class InfoAggiuntivaRE {
	private String key;
	private String value;

	public InfoAggiuntivaRE(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
