// Stand-in della libreria eltavan.riskEngine.suitabilityEngineGP.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngineGP.model;

import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControlloCompleto;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rapporto di una gestione patrimoniale o polizza: profilo MiFID, i prodotti del portafoglio e dei
 * suoi sottostanti (prima, dell'operazione e dopo); in risposta esito e risultati dei controlli.
 */
public class Rapporto
{
	private String codicePtf;
	private int esito;
	private List<RisultatoControlloCompleto> risultatiControlli = new ArrayList<>();
	private boolean gestionePatrimoniale;
	private boolean gestionePatrimonialeTradizionale;
	private Date lastDatePtf;
	private ParametriMifid parametriMifid;
	private boolean polizza;
	private PtfIsr ptfOriginale;
	private PtfIsr ptfDelta;
	private PtfIsr ptfSomma;
	private PtfIsr ptfConstituentsOriginale;
	private PtfIsr ptfConstituentsDelta;
	private PtfIsr ptfConstituentsSomma;

	/**
	 * Aggiunge un prodotto ai portafogli prima dell'operazione, dell'operazione e dopo (somma).
	 */
	public void addTitolo(SaldoSuitability saldoOriginale, SaldoSuitability saldoDelta, SaldoSuitability saldoSomma)
	{
		if (ptfOriginale == null) {
			ptfOriginale = new PtfIsr();
			ptfDelta = new PtfIsr();
			ptfSomma = new PtfIsr();
		}
		ptfOriginale.add(saldoOriginale);
		ptfDelta.add(saldoDelta);
		ptfSomma.add(saldoSomma);
	}

	/**
	 * Aggiunge un sottostante ai portafogli dei sottostanti prima, dell'operazione e dopo.
	 */
	public void addTitoloConstituents(SaldoSuitability saldoOriginale, SaldoSuitability saldoDelta, SaldoSuitability saldoSomma)
	{
		if (ptfConstituentsOriginale == null) {
			ptfConstituentsOriginale = new PtfIsr();
			ptfConstituentsDelta = new PtfIsr();
			ptfConstituentsSomma = new PtfIsr();
		}
		ptfConstituentsOriginale.add(saldoOriginale);
		ptfConstituentsDelta.add(saldoDelta);
		ptfConstituentsSomma.add(saldoSomma);
	}

	public String getCodicePtf()
	{
		return codicePtf;
	}

	public void setCodicePtf(String codicePtf)
	{
		this.codicePtf = codicePtf;
	}

	public int getEsito()
	{
		return esito;
	}

	public List<RisultatoControlloCompleto> getRisultatiControlli()
	{
		return risultatiControlli;
	}

	public void setGestionePatrimoniale(boolean gestionePatrimoniale)
	{
		this.gestionePatrimoniale = gestionePatrimoniale;
	}

	public void setGestionePatrimonialeTradizionale(boolean gestionePatrimonialeTradizionale)
	{
		this.gestionePatrimonialeTradizionale = gestionePatrimonialeTradizionale;
	}

	public void setLastDatePtf(Date lastDatePtf)
	{
		this.lastDatePtf = lastDatePtf;
	}

	public void setParametriMifid(ParametriMifid parametriMifid)
	{
		this.parametriMifid = parametriMifid;
	}

	public void setPolizza(boolean polizza)
	{
		this.polizza = polizza;
	}

	public void setEsito(int esito)
	{
		this.esito = esito;
	}

	public ParametriMifid getParametriMifid()
	{
		return parametriMifid;
	}

	/**
	 * Il portafoglio del rapporto dopo l'operazione (somma), null senza prodotti.
	 */
	public PtfIsr getPtfSomma()
	{
		return ptfSomma;
	}
}
