// Stand-in della libreria eltavan.riskEngine.diversificazione.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.diversificazione.model;

import eltavan.riskEngine.dataObject.InfoAggiuntivaRE;
import eltavan.riskEngine.isr.model.SaldoIsr;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaldoDiversificazione extends SaldoIsr
{
	private Object assetManager;
	private String codice;
	private String codiceInterno;
	private Object controvalore;
	private MisureDiversificazioneSaldo misureDiversificazioneSaldo;
	private List<InfoAggiuntivaRE> properties = new ArrayList<>();
	private Map<PropertySaldoEnum, String> propertiesDiversificazione = new HashMap<>();
	private Object quantita;
	private List<SaldoDiversificazione> saldiConstituents = new ArrayList<>();
	private Object tipoStrumento;
	private boolean FOF;
	private boolean GPTerzi;
	private boolean SULFOF;
	private boolean sintetico;
	private SaldoDiversificazione parent;

	public String getProperty(PropertySaldoEnum p0)
	{
		// GENERATO
		return null;
	}

	public boolean hasConstituents()
	{
		// GENERATO
		return false;
	}

	public void trovaTitolo()
	{
		// GENERATO
	}

	public Object getAssetManager()
	{
		return assetManager;
	}

	public void setAssetManager(Object assetManager)
	{
		this.assetManager = assetManager;
	}

	public String getCodice()
	{
		return codice;
	}

	public void setCodice(String codice)
	{
		this.codice = codice;
	}

	public String getCodiceInterno()
	{
		return codiceInterno;
	}

	public void setCodiceInterno(String codiceInterno)
	{
		this.codiceInterno = codiceInterno;
	}

	public Object getControvalore()
	{
		return controvalore;
	}

	public void setControvalore(Object controvalore)
	{
		this.controvalore = controvalore;
	}

	public MisureDiversificazioneSaldo getMisureDiversificazioneSaldo()
	{
		return misureDiversificazioneSaldo;
	}

	public List<InfoAggiuntivaRE> getProperties()
	{
		return properties;
	}

	public Map<PropertySaldoEnum, String> getPropertiesDiversificazione()
	{
		return propertiesDiversificazione;
	}

	public Object getQuantita()
	{
		return quantita;
	}

	public void setQuantita(Object quantita)
	{
		this.quantita = quantita;
	}

	public List<SaldoDiversificazione> getSaldiConstituents()
	{
		return saldiConstituents;
	}

	public Object getTipoStrumento()
	{
		return tipoStrumento;
	}

	public void setTipoStrumento(Object tipoStrumento)
	{
		this.tipoStrumento = tipoStrumento;
	}

	public boolean isFOF()
	{
		return FOF;
	}

	public boolean isGPTerzi()
	{
		return GPTerzi;
	}

	public boolean isSULFOF()
	{
		return SULFOF;
	}

	public boolean isSintetico()
	{
		return sintetico;
	}

	public void setParent(SaldoDiversificazione parent)
	{
		this.parent = parent;
	}
}
