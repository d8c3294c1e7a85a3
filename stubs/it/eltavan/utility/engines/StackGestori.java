// Stand-in della libreria it.eltavan.utility.engines del produttore (non servita da alcun registro).
package it.eltavan.utility.engines;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registro dei gestori dei motori, per nome: ciascuno con l'azione che ne libera lo stato.
 */
public class StackGestori {
	private static final StackGestori INSTANCE = new StackGestori();

	private final Map<String, Runnable> gestori = new LinkedHashMap<>();

	private StackGestori() {
	}

	public static StackGestori getInstance() {
		return INSTANCE;
	}

	/**
	 * Registra un gestore con la sua azione di pulizia (sostituisce quella di un gestore con lo stesso nome).
	 */
	public synchronized void registra(String nome, Runnable pulizia) {
		gestori.put(nome, pulizia);
	}

	/**
	 * Pulisce tutti i gestori registrati e svuota il registro.
	 */
	public void cleanUp() {
		List<Runnable> azioni;
		synchronized (this) {
			azioni = new ArrayList<>(gestori.values());
			gestori.clear();
		}
		for (Runnable r : azioni) {
			r.run();
		}
	}

	/**
	 * Pulizia a caldo: pulisce e toglie dal registro solo i gestori nominati; gli altri restano.
	 */
	public void hotCleanUp(List<String> nomi) {
		List<Runnable> azioni = new ArrayList<>();
		synchronized (this) {
			for (String nome : nomi) {
				Runnable r = gestori.remove(nome);
				if (r != null) {
					azioni.add(r);
				}
			}
		}
		for (Runnable r : azioni) {
			r.run();
		}
	}
}
