// Stand-in della libreria eltavan.riskEngine.dataObject del produttore (non servita da alcun registro).
package eltavan.riskEngine.dataObject;

/**
 * Dati di uno strumento finanziario, come letti dal file dei titoli in conf/dati.
 */
public class Titolo {
	private final String codice;
	private final String isin;
	private final String assetClass;
	private final String divisa;
	private final double volatilita;
	private final double pd1y;
	private final int classeLiquidita;
	private final int classeRischio;
	private final int complessita;
	private final String famiglia;
	private final double[] rendimenti;

	public Titolo(String codice, String isin, String assetClass, String divisa, double volatilita, double pd1y,
			int classeLiquidita, int classeRischio, int complessita, String famiglia, double[] rendimenti) {
		this.codice = codice;
		this.isin = isin;
		this.assetClass = assetClass;
		this.divisa = divisa;
		this.volatilita = volatilita;
		this.pd1y = pd1y;
		this.classeLiquidita = classeLiquidita;
		this.classeRischio = classeRischio;
		this.complessita = complessita;
		this.famiglia = famiglia;
		this.rendimenti = rendimenti;
	}

	public String getCodice() { return codice; }

	public String getIsin() { return isin; }

	/** Asset class (AZ_EUR, OBB_GOV, MON, ...). */
	public String getAssetClass() { return assetClass; }

	public String getDivisa() { return divisa; }

	/** Volatilita' annua (0.20 = 20%). */
	public double getVolatilita() { return volatilita; }

	/** Probabilita' di default a un anno (0.01 = 1%). */
	public double getPd1y() { return pd1y; }

	/** Classe di liquidita' (1 liquido ... 3 illiquido). */
	public int getClasseLiquidita() { return classeLiquidita; }

	/** Classe di rischio da 1 a 7. */
	public int getClasseRischio() { return classeRischio; }

	/** Complessita' del prodotto (1 bassa ... 3 alta). */
	public int getComplessita() { return complessita; }

	/** Famiglia di prodotto (TITOLO, FONDO, GP, PZ). */
	public String getFamiglia() { return famiglia; }

	/** Rendimenti storici mensili, in percentuale. */
	public double[] getRendimenti() { return rendimenti; }
}
