// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.suitabilityEngine.model.RichiestaSuitability;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import java.util.Map;

/**
 * Richiesta di diagnostica del portafoglio (tipo 42): due portafogli da confrontare e il catalogo
 * preferenziale; in risposta aderenza, TEV e asset allocation.
 */
public class Richiesta42 extends RichiestaSuitability {
	private Double aderenza;
	private AssetAllocation assetAllocation1;
	private AssetAllocation assetAllocation2;
	private Integer esitoAD;
	private String flagBisogni;
	private Double indiceAllineamento;
	private PtfIsr portafoglio1;
	private PtfIsr portafoglio2;
	private Double tev;
	private Map<Object, Object> catalogoPreferenziale;

	/**
	 * Un prodotto prima, dell'operazione e dopo: la diagnostica confronta portafoglio1 e
	 * portafoglio2, quindi non lo tiene.
	 */
	public void addTitolo(SaldoSuitability saldoOriginale, SaldoSuitability saldoDelta, SaldoSuitability saldoSomma) {
	}

	public Double getAderenza() {
		return aderenza;
	}

	public AssetAllocation getAssetAllocation1() {
		return assetAllocation1;
	}

	public AssetAllocation getAssetAllocation2() {
		return assetAllocation2;
	}

	public Integer getEsitoAD() {
		return esitoAD;
	}

	public String getFlagBisogni() {
		return flagBisogni;
	}

	public void setFlagBisogni(String flagBisogni) {
		this.flagBisogni = flagBisogni;
	}

	public Double getIndiceAllineamento() {
		return indiceAllineamento;
	}

	public PtfIsr getPortafoglio1() {
		return portafoglio1;
	}

	public void setPortafoglio1(PtfIsr portafoglio1) {
		this.portafoglio1 = portafoglio1;
	}

	public PtfIsr getPortafoglio2() {
		return portafoglio2;
	}

	public void setPortafoglio2(PtfIsr portafoglio2) {
		this.portafoglio2 = portafoglio2;
	}

	public Double getTev() {
		return tev;
	}

	public void setCatalogoPreferenziale(Map<Object, Object> catalogoPreferenziale) {
		this.catalogoPreferenziale = catalogoPreferenziale;
	}

	public void setAderenza(Double aderenza) {
		this.aderenza = aderenza;
	}

	public void setAssetAllocation1(AssetAllocation assetAllocation1) {
		this.assetAllocation1 = assetAllocation1;
	}

	public void setAssetAllocation2(AssetAllocation assetAllocation2) {
		this.assetAllocation2 = assetAllocation2;
	}

	public void setEsitoAD(Integer esitoAD) {
		this.esitoAD = esitoAD;
	}

	public void setIndiceAllineamento(Double indiceAllineamento) {
		this.indiceAllineamento = indiceAllineamento;
	}

	public void setTev(Double tev) {
		this.tev = tev;
	}
}
