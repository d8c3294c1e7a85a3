package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean del modello di FinancialEngine: StatisticheCER.
 */
public class StatisticheCER
{
	private List<StatisticheCERItem> statisticheItemList = new ArrayList<>();

	public List<StatisticheCERItem> getStatisticheItemList()
	{
		return statisticheItemList;
	}

	public void setStatisticheItemList(List<StatisticheCERItem> statisticheItemList)
	{
		this.statisticheItemList = statisticheItemList;
	}
}
