// Stand-in della libreria it.eltavan.utility.xml.model del produttore (non servita da alcun registro).
package it.eltavan.utility.xml.model;

public class FEXmlArgument
{
	public FEXmlArgument()
	{
	}

	public FEXmlArgument(Object p0)
	{
		// GENERATO
	}

	public FEXmlArgument(Object p0, String p1)
	{
		// GENERATO
	}
}
