// Stand-in della libreria it.eltavan.paaengine.logic del produttore (non servita da alcun registro).
package it.eltavan.paaengine.logic;

import eltavan.utility.RiskEngineException;
import it.eltavan.paaengine.messaggio.AssetAllocationType;
import it.eltavan.paaengine.messaggio.StrumentoType;
import java.util.List;
import java.util.Map;

public class GestoreChiamate
{
	public void creaRendimentiPortafoglio(List<StrumentoType> p0, Map<String, String> p1, List<String> p2)
	{
		// GENERATO
	}

	public void creaRispostaMapping(it.eltavan.paaengine.messaggio.Messaggio p0, it.eltavan.paaengine.messaggio.Messaggio p1)
	{
		// GENERATO
	}

	public void creaRispostaMappingValutario(it.eltavan.paaengine.messaggio.Messaggio p0, it.eltavan.paaengine.messaggio.Messaggio p1)
	{
		// GENERATO
	}

	public void creaRispostaPTFModello(it.eltavan.paaengine.messaggio.Messaggio p0, it.eltavan.paaengine.messaggio.Messaggio p1)
	{
		// GENERATO
	}

	public void creaRispostaStatistiche(it.eltavan.paaengine.messaggio.Messaggio p0, it.eltavan.paaengine.messaggio.Messaggio p1) throws RiskEngineException
	{
		// GENERATO
	}

	public it.eltavan.paaengine.messaggio.Statistiche creaRispostaStatistichePerAA(AssetAllocationType p0, int p1)
	{
		// GENERATO
		return null;
	}

	public void creaRispostaStatistichePerPTF(it.eltavan.paaengine.messaggio.Messaggio p0, List<StrumentoType> p1, Map<String, String> p2)
	{
		// GENERATO
	}

	public static GestoreChiamate getInstance()
	{
		// GENERATO
		return null;
	}
}
