// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

import it.eltavan.paaengine.model.impl.StatisticheItem;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Statistiche CER: una voce per orizzonte.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Statistiche {
	private List<StatisticheItem> statisticheItem = new ArrayList<>();

	public List<StatisticheItem> getStatisticheItem() {
		return statisticheItem;
	}
}
