package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean del modello di FinancialEngine: RispostaStrategiaEstesa.
 */
public class RispostaStrategiaEstesa extends Risposta
{
	private String esito;
	private List<eltavan.financialEngine.model.impl.FamigliaStrategieEstesa> listaFamigliaStrategieEstesa = new ArrayList<>();

	public String getEsito()
	{
		return esito;
	}

	public void setEsito(String esito)
	{
		this.esito = esito;
	}

	public List<eltavan.financialEngine.model.impl.FamigliaStrategieEstesa> getListaFamigliaStrategieEstesa()
	{
		return listaFamigliaStrategieEstesa;
	}

	public void setListaFamigliaStrategieEstesa(List<eltavan.financialEngine.model.impl.FamigliaStrategieEstesa> listaFamigliaStrategieEstesa)
	{
		this.listaFamigliaStrategieEstesa = listaFamigliaStrategieEstesa;
	}
}
