package eltavan.financialEngine.model.util;

import java.util.ArrayList;
import java.util.List;

import eltavan.financialEngine.model.impl.InfoAggiuntiva;
import eltavan.financialEngine.model.impl.Saldo;

/**
 * Utilita' sui bean del modello di FinancialEngine.
 */
public class FEModelUtils {
	/**
	 * Copia di ogni campo del saldo; la lista delle proprieta' e' una lista nuova con copie delle
	 * proprieta', le misure e la data sono condivise con l'originale.
	 */
	public static Saldo clone(Saldo saldo) {
		// saldo must not be null.
		Saldo copia = new Saldo();
		copia.setCodAggr(saldo.getCodAggr());
		copia.setCodInterno(saldo.getCodInterno());
		copia.setCodRischio(saldo.getCodRischio());
		copia.setCodiceBanca(saldo.getCodiceBanca());
		copia.setCodiceFiliale(saldo.getCodiceFiliale());
		copia.setCodiceRapporto(saldo.getCodiceRapporto());
		copia.setCodiceSottoRapporto(saldo.getCodiceSottoRapporto());
		copia.setCodiceTipoRapporto(saldo.getCodiceTipoRapporto());
		copia.setCtv(saldo.getCtv());
		copia.setCtvDelta(saldo.getCtvDelta());
		// The Date is the same object as in the original, so changing it on one saldo changes it
		// on both.
		copia.setDataAcquisto(saldo.getDataAcquisto());
		copia.setFlagPac(saldo.getFlagPac());
		// illiquido is copied as it is, including -1 for "not given".
		copia.setIlliquido(saldo.getIlliquido());
		// MisureSaldo is shared too. Changes to the measures of the copy show up in the original.
		copia.setMisureSaldo(saldo.getMisureSaldo());
		copia.setPac(saldo.isPac());
		// A null property list stays null in the copy instead of becoming an empty list.
		if (saldo.getProperties() != null) {
			List<InfoAggiuntiva> properties = new ArrayList<InfoAggiuntiva>();
			for (InfoAggiuntiva info : saldo.getProperties()) {
				properties.add(new InfoAggiuntiva(info.getKey(), info.getValue()));
			}
			copia.setProperties(properties);
		}
		copia.setQta(saldo.getQta());
		copia.setQtaDelta(saldo.getQtaDelta());
		return copia;
	}
}
