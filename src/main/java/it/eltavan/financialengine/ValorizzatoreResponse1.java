/*
 * Converts between Saldo objects and a full code string in which the risk code, the internal code
 * and the branch and rapporto fields sit at fixed positions joined by the SaldoSuitability
 * separator. determinaCodiceCompleto builds that string through the client-specific converter from
 * ClienteFactory. valorizzaCodiceTitolo and valorizzaSaldoOut split it back into a CodiceTitolo or
 * a Saldo.
 */
package it.eltavan.financialengine;

import it.eltavan.utility.StringUtil;

import eltavan.financialEngine.model.impl.CodiceTitolo;
import eltavan.financialEngine.model.impl.MisureSaldo;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitabilityConverterI;
import eltavan.riskEngine.suitabilityEngine.supplier.cliente.ClienteFactory;

public class ValorizzatoreResponse1 extends ValorizzatoreResponse implements
		ValorizzatoreResponseI {

	@Override
	protected String determinaCodiceCompleto(Saldo s) {
		// Packs the Saldo code fields into a SaldoSuitability with the converter and asks the same
		// converter for the joined code.
		SaldoSuitabilityConverterI saldoSuitabilityConverter = ClienteFactory.getInstance().getSaldoSuitabilityConverter();
		SaldoSuitability ss =  saldoSuitabilityConverter.toSaldoSuitability(s.getCodRischio(), s.getCodInterno(), 
				s.getCodAggr(), s.getCodiceRapporto(), s.getCodiceBanca(), s.getCodiceFiliale(), s.getCodiceSottoRapporto(), s.getCodiceTipoRapporto());
		return saldoSuitabilityConverter.toCodiceCompleto(ss);
    }
	
	@Override
	protected CodiceTitolo valorizzaCodiceTitolo(String codiceCompleto) {
		// Positions are 0 risk code, 1 internal code, 2 banca, 3 filiale, 4 aggregate, 5 rapporto,
		// 6 sotto-rapporto and 7 tipo rapporto. The -1 split limit keeps empty trailing fields,
		// and any missing position stays empty, so a two-field code sets only the risk and
		// internal codes.
		String codAggr = "";
		String codRischio = "";
		String codInterno = "";
		String codiceBanca = "";
		String codiceFiliale = "";
		String codiceRapporto = "";
		String codiceSottoRapporto = "";
		String codiceTipoRapporto = "";
		if(codiceCompleto ==null || codiceCompleto.length() <=0)
			return new CodiceTitolo(codAggr, codRischio, codInterno, codiceBanca, codiceFiliale, codiceRapporto, codiceSottoRapporto, codiceTipoRapporto); 
		
		String[] codici = codiceCompleto.split("\\"+new SaldoSuitability().getSeparatore(), -1);
		if(codici.length >=1)
			codRischio = codici[0];
		if(codici.length >=2)
			codInterno = codici[1];
		if(codici.length >=3 && codici[2] != null)
			codiceBanca = codici[2];
		if(codici.length >=4 && codici[3] != null)
			codiceFiliale = codici[3];
		if(codici.length >=5 && codici[4] != null)
			codAggr = codici[4];
		if(codici.length >=6 && codici[5] != null)
			codiceRapporto = codici[5];
		if(codici.length >=7 && codici[6] != null)
			codiceSottoRapporto = codici[6];
		if(codici.length >=8 && codici[7] != null)
			codiceTipoRapporto = codici[7];
		return new CodiceTitolo(codAggr, codRischio, codInterno, codiceBanca, codiceFiliale, codiceRapporto, codiceSottoRapporto, codiceTipoRapporto);
	}
	
	@Override
	protected Saldo valorizzaSaldoOut(SaldoIsr saldo) {//SaldoSuitability
		// The input must be a SaldoSuitability; its full code, ctv, properties and measures are
		// read, and a null or empty code leaves every code field as an empty string.
		Saldo s = new Saldo();
		SaldoSuitability ss = (SaldoSuitability) saldo;
		String codiceCompleto = ss.getCodiceCompleto();
		String codAggr = "", codInterno = "", codRischio = "", banca = "", filiale = "", rapporto = "", sottoRapporto = "", tipoRapporto = "";
		if (codiceCompleto != null && codiceCompleto.length() > 0) {
			// Same layout as valorizzaCodiceTitolo; missing trailing positions stay as empty
			// strings.
			String[] codici = codiceCompleto.split("\\" + new SaldoSuitability().getSeparatore(), -1);
			codRischio = codici[0];
			if (codici.length >= 2)
				codInterno = codici[1];
			if (codici.length >= 3) {
				banca = codici[2];
			}
			if (codici.length >= 4) {
				filiale = codici[3];
			}
			if (codici.length >= 5) {
				codAggr = codici[4];
			}
			if (codici.length >= 6) {
				rapporto = codici[5];
			}
			if (codici.length >= 7) {
				sottoRapporto = codici[6];
			}
			if (codici.length >= 8) {
				tipoRapporto = codici[7];
			}
		}
		
		s.setCodInterno(codInterno);
		s.setCodRischio(codRischio);
		s.setCtv(ss.getCtv());

		s.setCodAggr(codAggr);
		s.setCodiceBanca(banca);
		s.setCodiceFiliale(filiale);
		s.setCodiceSottoRapporto(sottoRapporto);
		// Rapporto and tipo rapporto are set only when non-empty, so an empty field leaves the
		// Saldo default, while the other code fields are always set, possibly to empty strings.
		if(StringUtil.isStringNotEmpty(rapporto))
			s.setCodiceRapporto(rapporto);
		if(StringUtil.isStringNotEmpty(tipoRapporto))
			s.setCodiceTipoRapporto(tipoRapporto);
		
		// Properties are copied by the inherited aggiungiProperty before the measures are filled
		// from the original saldo.
		aggiungiProperty(ss, s);
		MisureSaldo misure = new MisureSaldo();
		valorizzaMisureSaldoOut(saldo, misure);
		s.setMisureSaldo(misure);
		return s;
	}

}
