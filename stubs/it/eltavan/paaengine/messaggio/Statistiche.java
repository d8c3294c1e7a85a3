// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

import it.eltavan.paaengine.model.impl.StatisticheItem;
import java.util.ArrayList;
import java.util.List;

public class Statistiche
{
	private List<StatisticheItem> statisticheItem = new ArrayList<>();

	public List<StatisticheItem> getStatisticheItem()
	{
		return statisticheItem;
	}
}
