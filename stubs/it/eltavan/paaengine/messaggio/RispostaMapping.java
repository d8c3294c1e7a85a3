// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Risposta di mapping: l'allocazione del portafoglio sulla dimensione richiesta.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RispostaMapping {
	private AssetAllocationType assetAllocation;

	public AssetAllocationType getAssetAllocation() {
		return assetAllocation;
	}

	public void setAssetAllocation(AssetAllocationType assetAllocation) {
		this.assetAllocation = assetAllocation;
	}
}
