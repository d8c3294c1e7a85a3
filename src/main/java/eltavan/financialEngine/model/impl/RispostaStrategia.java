package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean del modello di FinancialEngine: RispostaStrategia.
 */
public class RispostaStrategia extends Risposta
{
	private String esito;
	private List<FamigliaStrategie> listaFamigliaStrategie = new ArrayList<>();

	public String getEsito()
	{
		return esito;
	}

	public void setEsito(String esito)
	{
		this.esito = esito;
	}

	public List<FamigliaStrategie> getListaFamigliaStrategie()
	{
		return listaFamigliaStrategie;
	}

	public void setListaFamigliaStrategie(List<FamigliaStrategie> listaFamigliaStrategie)
	{
		this.listaFamigliaStrategie = listaFamigliaStrategie;
	}
}
