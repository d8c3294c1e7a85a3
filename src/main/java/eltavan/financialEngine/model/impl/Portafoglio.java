/*
 * Mutable portfolio holder whose saldi list starts as an empty ArrayList, so a fresh instance can
 * be filled through getSaldi().add without calling the setter. The param and misurePtf fields stay
 * null until set.
 */
package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Portafoglio di saldi (lista vuota all'inizio), con le misure di rischio una volta valorizzato.
 */
public class Portafoglio {
	private String descrizione;
	private MisureAggregazione misurePtf;
	private List<Property> param;
	private List<Saldo> saldi = new ArrayList<>();

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	public MisureAggregazione getMisurePtf() {
		return misurePtf;
	}

	public void setMisurePtf(MisureAggregazione misurePtf) {
		this.misurePtf = misurePtf;
	}

	public List<Property> getParam() {
		return param;
	}

	public void setParam(List<Property> param) {
		this.param = param;
	}

	public List<Saldo> getSaldi() {
		return saldi;
	}

	/**
	 * Replaces the list reference outright, so passing null discards the empty default.
	 */
	public void setSaldi(List<Saldo> saldi) {
		this.saldi = saldi;
	}
}
