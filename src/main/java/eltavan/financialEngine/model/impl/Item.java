/*
 * Mutable element holding an attribute-value pair together with the same eight security and
 * relationship code fields as CodiceTitolo, an optional maxac figure and a list of extra
 * properties. ItemExtended and ItemExtended12 subclass it to add allocation and plan data, so
 * changes to these fields reach both subclasses.
 */
package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Elemento di un vincolo di picking o titolo selezionabile: attributo e valore, con i codici del rapporto.
 */
public class Item {
	private String attributo;
	/**
	 * These eight code fields mirror CodiceTitolo one for one but are set separately here; Item
	 * neither holds nor builds a CodiceTitolo.
	 */
	private String codAggr;
	private String codInterno;
	private String codRischio;
	private String codiceBanca;
	private String codiceFiliale;
	private String codiceRapporto;
	private String codiceSottoRapporto;
	private String codiceTipoRapporto;
	/**
	 * Boxed Double, so null means no value was given rather than zero.
	 */
	private Double maxac;
	/**
	 * Null until set, with no empty-list default, so iterating over it needs a null check.
	 */
	private List<InfoAggiuntiva> properties;
	/**
	 * The value paired with attributo, kept as a String whatever its real type, so callers must
	 * parse it themselves.
	 */
	private String valore;

	public String getAttributo() {
		return attributo;
	}

	public void setAttributo(String attributo) {
		this.attributo = attributo;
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

	public Double getMaxac() {
		return maxac;
	}

	public void setMaxac(Double maxac) {
		this.maxac = maxac;
	}

	public List<InfoAggiuntiva> getProperties() {
		return properties;
	}

	public void setProperties(List<InfoAggiuntiva> properties) {
		this.properties = properties;
	}

	public String getValore() {
		return valore;
	}

	public void setValore(String valore) {
		this.valore = valore;
	}
}
