// Stand-in della libreria it.eltavan.utility.xml.model del produttore (non servita da alcun registro).
package it.eltavan.utility.xml.model;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registro JAXB del pacchetto, perche' il pacchetto possa entrare nel contesto di FinancialEngine.
 * Gli argomenti si scrivono come JAXBElement del loro valore, quindi non dichiara elementi.
 */
@XmlRegistry
public class ObjectFactory {
}
