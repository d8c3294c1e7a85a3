// Stand-in della libreria eltavan.riskEngine del produttore (non servita da alcun registro).
package eltavan.riskEngine;

/**
 * Sorgente delle properties a cui GestoreProperties passa le letture.
 */
public interface InitPropertiesI {
	String getProperty(String propName);
}
