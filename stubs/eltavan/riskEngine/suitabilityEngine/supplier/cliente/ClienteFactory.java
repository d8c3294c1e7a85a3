// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.supplier.cliente del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.supplier.cliente;

import it.eltavan.paaengine.configurazione.PAAEngineVariablesI;

import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitabilityConverter0;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitabilityConverterI;
import eltavan.riskEngine.suitabilityEngine.model.governance.impl.ParametriCatalogo11;
import eltavan.riskEngine.suitabilityEngine.model.governance.impl.ParametriCatalogo12;
import eltavan.riskEngine.suitabilityEngine.model.governance.impl.ParametriCatalogo13;
import eltavan.riskEngine.suitabilityEngine.model.governance.impl.ParametriCatalogo21;
import eltavan.riskEngine.suitabilityEngine.model.governance.impl.ParametriCatalogo52;
import eltavan.riskEngine.suitabilityEngine.model.governance.impl.ParametriCatalogo9;
import eltavan.riskEngine.suitabilityEngine.model.governance.impl.ParametriCatalogoBase;

/**
 * Cosa dipende dal cliente configurato (setting cliente, letta a ogni chiamata): isClienteX e' vero
 * quando vale X; i parametri di catalogo del cliente; il converter dei codici dei saldi.
 */
public class ClienteFactory {
	private static ClienteFactory instance;

	public static synchronized ClienteFactory getInstance() {
		if (instance == null) {
			instance = new ClienteFactory();
		}
		return instance;
	}

	/**
	 * Dimentica l'istanza.
	 */
	public static synchronized void cleanUp() {
		instance = null;
	}

	/**
	 * Nuovi parametri di catalogo, della classe del cliente configurato (9, 11 o ALLIANZ, 12 o MPS,
	 * 13 o POPBARI, 21 o WIDIBA, Demo52); ParametriCatalogoBase per gli altri.
	 */
	public ParametriCatalogoBase getParametroCatalogo() {
		switch (getCliente()) {
			case "9":
				return new ParametriCatalogo9();
			case "11":
			case "ALLIANZ":
				return new ParametriCatalogo11();
			case "12":
			case "MPS":
				return new ParametriCatalogo12();
			case "13":
			case "POPBARI":
				return new ParametriCatalogo13();
			case "21":
			case "WIDIBA":
				return new ParametriCatalogo21();
			case "Demo52":
				return new ParametriCatalogo52();
			default:
				return new ParametriCatalogoBase();
		}
	}

	/**
	 * Il converter dei codici dei saldi nella disposizione che i valorizzatori del cliente
	 * configurato leggono: quella del cliente 0 (o UBI); per 3 (CREVAL)
	 * codRischio|filiale|banca|codInterno|codAggr|rapporto|sottorapporto|tipo rapporto; per 13
	 * (POPBARI), 14 (UNIPOL), 18 (POSTE) e 21 (WIDIBA) codInterno|codRischio|banca|filiale|codAggr|...;
	 * per gli altri (1, 16) codRischio|codInterno|banca|filiale|codAggr|rapporto|sottorapporto|tipo rapporto.
	 */
	public SaldoSuitabilityConverterI getSaldoSuitabilityConverter() {
		switch (getCliente()) {
			case "0":
			case "UBI":
				return new SaldoSuitabilityConverter0();
			case "3":
			case "CREVAL":
				return new SaldoSuitabilityConverter0(0, 3, 4, 5, 2, 1, 6, 7);
			case "13":
			case "POPBARI":
			case "14":
			case "UNIPOL":
			case "18":
			case "POSTE":
			case "21":
			case "WIDIBA":
				return new SaldoSuitabilityConverter0(1, 0, 4, 5, 2, 3, 6, 7);
			default:
				return new SaldoSuitabilityConverter0(0, 1, 4, 5, 2, 3, 6, 7);
		}
	}

	public boolean isClienteALLIANZ() {
		return isCliente("ALLIANZ");
	}

	public boolean isClienteBANCAMARCHE() {
		return isCliente("BANCAMARCHE");
	}

	public boolean isClienteBPER() {
		return isCliente("BPER");
	}

	public boolean isClienteBPM() {
		return isCliente("BPM");
	}

	public boolean isClienteCARIGE() {
		return isCliente("CARIGE");
	}

	public boolean isClienteCORDUSIO() {
		return isCliente("CORDUSIO");
	}

	public boolean isClienteCREVAL() {
		return isCliente("CREVAL");
	}

	public boolean isClienteING() {
		return isCliente("ING");
	}

	public boolean isClienteMPS() {
		return isCliente("MPS");
	}

	public boolean isClientePOPBARI() {
		return isCliente("POPBARI");
	}

	public boolean isClientePOSTE() {
		return isCliente("POSTE");
	}

	public boolean isClientePRM() {
		return isCliente("PRM");
	}

	public boolean isClienteUBI() {
		return isCliente("UBI");
	}

	public boolean isClienteUCG() {
		return isCliente("UCG");
	}

	public boolean isClienteUCGMASSIVO() {
		return isCliente("UCGMASSIVO");
	}

	public boolean isClienteUNIPOL() {
		return isCliente("UNIPOL");
	}

	public boolean isClienteWIDIBA() {
		return isCliente("WIDIBA");
	}

	public boolean isClienteWW() {
		return isCliente("WW");
	}

	private static boolean isCliente(String codice) {
		return codice.equals(getCliente());
	}

	/**
	 * La setting cliente, "" se vuota.
	 */
	public static String getCliente() {
		String cliente = PAAEngineVariablesI.cliente.getValue();
		return cliente == null ? "" : cliente;
	}
}
