package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Statistiche CER di un portafoglio, una voce per orizzonte (lista vuota all'inizio).
 */
public class StatisticheCER {
	/**
	 * It starts as an empty list, so items can be added without a null check. The setter can still
	 * put null back.
	 */
	private List<StatisticheCERItem> statisticheItemList = new ArrayList<>();

	public List<StatisticheCERItem> getStatisticheItemList() {
		return statisticheItemList;
	}

	public void setStatisticheItemList(List<StatisticheCERItem> statisticheItemList) {
		this.statisticheItemList = statisticheItemList;
	}
}
