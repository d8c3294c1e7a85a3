// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

/**
 * Converter per posizione: ogni codice del saldo del cliente va nella parte del codice composto
 * in cui i valorizzatori del cliente lo leggono. Di default la disposizione del cliente 0:
 * codRischio|codAggr|codiceRapporto|codiceBanca|codiceFiliale|codiceSottoRapporto|codiceTipoRapporto,
 * senza codice interno.
 */
public class SaldoSuitabilityConverter0 implements SaldoSuitabilityConverterI {
	private final int[] posizioni;

	public SaldoSuitabilityConverter0() {
		this(0, -1, 1, 2, 3, 4, 5, 6);
	}

	/**
	 * Converter con la parte (da 0 a 7; -1 fuori dal codice) di codRischio, codInterno, codAggr,
	 * codiceRapporto, codiceBanca, codiceFiliale, codiceSottoRapporto e codiceTipoRapporto.
	 */
	public SaldoSuitabilityConverter0(int... posizioni) {
		this.posizioni = posizioni;
	}

	@Override
	public SaldoSuitability toSaldoSuitability(String codRischio, String codInterno, String codAggr, String codiceRapporto,
			String codiceBanca, String codiceFiliale, String codiceSottoRapporto, String codiceTipoRapporto) {
		String[] codici = { codRischio, codInterno, codAggr, codiceRapporto, codiceBanca, codiceFiliale, codiceSottoRapporto, codiceTipoRapporto };
		String[] parti = new String[codici.length];
		for (int i = 0; i < codici.length; i++) {
			if (posizioni[i] >= 0) {
				parti[posizioni[i]] = codici[i];
			}
		}
		SaldoSuitability saldo = new SaldoSuitability();
		saldo.setParti(parti);
		return saldo;
	}

	@Override
	public String toCodiceCompleto(SaldoSuitability saldo) {
		return saldo.getCodiceCompleto();
	}
}
