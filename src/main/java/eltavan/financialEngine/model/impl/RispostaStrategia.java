/*
 * Response listing strategy families, with the fields inherited from Risposta.
 */
package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Risposta con le famiglie di strategie (lista vuota all'inizio).
 */
public class RispostaStrategia extends Risposta {
	/**
	 * Starts as an empty mutable list, so a producer can add to it at once and the getter is not
	 * null unless set to null.
	 */
	private List<FamigliaStrategie> listaFamigliaStrategie = new ArrayList<>();

	public List<FamigliaStrategie> getListaFamigliaStrategie() {
		return listaFamigliaStrategie;
	}

	public void setListaFamigliaStrategie(List<FamigliaStrategie> listaFamigliaStrategie) {
		this.listaFamigliaStrategie = listaFamigliaStrategie;
	}
}
