package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Saldo per la diversificazione, eventualmente sintetico o di terzi, con i suoi costituenti.
 */
public class SaldoWrapper {
	private String assetManager;
	private String codInterno;
	private String codRischio;
	private double ctv;
	private MisureSaldo misureSaldo;
	private List<InfoAggiuntiva> properties;
	private double qta;
	/**
	 * Constituents are SaldoWrapper themselves, so they may have constituents of their own, to any
	 * depth.
	 */
	private List<SaldoWrapper> saldiConstituents;
	private boolean sintetico;
	private boolean terzi;
	private String tipoStrumento;

	/**
	 * Il valore della prima proprieta' con la chiave data, cercata tra le proprieta' e poi tra le
	 * misure aggiuntive del saldo (dove la risposta di diversificazione segna isSintetico e
	 * isTerzi); null se non c'e'.
	 */
	public String getProperty(String key) {
		// Properties are searched first. A key found in both places returns the property value,
		// not the measure.
		if (properties != null) {
			for (InfoAggiuntiva info : properties) {
				// key must not be null.
				if (key.equals(info.getKey())) {
					return info.getValue();
				}
			}
		}
		// A missing MisureSaldo or a null list of additional measures is skipped, not an error.
		if (misureSaldo != null && misureSaldo.getMisureAgg() != null) {
			for (MisuraAggiuntiva m : misureSaldo.getMisureAgg()) {
				if (key.equals(m.getKey())) {
					return m.getValue();
				}
			}
		}
		return null;
	}

	/**
	 * Vero se il saldo ha almeno un costituente.
	 */
	public boolean hasConstituents() {
		// Both a null list and an empty list count as no constituents.
		return saldiConstituents != null && !saldiConstituents.isEmpty();
	}

	public String getAssetManager() {
		return assetManager;
	}

	public void setAssetManager(String assetManager) {
		this.assetManager = assetManager;
	}

	public String getCodInterno() {
		return codInterno;
	}

	public void setCodInterno(String codInterno) {
		this.codInterno = codInterno;
	}

	public String getCodRischio() {
		return codRischio;
	}

	public void setCodRischio(String codRischio) {
		this.codRischio = codRischio;
	}

	public double getCtv() {
		return ctv;
	}

	public void setCtv(double ctv) {
		this.ctv = ctv;
	}

	public MisureSaldo getMisureSaldo() {
		return misureSaldo;
	}

	public void setMisureSaldo(MisureSaldo misureSaldo) {
		this.misureSaldo = misureSaldo;
	}

	public List<InfoAggiuntiva> getProperties() {
		return properties;
	}

	public void setProperties(List<InfoAggiuntiva> properties) {
		this.properties = properties;
	}

	public double getQta() {
		return qta;
	}

	public void setQta(double qta) {
		this.qta = qta;
	}

	public List<SaldoWrapper> getSaldiConstituents() {
		return saldiConstituents;
	}

	public void setSaldiConstituents(List<SaldoWrapper> saldiConstituents) {
		this.saldiConstituents = saldiConstituents;
	}

	public boolean isSintetico() {
		return sintetico;
	}

	public void setSintetico(boolean sintetico) {
		this.sintetico = sintetico;
	}

	public boolean isTerzi() {
		return terzi;
	}

	public void setTerzi(boolean terzi) {
		this.terzi = terzi;
	}

	public String getTipoStrumento() {
		return tipoStrumento;
	}

	public void setTipoStrumento(String tipoStrumento) {
		this.tipoStrumento = tipoStrumento;
	}
}
