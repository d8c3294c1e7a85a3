/*
 * Holds historical returns per scenario as InfoAggiuntiva entries, with the average as a primitive
 * double and the best and worst as entries of the same type.
 */
package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Rendimenti storici di un portafoglio per scenario, con il medio, il migliore e il peggiore.
 */
public class RendimentiStorici {
	private List<InfoAggiuntiva> rendimento;
	/**
	 * Primitive, so an unset average reads 0.0. Nothing here derives it, or the best and worst
	 * entries, from the rendimento list, so they can disagree.
	 */
	private double rendimentoMedio;
	private InfoAggiuntiva rendimentoMigliore;
	private InfoAggiuntiva rendimentoPeggiore;

	public List<InfoAggiuntiva> getRendimento() {
		return rendimento;
	}

	public void setRendimento(List<InfoAggiuntiva> rendimento) {
		this.rendimento = rendimento;
	}

	public double getRendimentoMedio() {
		return rendimentoMedio;
	}

	public void setRendimentoMedio(double rendimentoMedio) {
		this.rendimentoMedio = rendimentoMedio;
	}

	public InfoAggiuntiva getRendimentoMigliore() {
		return rendimentoMigliore;
	}

	public void setRendimentoMigliore(InfoAggiuntiva rendimentoMigliore) {
		this.rendimentoMigliore = rendimentoMigliore;
	}

	public InfoAggiuntiva getRendimentoPeggiore() {
		return rendimentoPeggiore;
	}

	public void setRendimentoPeggiore(InfoAggiuntiva rendimentoPeggiore) {
		this.rendimentoPeggiore = rendimentoPeggiore;
	}
}
