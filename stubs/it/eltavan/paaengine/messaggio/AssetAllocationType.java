// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

import it.eltavan.paaengine.model.impl.AssetAllocationItem;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Asset allocation: codice, capitale totale e pesi per voce.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AssetAllocationType {
	private String codice;
	private double capitaleTotale;
	private List<AssetAllocationItem> assetAllocationItem = new ArrayList<>();

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public double getCapitaleTotale() {
		return capitaleTotale;
	}

	public void setCapitaleTotale(double capitaleTotale) {
		this.capitaleTotale = capitaleTotale;
	}

	public List<AssetAllocationItem> getAssetAllocationItem() {
		return assetAllocationItem;
	}
}
