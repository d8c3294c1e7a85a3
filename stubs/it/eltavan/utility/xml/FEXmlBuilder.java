// Stand-in della libreria it.eltavan.utility.xml del produttore (non servita da alcun registro).
package it.eltavan.utility.xml;

import javax.xml.bind.JAXBContext;

public class FEXmlBuilder
{
	private String xml;

	public FEXmlBuilder()
	{
	}

	public FEXmlBuilder(String p0, JAXBContext p1)
	{
		// GENERATO
	}

	public FEXmlBuilder appendParam(Object p0)
	{
		// GENERATO
		return null;
	}

	public String getXml()
	{
		return xml;
	}
}
