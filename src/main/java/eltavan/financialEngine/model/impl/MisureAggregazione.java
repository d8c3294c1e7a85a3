package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Bean del modello di FinancialEngine: MisureAggregazione.
 */
public class MisureAggregazione extends MisureRischio
{
	private CoverageDatail coverageSythesis;
	private int creditCoverage;
	private CoverageDatail creditCoverageDetail;
	private int creditDiversificationRisk;
	private int expectedLossEquivalent_perc;
	private Object marginalCreditRisk;
	private Object marketCoverage;
	private CoverageDatail marketCoverageDetail;
	private Object marketDiversificationRisk;
	private List<MisuraAggiuntiva> misureAgg;

	public CoverageDatail getCoverageSythesis()
	{
		return coverageSythesis;
	}

	public void setCoverageSythesis(CoverageDatail coverageSythesis)
	{
		this.coverageSythesis = coverageSythesis;
	}

	public int getCreditCoverage()
	{
		return creditCoverage;
	}

	public void setCreditCoverage(int creditCoverage)
	{
		this.creditCoverage = creditCoverage;
	}

	public CoverageDatail getCreditCoverageDetail()
	{
		return creditCoverageDetail;
	}

	public void setCreditCoverageDetail(CoverageDatail creditCoverageDetail)
	{
		this.creditCoverageDetail = creditCoverageDetail;
	}

	public int getCreditDiversificationRisk()
	{
		return creditDiversificationRisk;
	}

	public void setCreditDiversificationRisk(int creditDiversificationRisk)
	{
		this.creditDiversificationRisk = creditDiversificationRisk;
	}

	public int getExpectedLossEquivalent_perc()
	{
		return expectedLossEquivalent_perc;
	}

	public void setExpectedLossEquivalent_perc(int expectedLossEquivalent_perc)
	{
		this.expectedLossEquivalent_perc = expectedLossEquivalent_perc;
	}

	public Object getMarginalCreditRisk()
	{
		return marginalCreditRisk;
	}

	public void setMarginalCreditRisk(Object marginalCreditRisk)
	{
		this.marginalCreditRisk = marginalCreditRisk;
	}

	public Object getMarketCoverage()
	{
		return marketCoverage;
	}

	public void setMarketCoverage(Object marketCoverage)
	{
		this.marketCoverage = marketCoverage;
	}

	public CoverageDatail getMarketCoverageDetail()
	{
		return marketCoverageDetail;
	}

	public void setMarketCoverageDetail(CoverageDatail marketCoverageDetail)
	{
		this.marketCoverageDetail = marketCoverageDetail;
	}

	public Object getMarketDiversificationRisk()
	{
		return marketDiversificationRisk;
	}

	public void setMarketDiversificationRisk(Object marketDiversificationRisk)
	{
		this.marketDiversificationRisk = marketDiversificationRisk;
	}

	public List<MisuraAggiuntiva> getMisureAgg()
	{
		return misureAgg;
	}

	public void setMisureAgg(List<MisuraAggiuntiva> misureAgg)
	{
		this.misureAgg = misureAgg;
	}
}
