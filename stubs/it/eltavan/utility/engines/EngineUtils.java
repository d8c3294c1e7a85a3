// Stand-in della libreria it.eltavan.utility.engines del produttore (non servita da alcun registro).
package it.eltavan.utility.engines;

import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.UUID;

import org.apache.log4j.Logger;

/**
 * Utilita' comuni ai motori: id della chiamata per thread, log di richiesta e risposta,
 * confronto di double, informazioni sulla macchina.
 */
public class EngineUtils {
	/** Tolleranza di areEqual. */
	private static final double TOLLERANZA = 1e-9;

	private static final ThreadLocal<String> ID_CHIAMATA = new ThreadLocal<>();

	/**
	 * Vero se i due valori differiscono meno della tolleranza.
	 */
	public static boolean areEqual(double a, double b) {
		return Math.abs(a - b) < TOLLERANZA;
	}

	/**
	 * Inizio di una chiamata: fissa per il thread l'id della richiesta (uno nuovo se manca)
	 * e registra l'XML della richiesta (il toString del wrapper).
	 */
	public static void enginePreProcess(EngineRequest richiesta, String classe, Logger logger) {
		String id = richiesta.getIdChiamata() != null ? richiesta.getIdChiamata() : nuovoId();
		ID_CHIAMATA.set(id);
		if (logger.isInfoEnabled()) {
			logger.info(classe + " [" + id + "] richiesta: " + richiesta);
		}
	}

	/**
	 * Fine di una chiamata: registra l'XML della risposta (il toString del wrapper) e libera l'id del thread.
	 */
	public static void enginePostProcess(EngineResponse risposta, String classe, Logger logger) {
		if (logger.isDebugEnabled()) {
			logger.debug(classe + " [" + getIdChiamataTL() + "] risposta: " + risposta);
		}
		ID_CHIAMATA.remove();
	}

	/**
	 * L'id della chiamata in corso sul thread; se non ce n'e' uno, ne crea uno nuovo per la chiamata.
	 */
	public static String getIdChiamataTL() {
		String id = ID_CHIAMATA.get();
		if (id == null) {
			id = nuovoId();
			ID_CHIAMATA.set(id);
		}
		return id;
	}

	/**
	 * Host, sistema operativo, JVM e memoria della macchina che esegue i motori.
	 */
	public static HashMap<String, String> getMachineEnvInfo() {
		HashMap<String, String> info = new HashMap<>();
		try {
			InetAddress host = InetAddress.getLocalHost();
			info.put("hostName", host.getHostName());
			info.put("hostAddress", host.getHostAddress());
		} catch (UnknownHostException e) {
			// Host non risolvibile: le due voci restano assenti.
		}
		Runtime rt = Runtime.getRuntime();
		info.put("osName", System.getProperty("os.name"));
		info.put("osVersion", System.getProperty("os.version"));
		info.put("osArch", System.getProperty("os.arch"));
		info.put("availableProcessors", String.valueOf(rt.availableProcessors()));
		info.put("javaVersion", System.getProperty("java.version"));
		info.put("javaVendor", System.getProperty("java.vendor"));
		info.put("jvmName", System.getProperty("java.vm.name"));
		info.put("maxMemory", String.valueOf(rt.maxMemory()));
		info.put("totalMemory", String.valueOf(rt.totalMemory()));
		info.put("freeMemory", String.valueOf(rt.freeMemory()));
		info.put("uptimeMillis", String.valueOf(ManagementFactory.getRuntimeMXBean().getUptime()));
		return info;
	}

	private static String nuovoId() {
		return UUID.randomUUID().toString();
	}
}
