/*
 * Picks the request and response builder classes for the active installation by testing the
 * FEUtils flags in a fixed order. The first flag that is true wins, and when none is true the base
 * ValorizzatoreRequest or ValorizzatoreResponse is used. Each call builds a new instance, so
 * callers never share state through this factory. The two methods test their flags in different
 * orders and do not cover the same flags, so the request and response variants can differ for a
 * given setup.
 */
package it.eltavan.financialengine;

import it.eltavan.financialengine.util.FEUtils;

public class ValorizzatoreFactory {

	/**
	 * If more than one flag were true, the earlier test wins; here Cliente12 is tested before
	 * Cliente13, and Cliente0 is tested only after Demo52.
	 */
	public ValorizzatoreRequestI createValorizzatoreRequest() {

		if (FEUtils.isCliente1()) {
			return new ValorizzatoreRequest1();
		} else if (FEUtils.isCliente2()) {
			return new ValorizzatoreRequest2();
		} else if (FEUtils.isCliente3()) {
			return new ValorizzatoreRequest3();
		} else if (FEUtils.isCliente6()) {
			return new ValorizzatoreRequest6();
		} else if (FEUtils.isCliente9()) {
			return new ValorizzatoreRequest9();
		} else if (FEUtils.isCliente10()) {
			return new ValorizzatoreRequest10();
		} else if (FEUtils.isCliente11()) {
			return new ValorizzatoreRequest11();
		} else if (FEUtils.isCliente12()) {
			return new ValorizzatoreRequest12();
		} else if (FEUtils.isCliente13()) {
			return new ValorizzatoreRequest13();
		} else if (FEUtils.isCliente16()) {
			return new ValorizzatoreRequest16();
		} else if (FEUtils.isClienteDemo52()) {
			return new ValorizzatoreRequest52();
		} else if (FEUtils.isCliente0()) {
			return new ValorizzatoreRequest0();
		} else if (FEUtils.isCliente14()) {
			return new ValorizzatoreRequest14();
		} else if (FEUtils.isCliente18()) {
			return new ValorizzatoreRequest18();
		} else if (FEUtils.isCliente21()) {
			return new ValorizzatoreRequest21();
		} else if (FEUtils.isCliente26()) {
			return new ValorizzatoreRequest26();
		}

		return new ValorizzatoreRequest();
	}

	/**
	 * No isCliente10 test exists in this method, so that setup gets the base ValorizzatoreResponse
	 * while the request side gets ValorizzatoreRequest10. Here Cliente12 is tested only after
	 * Cliente13 and Cliente16.
	 */
	public ValorizzatoreResponseI createValorizzatoreResponse() {

		if (FEUtils.isCliente1()) {
			return new ValorizzatoreResponse1();
		} else if (FEUtils.isCliente2()) {
			return new ValorizzatoreResponse2();
		} else if (FEUtils.isCliente3()) {
			return new ValorizzatoreResponse3();
		} else if (FEUtils.isCliente6()) {
			return new ValorizzatoreResponse6();
		} else if (FEUtils.isCliente9()) {
			return new ValorizzatoreResponse9();
		} else if (FEUtils.isCliente11()) {
			return new ValorizzatoreResponse11();
		} else if (FEUtils.isCliente13()) {
			return new ValorizzatoreResponse13();
		} else if (FEUtils.isCliente16()) {
			return new ValorizzatoreResponse16();
		} else if (FEUtils.isCliente12()) {
			return new ValorizzatoreResponse12();
		} else if (FEUtils.isCliente14()) {
			return new ValorizzatoreResponse14();
		} else if (FEUtils.isCliente18()) {
			return new ValorizzatoreResponse18();
		} else if (FEUtils.isClienteDemo52()) {
			return new ValorizzatoreResponse52();
		} else if (FEUtils.isCliente0()) {
			return new ValorizzatoreResponse0();
		} else if (FEUtils.isCliente21()) {
			return new ValorizzatoreResponse21();
		} else if (FEUtils.isCliente26()) {
			return new ValorizzatoreResponse26();
		}

		return new ValorizzatoreResponse();
	}

}
