// Stand-in della libreria eltavan.utility del produttore (non servita da alcun registro).
package eltavan.utility;

import org.apache.log4j.Logger;

public class RiskEngineException extends Exception
{
	private int codice;
	private String descrizione;

	public RiskEngineException()
	{
	}

	public RiskEngineException(Logger p0, int p1, String p2)
	{
		// GENERATO
	}

	public int getCodice()
	{
		return codice;
	}

	public String getDescrizione()
	{
		return descrizione;
	}
}
