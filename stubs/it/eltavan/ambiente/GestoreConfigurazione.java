// Stand-in della libreria it.eltavan.ambiente del produttore (non servita da alcun registro).
package it.eltavan.ambiente;

import it.eltavan.ambiente.variables.PromVariable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registro delle variabili di configurazione, per nome.
 */
public class GestoreConfigurazione {
	private static final Map<String, PromVariable> VARIABILI = new ConcurrentHashMap<>();

	/**
	 * Aggiunge le properties come variabili. Con un filtro di inclusione entrano solo i nomi
	 * dichiarati dalle classi del filtro; le variabili dichiarate dalla classe di default e assenti
	 * dalle properties entrano con il loro valore di default.
	 */
	public static void addVariables(Properties prop, Class<? extends PromVariablesI> defaultVariables, List<Class<?>> inclusionFilter) {
		List<String> ammessi = null;
		if (inclusionFilter != null) {
			ammessi = new ArrayList<>();
			for (Class<?> c : inclusionFilter) {
				for (PromVariable v : dichiarate(c)) {
					ammessi.add(v.getName());
				}
			}
		}
		for (String nome : prop.stringPropertyNames()) {
			if (ammessi == null || ammessi.contains(nome)) {
				VARIABILI.put(nome, new PromVariable(nome, prop.getProperty(nome)));
			}
		}
		if (defaultVariables != null) {
			for (PromVariable v : dichiarate(defaultVariables)) {
				if (!VARIABILI.containsKey(v.getName()) && v.getValue() != null) {
					VARIABILI.put(v.getName(), new PromVariable(v.getName(), v.getValue()));
				}
			}
		}
	}

	/**
	 * La variabile di quel nome; una variabile vuota se il nome e' sconosciuto.
	 */
	public static PromVariable getVariable(String nome) {
		PromVariable v = nome == null ? null : VARIABILI.get(nome);
		return v != null ? v : PromVariable.vuota(nome);
	}

	public static List<PromVariable> getVariableList() {
		return new ArrayList<>(VARIABILI.values());
	}

	/**
	 * Dimentica tutte le variabili.
	 */
	public static void cleanUp() {
		VARIABILI.clear();
	}

	private static List<PromVariable> dichiarate(Class<?> c) {
		List<PromVariable> lista = new ArrayList<>();
		for (Field f : c.getFields()) {
			if (Modifier.isStatic(f.getModifiers()) && PromVariable.class.equals(f.getType())) {
				try {
					lista.add((PromVariable) f.get(null));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return lista;
	}
}
