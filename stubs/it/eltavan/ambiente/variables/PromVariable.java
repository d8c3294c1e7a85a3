// Stand-in della libreria it.eltavan.ambiente.variables del produttore (non servita da alcun registro).
package it.eltavan.ambiente.variables;

import it.eltavan.ambiente.GestoreConfigurazione;

import java.util.ArrayList;
import java.util.List;

import eltavan.riskEngine.GestoreProperties;

/**
 * Variabile di configurazione. Una variabile memorizzata ha nome e valore; una variabile
 * dichiarata (costante delle interfacce *VariablesI) ha nome e valore di default e legge il
 * valore corrente da GestoreConfigurazione a ogni chiamata.
 */
public class PromVariable {
	private final String name;
	private final String value;
	private final boolean dichiarata;

	private PromVariable(String name, String value, boolean dichiarata) {
		this.name = name;
		this.value = value;
		this.dichiarata = dichiarata;
	}

	/**
	 * Variabile memorizzata con il suo valore.
	 */
	public PromVariable(String name, String value) {
		this(name, value, false);
	}

	/**
	 * Variabile dichiarata: il valore e' letto dalla configurazione, <code>valoreDefault</code>
	 * quando la configurazione non la contiene.
	 */
	public static PromVariable dichiara(String name, String valoreDefault) {
		return new PromVariable(name, valoreDefault, true);
	}

	/**
	 * Variabile vuota, ritornata per un nome sconosciuto.
	 */
	public static PromVariable vuota(String name) {
		return new PromVariable(name, null, false);
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		if (!dichiarata) {
			return value;
		}
		GestoreProperties.getInstance();
		PromVariable corrente = GestoreConfigurazione.getVariable(name);
		return corrente.isEmptyVariable() ? value : corrente.getValue();
	}

	/**
	 * Il valore come lista, separata da virgole; vuota se il valore manca.
	 */
	public List<String> getListValues() {
		List<String> valori = new ArrayList<>();
		String v = getValue();
		if (v != null) {
			for (String s : v.split(",")) {
				if (!s.trim().isEmpty()) {
					valori.add(s.trim());
				}
			}
		}
		return valori;
	}

	public boolean isEmptyVariable() {
		return !dichiarata && value == null;
	}
}
