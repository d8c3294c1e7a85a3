// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;
import java.util.ArrayList;
import java.util.List;

/**
 * Richiesta di aderenza semplificata (tipo 44): portafoglio e target; in risposta aderenza e
 * mappature.
 */
public class Richiesta44 {
	private double aderenza;
	private String idChiamante;
	private List<eltavan.riskEngine.ppe.model.AssetAllocationItem> mappaturaBisogni = new ArrayList<>();
	private List<eltavan.riskEngine.ppe.model.AssetAllocationItem> mappaturaPtfModelloBisogni = new ArrayList<>();
	private Double tevQuadro;
	private String idChiamata;
	private ParametriMifid parametriMifid;
	private PtfIsr portafoglio1;
	private eltavan.riskEngine.ppe.model.PortafoglioTarget ptfTarget;
	private eltavan.riskEngine.ppe.model.PortafoglioTarget ptfTargetBisogni;

	public double getAderenza() {
		return aderenza;
	}

	public String getIdChiamante() {
		return idChiamante;
	}

	public List<eltavan.riskEngine.ppe.model.AssetAllocationItem> getMappaturaBisogni() {
		return mappaturaBisogni;
	}

	public List<eltavan.riskEngine.ppe.model.AssetAllocationItem> getMappaturaPtfModelloBisogni() {
		return mappaturaPtfModelloBisogni;
	}

	public Double getTevQuadro() {
		return tevQuadro;
	}

	public void setIdChiamata(String idChiamata) {
		this.idChiamata = idChiamata;
	}

	public void setParametriMifid(ParametriMifid parametriMifid) {
		this.parametriMifid = parametriMifid;
	}

	public void setPortafoglio1(PtfIsr portafoglio1) {
		this.portafoglio1 = portafoglio1;
	}

	public void setPtfTarget(eltavan.riskEngine.ppe.model.PortafoglioTarget ptfTarget) {
		this.ptfTarget = ptfTarget;
	}

	public void setPtfTargetBisogni(eltavan.riskEngine.ppe.model.PortafoglioTarget ptfTargetBisogni) {
		this.ptfTargetBisogni = ptfTargetBisogni;
	}

	public void setAderenza(double aderenza) {
		this.aderenza = aderenza;
	}

	public void setMappaturaBisogni(List<eltavan.riskEngine.ppe.model.AssetAllocationItem> mappaturaBisogni) {
		this.mappaturaBisogni = mappaturaBisogni;
	}

	public void setMappaturaPtfModelloBisogni(List<eltavan.riskEngine.ppe.model.AssetAllocationItem> mappaturaPtfModelloBisogni) {
		this.mappaturaPtfModelloBisogni = mappaturaPtfModelloBisogni;
	}

	public void setTevQuadro(Double tevQuadro) {
		this.tevQuadro = tevQuadro;
	}

	public PtfIsr getPortafoglio1() {
		return portafoglio1;
	}

	public eltavan.riskEngine.ppe.model.PortafoglioTarget getPtfTarget() {
		return ptfTarget;
	}

	public eltavan.riskEngine.ppe.model.PortafoglioTarget getPtfTargetBisogni() {
		return ptfTargetBisogni;
	}
}
