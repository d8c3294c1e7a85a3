// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.supplier.controlli del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.supplier.controlli;

import java.util.List;

import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControlloCompleto;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.utility.RiskEngineException;

/**
 * Un controllo di adeguatezza: il suo codice e se e' un controllo di appropriatezza.
 */
public class ControlloSuitabilityI
{
	private final String codice;
	private final boolean checkAppropriatezza;

	ControlloSuitabilityI(String codice, boolean checkAppropriatezza)
	{
		this.codice = codice;
		this.checkAppropriatezza = checkAppropriatezza;
	}

	public String getCodice()
	{
		return codice;
	}

	public boolean isCheckAppropriatezza()
	{
		return checkAppropriatezza;
	}

	/**
	 * Esegue il controllo sul portafoglio risultante (somma) per il cliente dei parametri MiFID: un
	 * risultato per titolo, con chiave il codice composto del saldo (getKey()), e uno complessivo.
	 * Un parametro MiFID mancante o un prodotto sconosciuto: RiskEngineException.
	 */
	public RisultatoControlloCompleto esegui(List<SaldoSuitability> somma, ParametriMifid mifid) throws RiskEngineException
	{
		// DA SCRIVERE
		throw new UnsupportedOperationException(codice);
	}
}
