// Stand-in della libreria eltavan.riskEngine.diversificazione.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.diversificazione.model;

import eltavan.riskEngine.dataObject.InfoAggiuntivaRE;
import eltavan.riskEngine.dataObject.Titolo;
import eltavan.riskEngine.isr.model.SaldoIsr;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Saldo del modulo diversificazione: saldo ISR con codice interno, gestore, tipo strumento, proprieta'
 * e l'albero dei costituenti; il controvalore e' il ctv del saldo. Il tipo di saldo segue dai dati
 * dello strumento e dall'albero.
 */
public class SaldoDiversificazione extends SaldoIsr {
	private String assetManager;
	private String codiceInterno;
	private MisureDiversificazioneSaldo misureDiversificazioneSaldo;
	private List<InfoAggiuntivaRE> properties = new ArrayList<>();
	private Map<PropertySaldoEnum, String> propertiesDiversificazione = new HashMap<>();
	private List<SaldoDiversificazione> saldiConstituents = new ArrayList<>();
	private String tipoStrumento;
	private SaldoDiversificazione parent;

	public String getProperty(PropertySaldoEnum proprieta) {
		return propertiesDiversificazione.get(proprieta);
	}

	public boolean hasConstituents() {
		return !saldiConstituents.isEmpty();
	}

	/** Fondo di fondi: un fondo con almeno un costituente che e' un fondo. */
	public boolean isFOF() {
		boolean fondoDiFondi = false;
		for (SaldoDiversificazione c : saldiConstituents) {
			fondoDiFondi |= isFamiglia(c.getTitolo(), "FONDO");
		}
		return fondoDiFondi && isFamiglia(getTitolo(), "FONDO");
	}

	/** Costituente di un fondo di fondi. */
	public boolean isSULFOF() {
		return parent != null && parent.isFOF();
	}

	/** Gestione patrimoniale affidata a un gestore terzo (famiglia GP con asset manager indicato). */
	public boolean isGPTerzi() {
		return isFamiglia(getTitolo(), "GP") && assetManager != null && !assetManager.isEmpty();
	}

	/** Posizione sintetica: conosciuta solo attraverso i suoi costituenti, non nei dati dei titoli. */
	public boolean isSintetico() {
		return hasConstituents() && getTitolo() == null;
	}

	private static boolean isFamiglia(Titolo titolo, String famiglia) {
		return titolo != null && famiglia.equals(titolo.getFamiglia());
	}

	public String getAssetManager() {
		return assetManager;
	}

	public void setAssetManager(String assetManager) {
		this.assetManager = assetManager;
	}

	public String getCodiceInterno() {
		return codiceInterno;
	}

	public void setCodiceInterno(String codiceInterno) {
		this.codiceInterno = codiceInterno;
	}

	public double getControvalore() {
		return getCtv();
	}

	public void setControvalore(double controvalore) {
		setCtv(controvalore);
	}

	public MisureDiversificazioneSaldo getMisureDiversificazioneSaldo() {
		return misureDiversificazioneSaldo;
	}

	public void setMisureDiversificazioneSaldo(MisureDiversificazioneSaldo misureDiversificazioneSaldo) {
		this.misureDiversificazioneSaldo = misureDiversificazioneSaldo;
	}

	public List<InfoAggiuntivaRE> getProperties() {
		return properties;
	}

	public Map<PropertySaldoEnum, String> getPropertiesDiversificazione() {
		return propertiesDiversificazione;
	}

	public List<SaldoDiversificazione> getSaldiConstituents() {
		return saldiConstituents;
	}

	public String getTipoStrumento() {
		return tipoStrumento;
	}

	public void setTipoStrumento(String tipoStrumento) {
		this.tipoStrumento = tipoStrumento;
	}

	public void setParent(SaldoDiversificazione parent) {
		this.parent = parent;
	}
}
