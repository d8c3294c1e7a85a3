// Stand-in della libreria it.eltavan.utility.xml.model del produttore (non servita da alcun registro).
package it.eltavan.utility.xml.model;

public class FEXmlArguments
{
	public FEXmlArguments()
	{
	}

	public FEXmlArguments(Object p0)
	{
		// GENERATO
	}
}
