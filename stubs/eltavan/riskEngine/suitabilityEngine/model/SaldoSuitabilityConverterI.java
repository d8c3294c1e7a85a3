// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

/**
 * Conversione tra i codici di un saldo del cliente e il SaldoSuitability con il suo codice composto.
 */
public interface SaldoSuitabilityConverterI {
	/**
	 * Il saldo con il codice composto dai codici del saldo del cliente.
	 */
	SaldoSuitability toSaldoSuitability(String codRischio, String codInterno, String codAggr, String codiceRapporto, String codiceBanca,
			String codiceFiliale, String codiceSottoRapporto, String codiceTipoRapporto);

	/**
	 * Il codice composto del saldo.
	 */
	String toCodiceCompleto(SaldoSuitability saldo);
}
