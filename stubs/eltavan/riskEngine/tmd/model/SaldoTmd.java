// Stand-in della libreria eltavan.riskEngine.tmd.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.tmd.model;

import eltavan.riskEngine.isr.model.SaldoIsr;

public class SaldoTmd extends SaldoIsr
{
	private String codice;
	private double controvalore;
	private MisureTmdSaldo misureTmdSaldo;
	private double quantita;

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

	public double getControvalore()
	{
		return controvalore;
	}

	public void setControvalore(double controvalore)
	{
		this.controvalore = controvalore;
	}

	public MisureTmdSaldo getMisureTmdSaldo()
	{
		return misureTmdSaldo;
	}

	public double getQuantita()
	{
		return quantita;
	}

	public void setQuantita(double quantita)
	{
		this.quantita = quantita;
	}
}
