/*
 * Turns suitability-engine results into the outgoing response objects.
 * valorizzaRispostaAdeguatezza copies the outcome and caller id of a Richiesta31, converts each
 * complete control result through the overridden valorizzaResultControllo, and adds the
 * questionnaire type as a return message. valorizzaResultControllo starts from the inherited
 * conversion and then rounds the control value, each per-title value and one frequency threshold.
 * valorizzaSaldoOut maps a SaldoSuitability position into an output Saldo: it splits the
 * position's full code into its parts and fills defaults for the PAC flag and the illiquid amount.
 */
package it.eltavan.financialengine;

import it.eltavan.financialengine.util.FEUtils;
import it.eltavan.financialengine.util.ValorizzatoreUtils;
import it.eltavan.utility.StringUtil;

import java.util.ArrayList;
import java.util.List;

import eltavan.financialEngine.model.impl.InfoAggiuntiva;
import eltavan.financialEngine.model.impl.MisureSaldo;
import eltavan.financialEngine.model.impl.ResponseAdeguatezzaPtf;
import eltavan.financialEngine.model.impl.ResultAdeguatezza;
import eltavan.financialEngine.model.impl.ResultControllo;
import eltavan.financialEngine.model.impl.ResultMessage;
import eltavan.financialEngine.model.impl.ResultSingoloTit;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta31;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControlloCompleto;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;

public class ValorizzatoreResponse11 extends ValorizzatoreResponse implements ValorizzatoreResponseI {

    @Override
    public void valorizzaRispostaAdeguatezza(ResponseAdeguatezzaPtf risposta, Richiesta31 richiesta31) {

        risposta.setEsito(String.valueOf(richiesta31.getEsito()));
        risposta.setIdChiamante(richiesta31.getIdChiamante());

        List<ResultControllo> resultControlli = new ArrayList<ResultControllo>();
        // Results are converted in the order the request returns them, so the response list keeps
        // that order.
        for (RisultatoControlloCompleto r : richiesta31.getRisultatiControlli()) {
            ResultControllo resultControllo = valorizzaResultControllo(r);

            resultControlli.add(resultControllo);
        }

        ResultAdeguatezza risultato = new ResultAdeguatezza();
        risultato.setEsito(richiesta31.getEsito());
        risultato.setResultControlli(resultControlli);
        risposta.setRisultato(risultato);

        // The return message is added only when both the MiFID parameters and the
        // TIPO_QUESTIONARIO key are present; otherwise returnMessage is left as it was.
        if (richiesta31.getParametriMifid() != null) {
            String tipoQuestionario = richiesta31.getParametriMifid().getParamByKey("TIPO_QUESTIONARIO");
            if (tipoQuestionario != null) {
                List<ResultMessage> msgs = new ArrayList<ResultMessage>();
                ResultMessage rmsg = new ResultMessage();
                rmsg.setMsg(tipoQuestionario);
                rmsg.setCode("TIPO_QUESTIONARIO");
                msgs.add(rmsg);
                risposta.setReturnMessage(msgs);
            }
        }
    }

    @Override
    protected Saldo valorizzaSaldoOut(SaldoIsr saldo) {
        Saldo s = new Saldo();
        // The cast requires the position to be a SaldoSuitability; any other SaldoIsr subtype
        // throws ClassCastException here.
        SaldoSuitability ss = (SaldoSuitability) saldo;

        String codiceCompleto = ss.getCodiceCompleto();
        // These empty-string defaults mean the setters below receive "" rather than null when the
        // full code is null or empty.
        String codAggr = "";
        String codInterno = "";
        String banca = "";
        String rapporto = "";
        String sottoRapporto = "";
        String tipoRapporto = "";
        if (codiceCompleto != null && codiceCompleto.length() > 0) {
            // The separator is escaped with a backslash so that a one-character regex
            // metacharacter is matched literally, and the limit of -1 keeps trailing empty fields
            // so each part stays at its expected position. A throwaway SaldoSuitability is created
            // only to read the separator.
            String[] codici = codiceCompleto.split("\\" + new SaldoSuitability().getSeparatore(), -1);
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

        // An explicit PAC flag wins; otherwise it is derived from the third code, so "...1" gives
        // 1 while any other ending or a null third code gives 0.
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

        // provo a valorizzare codiceRapporto e tipoRapporto a
        // partire dal CodiceCompleto
        if (StringUtil.isStringNotEmpty(rapporto)) {
            s.setCodiceRapporto(rapporto);
        }
        if (StringUtil.isStringNotEmpty(tipoRapporto)) {
            s.setCodiceTipoRapporto(tipoRapporto);
        }

        // A missing illiquid value is reported as 0, not null.
        if (ss.getIlliquido() == null) {
            s.setIlliquido(0);
        } else {
            s.setIlliquido(ss.getIlliquido());
        }

        MisureSaldo misure = new MisureSaldo();
        // Measures are read from the original SaldoIsr argument, not from the cast copy.
        valorizzaMisureSaldoOut(saldo, misure);
        s.setMisureSaldo(misure);

        return s;
    }

    @Override
    protected String determinaCodiceCompleto(Saldo saldo) {
        return ValorizzatoreUtils.determinaCodiceTitolo(saldo);
    }

    @Override
    protected ResultControllo valorizzaResultControllo(RisultatoControlloCompleto r) {

        ResultControllo resultControllo = super.valorizzaResultControllo(r);
        // Only the values are rounded; every other field comes unchanged from the inherited
        // conversion.
        double valoreArrotondato = FEUtils.roundDouble(resultControllo.getValore());
        resultControllo.setValore(valoreArrotondato);

        // Per-title values are rounded only when the title list exists.
        if (resultControllo.getResultTitoli() != null) {
            for (ResultSingoloTit rst : resultControllo.getResultTitoli()) {
                rst.setValore(FEUtils.roundDouble(rst.getValore()));
            }
        }

        List<InfoAggiuntiva> controlloProperties = resultControllo.getProperties();
        // Entries are replaced by index, so the list keeps its size and order. Only the
        // sogliaFrequenza property of control FREQ_11 is rewritten: its string value is parsed as
        // a Double, rounded and stored back as a string. A non-numeric value makes Double.valueOf
        // throw NumberFormatException.
        for (int i = 0; i < controlloProperties.size(); i++) {
            String key = controlloProperties.get(i).getKey();
            if ("FREQ_11".equals(resultControllo.getCodice()) && "sogliaFrequenza".equals(key)) {
                controlloProperties.set(i, new InfoAggiuntiva(key, Double.toString(FEUtils.roundDouble(Double
                        .valueOf(controlloProperties.get(i).getValue())).doubleValue())));
            }
        }

        return resultControllo;
    }

}
