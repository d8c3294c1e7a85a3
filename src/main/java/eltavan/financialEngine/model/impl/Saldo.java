package eltavan.financialEngine.model.impl;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;

/**
 * Saldo di un portafoglio: codici del titolo e del rapporto, controvalore, quantita', variazioni e misure di rischio.
 */
public class Saldo {
	private String codAggr;
	private String codInterno;
	private String codRischio;
	private String codiceBanca;
	private String codiceFiliale;
	private String codiceRapporto;
	private String codiceSottoRapporto;
	private String codiceTipoRapporto;
	/**
	 * ctv and qta hold the position, and ctvDelta and qtaDelta hold the change an operation
	 * brings. In the tests the checks weigh a saldo by ctv + ctvDelta: 300 with a delta of -100
	 * counts as 200.
	 */
	private double ctv;
	private double ctvDelta;
	private Date dataAcquisto;
	/**
	 * flagPac is written right after the sottorapporto in determinaCodiceCompleto. pac is not in
	 * that code, and neither flag takes part in equals.
	 */
	private Integer flagPac;
	/** -1 finche' non indicato: i valorizzatori leggono -1 come "non indicato". */
	private Integer illiquido = -1;
	private MisureSaldo misureSaldo;
	private boolean pac;
	private List<InfoAggiuntiva> properties;
	private double qta;
	private double qtaDelta;

	/**
	 * Il codice completo del saldo, come i valorizzatori lo mandano al motore per il cliente base:
	 * banca, codice interno, sottorapporto seguito dal flag PAC, rapporto e tipo rapporto, uniti dal
	 * separatore dei saldi. Banca, codice interno e rapporto mancanti valgono "".
	 */
	public String determinaCodiceCompleto() {
		// The separator comes from SaldoSuitability, so this code splits the same way as the
		// suitability side.
		String separatore = new SaldoSuitability().getSeparatore();
		// Sottorapporto and flagPac have no separator between them. With separator "|", "01",
		// "ZZ999", "S", 0, "R1", "TR" give "01|ZZ999|S0|R1|TR".
		return (codiceBanca != null ? codiceBanca : "") + separatore + (codInterno != null ? codInterno : "") + separatore
				+ codiceSottoRapporto + flagPac + separatore + (codiceRapporto != null ? codiceRapporto : "") + separatore
				+ codiceTipoRapporto;
	}

	/**
	 * Il valore della prima proprieta' con la chiave data; null se non c'e'.
	 */
	public String getProperty(String key) {
		// A null list and a missing key both end in null.
		if (properties != null) {
			for (InfoAggiuntiva info : properties) {
				// key must not be null. An entry whose key is null is passed over.
				if (key.equals(info.getKey())) {
					return info.getValue();
				}
			}
		}
		return null;
	}

	/**
	 * Due saldi sono uguali quando hanno gli stessi codici (interno, rischio, aggregato, banca,
	 * filiale, rapporto, sottorapporto, tipo rapporto): e' cosi' che i valorizzatori trovano in
	 * portafoglio il saldo di un'operazione. Importi, flag PAC e properties non contano.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Saldo)) {
			return false;
		}
		Saldo s = (Saldo) o;
		// These are the same eight codes as hashCode. A field added here must go there too, or
		// saldi that are equal land in different hash buckets.
		return Objects.equals(codInterno, s.codInterno) && Objects.equals(codRischio, s.codRischio) && Objects.equals(codAggr, s.codAggr)
				&& Objects.equals(codiceBanca, s.codiceBanca) && Objects.equals(codiceFiliale, s.codiceFiliale)
				&& Objects.equals(codiceRapporto, s.codiceRapporto) && Objects.equals(codiceSottoRapporto, s.codiceSottoRapporto)
				&& Objects.equals(codiceTipoRapporto, s.codiceTipoRapporto);
	}

	@Override
	public int hashCode() {
		// This must stay in step with equals: same fields, nothing more.
		return Objects.hash(codInterno, codRischio, codAggr, codiceBanca, codiceFiliale, codiceRapporto, codiceSottoRapporto, codiceTipoRapporto);
	}

	public String getCodAggr() {
		return codAggr;
	}

	public void setCodAggr(String codAggr) {
		this.codAggr = codAggr;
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

	public String getCodiceBanca() {
		return codiceBanca;
	}

	public void setCodiceBanca(String codiceBanca) {
		this.codiceBanca = codiceBanca;
	}

	public String getCodiceFiliale() {
		return codiceFiliale;
	}

	public void setCodiceFiliale(String codiceFiliale) {
		this.codiceFiliale = codiceFiliale;
	}

	public String getCodiceRapporto() {
		return codiceRapporto;
	}

	public void setCodiceRapporto(String codiceRapporto) {
		this.codiceRapporto = codiceRapporto;
	}

	public String getCodiceSottoRapporto() {
		return codiceSottoRapporto;
	}

	public void setCodiceSottoRapporto(String codiceSottoRapporto) {
		this.codiceSottoRapporto = codiceSottoRapporto;
	}

	public String getCodiceTipoRapporto() {
		return codiceTipoRapporto;
	}

	public void setCodiceTipoRapporto(String codiceTipoRapporto) {
		this.codiceTipoRapporto = codiceTipoRapporto;
	}

	public double getCtv() {
		return ctv;
	}

	public void setCtv(double ctv) {
		this.ctv = ctv;
	}

	public double getCtvDelta() {
		return ctvDelta;
	}

	public void setCtvDelta(double ctvDelta) {
		this.ctvDelta = ctvDelta;
	}

	public Date getDataAcquisto() {
		return dataAcquisto;
	}

	public void setDataAcquisto(Date dataAcquisto) {
		this.dataAcquisto = dataAcquisto;
	}

	public Integer getFlagPac() {
		return flagPac;
	}

	public void setFlagPac(Integer flagPac) {
		this.flagPac = flagPac;
	}

	public Integer getIlliquido() {
		return illiquido;
	}

	public void setIlliquido(Integer illiquido) {
		this.illiquido = illiquido;
	}

	public MisureSaldo getMisureSaldo() {
		return misureSaldo;
	}

	public void setMisureSaldo(MisureSaldo misureSaldo) {
		this.misureSaldo = misureSaldo;
	}

	public boolean isPac() {
		return pac;
	}

	public void setPac(boolean pac) {
		this.pac = pac;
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

	public double getQtaDelta() {
		return qtaDelta;
	}

	public void setQtaDelta(double qtaDelta) {
		this.qtaDelta = qtaDelta;
	}
}
