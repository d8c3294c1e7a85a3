package eltavan.financialEngine.model.impl;

/**
 * Prodotto da verificare nel picking assistito: codici del titolo, lotto minimo, quota di portafoglio, durata del piano.
 */
public class ItemExtended12 extends Item {
	/**
	 * All three are boxed and stay null until set; unboxing one of them without a check throws
	 * NullPointerException.
	 */
	private Integer durataPiano;
	private Double lottoMinimo;
	private Double percPtf;

	public Integer getDurataPiano() {
		return durataPiano;
	}

	public void setDurataPiano(Integer durataPiano) {
		this.durataPiano = durataPiano;
	}

	public Double getLottoMinimo() {
		return lottoMinimo;
	}

	public void setLottoMinimo(Double lottoMinimo) {
		this.lottoMinimo = lottoMinimo;
	}

	public Double getPercPtf() {
		return percPtf;
	}

	public void setPercPtf(Double percPtf) {
		this.percPtf = percPtf;
	}
}
