/*
 * Bean wrapping the list of products to verify in assisted picking; the list stays null until
 * setVerificaProdotto assigns it.
 */
package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Prodotti da verificare nel picking assistito.
 */
public class VerificaProdotto {
	private List<ItemExtended12> verificaProdotto;

	public List<ItemExtended12> getVerificaProdotto() {
		return verificaProdotto;
	}

	public void setVerificaProdotto(List<ItemExtended12> verificaProdotto) {
		this.verificaProdotto = verificaProdotto;
	}
}
