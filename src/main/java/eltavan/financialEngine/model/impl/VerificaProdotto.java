package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean del modello di FinancialEngine: VerificaProdotto.
 */
public class VerificaProdotto
{
	private List<ItemExtended12> verificaProdotto = new ArrayList<>();

	public List<ItemExtended12> getVerificaProdotto()
	{
		return verificaProdotto;
	}

	public void setVerificaProdotto(List<ItemExtended12> verificaProdotto)
	{
		this.verificaProdotto = verificaProdotto;
	}
}
