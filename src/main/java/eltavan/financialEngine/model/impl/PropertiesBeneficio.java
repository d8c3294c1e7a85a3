package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean del modello di FinancialEngine: PropertiesBeneficio.
 */
public class PropertiesBeneficio
{
	private List<InfoAggiuntiva> properties = new ArrayList<>();

	public List<InfoAggiuntiva> getProperties()
	{
		return properties;
	}

	public void setProperties(List<InfoAggiuntiva> properties)
	{
		this.properties = properties;
	}
}
