/*
 * Base set of portfolio risk measures: market VaR and conditional risk as an amount and a
 * percentage, marginal risk, credit risk, default probability, loss percentages, holding period
 * and risk size, plus a list of extra key-value measures. getMisuraAggiuntiva searches that list
 * by enum name, and MisureAggregazione extends the class with coverage data.
 */
package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Misure di rischio di mercato e di credito di un portafoglio; le misure aggiuntive partono da una lista vuota.
 */
public class MisureRischio {
	private double conditionalRisk;
	private double conditionalRisk_perc;
	/**
	 * creditRisk and defaultProbability are int while the market figures are double, so credit
	 * values hold no fractions.
	 */
	private int creditRisk;
	private int defaultProbability;
	private double expectedLoss_perc;
	private double holdingPeriod;
	private double marginalRisk;
	private double marginalRisk_perc;
	private double marketRisk;
	private double marketRisk_perc;
	/**
	 * Starts as an empty list so getMisureAgg().add(...) works without setup; setMisureAgg can
	 * still replace it with null, which getMisuraAggiuntiva tolerates.
	 */
	private List<MisuraAggiuntiva> misureAgg = new ArrayList<>();
	private double risksize;
	private double unexpectedLoss_perc;

	/**
	 * La prima misura aggiuntiva con la chiave della misura data; null se non c'e'.
	 */
	public MisuraAggiuntiva getMisuraAggiuntiva(MisureAggiuntiveEnum misura) {
		// This check covers a list replaced through setMisureAgg(null); the initializer alone
		// never leaves the list null.
		if (misureAgg != null) {
			for (MisuraAggiuntiva m : misureAgg) {
				// Compares misura.toString() with each key, calling equals in this direction so
				// entries with a null key are skipped instead of throwing. A null misura throws
				// NullPointerException, and when keys repeat the earliest entry wins.
				if (misura.toString().equals(m.getKey())) {
					return m;
				}
			}
		}
		// Reached when the list is null, empty, or has no entry with that key.
		return null;
	}

	public double getConditionalRisk() {
		return conditionalRisk;
	}

	public void setConditionalRisk(double conditionalRisk) {
		this.conditionalRisk = conditionalRisk;
	}

	public double getConditionalRisk_perc() {
		return conditionalRisk_perc;
	}

	public void setConditionalRisk_perc(double conditionalRisk_perc) {
		this.conditionalRisk_perc = conditionalRisk_perc;
	}

	public int getCreditRisk() {
		return creditRisk;
	}

	public void setCreditRisk(int creditRisk) {
		this.creditRisk = creditRisk;
	}

	public int getDefaultProbability() {
		return defaultProbability;
	}

	public void setDefaultProbability(int defaultProbability) {
		this.defaultProbability = defaultProbability;
	}

	public double getExpectedLoss_perc() {
		return expectedLoss_perc;
	}

	public void setExpectedLoss_perc(double expectedLoss_perc) {
		this.expectedLoss_perc = expectedLoss_perc;
	}

	public double getHoldingPeriod() {
		return holdingPeriod;
	}

	public void setHoldingPeriod(double holdingPeriod) {
		this.holdingPeriod = holdingPeriod;
	}

	public double getMarginalRisk() {
		return marginalRisk;
	}

	public void setMarginalRisk(double marginalRisk) {
		this.marginalRisk = marginalRisk;
	}

	public double getMarginalRisk_perc() {
		return marginalRisk_perc;
	}

	public void setMarginalRisk_perc(double marginalRisk_perc) {
		this.marginalRisk_perc = marginalRisk_perc;
	}

	public double getMarketRisk() {
		return marketRisk;
	}

	public void setMarketRisk(double marketRisk) {
		this.marketRisk = marketRisk;
	}

	public double getMarketRisk_perc() {
		return marketRisk_perc;
	}

	public void setMarketRisk_perc(double marketRisk_perc) {
		this.marketRisk_perc = marketRisk_perc;
	}

	public List<MisuraAggiuntiva> getMisureAgg() {
		return misureAgg;
	}

	public void setMisureAgg(List<MisuraAggiuntiva> misureAgg) {
		this.misureAgg = misureAgg;
	}

	public double getRisksize() {
		return risksize;
	}

	public void setRisksize(double risksize) {
		this.risksize = risksize;
	}

	public double getUnexpectedLoss_perc() {
		return unexpectedLoss_perc;
	}

	public void setUnexpectedLoss_perc(double unexpectedLoss_perc) {
		this.unexpectedLoss_perc = unexpectedLoss_perc;
	}
}
