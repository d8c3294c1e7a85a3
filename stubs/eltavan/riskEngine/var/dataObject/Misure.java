// Stand-in della libreria eltavan.riskEngine.var.dataObject del produttore (non servita da alcun registro).
package eltavan.riskEngine.var.dataObject;

/**
 * Misure di rischio di mercato di un saldo o di un livello di aggregazione. Gli importi sono nella
 * divisa del controvalore, le misure "p" sono percentuali del controvalore misurato.
 */
public class Misure {
	private double CVar;
	private double CVarp;
	private double MCVar;
	private double MCVarp;
	private double MVarC;
	private double marginalVar;
	private double marginalVarp;
	private double var;
	private double varp;
	private double vola;

	/** Conditional VaR (expected shortfall) parametrico. */
	public double getCVar() {
		return CVar;
	}

	public void setCVar(double cVar) {
		this.CVar = cVar;
	}

	public double getCVarp() {
		return CVarp;
	}

	public void setCVarp(double cVarp) {
		this.CVarp = cVarp;
	}

	/** Contributo (componente) al CVaR del portafoglio. */
	public double getMCVar() {
		return MCVar;
	}

	public void setMCVar(double mCVar) {
		this.MCVar = mCVar;
	}

	public double getMCVarp() {
		return MCVarp;
	}

	public void setMCVarp(double mCVarp) {
		this.MCVarp = mCVarp;
	}

	/** VaR al 95% in percentuale del controvalore, sullo stesso orizzonte. */
	public double getMVarC() {
		return MVarC;
	}

	public void setMVarC(double mVarC) {
		this.MVarC = mVarC;
	}

	/** Contributo (VaR componente) al VaR del portafoglio. */
	public double getMarginalVar() {
		return marginalVar;
	}

	public void setMarginalVar(double marginalVar) {
		this.marginalVar = marginalVar;
	}

	/** VaR marginale in percentuale: VaR componente / controvalore. */
	public double getMarginalVarp() {
		return marginalVarp;
	}

	public void setMarginalVarp(double marginalVarp) {
		this.marginalVarp = marginalVarp;
	}

	/** VaR parametrico z*sigma*ctv*sqrt(t). */
	public double getVar() {
		return var;
	}

	public void setVar(double var) {
		this.var = var;
	}

	public double getVarp() {
		return varp;
	}

	public void setVarp(double varp) {
		this.varp = varp;
	}

	/** Volatilita' giornaliera (annua / radice di 252). */
	public double getVola() {
		return vola;
	}

	public void setVola(double vola) {
		this.vola = vola;
	}
}
