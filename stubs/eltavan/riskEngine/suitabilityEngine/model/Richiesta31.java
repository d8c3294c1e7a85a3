// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

import eltavan.riskEngine.suitabilityEngine.model.governance.impl.ParametriCatalogoBase;
import eltavan.riskEngine.var.ParametriCalcolo;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Richiesta31 extends RichiestaSuitability
{
	private int esito;
	private Object idChiamante;
	private ParametriCalcolo parametriCalcolo;
	private int rinnovoPoFuturi;
	private int rinnovoPoPrenotati;
	private List<RisultatoControlloCompleto> risultatiControlli = new ArrayList<>();
	private RisultatoControllo risultatoRinnovoPO;
	private boolean rinnovoPO;
	private Map<String, ParametriCatalogoBase> catalogoPreferenziale;

	public void addTitolo(SaldoSuitability p0, SaldoSuitability p1, SaldoSuitability p2)
	{
		// GENERATO
	}

	public int getEsito()
	{
		return esito;
	}

	public Object getIdChiamante()
	{
		return idChiamante;
	}

	public ParametriCalcolo getParametriCalcolo()
	{
		return parametriCalcolo;
	}

	public void setParametriCalcolo(ParametriCalcolo parametriCalcolo)
	{
		this.parametriCalcolo = parametriCalcolo;
	}

	public int getRinnovoPoFuturi()
	{
		return rinnovoPoFuturi;
	}

	public void setRinnovoPoFuturi(int rinnovoPoFuturi)
	{
		this.rinnovoPoFuturi = rinnovoPoFuturi;
	}

	public int getRinnovoPoPrenotati()
	{
		return rinnovoPoPrenotati;
	}

	public void setRinnovoPoPrenotati(int rinnovoPoPrenotati)
	{
		this.rinnovoPoPrenotati = rinnovoPoPrenotati;
	}

	public List<RisultatoControlloCompleto> getRisultatiControlli()
	{
		return risultatiControlli;
	}

	public RisultatoControllo getRisultatoRinnovoPO()
	{
		return risultatoRinnovoPO;
	}

	public boolean isRinnovoPO()
	{
		return rinnovoPO;
	}

	public void setCatalogoPreferenziale(Map<String, ParametriCatalogoBase> catalogoPreferenziale)
	{
		this.catalogoPreferenziale = catalogoPreferenziale;
	}
}
