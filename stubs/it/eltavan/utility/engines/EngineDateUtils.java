// Stand-in della libreria it.eltavan.utility.engines del produttore (non servita da alcun registro).
package it.eltavan.utility.engines;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Date dei motori come interi yyyyMMdd, nel fuso orario della JVM.
 */
public class EngineDateUtils {
	/**
	 * La data come intero yyyyMMdd; 0 se la data manca.
	 */
	public static int dateToInt(Date data) {
		if (data == null) {
			return 0;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(data);
		return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * La data (a mezzanotte) dell'intero yyyyMMdd; null se l'intero manca o e' 0.
	 */
	public static Date intToDate(Integer data) {
		if (data == null || data.intValue() == 0) {
			return null;
		}
		int v = data.intValue();
		return new GregorianCalendar(v / 10000, (v / 100) % 100 - 1, v % 100).getTime();
	}
}
