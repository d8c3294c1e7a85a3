package eltavan.financialEngine.model.impl;

/**
 * Frequenza della serie storica dei rendimenti di una richiesta di ottimizzazione media-varianza.
 */
public enum FrequenzaSS {
	/**
	 * Constants are in alphabetical order, not by period length, so ordinal() and compareTo do not
	 * rank the frequencies.
	 */
	FREQUENZA_SS_DAY, FREQUENZA_SS_MONTH, FREQUENZA_SS_WEEK;
}
