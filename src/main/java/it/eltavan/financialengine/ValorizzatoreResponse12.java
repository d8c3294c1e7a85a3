/*
 * Builds the responses for assisted picking, suitability or appropriateness, expected benefit and
 * error cases. For picking, each maximum-allocable position is cloned with its maximum amount and
 * tagged with its allocation type and any failures. Risk and ISR measures are then computed for
 * each position, and VaR and aggregations for the whole portfolio, before the positions are copied
 * into an output portfolio. Suitability responses carry either the full control details or only
 * the appropriateness outcome, and benefit responses add the benefit controls on top of that. The
 * error builders are layered: the 314 variant calls the 313 variant, which calls the base one, and
 * each overrides the outcome for certain codes.
 */
package it.eltavan.financialengine;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import eltavan.financialEngine.model.impl.CodiceTitolo;
import eltavan.financialEngine.model.impl.InfoAggiuntiva;
import eltavan.financialEngine.model.impl.MisureAggregazione;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.ResponseAdeguatezzaAppropriatezzaPtf;
import eltavan.financialEngine.model.impl.ResponseBeneficioPtf;
import eltavan.financialEngine.model.impl.ResultAdeguatezza12;
import eltavan.financialEngine.model.impl.ResultAppropriatezza;
import eltavan.financialEngine.model.impl.ResultBeneficioAtteso;
import eltavan.financialEngine.model.impl.ResultControllo;
import eltavan.financialEngine.model.impl.ResultControlloBeneficio;
import eltavan.financialEngine.model.impl.ResultMessage;
import eltavan.financialEngine.model.impl.ResultSingoloTit;
import eltavan.financialEngine.model.impl.Risposta;
import eltavan.financialEngine.model.impl.RispostaPickingAssistito;
import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.isr.supplier.GestoreIsr;
import eltavan.riskEngine.ppe.model.Richiesta54;
import eltavan.riskEngine.ppe.model.TitoloMassimoAllocabile;
import eltavan.riskEngine.suitabilityEngine.model.InfoAggiuntivaSE;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta313;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta314;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControllo;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControlloCompleto;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.var.supplier.SupplierVar;

public class ValorizzatoreResponse12 extends ValorizzatoreResponse {

    @Override
    public void valorizzaRispostaPickingAssistito(RispostaPickingAssistito risposta, Richiesta54 richiesta54) {

        // With a null request nothing is written, not even the caller id.
        if (richiesta54 != null) {
            // The output portfolio is built only when both the picking parameters and the selected
            // portfolio are present; the caller id is set in either case.
            if (richiesta54.getParametriPicking() != null && richiesta54.getPortafoglioSelezionato() != null) {

                PtfIsr ptfIsrOut = new PtfIsr();
                Map<String, TitoloMassimoAllocabile> resultMap = richiesta54.getResultMap();
                for (TitoloMassimoAllocabile titoloMassimoAllocabile : resultMap.values()) {
                    // Working on a clone keeps the new amount and properties from changing the
                    // position held in the result map.
                    SaldoSuitability saldoIsrTmp = (SaldoSuitability) titoloMassimoAllocabile.getSaldo().clone();

                    double ctv = titoloMassimoAllocabile.getCtvMassimo();
                    saldoIsrTmp.setCtv(ctv);

                    List<InfoAggiuntivaSE> properties = new ArrayList<InfoAggiuntivaSE>();
                    properties.add(new InfoAggiuntivaSE("ALLOCABILE", Integer.toString(titoloMassimoAllocabile
                            .getTipoMaxInv().intValue())));

                    // se il titolo non e' allocabile, i fallimenti vengono
                    // aggiunti alle property (codice, descrizione)
                    List<String[]> fallimenti = titoloMassimoAllocabile.getFallimenti();
                    // Failures are listed only for positions whose maximum amount is zero or
                    // negative; each failure array is read as code at index 0 and description at
                    // index 1.
                    if (ctv <= 0 && fallimenti != null) {
                        for (String[] fallimento : fallimenti) {
                            properties.add(new InfoAggiuntivaSE(fallimento[0], fallimento[1]));
                        }
                    }

                    saldoIsrTmp.setProperties(properties);

                    // calcolo le misure del saldoOut
                    saldoIsrTmp.calcolaMisureRischio(richiesta54.getParametriCalcolo());
                    saldoIsrTmp.calcolaMisureIsr(richiesta54.getParametriCalcolo());

                    ptfIsrOut.add(saldoIsrTmp);
                }

                // VaR runs only after every position has been added, and the aggregations grouped
                // by the default grouping type follow it.
                new SupplierVar().processaPtfVar(ptfIsrOut, richiesta54.getParametriCalcolo());

                // calcola le varie aggregazioni del portafoglio di estrazione
                ptfIsrOut.calcolaTutteMisureIsr(richiesta54.getParametriCalcolo(), GestoreIsr.getInstance()
                        .getTipologiaRaggruppamentoDefault());

                // calcola il portafoglio di estrazione
                Portafoglio ptfOut = valorizzaPtfOutNoMeasures(ptfIsrOut);

                // setta il portafoglio di estrazione
                risposta.setPtfOut(ptfOut);

            }

            // valorizza l'idChiamante
            risposta.setIdChiamante(richiesta54.getIdChiamante());
        }
    }

    /**
     * Positions are copied by the inherited valorizzaSaldiPtfOut. The portfolio-level measures are
     * deliberately left as an empty MisureAggregazione, even though aggregations were computed on
     * the source portfolio.
     */
    private Portafoglio valorizzaPtfOutNoMeasures(PtfIsr ptfRischio) {
        Portafoglio ptfOut = new Portafoglio();

        ptfOut.setDescrizione(ptfRischio.getDescrizione());

        // Valorizzazione saldi nel portafoglio di uscita
        valorizzaSaldiPtfOut(ptfRischio, ptfOut);

        // Le misure di aggregazione restano vuote
        MisureAggregazione misureAggregazione = new MisureAggregazione();
        ptfOut.setMisurePtf(misureAggregazione);

        return ptfOut;
    }

    @Override
    public void valorizzaRispostaAdeguatezza(ResponseAdeguatezzaAppropriatezzaPtf risposta, Richiesta313 richiesta) {

        risposta.setEsito(String.valueOf(richiesta.getEsito()));
        risposta.setIdChiamante(richiesta.getIdChiamante());

        // Gestione Appropriatezza:
        if (!richiesta.isCheckAppropriatezza()) {
            // Without the appropriateness check the full list of control results is filled; with
            // it, only the appropriateness outcome is set.
            valorizzaAdeguatezza(risposta, richiesta);
        } else {
            valorizzaAppropriatezza(risposta, richiesta);
        }

        // Outcomes 2, 8 and 9 count as failures. Only these carry an error code, parsed from the
        // first error code string; for example, outcome 9 with "412" gives codiceErrore 412. A
        // non-numeric code makes Integer.valueOf throw.
        boolean isKO = (richiesta.getEsito() == 2)
                || (richiesta.getEsito() == 9)
                || (richiesta.getEsito() == 8);
        if (isKO && richiesta.getPrimoCodiceErrore() != null) {
            risposta.setCodiceErrore(Integer.valueOf(richiesta.getPrimoCodiceErrore()));
        }
    }

    private void valorizzaAppropriatezza(ResponseAdeguatezzaAppropriatezzaPtf risposta, Richiesta313 richiesta) {
        ResultAppropriatezza risultatoAppropriatezza = new ResultAppropriatezza();
        risultatoAppropriatezza.setEsito(richiesta.getEsito());
        risposta.setRisultatoAppropriatezza(risultatoAppropriatezza);
    }

    @Override
    public void valorizzaRispostaBeneficio(ResponseBeneficioPtf risposta, Richiesta314 richiesta314) {

        // The benefit request and response are passed as their suitability supertypes, so the
        // suitability part is always filled first.
        valorizzaRispostaAdeguatezza(risposta, richiesta314);
        if (richiesta314.isEseguiBeneficio()) {
            valorizzaBeneficio(risposta, richiesta314);
        }

    }

    public void valorizzaBeneficio(ResponseBeneficioPtf risposta, Richiesta314 richiesta314) {
        // With no benefit controls, only the textual outcome is set: -1 becomes "KO" and any other
        // value is its number, so 1 becomes "1"; risultatoBeneficioAtteso stays unset.
        if (richiesta314.getRisultatiControlliBeneficio().isEmpty()) {
            risposta.setEsitoBeneficioAtteso(String
                    .valueOf((richiesta314.getEsitoBeneficioGlobale() == -1) ? "KO" : richiesta314
                            .getEsitoBeneficioGlobale()));
            return;
        }

        ResultBeneficioAtteso risultato = new ResultBeneficioAtteso();
        List<ResultControlloBeneficio> resultControlli = new ArrayList<ResultControlloBeneficio>();
        for (RisultatoControllo r : richiesta314.getRisultatiControlliBeneficio()) {
            ResultControlloBeneficio resultControllo = valorizzaResultControlloBeneficio(r);
            resultControlli.add(resultControllo);
        }

        // Both the detailed result and the textual outcome carry the same global benefit outcome.
        risultato.setEsito(richiesta314.getEsitoBeneficioGlobale());
        risultato.setResultControlli(resultControlli);
        risposta.setRisultatoBeneficioAtteso(risultato);
        risposta.setEsitoBeneficioAtteso(String.valueOf(richiesta314.getEsitoBeneficioGlobale()));
    }

    private void valorizzaAdeguatezza(ResponseAdeguatezzaAppropriatezzaPtf risposta, Richiesta313 richiesta) {
        List<ResultControllo> resultControlli = new ArrayList<ResultControllo>();
        for (RisultatoControlloCompleto r : richiesta.getRisultatiControlli()) {
            ResultControllo resultControllo = valorizzaResultControllo(r);
            resultControlli.add(resultControllo);
        }

        ResultAdeguatezza12 risultato = new ResultAdeguatezza12();
        risultato.setEsito(richiesta.getEsito());
        // The list is copied into an array because ResultAdeguatezza12 takes its controls as an
        // array.
        risultato.setResultControlli(resultControlli.toArray(new ResultControllo[resultControlli.size()]));
        risposta.setRisultatoAdeguatezza(risultato);
    }

    private ResultControlloBeneficio valorizzaResultControlloBeneficio(RisultatoControllo r) {
        ResultControlloBeneficio resultControlloBeneficio = new ResultControlloBeneficio();
        resultControlloBeneficio.setEsito(r.getEsito());
        resultControlloBeneficio.setCodice(r.getCodice());
        List<InfoAggiuntiva> properties = new ArrayList<InfoAggiuntiva>();
        /*
         * Tutti gli extra info presenti sul controllo vanno riportati in un array di info
         * aggiuntive.
         */
        Map<String, Object> extraInfoTitolo = r.getExtraInfoTitolo();
        // Null values are stored as null rather than the string "null"; properties is set even
        // when it ends up empty.
        if (extraInfoTitolo != null && !extraInfoTitolo.isEmpty()) {
            for (Map.Entry<String, Object> entry : extraInfoTitolo.entrySet()) {
                Object extraInfo = entry.getValue();
                properties.add(new InfoAggiuntiva(entry.getKey(), (extraInfo == null) ? null : extraInfo.toString()));
            }
        }
        resultControlloBeneficio.setProperties(properties);
        return resultControlloBeneficio;
    }

    @Override
    protected ResultControllo valorizzaResultControllo(RisultatoControlloCompleto r) {
        ResultControllo resultControllo = new ResultControllo();
        resultControllo.setCodice(r.getRisultatoComplessivo().getCodice());
        resultControllo.setCopertura(r.getRisultatoComplessivo().getCopertura());
        resultControllo.setDescrizione(r.getRisultatoComplessivo().getDescrizione());
        resultControllo.setEsito(r.getRisultatoComplessivo().getEsito());
        resultControllo.setValore(r.getRisultatoComplessivo().getValore());
        List<ResultSingoloTit> resultTitoli = new ArrayList<ResultSingoloTit>();

        // Each key is a dot-separated full code. Its parts fill CodiceTitolo by position: part 2,
        // "", part 1, part 6, part 5, part 3, part 4, null. Part 1 is always read, so every key
        // needs at least two parts. For example, "a.b.c.d" gives "c", "", "b", null, null, "d",
        // null, null.
        for (Map.Entry<String, RisultatoControllo> entry : r.getControlliPerTitolo().entrySet()) {
            String codiceCompleto = entry.getKey();
            RisultatoControllo rTitolo = entry.getValue();

            ResultSingoloTit resultSingoloTit = new ResultSingoloTit();
            // Without a limit, split drops trailing empty strings, so "a.b.c." yields three parts
            // and its missing positions become null.
            String[] partiCodice = codiceCompleto.split("\\.");
            resultSingoloTit.setCodiceTitolo(new CodiceTitolo((partiCodice.length <= 2) ? null : partiCodice[2],
                    "", partiCodice[1], (partiCodice.length <= 6) ? null : partiCodice[6],
                    (partiCodice.length <= 5) ? null : partiCodice[5], (partiCodice.length <= 3) ? null
                            : partiCodice[3],
                    (partiCodice.length <= 4) ? null : partiCodice[4], null));
            resultSingoloTit.setCodice(rTitolo.getCodice());
            resultSingoloTit.setCopertura(rTitolo.getCopertura());
            resultSingoloTit.setDescrizione(rTitolo.getDescrizione());
            resultSingoloTit.setEsito(rTitolo.getEsito());
            resultSingoloTit.setValore(rTitolo.getValore());
            /*
             * Tutti gli extra info presenti su controlliPerTitolo vanno riportati in un array di info
             * aggiuntive.
             */
            if (rTitolo.getExtraInfoTitolo() != null && rTitolo.getExtraInfoTitolo().size() > 0) {
                resultSingoloTit.setInfoAggiuntive(new ArrayList<InfoAggiuntiva>());
                for (String key : rTitolo.getExtraInfoTitolo().keySet()) {
                    resultSingoloTit.getInfoAggiuntive().add(new InfoAggiuntiva(key, Objects.toString(rTitolo
                            .getExtraInfoTitolo().get(key), null)));
                }
            }
            resultTitoli.add(resultSingoloTit);
        }
        resultControllo.setResultTitoli(resultTitoli);

        List<InfoAggiuntiva> infoAggiuntiveList = new ArrayList<InfoAggiuntiva>();
        /*
         * Tutti gli extra info presenti su risultatoComplessivo vanno riportati in un array di info
         * aggiuntive.
         */
        Map<String, Object> extraInfoTitolo = r.getRisultatoComplessivo().getExtraInfoTitolo();
        // Extra info from the overall result goes into properties, which is always set, possibly
        // to an empty list.
        if (extraInfoTitolo != null && !extraInfoTitolo.isEmpty()) {
            for (Map.Entry<String, Object> entry : extraInfoTitolo.entrySet()) {
                Object extraInfo = entry.getValue();
                infoAggiuntiveList.add(new InfoAggiuntiva(entry.getKey(),
                        (extraInfo == null) ? null : extraInfo.toString()));
            }
        }
        resultControllo.setProperties(infoAggiuntiveList);
        return resultControllo;
    }

    // Il messaggio d'errore viene riportato senza il prefisso " - "
    @Override
    public void valorizzaErrorRisposta(Risposta risposta, String errorMessage, int codice) {
        risposta.setEsito("KO");
        // The processing date is the time the error response is built.
        risposta.setDataElaborazione(Calendar.getInstance().getTime());
        List<ResultMessage> msgs = new ArrayList<ResultMessage>();
        ResultMessage rmsg = new ResultMessage();
        String errorMsg = errorMessage;
        // A leading " - " is cut off, so " - Timeout" becomes "Timeout"; other messages and null
        // are passed through unchanged.
        if (errorMsg != null && errorMsg.startsWith(" - ")) {

            errorMsg = errorMsg.substring(3, errorMsg.length());
        }
        rmsg.setMsg(errorMsg);
        rmsg.setCode(String.valueOf(codice));
        msgs.add(rmsg);
        risposta.setReturnMessage(msgs);
        risposta.setIdChiamata(risposta.getIdChiamata());
        risposta.setCodiceErrore(codice);
    }

    @Override
    public void valorizzaErrorRisposta313(Risposta risposta, String errorMsg, int codice) {
        this.valorizzaErrorRisposta(risposta, errorMsg, codice);
        // Codes 300 and 399 keep the outcome "KO"; any other code, such as 412, replaces it with
        // "2".
        if ((codice != 300) && (codice != 399)) {
            risposta.setEsito("2");
        }
    }

    @Override
    public void valorizzaErrorRisposta314(ResponseBeneficioPtf risposta, String errorMsg, int codice) {
        valorizzaErrorRisposta313(risposta, errorMsg, codice);
        // Codes 300 and 399 are excluded first, so the expected-benefit outcome becomes "KO" only
        // for codes 428 and 429.
        if ((codice != 300) && (codice != 399)) {
            if (codice == 428 || codice == 429) {
                risposta.setEsitoBeneficioAtteso("KO");
            }
        }
    }

}
