/*
 * Compares two portfolios with one adherence value and, for each portfolio, a mapping by asset
 * class and a mapping by needs. Besides these fields it carries everything inherited from
 * Risposta.
 */
package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Risposta dei diagnostici di due portafogli: aderenza e mappature per asset class e per bisogni.
 */
public class RispostaDiagnosticiPtf extends Risposta {
	/**
	 * Boxed Double, so null when not computed, unlike the primitive aderenza in
	 * RispostaVerificaAderenza.
	 */
	private Double aderenza;
	/**
	 * The mappings for portfolio 1 and portfolio 2 are separate lists and each starts null.
	 */
	private List<PtfTargetItem> mappaturaACptf1;
	private List<PtfTargetItem> mappaturaACptf2;
	/**
	 * Mapping by needs for portfolio 1, paired with mappaturaBisogniPtf2 for the second portfolio.
	 */
	private List<PtfTargetItem> mappaturaBisogniPtf1;
	private List<PtfTargetItem> mappaturaBisogniPtf2;

	public Double getAderenza() {
		return aderenza;
	}

	public void setAderenza(Double aderenza) {
		this.aderenza = aderenza;
	}

	public List<PtfTargetItem> getMappaturaACptf1() {
		return mappaturaACptf1;
	}

	public void setMappaturaACptf1(List<PtfTargetItem> mappaturaACptf1) {
		this.mappaturaACptf1 = mappaturaACptf1;
	}

	public List<PtfTargetItem> getMappaturaACptf2() {
		return mappaturaACptf2;
	}

	public void setMappaturaACptf2(List<PtfTargetItem> mappaturaACptf2) {
		this.mappaturaACptf2 = mappaturaACptf2;
	}

	public List<PtfTargetItem> getMappaturaBisogniPtf1() {
		return mappaturaBisogniPtf1;
	}

	public void setMappaturaBisogniPtf1(List<PtfTargetItem> mappaturaBisogniPtf1) {
		this.mappaturaBisogniPtf1 = mappaturaBisogniPtf1;
	}

	public List<PtfTargetItem> getMappaturaBisogniPtf2() {
		return mappaturaBisogniPtf2;
	}

	public void setMappaturaBisogniPtf2(List<PtfTargetItem> mappaturaBisogniPtf2) {
		this.mappaturaBisogniPtf2 = mappaturaBisogniPtf2;
	}
}
