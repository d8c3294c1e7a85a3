/*
 * Builds response objects from engine results for this variant. Most overrides first let the
 * parent fill the object and then adjust it: they turn -1 adherence values into NaN, add portfolio
 * data to the statistics and rebuild the properties of picking balances. Strategy families, output
 * balances and control results are built here from scratch. Balances and control results get codes
 * taken from parts of the engine's codes, and strategy families get fixed default values.
 */
package it.eltavan.financialengine;

import it.eltavan.utility.StringUtil;
import it.eltavan.utility.engines.EngineUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import eltavan.financialEngine.model.impl.CodiceTitolo;
import eltavan.financialEngine.model.impl.FamigliaStrategie;
import eltavan.financialEngine.model.impl.InfoAggiuntiva;
import eltavan.financialEngine.model.impl.MisureSaldo;
import eltavan.financialEngine.model.impl.ResultControllo;
import eltavan.financialEngine.model.impl.ResultSingoloTit;
import eltavan.financialEngine.model.impl.RispostaStrategia;
import eltavan.financialEngine.model.impl.RispostaVerificaAderenza;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.financialEngine.model.impl.Statistiche;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.ppe.model.Richiesta43;
import eltavan.riskEngine.ppe.model.Richiesta51;
import eltavan.riskEngine.ppe.model.Richiesta60;
import eltavan.riskEngine.ppe.model.StrategiaRichiesta60;
import eltavan.riskEngine.ppe.model.TitoloMassimoAllocabile;
import eltavan.riskEngine.suitabilityEngine.model.InfoAggiuntivaSE;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControllo;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControlloCompleto;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;

public class ValorizzatoreResponse6 extends ValorizzatoreResponse implements ValorizzatoreResponseI {

    @Override
    public void valorizzaRispostaVerificaAderenza(final RispostaVerificaAderenza rispostaVA, final Richiesta43 richiesta43) {

        // The parent must run first, because the checks below read the values it has just set and
        // replace only those that came back as -1.
        super.valorizzaRispostaVerificaAderenza(rispostaVA, richiesta43);
        //ai valori che vedo = -1 imposto un NaN
        if (EngineUtils.areEqual(rispostaVA.getSogliaAderenzaMigliorativa(), -1.0)) {
            rispostaVA.setSogliaAderenzaMigliorativa(Double.NaN);
        }
        if (EngineUtils.areEqual(rispostaVA.getSogliaAderenza(), -1.0)) {
            rispostaVA.setSogliaAderenza(Double.NaN);
        }
        if (EngineUtils.areEqual(rispostaVA.getAderenzaMigliorativa(), -1.0)) {
            rispostaVA.setAderenzaMigliorativa(Double.NaN);
        }
        if (EngineUtils.areEqual(rispostaVA.getAderenza(), -1.0)) {
            rispostaVA.setAderenza(Double.NaN);
        }

    }

    @Override
    public void valorizzaRispostaStrategia(final RispostaStrategia rispostaStrategia, final Richiesta60 richiesta60) {

        //oltre a codice, descrizione e priorita' aggiungo valori di default fissi
        for (StrategiaRichiesta60 strategiaRichiesta60 : richiesta60.getStrategie()) {

            final FamigliaStrategie famigliaStrategie = new FamigliaStrategie();
            famigliaStrategie.setCodiceFamigliaStrategie(strategiaRichiesta60.getCodice());
            famigliaStrategie.setDescrizioneFamigliaStrategie(strategiaRichiesta60.getDescrizione());
            famigliaStrategie.setPriorita(strategiaRichiesta60.getPriorita());
            // These defaults are the same for every family, whatever the request strategy says.
            String segmento = "1402";
            String codiceCompagnia = "CNP";
            int etaMassima = 75;
            String strategiaDedicataProdotto = "A";
            String codiceProdotto = "UNIVALORE";
            String ramoPolizza = "5";
            famigliaStrategie.setSegmento(segmento);
            famigliaStrategie.setCodiceCompagnia(codiceCompagnia);
            famigliaStrategie.setEtaMassima(etaMassima);
            famigliaStrategie.setRamoPolizza(ramoPolizza);
            famigliaStrategie.setStrategiaDedicataProdotto(strategiaDedicataProdotto);
            famigliaStrategie.setCodiceProdotto(codiceProdotto);

            rispostaStrategia.getListaFamigliaStrategie().add(famigliaStrategie);
        }

    }

    @Override
    protected Saldo valorizzaSaldoOut(SaldoIsr saldo) {
        Saldo s = new Saldo();
        // The cast means callers must pass a SaldoSuitability, or a ClassCastException is thrown.
        SaldoSuitability ss = (SaldoSuitability) saldo;
        s.setCodInterno(ss.getCodice());
        s.setCtv(ss.getCtv());
        s.setCodAggr(ss.getSecondoCodice());
        s.setCodiceBanca(ss.getCodice());
        String codiceRapporto = ss.getQuartoCodice();
        // This replaces the internal code set above, so the Saldo keeps the second code.
        s.setCodInterno(ss.getSecondoCodice());
        // Drops the last character of the third code; a null or empty third code is kept as it is.
        // The same last character decides the PAC flag below when no explicit flag is given.
        s.setCodiceSottoRapporto(StringUtil.isStringNotEmpty(ss.getTerzoCodice()) ? ss.getTerzoCodice().substring(0, ss.getTerzoCodice().length() - 1) : ss.getTerzoCodice());
        String codiceTipoRapporto = ss.getCodiceTipoRapporto();

        if (ss.getFlagPAC() != null) {
            s.setFlagPac(ss.getFlagPAC());
        } else {
            // For example a third code "AB1" gives flag 1 and sub-relationship "AB", while "AB0"
            // gives flag 0. A null third code also gives 0.
            String terzoCodice = ss.getTerzoCodice();
            if (terzoCodice != null && terzoCodice.endsWith("1")) {
                s.setFlagPac(1);
            } else {
                s.setFlagPac(0);
            }

        }
        // Both codes are set only when non-empty, so otherwise the Saldo keeps whatever it held
        // before.
        if (StringUtil.isStringNotEmpty(codiceRapporto)) {
            s.setCodiceRapporto(codiceRapporto);
        }
        if (StringUtil.isStringNotEmpty(codiceTipoRapporto)) {
            s.setCodiceTipoRapporto(codiceTipoRapporto);
        }
        s.setCtv(ss.getCtv());
        //se l'illiquido non e' valorizzato imposto 0
        if (ss.getIlliquido() == null) {
            s.setIlliquido(0);
        } else {
            s.setIlliquido(ss.getIlliquido());
        }

        // The measures are read from the incoming balance, not the cast one, and go into a new
        // MisureSaldo that is then attached to the output.
        aggiungiProperty(ss, s);
        MisureSaldo misure = new MisureSaldo();
        valorizzaMisureSaldoOut(saldo, misure);

        s.setMisureSaldo(misure);
        return s;
    }

    @Override
    protected ResultControllo valorizzaResultControllo(RisultatoControlloCompleto r) {
        ResultControllo resultControllo = new ResultControllo();
        // The overall outcome is copied field by field from the complete result's overall part.
        resultControllo.setCodice(r.getRisultatoComplessivo().getCodice());
        resultControllo.setCopertura(r.getRisultatoComplessivo().getCopertura());
        resultControllo.setDescrizione(r.getRisultatoComplessivo().getDescrizione());
        resultControllo.setEsito(r.getRisultatoComplessivo().getEsito());
        resultControllo.setValore(r.getRisultatoComplessivo().getValore());

        List<ResultSingoloTit> resultTitoli = new ArrayList<>();
        // Adds one title result per map entry, in the map's own iteration order.
        for (Map.Entry<String, RisultatoControllo> entry : r.getControlliPerTitolo().entrySet()) {

            String codiceCompleto = entry.getKey();
            RisultatoControllo rTitolo = entry.getValue();
            ResultSingoloTit resultSingoloTit = new ResultSingoloTit();

            //il codice completo ha le sue parti separate da '-'
            String[] splittedCodice = codiceCompleto.split("\\-");

            // Any part beyond the split's length is passed as null. So with "A-B-C-D-E", A is the
            // fourth argument, B the third, C the seventh, D the sixth and E the eighth, and with
            // "A-B" only the fourth and third arguments are non-null.
            resultSingoloTit.setCodiceTitolo(new CodiceTitolo(null, null, splittedCodice.length <= 1 ? null : splittedCodice[1],
                    splittedCodice[0], null, splittedCodice.length <= 3 ? null : splittedCodice[3], splittedCodice.length <= 2 ? null : splittedCodice[2], splittedCodice.length <= 4 ? null : splittedCodice[4]));
            resultSingoloTit.setCodice(rTitolo.getCodice());
            resultSingoloTit.setCopertura(rTitolo.getCopertura());
            resultSingoloTit.setDescrizione(rTitolo.getDescrizione());
            resultSingoloTit.setEsito(rTitolo.getEsito());
            resultSingoloTit.setValore(rTitolo.getValore());
            // Extra info is only set when present and non-empty, so it stays as the object's
            // default otherwise. Values are turned into text with toString and nulls are kept, as
            // for the overall extra info below.
            if (rTitolo.getExtraInfoTitolo() != null && rTitolo.getExtraInfoTitolo().size() > 0) {
                resultSingoloTit.setInfoAggiuntive(new ArrayList<>());
                for (String key : rTitolo.getExtraInfoTitolo().keySet()) {
                    resultSingoloTit.getInfoAggiuntive().add(new InfoAggiuntiva(key, Objects.toString(rTitolo.getExtraInfoTitolo().get(key), null)));
                }

            }
            resultTitoli.add(resultSingoloTit);
        }
        resultControllo.setResultTitoli(resultTitoli);

        // Unlike the per-title extra info, the overall properties are always set, as an empty list
        // when there is no extra info.
        List<InfoAggiuntiva> infoAggiuntiveList = new ArrayList<>();
        Map<String, Object> extraInfoTitolo = r.getRisultatoComplessivo().getExtraInfoTitolo();
        if (extraInfoTitolo != null && !extraInfoTitolo.isEmpty()) {
            for (Map.Entry<String, Object> entry : extraInfoTitolo.entrySet()) {
                Object extraInfo = entry.getValue();
                infoAggiuntiveList.add(new InfoAggiuntiva(entry.getKey(), extraInfo == null ? null : extraInfo.toString()));
            }
        }
        resultControllo.setProperties(infoAggiuntiveList);

        return resultControllo;
    }

    @Override
    protected Statistiche valorizzaDiagnostici(Richiesta51 richiesta) {

        Statistiche stats = super.valorizzaDiagnostici(richiesta);
        // The portfolio on the parent's statistics is replaced with one built from the request's
        // picking mapping.
        stats.setPtf(valorizzaPtfTargetOut(richiesta.getMappaturaPtfPicking()));

        return stats;
    }

    @Override
    protected Saldo valorizzaSaldoPickingAssistito(TitoloMassimoAllocabile titoloMassimoAllocabile) {
        Saldo saldo = super.valorizzaSaldoPickingAssistito(titoloMassimoAllocabile);
        // A fresh list replaces any properties the parent set, so only the title's own properties
        // remain, copied as key and value pairs in their order.
        saldo.setProperties(new ArrayList<>());
        for (InfoAggiuntivaSE info : titoloMassimoAllocabile.getProperties()) {
            saldo.getProperties().add(new InfoAggiuntiva(info.getKey(), info.getValue()));
        }
        return saldo;
    }


}
