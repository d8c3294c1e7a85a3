// Stand-in della libreria it.eltavan.utility.engines del produttore (non servita da alcun registro).
package it.eltavan.utility.engines;

import java.util.HashMap;
import org.apache.log4j.Logger;

public class EngineUtils
{
	public static boolean areEqual(double p0, double p1)
	{
		// GENERATO
		return false;
	}

	public static void enginePostProcess(EngineResponse p0, String p1, Logger p2)
	{
		// GENERATO
	}

	public static void enginePreProcess(EngineRequest p0, String p1, Logger p2)
	{
		// GENERATO
	}

	public static String getIdChiamataTL()
	{
		// GENERATO
		return null;
	}

	public static HashMap<String, String> getMachineEnvInfo()
	{
		// GENERATO
		return null;
	}
}
