// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

import java.util.ArrayList;
import java.util.List;

public class Richiesta314 extends Richiesta313
{
	private int esitoBeneficioGlobale;
	private List<RisultatoControllo> risultatiControlliBeneficio = new ArrayList<>();
	private boolean eseguiBeneficio;

	public int getEsitoBeneficioGlobale()
	{
		return esitoBeneficioGlobale;
	}

	public List<RisultatoControllo> getRisultatiControlliBeneficio()
	{
		return risultatiControlliBeneficio;
	}

	public boolean isEseguiBeneficio()
	{
		return eseguiBeneficio;
	}
}
