// Stand-in della libreria it.eltavan.paaengine.model.impl del produttore (non servita da alcun registro).
package it.eltavan.paaengine.model.impl;

import it.eltavan.paaengine.messaggio.AssetAllocationItemType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Voce di asset allocation con il suo tipo di asset.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AssetAllocationItem extends AssetAllocationItemType {
	private AssetType assetType;
	private String descrizione;
	private String descrizioneBreve;

	public AssetType getAssetType() {
		return assetType;
	}

	public void setAssetType(AssetType assetType) {
		this.assetType = assetType;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public String getDescrizioneBreve() {
		return descrizioneBreve;
	}
}
