/*
 * Gathers every input of a mean-variance optimisation as plain arrays and scalars, with no checks
 * of its own. The shapes must agree with one another for the constraints in the class comment to
 * make sense, and the getters return the stored arrays, so a caller that edits one edits the
 * request.
 */
package eltavan.financialEngine.model.impl;

/**
 * Richiesta di ottimizzazione media-varianza (elaboraRichiestaMVO): rendimenti, covarianze, pesi e vincoli G w <= h, A w = b.
 */
public class RequestMVO {
	/**
	 * Left-hand matrix of the equality constraint; each row needs one entry per weight, and b
	 * needs one entry per row.
	 */
	private double[][] a;
	/**
	 * Primitive double, so it reads 0.0 when never set.
	 */
	private double annualValue;
	private double[] b;
	/**
	 * The four boolean flags default to false, so a request built without calling their setters
	 * has every option switched off.
	 */
	private boolean flgLeverage;
	private boolean flgObiettivoMin;
	private boolean flgRelative;
	private boolean flgShortSelling;
	private FrequenzaSS frequenzaSS;
	/**
	 * Left-hand matrix of the inequality constraint; for the product with the weights to exist,
	 * each row needs one entry per weight, and h needs one entry per row.
	 */
	private double[][] g;
	private double[] h;
	/**
	 * Names aligned by position with the weights; the class checks neither the length nor any
	 * duplicates.
	 */
	private String[] indexList;
	/**
	 * Primitive, so it is 0.0 unless set.
	 */
	private double lamb;
	/**
	 * Benchmark weights, in the same order as the portfolio weights and the returns.
	 */
	private double[] pesiBmk;
	private double[] pesiPtf;
	private double[] rend;
	/**
	 * Covariance matrix; for a product with the weights it must be square, with a side equal to
	 * the number of weights.
	 */
	private double[][] varcov;

	public double[][] getA() {
		return a;
	}

	public void setA(double[][] a) {
		this.a = a;
	}

	public double getAnnualValue() {
		return annualValue;
	}

	public void setAnnualValue(double annualValue) {
		this.annualValue = annualValue;
	}

	public double[] getB() {
		return b;
	}

	public void setB(double[] b) {
		this.b = b;
	}

	public boolean isFlgLeverage() {
		return flgLeverage;
	}

	public void setFlgLeverage(boolean flgLeverage) {
		this.flgLeverage = flgLeverage;
	}

	public boolean isFlgObiettivoMin() {
		return flgObiettivoMin;
	}

	public void setFlgObiettivoMin(boolean flgObiettivoMin) {
		this.flgObiettivoMin = flgObiettivoMin;
	}

	public boolean isFlgRelative() {
		return flgRelative;
	}

	public void setFlgRelative(boolean flgRelative) {
		this.flgRelative = flgRelative;
	}

	public boolean isFlgShortSelling() {
		return flgShortSelling;
	}

	public void setFlgShortSelling(boolean flgShortSelling) {
		this.flgShortSelling = flgShortSelling;
	}

	public FrequenzaSS getFrequenzaSS() {
		return frequenzaSS;
	}

	public void setFrequenzaSS(FrequenzaSS frequenzaSS) {
		this.frequenzaSS = frequenzaSS;
	}

	public double[][] getG() {
		return g;
	}

	public void setG(double[][] g) {
		this.g = g;
	}

	public double[] getH() {
		return h;
	}

	public void setH(double[] h) {
		this.h = h;
	}

	public String[] getIndexList() {
		return indexList;
	}

	public void setIndexList(String[] indexList) {
		this.indexList = indexList;
	}

	public double getLamb() {
		return lamb;
	}

	public void setLamb(double lamb) {
		this.lamb = lamb;
	}

	public double[] getPesiBmk() {
		return pesiBmk;
	}

	public void setPesiBmk(double[] pesiBmk) {
		this.pesiBmk = pesiBmk;
	}

	public double[] getPesiPtf() {
		return pesiPtf;
	}

	public void setPesiPtf(double[] pesiPtf) {
		this.pesiPtf = pesiPtf;
	}

	public double[] getRend() {
		return rend;
	}

	public void setRend(double[] rend) {
		this.rend = rend;
	}

	public double[][] getVarcov() {
		return varcov;
	}

	public void setVarcov(double[][] varcov) {
		this.varcov = varcov;
	}
}
