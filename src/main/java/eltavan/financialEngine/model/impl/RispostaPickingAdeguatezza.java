/*
 * Bundles a picking response and a suitability response, each a full Risposta with its own
 * outcome, inside an outer Risposta.
 */
package eltavan.financialEngine.model.impl;

/**
 * Risposta di picking e adeguatezza insieme; le due risposte interne sono presenti da subito.
 */
public class RispostaPickingAdeguatezza extends Risposta {
	/**
	 * Both nested responses exist from construction, so a producer can fill their fields without
	 * creating them first.
	 */
	private RispostaPicking rispostaPicking = new RispostaPicking();
	private ResponseAdeguatezzaPtf rispostaPickingAdeguatezza = new ResponseAdeguatezzaPtf();

	public RispostaPicking getRispostaPicking() {
		return rispostaPicking;
	}

	public void setRispostaPicking(RispostaPicking rispostaPicking) {
		this.rispostaPicking = rispostaPicking;
	}

	public ResponseAdeguatezzaPtf getRispostaPickingAdeguatezza() {
		return rispostaPickingAdeguatezza;
	}

	public void setRispostaPickingAdeguatezza(ResponseAdeguatezzaPtf rispostaPickingAdeguatezza) {
		this.rispostaPickingAdeguatezza = rispostaPickingAdeguatezza;
	}
}
