/*
 * Extends MisureRischio with aggregate-level figures: market and credit coverage, each with a
 * CoverageDatail split into proxy, no-proxy and max-risk-proxy percentages, a coverage synthesis,
 * diversification risks, marginal credit risk and an expected-loss-equivalent percentage.
 * Inherited fields such as marketRisk and misureAgg carry the base risk numbers, and Esempio reads
 * marketRisk, marketRisk_perc and conditionalRisk through this type.
 */
package eltavan.financialEngine.model.impl;

/**
 * Misure di rischio di un portafoglio o di un livello di aggregazione, con coperture e benefici di diversificazione.
 */
public class MisureAggregazione extends MisureRischio {
	/**
	 * Null until set, like the other two CoverageDatail fields; readers must check it before
	 * reading its percentages.
	 */
	private CoverageDatail coverageSythesis;
	/**
	 * The credit figures here are int while the market ones (marketCoverage,
	 * marketDiversificationRisk) are double. Credit values are therefore whole numbers, and a
	 * caller holding a double must cast it, which cuts off the fraction.
	 */
	private int creditCoverage;
	private CoverageDatail creditCoverageDetail;
	private int creditDiversificationRisk;
	private int expectedLossEquivalent_perc;
	private int marginalCreditRisk;
	private double marketCoverage;
	private CoverageDatail marketCoverageDetail;
	private double marketDiversificationRisk;

	public CoverageDatail getCoverageSythesis() {
		return coverageSythesis;
	}

	public void setCoverageSythesis(CoverageDatail coverageSythesis) {
		this.coverageSythesis = coverageSythesis;
	}

	public int getCreditCoverage() {
		return creditCoverage;
	}

	public void setCreditCoverage(int creditCoverage) {
		this.creditCoverage = creditCoverage;
	}

	public CoverageDatail getCreditCoverageDetail() {
		return creditCoverageDetail;
	}

	public void setCreditCoverageDetail(CoverageDatail creditCoverageDetail) {
		this.creditCoverageDetail = creditCoverageDetail;
	}

	public int getCreditDiversificationRisk() {
		return creditDiversificationRisk;
	}

	public void setCreditDiversificationRisk(int creditDiversificationRisk) {
		this.creditDiversificationRisk = creditDiversificationRisk;
	}

	public int getExpectedLossEquivalent_perc() {
		return expectedLossEquivalent_perc;
	}

	public void setExpectedLossEquivalent_perc(int expectedLossEquivalent_perc) {
		this.expectedLossEquivalent_perc = expectedLossEquivalent_perc;
	}

	public int getMarginalCreditRisk() {
		return marginalCreditRisk;
	}

	public void setMarginalCreditRisk(int marginalCreditRisk) {
		this.marginalCreditRisk = marginalCreditRisk;
	}

	public double getMarketCoverage() {
		return marketCoverage;
	}

	public void setMarketCoverage(double marketCoverage) {
		this.marketCoverage = marketCoverage;
	}

	public CoverageDatail getMarketCoverageDetail() {
		return marketCoverageDetail;
	}

	public void setMarketCoverageDetail(CoverageDatail marketCoverageDetail) {
		this.marketCoverageDetail = marketCoverageDetail;
	}

	public double getMarketDiversificationRisk() {
		return marketDiversificationRisk;
	}

	public void setMarketDiversificationRisk(double marketDiversificationRisk) {
		this.marketDiversificationRisk = marketDiversificationRisk;
	}
}
