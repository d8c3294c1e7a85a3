/*
 * Converts in both directions between a Saldo and one composite code string. Building the code is
 * delegated to a converter supplied by ClienteFactory. Splitting it relies on the positional
 * accessors of SaldoSuitability.
 */
package it.eltavan.financialengine;

import eltavan.financialEngine.model.impl.CodiceTitolo;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitabilityConverterI;
import eltavan.riskEngine.suitabilityEngine.supplier.cliente.ClienteFactory;

public class ValorizzatoreResponse3 extends ValorizzatoreResponse implements ValorizzatoreResponseI{
	
	
	@Override
	protected String determinaCodiceCompleto(Saldo s) {
		// The converter comes from the factory singleton on every call, so the code format follows
		// whatever converter that factory currently supplies.
		SaldoSuitabilityConverterI saldoSuitabilityConverter = ClienteFactory.getInstance().getSaldoSuitabilityConverter();
		SaldoSuitability ss = saldoSuitabilityConverter.toSaldoSuitability(s.getCodRischio(), s.getCodInterno(), s.getCodAggr(), s.getCodiceRapporto(), s.getCodiceBanca(),
				s.getCodiceFiliale(), s.getCodiceSottoRapporto(), s.getCodiceTipoRapporto());
		return saldoSuitabilityConverter.toCodiceCompleto(ss);
	}
	
	@Override
	protected CodiceTitolo valorizzaCodiceTitolo(String codiceCompleto) {
		// A fresh SaldoSuitability is used only as a parser: setting the composite code makes its
		// positional accessors read the parts back.
		SaldoSuitability ss = new SaldoSuitability();
		ss.setCodice(codiceCompleto);
		String codInterno = ss.getQuartoCodice();
		String codRischio = ss.getCodice();
		String codiceBanca = ss.getTerzoCodice();
		// The branch code is always empty here and is never taken from the composite code.
		String codiceFiliale = "";
		String codAggr = ss.getQuintoCodice();
		String codiceRapporto = ss.getSestoCodice();
		String codiceSottoRapporto = ss.getSettimoCodice();
		String codiceTipoRapporto = ss.getCodiceTipoRapporto(); 
		return new CodiceTitolo(codAggr, codRischio, codInterno, codiceBanca, codiceFiliale, codiceRapporto, codiceSottoRapporto, codiceTipoRapporto); 
	}

}
