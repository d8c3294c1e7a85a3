/*
 * Collects the results of an adherence check: two adherence values, each with its own threshold
 * and string outcome, along with outcomes for the needs check and the model portfolio check. It
 * also carries a needs alignment value, a squared tracking error, the mappings used and the name
 * of the algorithm. The fields are independent setters, so nothing in the class ties an outcome to
 * its value or threshold; the producer must set them so they agree.
 */
package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Risposta della verifica di aderenza: aderenze, soglie, esiti dei controlli e mappature.
 */
public class RispostaVerificaAderenza extends Risposta {
	/**
	 * Primitive double, so it reads 0.0 when never set and cannot signal a missing value the way
	 * the boxed Double in RispostaDiagnosticiPtf can.
	 */
	private double aderenza;
	/**
	 * Also primitive, with a 0.0 default; it pairs with sogliaAderenzaMigliorativa and
	 * esitoControlloAderenzaMigliorativa.
	 */
	private double aderenzaMigliorativa;
	/**
	 * Free text naming the algorithm; the class does not restrict its values.
	 */
	private String algoritmo;
	/**
	 * Boxed Double, so null means not computed.
	 */
	private Double allinamentoBisogni;
	/**
	 * The four outcome strings have no default and start null, unlike esito inherited from
	 * Risposta, which starts at "OK".
	 */
	private String esitoControlloAderenza;
	private String esitoControlloAderenzaMigliorativa;
	private String esitoControlloAderenzaPtfModello;
	private String esitoControlloBisogni;
	/**
	 * Mappings exist only for portfolio 1, plus one for the model portfolio by needs, in contrast
	 * with the two-portfolio diagnostics.
	 */
	private List<PtfTargetItem> mappaturaACptf1;
	private List<PtfTargetItem> mappaturaBisogniPtf1;
	/**
	 * Mapping by needs of the model portfolio, the counterpart of mappaturaBisogniPtf1.
	 */
	private List<PtfTargetItem> mappaturaPtfModelloBisogni;
	/**
	 * Primitive threshold that defaults to 0.0; it is compared with aderenza by whoever produces
	 * the outcome, not here.
	 */
	private double sogliaAderenza;
	/**
	 * Threshold for aderenzaMigliorativa, also 0.0 when never set.
	 */
	private double sogliaAderenzaMigliorativa;
	/**
	 * Boxed, so null when not computed; the name marks it as the squared tracking error.
	 */
	private Double tevQuadro;

	public double getAderenza() {
		return aderenza;
	}

	public void setAderenza(double aderenza) {
		this.aderenza = aderenza;
	}

	public double getAderenzaMigliorativa() {
		return aderenzaMigliorativa;
	}

	public void setAderenzaMigliorativa(double aderenzaMigliorativa) {
		this.aderenzaMigliorativa = aderenzaMigliorativa;
	}

	public String getAlgoritmo() {
		return algoritmo;
	}

	public void setAlgoritmo(String algoritmo) {
		this.algoritmo = algoritmo;
	}

	public Double getAllinamentoBisogni() {
		return allinamentoBisogni;
	}

	public void setAllinamentoBisogni(Double allinamentoBisogni) {
		this.allinamentoBisogni = allinamentoBisogni;
	}

	public String getEsitoControlloAderenza() {
		return esitoControlloAderenza;
	}

	public void setEsitoControlloAderenza(String esitoControlloAderenza) {
		this.esitoControlloAderenza = esitoControlloAderenza;
	}

	public String getEsitoControlloAderenzaMigliorativa() {
		return esitoControlloAderenzaMigliorativa;
	}

	public void setEsitoControlloAderenzaMigliorativa(String esitoControlloAderenzaMigliorativa) {
		this.esitoControlloAderenzaMigliorativa = esitoControlloAderenzaMigliorativa;
	}

	public String getEsitoControlloAderenzaPtfModello() {
		return esitoControlloAderenzaPtfModello;
	}

	public void setEsitoControlloAderenzaPtfModello(String esitoControlloAderenzaPtfModello) {
		this.esitoControlloAderenzaPtfModello = esitoControlloAderenzaPtfModello;
	}

	public String getEsitoControlloBisogni() {
		return esitoControlloBisogni;
	}

	public void setEsitoControlloBisogni(String esitoControlloBisogni) {
		this.esitoControlloBisogni = esitoControlloBisogni;
	}

	public List<PtfTargetItem> getMappaturaACptf1() {
		return mappaturaACptf1;
	}

	public void setMappaturaACptf1(List<PtfTargetItem> mappaturaACptf1) {
		this.mappaturaACptf1 = mappaturaACptf1;
	}

	public List<PtfTargetItem> getMappaturaBisogniPtf1() {
		return mappaturaBisogniPtf1;
	}

	public void setMappaturaBisogniPtf1(List<PtfTargetItem> mappaturaBisogniPtf1) {
		this.mappaturaBisogniPtf1 = mappaturaBisogniPtf1;
	}

	public List<PtfTargetItem> getMappaturaPtfModelloBisogni() {
		return mappaturaPtfModelloBisogni;
	}

	public void setMappaturaPtfModelloBisogni(List<PtfTargetItem> mappaturaPtfModelloBisogni) {
		this.mappaturaPtfModelloBisogni = mappaturaPtfModelloBisogni;
	}

	public double getSogliaAderenza() {
		return sogliaAderenza;
	}

	public void setSogliaAderenza(double sogliaAderenza) {
		this.sogliaAderenza = sogliaAderenza;
	}

	public double getSogliaAderenzaMigliorativa() {
		return sogliaAderenzaMigliorativa;
	}

	public void setSogliaAderenzaMigliorativa(double sogliaAderenzaMigliorativa) {
		this.sogliaAderenzaMigliorativa = sogliaAderenzaMigliorativa;
	}

	public Double getTevQuadro() {
		return tevQuadro;
	}

	public void setTevQuadro(Double tevQuadro) {
		this.tevQuadro = tevQuadro;
	}
}
