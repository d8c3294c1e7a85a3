package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: FrequenzaSS.
 */
public enum FrequenzaSS
{
	FREQUENZA_SS_DAY, FREQUENZA_SS_MONTH, FREQUENZA_SS_WEEK;
}
