package it.eltavan.financialengine.util;

import it.eltavan.ambiente.GestoreConfigurazione;
import it.eltavan.ambiente.PromVariablesI;
import it.eltavan.ambiente.variables.PromVariable;

import java.util.List;
import java.util.Properties;

import eltavan.riskEngine.InitPropertiesI;

/**
 * Properties adapter over GestoreConfigurazione. All values live there; this object only keeps the
 * filter and the default class used when adding.
 */
public class GestorePropertiesFE implements InitPropertiesI
{
	private List<Class<?>> inclusionFilter = null;
	private Class<? extends PromVariablesI> defaultPromVariables = null;
	
	/**
	 * Leaves the filter and the default class null, so initProperties passes null for both.
	 */
	public GestorePropertiesFE()
	{}
	
	public GestorePropertiesFE(List<Class<?>> inclusionFilter, Class<? extends PromVariablesI> defaultPromVariables)
	{
		this.inclusionFilter = inclusionFilter;
		this.defaultPromVariables = defaultPromVariables;
	}
	
	/**
	 * Inserisce le properties passate come argomento all'interno 
	 * del gestore di properties.
	 * 
	 * @param prop le properties da inserire
	 */
	public void initProperties(Properties prop){
		GestoreConfigurazione.addVariables(prop, defaultPromVariables, inclusionFilter);
	}
	
	/**
	 * Ritorna il valore associato alla property passata in 
	 * ingresso, null se non trovato.
	 * 
	 * @param propName la property da cercare.
	 * @return String valore associato alla property.
	 */
	@Override
	public String getProperty(final String propName){
		
		final PromVariable property = GestoreConfigurazione.getVariable(propName);
		// An empty variable counts as unset, so its value is never returned.
		if (!property.isEmptyVariable()){
			return property.getValue();
		}
		else{
			return null;
		}
	}

	/**
	 * Ritorna il valore associato alla property passata in 
	 * ingresso, il valore di default se non trovato.
	 */
	public String getProperty(final String propName, final String defValue){
		final PromVariable property = GestoreConfigurazione.getVariable(propName);
		if (!property.isEmptyVariable()){
			return property.getValue();
		}
		else{
			return defValue;
		}
		
	}
	
	
	public Properties getProperties(){
		final Properties prop = new Properties();
		final List<PromVariable> variables = GestoreConfigurazione.getVariableList();
		for (PromVariable promVariable: variables) {
			// Properties is a Hashtable and throws NullPointerException on a null key or value,
			// hence both checks. The result is a fresh copy built on each call.
			if(!promVariable.isEmptyVariable() && promVariable.getName() != null && promVariable.getValue() != null) {
				prop.put(promVariable.getName(), promVariable.getValue());
			}
		}
		return prop;
	}

	public void setProperty(String propName, String value) {
		Properties prop = new Properties();
		// A null name or value makes put throw NullPointerException before anything is added.
		prop.put(propName, value);
		// A single value is added with no default class and no filter.
		GestoreConfigurazione.addVariables(prop, null, null);
	}
}
