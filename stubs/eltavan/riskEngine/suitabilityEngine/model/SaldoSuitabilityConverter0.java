// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

/**
 * Converter di default. Il codice composto e'
 * codRischio|codInterno|codiceBanca|codiceFiliale|codAggr|codiceRapporto|codiceSottoRapporto|codiceTipoRapporto,
 * cioe' codice, secondo ... settimo codice e codice tipo rapporto del SaldoSuitability.
 */
public class SaldoSuitabilityConverter0 implements SaldoSuitabilityConverterI
{
	@Override
	public SaldoSuitability toSaldoSuitability(String codRischio, String codInterno, String codAggr, String codiceRapporto,
			String codiceBanca, String codiceFiliale, String codiceSottoRapporto, String codiceTipoRapporto)
	{
		SaldoSuitability saldo = new SaldoSuitability();
		saldo.setCodice(codRischio);
		saldo.setSecondoCodice(codInterno);
		saldo.setTerzoCodice(codiceBanca);
		saldo.setQuartoCodice(codiceFiliale);
		saldo.setQuintoCodice(codAggr);
		saldo.setSestoCodice(codiceRapporto);
		saldo.setSettimoCodice(codiceSottoRapporto);
		saldo.setCodiceTipoRapporto(codiceTipoRapporto);
		return saldo;
	}

	@Override
	public String toCodiceCompleto(SaldoSuitability saldo)
	{
		return saldo.getCodiceCompleto();
	}
}
