// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import eltavan.riskEngine.suitabilityEngine.model.InfoAggiuntivaSE;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import java.util.ArrayList;
import java.util.List;

/**
 * Massimo allocabile di un titolo nel picking assistito: controvalore massimo, TMD, saldo e
 * motivi di non allocabilita'.
 */
public class TitoloMassimoAllocabile {
	private String codice;
	private Double ctv51;
	private double ctvMassimo;
	private List<String[]> fallimenti = new ArrayList<>();
	private List<InfoAggiuntivaSE> properties = new ArrayList<>();
	private SaldoSuitability saldo;
	private Integer tipoMaxInv;
	private double tmd;

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public Double getCtv51() {
		return ctv51;
	}

	public void setCtv51(Double ctv51) {
		this.ctv51 = ctv51;
	}

	public double getCtvMassimo() {
		return ctvMassimo;
	}

	public void setCtvMassimo(double ctvMassimo) {
		this.ctvMassimo = ctvMassimo;
	}

	public List<String[]> getFallimenti() {
		return fallimenti;
	}

	public List<InfoAggiuntivaSE> getProperties() {
		return properties;
	}

	public SaldoSuitability getSaldo() {
		return saldo;
	}

	public void setSaldo(SaldoSuitability saldo) {
		this.saldo = saldo;
	}

	public Integer getTipoMaxInv() {
		return tipoMaxInv;
	}

	public void setTipoMaxInv(Integer tipoMaxInv) {
		this.tipoMaxInv = tipoMaxInv;
	}

	public double getTmd() {
		return tmd;
	}

	public void setTmd(double tmd) {
		this.tmd = tmd;
	}
}
