// Stand-in della libreria eltavan.riskEngine.ppe.configurazione del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.configurazione;

import it.eltavan.ambiente.GestoreConfigurazione;

import java.io.File;
import java.util.List;
import java.util.Properties;

import eltavan.riskEngine.GestoreProperties;
import eltavan.riskEngine.suitabilityEngine.configurazione.SEVariablesI;

/**
 * Ambiente del motore PPE: ricarica le sue variabili dai file *.properties di una cartella.
 */
public class AmbientePPE {
	private String dirProperties;

	/**
	 * Rilegge i file *.properties della cartella e ne porta le variabili PPE e di adeguatezza in
	 * GestoreConfigurazione. Una cartella mancante o illeggibile, o un file illeggibile, lancia
	 * un'eccezione.
	 */
	public void init() {
		Properties prop = dirProperties == null ? null : GestoreProperties.leggiCartella(new File(dirProperties));
		if (prop == null) {
			throw new IllegalStateException("Cartella delle properties PPE non leggibile: " + dirProperties);
		}
		GestoreConfigurazione.addVariables(prop, PPEVariablesI.class, List.of(PPEVariablesI.class, SEVariablesI.class));
	}

	public void setDirProperties(String dirProperties) {
		this.dirProperties = dirProperties;
	}
}
