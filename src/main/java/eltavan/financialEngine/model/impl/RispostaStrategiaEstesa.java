/*
 * Same shape as RispostaStrategia, holding FamigliaStrategieEstesa elements instead.
 */
package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Risposta con le famiglie di strategie estese (lista vuota all'inizio).
 */
public class RispostaStrategiaEstesa extends Risposta {
	/**
	 * Starts empty and mutable, so a producer can add entries without creating the list first.
	 */
	private List<FamigliaStrategieEstesa> listaFamigliaStrategieEstesa = new ArrayList<>();

	public List<FamigliaStrategieEstesa> getListaFamigliaStrategieEstesa() {
		return listaFamigliaStrategieEstesa;
	}

	public void setListaFamigliaStrategieEstesa(List<FamigliaStrategieEstesa> listaFamigliaStrategieEstesa) {
		this.listaFamigliaStrategieEstesa = listaFamigliaStrategieEstesa;
	}
}
