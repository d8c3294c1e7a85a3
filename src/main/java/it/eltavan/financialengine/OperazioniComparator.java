/*
 * Sorts operations so that types ACQUISTO and SWRS (key -1) come before every other type (key 1),
 * including SWRR, VENDITA, unknown and null types; operations inside one group compare equal.
 */
package it.eltavan.financialengine;

import java.util.Comparator;

import eltavan.financialEngine.model.impl.Operazione;

public class OperazioniComparator implements Comparator<Operazione> {
	
	public int compare(Operazione o1, Operazione o2) {
		
		Integer val1 = determinaValore(o1);
		Integer val2 = determinaValore(o2);
		
		return val1.compareTo(val2);
	}
	
	private int determinaValore(Operazione o) {
		
		if ("ACQUISTO".equals(o.getTipoOperazione())) {
			return -1;
			
		}
		else if ("SWRS".equals(o.getTipoOperazione())){
			return -1;
		}
		else if ("SWRR".equals(o.getTipoOperazione())){
			return 1;
		}
		else if ("VENDITA".equals(o.getTipoOperazione())){
			return 1;
		}
		return 1;
	}
}
