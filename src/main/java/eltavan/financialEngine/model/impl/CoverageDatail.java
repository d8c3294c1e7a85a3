package eltavan.financialEngine.model.impl;

/**
 * Copertura di un portafoglio in percentuale: con proxy a rischio massimo, con proxy, senza proxy.
 */
public class CoverageDatail {
	/**
	 * All three are primitives, so an unset coverage reads 0.0 and cannot be told apart from a
	 * real zero.
	 */
	private double noProxy;
	private double proxy;
	private double proxyMaxRisk;

	public double getNoProxy() {
		return noProxy;
	}

	public void setNoProxy(double noProxy) {
		this.noProxy = noProxy;
	}

	public double getProxy() {
		return proxy;
	}

	public void setProxy(double proxy) {
		this.proxy = proxy;
	}

	public double getProxyMaxRisk() {
		return proxyMaxRisk;
	}

	public void setProxyMaxRisk(double proxyMaxRisk) {
		this.proxyMaxRisk = proxyMaxRisk;
	}
}
