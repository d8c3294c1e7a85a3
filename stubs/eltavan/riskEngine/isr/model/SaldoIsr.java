// Stand-in della libreria eltavan.riskEngine.isr.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.isr.model;

public class SaldoIsr extends eltavan.riskEngine.var.dataObject.Saldo
{
	private MisureIsrSaldo misureIsrSaldo;

	public MisureIsrSaldo getMisureIsrSaldo()
	{
		return misureIsrSaldo;
	}
}
