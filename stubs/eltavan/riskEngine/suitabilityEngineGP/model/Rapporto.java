// Stand-in della libreria eltavan.riskEngine.suitabilityEngineGP.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngineGP.model;

import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControlloCompleto;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import java.util.ArrayList;
import java.util.List;

public class Rapporto
{
	private String codicePtf;
	private Object esito;
	private List<RisultatoControlloCompleto> risultatiControlli = new ArrayList<>();
	private Object gestionePatrimoniale;
	private Object gestionePatrimonialeTradizionale;
	private Object lastDatePtf;
	private ParametriMifid parametriMifid;
	private Object polizza;

	public void addTitolo(SaldoSuitability p0, SaldoSuitability p1, SaldoSuitability p2)
	{
		// GENERATO
	}

	public void addTitoloConstituents(SaldoSuitability p0, SaldoSuitability p1, SaldoSuitability p2)
	{
		// GENERATO
	}

	public String getCodicePtf()
	{
		return codicePtf;
	}

	public void setCodicePtf(String codicePtf)
	{
		this.codicePtf = codicePtf;
	}

	public Object getEsito()
	{
		return esito;
	}

	public List<RisultatoControlloCompleto> getRisultatiControlli()
	{
		return risultatiControlli;
	}

	public void setGestionePatrimoniale(Object gestionePatrimoniale)
	{
		this.gestionePatrimoniale = gestionePatrimoniale;
	}

	public void setGestionePatrimonialeTradizionale(Object gestionePatrimonialeTradizionale)
	{
		this.gestionePatrimonialeTradizionale = gestionePatrimonialeTradizionale;
	}

	public void setLastDatePtf(Object lastDatePtf)
	{
		this.lastDatePtf = lastDatePtf;
	}

	public void setParametriMifid(ParametriMifid parametriMifid)
	{
		this.parametriMifid = parametriMifid;
	}

	public void setPolizza(Object polizza)
	{
		this.polizza = polizza;
	}
}
