// Stand-in della libreria it.eltavan.paaengine.pickingEngine.supplier del produttore (non servita da alcun registro).
package it.eltavan.paaengine.pickingEngine.supplier;

public class OttimizzatoreMV
{
	public Object[] minimize(String[] p0, boolean p1, boolean p2, boolean p3, boolean p4, double[] p5, double p6, double p7, double[] p8, String p9, double[][] p10, double[] p11, double[][] p12, double[] p13, double[][] p14, double[] p15)
	{
		// GENERATO
		return null;
	}
}
