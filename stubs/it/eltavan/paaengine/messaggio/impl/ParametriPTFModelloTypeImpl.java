// Stand-in della libreria it.eltavan.paaengine.messaggio.impl del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio.impl;

import it.eltavan.paaengine.messaggio.ParametriPTFModelloType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Parametri del profilo: area di bisogno, orizzonte temporale (anni) e tolleranza al rischio.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ParametriPTFModelloTypeImpl implements ParametriPTFModelloType {
	private int areaBisogno;
	private int orizzonteTemporale;
	private Integer tolleranzaRischio;

	@Override
	public void setAreaBisogno(int areaBisogno) {
		this.areaBisogno = areaBisogno;
	}

	@Override
	public void setOrizzonteTemporale(int orizzonteTemporale) {
		this.orizzonteTemporale = orizzonteTemporale;
	}

	@Override
	public Integer getTolleranzaRischio() {
		return tolleranzaRischio;
	}

	@Override
	public void setTolleranzaRischio(Integer tolleranzaRischio) {
		this.tolleranzaRischio = tolleranzaRischio;
	}
}
