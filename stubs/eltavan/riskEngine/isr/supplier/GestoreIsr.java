// Stand-in della libreria eltavan.riskEngine.isr.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.isr.supplier;

public class GestoreIsr
{
	private Object tipologiaRaggruppamentoDefault;

	public static void cleanUp()
	{
		// GENERATO
	}

	public static GestoreIsr getInstance()
	{
		// GENERATO
		return null;
	}

	public Object getTipologiaRaggruppamento(Object p0)
	{
		// GENERATO
		return null;
	}

	public Object getTipologiaRaggruppamentoDefault()
	{
		return tipologiaRaggruppamentoDefault;
	}
}
