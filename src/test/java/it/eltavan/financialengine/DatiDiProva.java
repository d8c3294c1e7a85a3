package it.eltavan.financialengine;

import eltavan.financialEngine.model.impl.Parametri;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.Saldo;

/**
 * Portafogli e parametri di prova, sui codici dei dati in conf/dati/titoli.csv.
 */
final class DatiDiProva
{
	private DatiDiProva()
	{
	}

	/**
	 * Un saldo del titolo con quel codice (interno e di rischio) e quel controvalore.
	 */
	static Saldo saldo(String codice, double ctv)
	{
		Saldo s = new Saldo();
		s.setCodInterno(codice);
		s.setCodRischio(codice);
		s.setCodiceBanca("01");
		s.setCodiceRapporto("R1");
		s.setCodiceSottoRapporto("S");
		s.setCodiceTipoRapporto("TR");
		s.setFlagPac(0);
		s.setIlliquido(0);
		s.setCtv(ctv);
		s.setQta(ctv / 10);
		return s;
	}

	static Portafoglio portafoglio(Saldo... saldi)
	{
		Portafoglio p = new Portafoglio();
		p.setDescrizione("prova");
		for (Saldo s : saldi) {
			p.getSaldi().add(s);
		}
		return p;
	}

	static Parametri parametri()
	{
		Parametri p = new Parametri();
		p.setIdChiamata("test");
		return p;
	}
}
