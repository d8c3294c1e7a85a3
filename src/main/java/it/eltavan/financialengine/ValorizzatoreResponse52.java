/*
 * Builds model-portfolio responses and balance outputs. For a type-41 request, the typology
 * selects either the asset-class list or the needs-based target list. Targets whose segment does
 * not match the MiFID service are dropped, and each kept target is copied with its
 * asset-allocation weights. valorizzaSaldoOut splits a balance's composite code into its parts,
 * derives the PAC flag and illiquid value, and fills the measures through the inherited method.
 */
package it.eltavan.financialengine;

import it.eltavan.financialengine.util.ValorizzatoreUtils;
import it.eltavan.utility.StringUtil;

import java.util.List;

import eltavan.financialEngine.model.impl.MisureSaldo;
import eltavan.financialEngine.model.impl.PtfTargetItem;
import eltavan.financialEngine.model.impl.RispostaPtfModello;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.ppe.model.AssetAllocationItem;
import eltavan.riskEngine.ppe.model.PortafoglioTarget;
import eltavan.riskEngine.ppe.model.Richiesta41;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;

public class ValorizzatoreResponse52 extends ValorizzatoreResponse implements ValorizzatoreResponseI {
	
	@Override
	public void valorizzaRispostaPtfModello(RispostaPtfModello rispostaPtfModello, Richiesta41 richiesta41) {
		rispostaPtfModello.setIdChiamante(richiesta41.getIdChiamante());
		String tipo = richiesta41.getTipologiaPtfModello();
		List<PortafoglioTarget> listaPtfTarget = null;
		// Any typology other than "1" or "2", including null, leaves the list null, so no
		// portfolio is added. The filter check below still applies.
		if (tipo != null && tipo.equalsIgnoreCase("1")) {
			listaPtfTarget = richiesta41.getListaPtfTargetAC(); 
		} else if (tipo != null && tipo.equalsIgnoreCase("2")) {
			listaPtfTarget = richiesta41.getListaPtfTargetBisogni();
		}

		// getParametriMifid must not be null, or this line throws NullPointerException before the
		// filter check is reached.
		String rischioFilter = richiesta41.getParametriMifid().getRischio();
		String servizioFilter = richiesta41.getParametriMifid().getServizio();

		if (servizioFilter != null && rischioFilter != null) {
			if (listaPtfTarget != null && !listaPtfTarget.isEmpty()) {
				for (PortafoglioTarget portafoglioTarget : listaPtfTarget) {
					if (portafoglioTarget == null) {
						continue;
					}
					
					String segmento = portafoglioTarget.getSegmento();
					
					// The match is exact and case-sensitive, so a target with a null segment is
					// always skipped.
					if (!servizioFilter.equals(segmento)){
						continue;
					}
					
					eltavan.financialEngine.model.impl.PortafoglioTarget ptfTargetFEM = new eltavan.financialEngine.model.impl.PortafoglioTarget();
					ptfTargetFEM.setCodice(portafoglioTarget.getCodice());
					ptfTargetFEM.setModelloServizio(segmento);
					
					List<AssetAllocationItem> listaAssetAllocationItem = portafoglioTarget.getAssetAllocationItems();
					// A target with a null allocation list throws NullPointerException here.
					for (AssetAllocationItem assetAllocationItem : listaAssetAllocationItem) {
						PtfTargetItem ptfTargetItem = new PtfTargetItem();
						ptfTargetItem.setCodice(assetAllocationItem.getCodice());
						ptfTargetItem.setDescrizione(assetAllocationItem.getDescrizione());
						ptfTargetItem.setDescrizioneBreve(assetAllocationItem.getDescrizioneBreve());
						
						ptfTargetItem.setValore(assetAllocationItem.getPeso());
						// The item list of a newly created target is expected to exist already,
						// because it is never created here.
						ptfTargetFEM.getPtfTargetItems().add(ptfTargetItem);
					}
					rispostaPtfModello.add(ptfTargetFEM);
				}
			}
		}else{
			// A null service or risk filter fails the whole request, even when no target list was
			// selected.
			throw new NullPointerException();
		}
	}


	@Override
	protected Saldo valorizzaSaldoOut(SaldoIsr saldo) {
		Saldo s = new Saldo();
		SaldoSuitability ss = (SaldoSuitability) saldo;
		
		final String codiceCompleto = ss.getCodiceCompleto();
		String codAggr = "";
		String codInterno = "";
		String banca = "";
		String rapporto = "";
		String sottoRapporto = "";
		String tipoRapporto = "";
		
		if (codiceCompleto != null && codiceCompleto.length() > 0) {
			// The separator is escaped so split treats it literally instead of as a regex
			// character. Limit -1 keeps trailing empty fields, so a code ending in two separators
			// keeps both empty parts and positional extraction stays aligned.
			final String[] codici = codiceCompleto.split("\\" + new SaldoSuitability().getSeparatore(), -1);
			codAggr = ValorizzatoreUtils.extractCodAggr(codici);
			codInterno = ValorizzatoreUtils.extractCodInterno(codici);
			banca = ValorizzatoreUtils.extractCodiceBanca(codici);
			rapporto = ValorizzatoreUtils.extractCodiceRapporto(codici);
			sottoRapporto = ValorizzatoreUtils.extractCodiceSottoRapporto(codici);
			tipoRapporto = ValorizzatoreUtils.extractCodiceTipoRapporto(codici);
		}
		
		s.setCodAggr(codAggr);
		s.setCodInterno(codInterno);
		s.setCodiceBanca(banca);
		s.setCodiceSottoRapporto(sottoRapporto);
		s.setCtv(ss.getCtv());
		// Without an explicit PAC flag, the flag is 1 only when the third code ends in "1". For
		// example, a third code ending in "01" gives 1, while one ending in "10" or a null code
		// gives 0.
		if (ss.getFlagPAC() != null) {
			s.setFlagPac(ss.getFlagPAC());
		} else {
			String terzoCodice = ss.getTerzoCodice();
			if (terzoCodice != null && terzoCodice.endsWith("1")) {
				s.setFlagPac(1);
			} else {
				s.setFlagPac(0);
			}
		}
		
		// The account and account-type codes are set only when non-empty, so an empty part leaves
		// the Saldo default in place rather than an empty string.
		if (StringUtil.isStringNotEmpty(rapporto)) {
			s.setCodiceRapporto(rapporto);
		}
		if (StringUtil.isStringNotEmpty(tipoRapporto)) {
			s.setCodiceTipoRapporto(tipoRapporto);
		}
		
		if (ss.getIlliquido() == null) {
			s.setIlliquido(0);
		} else {
			s.setIlliquido(ss.getIlliquido());
		}

		MisureSaldo misure = new MisureSaldo();
		// The original SaldoIsr is passed, not the cast copy, so the inherited measure mapping
		// receives the same object.
		valorizzaMisureSaldoOut(saldo, misure);
		s.setMisureSaldo(misure);
		return s;
	}


	@Override
	protected String determinaCodiceCompleto(Saldo saldo) {
		return ValorizzatoreUtils.determinaCodiceTitolo(saldo);
	}
}
