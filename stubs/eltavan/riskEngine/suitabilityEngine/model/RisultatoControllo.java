// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

import java.util.HashMap;
import java.util.Map;

public class RisultatoControllo
{
	private Object codice;
	private Object copertura;
	private String descrizione;
	private Object esito;
	private Map<String, Object> extraInfoTitolo = new HashMap<>();
	private double valore;

	public Object getCodice()
	{
		return codice;
	}

	public Object getCopertura()
	{
		return copertura;
	}

	public String getDescrizione()
	{
		return descrizione;
	}

	public Object getEsito()
	{
		return esito;
	}

	public Map<String, Object> getExtraInfoTitolo()
	{
		return extraInfoTitolo;
	}

	public double getValore()
	{
		return valore;
	}
}
