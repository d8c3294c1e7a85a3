// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.supplier.cliente del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.supplier.cliente;

import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitabilityConverterI;
import eltavan.riskEngine.suitabilityEngine.model.governance.impl.ParametriCatalogoBase;

public class ClienteFactory
{
	private ParametriCatalogoBase parametroCatalogo;
	private SaldoSuitabilityConverterI saldoSuitabilityConverter;
	private boolean clienteALLIANZ;
	private boolean clienteBANCAMARCHE;
	private boolean clienteBPER;
	private boolean clienteBPM;
	private boolean clienteCARIGE;
	private boolean clienteCORDUSIO;
	private boolean clienteCREVAL;
	private boolean clienteING;
	private boolean clienteMPS;
	private boolean clientePOPBARI;
	private boolean clientePOSTE;
	private boolean clientePRM;
	private boolean clienteUBI;
	private boolean clienteUCG;
	private boolean clienteUCGMASSIVO;
	private boolean clienteUNIPOL;
	private boolean clienteWIDIBA;
	private boolean clienteWW;

	public static void cleanUp()
	{
		// GENERATO
	}

	public static ClienteFactory getInstance()
	{
		// GENERATO
		return null;
	}

	public ParametriCatalogoBase getParametroCatalogo()
	{
		return parametroCatalogo;
	}

	public SaldoSuitabilityConverterI getSaldoSuitabilityConverter()
	{
		return saldoSuitabilityConverter;
	}

	public boolean isClienteALLIANZ()
	{
		return clienteALLIANZ;
	}

	public boolean isClienteBANCAMARCHE()
	{
		return clienteBANCAMARCHE;
	}

	public boolean isClienteBPER()
	{
		return clienteBPER;
	}

	public boolean isClienteBPM()
	{
		return clienteBPM;
	}

	public boolean isClienteCARIGE()
	{
		return clienteCARIGE;
	}

	public boolean isClienteCORDUSIO()
	{
		return clienteCORDUSIO;
	}

	public boolean isClienteCREVAL()
	{
		return clienteCREVAL;
	}

	public boolean isClienteING()
	{
		return clienteING;
	}

	public boolean isClienteMPS()
	{
		return clienteMPS;
	}

	public boolean isClientePOPBARI()
	{
		return clientePOPBARI;
	}

	public boolean isClientePOSTE()
	{
		return clientePOSTE;
	}

	public boolean isClientePRM()
	{
		return clientePRM;
	}

	public boolean isClienteUBI()
	{
		return clienteUBI;
	}

	public boolean isClienteUCG()
	{
		return clienteUCG;
	}

	public boolean isClienteUCGMASSIVO()
	{
		return clienteUCGMASSIVO;
	}

	public boolean isClienteUNIPOL()
	{
		return clienteUNIPOL;
	}

	public boolean isClienteWIDIBA()
	{
		return clienteWIDIBA;
	}

	public boolean isClienteWW()
	{
		return clienteWW;
	}
}
