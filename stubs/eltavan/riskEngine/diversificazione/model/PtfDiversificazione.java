// Stand-in della libreria eltavan.riskEngine.diversificazione.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.diversificazione.model;

import eltavan.riskEngine.isr.model.AggregazioneIsr;
import java.util.HashMap;
import java.util.Map;

/**
 * Portafoglio del modulo diversificazione: aggregazione ISR con centro di gestione, tipo, proprieta'
 * e misure di diversificazione.
 */
public class PtfDiversificazione extends AggregazioneIsr {
	private String cdg;
	private MisureDiversificazione misureDiversificazione;
	private Map<PropertyPtfEnum, String> properties = new HashMap<>();
	private String tipoPTF;

	public String getProperty(PropertyPtfEnum proprieta) {
		return properties.get(proprieta);
	}

	public String getCdg() {
		return cdg;
	}

	public void setCdg(String cdg) {
		this.cdg = cdg;
	}

	public MisureDiversificazione getMisureDiversificazione() {
		return misureDiversificazione;
	}

	public void setMisureDiversificazione(MisureDiversificazione misureDiversificazione) {
		this.misureDiversificazione = misureDiversificazione;
	}

	public Map<PropertyPtfEnum, String> getProperties() {
		return properties;
	}

	public String getTipoPTF() {
		return tipoPTF;
	}

	public void setTipoPTF(String tipoPTF) {
		this.tipoPTF = tipoPTF;
	}
}
