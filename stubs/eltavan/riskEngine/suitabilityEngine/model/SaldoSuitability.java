// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

import eltavan.riskEngine.isr.model.SaldoIsr;
import java.util.List;

public class SaldoSuitability extends SaldoIsr
{
	private String codice;
	private String codiceCatalogo;
	private String codiceCompleto;
	private String codiceCompletoConSeparatori8;
	private String codiceTipoRapporto;
	private double ctv;
	private Integer dataInizio;
	private Integer flagPAC;
	private Integer illiquido;
	private String key;
	private List<InfoAggiuntivaSE> properties;
	private Object propertiesAsMap;
	private double quantita;
	private String quartoCodice;
	private String quintoCodice;
	private String secondoCodice;
	private String separatore;
	private String sestoCodice;
	private String settimoCodice;
	private String terzoCodice;
	private Object tipoCoperturaSaldoMKT;
	private Object tipoCoperturaSaldoRC;
	private Object titolo;
	private boolean pac;
	private Integer illiquidoInCatalogo;
	private double valoreRichiesta;
	private double valoreTagCtv;
	private Double vitaIlliquida;

	public SaldoSuitability()
	{
		// GENERATO
	}

	public SaldoSuitability(String p0, double p1, double p2, Integer p3, Object p4, Object p5)
	{
		// GENERATO
	}

	public void calcolaMisureIsr(Object p0)
	{
		// GENERATO
	}

	public void calcolaMisureRischio(Object p0)
	{
		// GENERATO
	}

	public Object clone()
	{
		// GENERATO
		return null;
	}

	public String getProperty(String p0)
	{
		// GENERATO
		return null;
	}

	public Double getPropertyAsDouble(String p0)
	{
		// GENERATO
		return null;
	}

	public Integer getPropertyAsInteger(String p0)
	{
		// GENERATO
		return null;
	}

	public void trovaTitolo()
	{
		// GENERATO
	}

	public String getCodice()
	{
		return codice;
	}

	public void setCodice(String codice)
	{
		this.codice = codice;
	}

	public String getCodiceCatalogo()
	{
		return codiceCatalogo;
	}

	public String getCodiceCompleto()
	{
		return codiceCompleto;
	}

	public String getCodiceCompletoConSeparatori8()
	{
		return codiceCompletoConSeparatori8;
	}

	public String getCodiceTipoRapporto()
	{
		return codiceTipoRapporto;
	}

	public void setCodiceTipoRapporto(String codiceTipoRapporto)
	{
		this.codiceTipoRapporto = codiceTipoRapporto;
	}

	public double getCtv()
	{
		return ctv;
	}

	public void setCtv(double ctv)
	{
		this.ctv = ctv;
	}

	public Integer getDataInizio()
	{
		return dataInizio;
	}

	public void setDataInizio(int dataInizio)
	{
		this.dataInizio = (Integer) dataInizio; // GENERATO tipo
	}

	public Integer getFlagPAC()
	{
		return flagPAC;
	}

	public void setFlagPAC(Integer flagPAC)
	{
		this.flagPAC = flagPAC;
	}

	public Integer getIlliquido()
	{
		return illiquido;
	}

	public void setIlliquido(Integer illiquido)
	{
		this.illiquido = illiquido;
	}

	public String getKey()
	{
		return key;
	}

	public List<InfoAggiuntivaSE> getProperties()
	{
		return properties;
	}

	public void setProperties(List<InfoAggiuntivaSE> properties)
	{
		this.properties = properties;
	}

	public Object getPropertiesAsMap()
	{
		return propertiesAsMap;
	}

	public double getQuantita()
	{
		return quantita;
	}

	public void setQuantita(double quantita)
	{
		this.quantita = quantita;
	}

	public String getQuartoCodice()
	{
		return quartoCodice;
	}

	public void setQuartoCodice(String quartoCodice)
	{
		this.quartoCodice = quartoCodice;
	}

	public String getQuintoCodice()
	{
		return quintoCodice;
	}

	public void setQuintoCodice(String quintoCodice)
	{
		this.quintoCodice = quintoCodice;
	}

	public String getSecondoCodice()
	{
		return secondoCodice;
	}

	public void setSecondoCodice(String secondoCodice)
	{
		this.secondoCodice = secondoCodice;
	}

	public String getSeparatore()
	{
		return separatore;
	}

	public String getSestoCodice()
	{
		return sestoCodice;
	}

	public void setSestoCodice(String sestoCodice)
	{
		this.sestoCodice = sestoCodice;
	}

	public String getSettimoCodice()
	{
		return settimoCodice;
	}

	public void setSettimoCodice(String settimoCodice)
	{
		this.settimoCodice = settimoCodice;
	}

	public String getTerzoCodice()
	{
		return terzoCodice;
	}

	public void setTerzoCodice(String terzoCodice)
	{
		this.terzoCodice = terzoCodice;
	}

	public Object getTipoCoperturaSaldoMKT()
	{
		return tipoCoperturaSaldoMKT;
	}

	public Object getTipoCoperturaSaldoRC()
	{
		return tipoCoperturaSaldoRC;
	}

	public Object getTitolo()
	{
		return titolo;
	}

	public boolean isPac()
	{
		return pac;
	}

	public void setIlliquidoInCatalogo(Integer illiquidoInCatalogo)
	{
		this.illiquidoInCatalogo = illiquidoInCatalogo;
	}

	public void setValoreRichiesta(double valoreRichiesta)
	{
		this.valoreRichiesta = valoreRichiesta;
	}

	public void setValoreTagCtv(double valoreTagCtv)
	{
		this.valoreTagCtv = valoreTagCtv;
	}

	public void setVitaIlliquida(Double vitaIlliquida)
	{
		this.vitaIlliquida = vitaIlliquida;
	}
}
