// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Soluzione del portafoglio modello: asset allocation e sue statistiche.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SoluzioniType {
	private AssetAllocationType assetAllocation;
	private Statistiche statistiche;

	public AssetAllocationType getAssetAllocation() {
		return assetAllocation;
	}

	public void setAssetAllocation(AssetAllocationType assetAllocation) {
		this.assetAllocation = assetAllocation;
	}

	public Statistiche getStatistiche() {
		return statistiche;
	}

	public void setStatistiche(Statistiche statistiche) {
		this.statistiche = statistiche;
	}
}
