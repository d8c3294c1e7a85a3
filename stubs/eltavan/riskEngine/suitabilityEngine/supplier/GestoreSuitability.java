// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.supplier;

import eltavan.riskEngine.suitabilityEngine.model.HPBucket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GestoreSuitability
{
	private Map<String, String> modelliServizioMap = new HashMap<>();
	private String separatore;

	public static GestoreSuitability getInstance()
	{
		// GENERATO
		return null;
	}

	public Object getParametroCatalogo(String p0)
	{
		// GENERATO
		return null;
	}

	public List<HPBucket> popolaHPBucketList(String p0, Object p1)
	{
		// GENERATO
		return null;
	}

	public static String recuperaCodiceCatalogo12(String p0, String p1, boolean p2)
	{
		// GENERATO
		return null;
	}

	public Map<String, String> getModelliServizioMap()
	{
		return modelliServizioMap;
	}

	public String getSeparatore()
	{
		return separatore;
	}
}
