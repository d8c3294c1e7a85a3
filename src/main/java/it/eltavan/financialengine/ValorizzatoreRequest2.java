/*
 * Turns financial-engine input (MIFID parameters, saldi, picking requests) into the
 * suitability-engine model, overriding hooks of ValorizzatoreRequest. The three saldo converters
 * build a SaldoSuitability in the same way and differ only in the figures they read: base values,
 * base plus delta, or delta alone. Each one sends its quantity through determinaQta, which scales
 * it by the saldo's own properties. Each one also splits the properties into typed illiquidity
 * fields and a generic list, and remembers TIPO so that PZ_GS saldi get a request value.
 * trovaTitolo is called last in each converter. valorizzaRichiesta54 reuses the superclass request
 * and adds the caller id.
 */
package it.eltavan.financialengine;

import it.eltavan.financialengine.util.ValorizzatoreUtils;
import it.eltavan.utility.engines.EngineDateUtils;
import it.eltavan.utility.engines.EngineUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import eltavan.financialEngine.model.impl.HpBucket;
import eltavan.financialEngine.model.impl.InfoAggiuntiva;
import eltavan.financialEngine.model.impl.Item;
import eltavan.financialEngine.model.impl.ParamMifid;
import eltavan.financialEngine.model.impl.ParametriPicking;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.Property;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.ppe.model.Richiesta54;
import eltavan.riskEngine.suitabilityEngine.model.HPBucket;
import eltavan.riskEngine.suitabilityEngine.model.InfoAggiuntivaSE;
import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.utility.RiskEngineException;

public class ValorizzatoreRequest2 extends ValorizzatoreRequest implements ValorizzatoreRequestI {

    /**
     * Property keys matched ignoring case in valorizzaParametriMifid; a matching entry with an
     * integer value becomes a numeric ISVAP answer instead of a generic info entry.
     */
    public static final String RISP_ISVAP_1 = "ISVAP1";
    public static final String RISP_ISVAP_2 = "ISVAP2";
    public static final String RISP_ISVAP_3 = "ISVAP3";

    /**
     * TIPO value that makes the saldo converters set valoreRichiesta; it is compared with equals,
     * so case matters, unlike TIPO_AZIONE.
     */
    private static final String TIPO_POLIZZE = "PZ_GS";
    /**
     * TIPO value, matched ignoring case, that makes determinaQta use VALNOMUNI instead of the
     * exchange rate.
     */
    private static final String TIPO_AZIONE = "EQY";
    private Logger logger = Logger.getLogger(ValorizzatoreRequest2.class);

    @Override
    protected ParametriMifid valorizzaParametriMifid(ParamMifid param) {
        if (param == null) {
            return null;
        }
        ParametriMifid mifid = new ParametriMifid();
        mifid.setCodiceBanca(param.getCodiceBanca());
        mifid.setNdg(param.getNdg());
        mifid.setServizio(String.valueOf(param.getServizio()));
        mifid.setEspCon(param.getEsperienza());
        mifid.setRischio(param.getCodiceProfilo());
        mifid.setSituazioneFinanziaria(param.getFasciaPtrimonio());
        mifid.setHpPrevalente(param.getHpPrevalente());
        mifid.setOpBreve(param.getOpBreve());
        mifid.setOpLungo(param.getOpLungo());
        mifid.setRisposteConoscenza(valorizzaRisposteConoscenza(param.getRisposteConoscenza()));

        // Copio i bucket dell'orizzonte temporale
        if (param.getHpBucketList() != null) {
            for (HpBucket bucket : param.getHpBucketList()) {
                // Each bucket becomes an HPBucket with the same code and percentage, appended in
                // input order.
                HPBucket hpb = new HPBucket(bucket.getCodice(), bucket.getPerc());
                mifid.getHpBucketList().add(hpb);
            }

        }

        // Valorizzo le risposte ISVAP, gli altri parametri vanno nelle info aggiuntive
        if (param.getParam() != null) {
            // For example, key "isvap2" with value "3" sets rispostaIsvap2 to 3 and is not stored
            // as info. Key "ISVAP1" with value "x" makes Integer.valueOf throw; the error is
            // logged and the loop falls through, so the pair is stored as a generic
            // InfoAggiuntivaSE. All other keys are kept in input order, and a repeated ISVAP key
            // leaves the last parsed value.
            for (Property p : param.getParam()) {
                try {
                    if (RISP_ISVAP_1.equalsIgnoreCase(p.getKey())) {
                        mifid.setRispostaIsvap1(Integer.valueOf(p.getValue()));
                        continue;
                    }
                    if (RISP_ISVAP_2.equalsIgnoreCase(p.getKey())) {
                        mifid.setRispostaIsvap2(Integer.valueOf(p.getValue()));
                        continue;
                    }
                    if (RISP_ISVAP_3.equalsIgnoreCase(p.getKey())) {
                        mifid.setRispostaIsvap3(Integer.valueOf(p.getValue()));
                        continue;
                    }
                } catch (Exception e) {
                    logger.error("Errore nel passaggio delle risposte ISVAP", e);
                }
                InfoAggiuntivaSE info = new InfoAggiuntivaSE(p.getKey(), p.getValue());
                mifid.getParam().add(info);
            }
        }
        return mifid;
    }

    @Override
    protected double determinaQta(Saldo s, double qtaOrig) {
        double qta = 0;
        if (s == null) {
            return qta;
        }
        qta = qtaOrig;
        // Si esegue la compilazione separata per ogni tipo di infoAggiuntiva
        // (cambio e VALNOMUNI) perche' possono coesistere
        double cambio = 1;
        Double valNomUni = null;
        String tipo = null;
        if (s.getProperties() != null) {
            // When a key repeats, the last value that parses wins; a value that fails to parse
            // leaves the earlier one in place.
            for (InfoAggiuntiva info : s.getProperties()) {
                String key = info.getKey();
                String value = info.getValue();

                if ("cambio".equalsIgnoreCase(key)) {
                    try {
                        cambio = Double.parseDouble(value);
                    } catch (NumberFormatException e) {
                        logger.warn("cambio non valido");
                    }
                } else if ("VALNOMUNI".equalsIgnoreCase(key)) {
                    try {
                        valNomUni = Double.parseDouble(value);
                    } catch (NumberFormatException e) {
                        // The warning is logged only with debug enabled and for values other than
                        // null or the literal "null", so absent values stay quiet.
                        if (logger.isDebugEnabled() && value != null && !"null".equals(value)) {
                            logger.warn("VALNOMUNI non valido");
                        }
                    }
                } else if ("TIPO".equalsIgnoreCase(key)) {
                    tipo = value;
                }
            }
        }

        // The NaN check is needed because the text "NaN" parses successfully to Double.NaN.
        if (valNomUni != null && !Double.isNaN(valNomUni) && tipo != null && tipo.equalsIgnoreCase(TIPO_AZIONE)) {
            return qta * valNomUni;
        }
        // Se non ho il cambio o valNominale allora il cambio e' 1 e quindi ho
        // la qta non modificata
        if (EngineUtils.areEqual(cambio, 0.0) || Double.isNaN(cambio)) {
            cambio = 1;
        }
        qta = qta * cambio;
        if (Double.isNaN(qta)) {
            qta = 0;
        }
        return qta;
    }
    

    @Override
    protected SaldoIsr valorizzaSaldo(Saldo s) throws RiskEngineException {
        SaldoSuitability saldoPick = new SaldoSuitability();
        String codice = ValorizzatoreUtils.determinaCodiceTitolo(s);
        saldoPick.setCodice(codice);
        double ctv = s.getCtv();
        saldoPick.setCtv(ctv);
        saldoPick.setValoreTagCtv(ctv);
        saldoPick.setQuantita(determinaQta(s, s.getQta()));
        saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
        saldoPick.setFlagPAC(s.getFlagPac());
        String tipo = null;
        if (s.getProperties() != null) {
            List<InfoAggiuntivaSE> propsSE = new ArrayList<InfoAggiuntivaSE>();
            // vitaIlliquida and illiquidoInCatalogo become typed fields and are left out of the
            // generic list. An empty, null or unparsable value becomes null, with parse failures
            // logged. "".equalsIgnoreCase(null) is false, so the null test that follows still
            // catches null. All other keys, TIPO included, are copied, and the list is set only
            // when the saldo has properties.
            for (InfoAggiuntiva info : s.getProperties()) {
                if ("vitaIlliquida".equalsIgnoreCase(info.getKey())) {
                    String vitaIlliquidaS = info.getValue();
                    Double vitaIlliquidaD = null;
                    try {
                        vitaIlliquidaD = ("".equalsIgnoreCase(vitaIlliquidaS) || vitaIlliquidaS == null) ? null : Double.valueOf(vitaIlliquidaS);
                    } catch (NumberFormatException e) {
                        logger.error(e, e);
                    }
                    saldoPick.setVitaIlliquida(vitaIlliquidaD);
                } else if ("illiquidoInCatalogo".equalsIgnoreCase(info.getKey())) {
                    String illiquidoInCatalogoS = info.getValue();
                    Integer illiquidoInCatalogoI = null;
                    try {
                        illiquidoInCatalogoI = ("".equalsIgnoreCase(illiquidoInCatalogoS) || illiquidoInCatalogoS == null) ? null
                                : Integer.valueOf(illiquidoInCatalogoS);
                    } catch (NumberFormatException e) {
                        logger.error(e, e);
                    }
                    saldoPick.setIlliquidoInCatalogo(illiquidoInCatalogoI);
                } else {
                    if ("TIPO".equalsIgnoreCase(info.getKey())) {
                        tipo = info.getValue();
                    }
                    propsSE.add(new InfoAggiuntivaSE(info.getKey(), info.getValue()));
                }
            }
            saldoPick.setProperties(propsSE);
        }

        // Valore richiesta
        if (tipo != null && tipo.equals(TIPO_POLIZZE)) {
            double valoreRichiesta = Double.isNaN(s.getQta()) ? s.getCtv() : s.getQta();
            saldoPick.setValoreRichiesta(valoreRichiesta);
        }

        // Runs after code, values and properties are all set on the saldo.
        saldoPick.trovaTitolo();
        return saldoPick;
    }

    @Override
    protected SaldoIsr valorizzaSaldoSomma(Saldo s) throws RiskEngineException {
        SaldoSuitability saldoPick = new SaldoSuitability();
        String codice = ValorizzatoreUtils.determinaCodiceTitolo(s);
        saldoPick.setCodice(codice);
        double ctvSomma = s.getCtv() + s.getCtvDelta();
        saldoPick.setCtv(ctvSomma);
        saldoPick.setValoreTagCtv(ctvSomma);
        saldoPick.setQuantita(determinaQta(s, s.getQta() + s.getQtaDelta()));
        saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));

        Integer flagPAC = s.isPac() ? 1 : 0;
        saldoPick.setFlagPAC(flagPAC);

        String tipo = null;
        if (s.getProperties() != null) {
            List<InfoAggiuntivaSE> propsSE = new ArrayList<InfoAggiuntivaSE>();
            for (InfoAggiuntiva info : s.getProperties()) {
                if ("vitaIlliquida".equalsIgnoreCase(info.getKey())) {
                    String vitaIlliquidaS = info.getValue();
                    Double vitaIlliquidaD = null;
                    try {
                        vitaIlliquidaD = ("".equalsIgnoreCase(vitaIlliquidaS) || vitaIlliquidaS == null) ? null : Double.valueOf(vitaIlliquidaS);
                    } catch (NumberFormatException e) {
                        logger.error(e, e);
                    }
                    saldoPick.setVitaIlliquida(vitaIlliquidaD);
                } else if ("illiquidoInCatalogo".equalsIgnoreCase(info.getKey())) {
                    String illiquidoInCatalogoS = info.getValue();
                    Integer illiquidoInCatalogoI = null;
                    try {
                        illiquidoInCatalogoI = ("".equalsIgnoreCase(illiquidoInCatalogoS) || illiquidoInCatalogoS == null) ? null
                                : Integer.valueOf(illiquidoInCatalogoS);
                    } catch (NumberFormatException e) {
                        logger.error(e, e);
                    }
                    saldoPick.setIlliquidoInCatalogo(illiquidoInCatalogoI);
                } else {
                    if ("TIPO".equalsIgnoreCase(info.getKey())) {
                        tipo = info.getValue();
                    }
                    propsSE.add(new InfoAggiuntivaSE(info.getKey(), info.getValue()));
                }
            }
            saldoPick.setProperties(propsSE);
        }
        saldoPick.setCtv(ctvSomma);

        // Valore richiesta
        if (tipo != null && tipo.equals(TIPO_POLIZZE)) {
            // A NaN in either qta or qtaDelta makes the sum NaN, so ctv plus ctvDelta is used
            // instead.
            double valoreRichiesta = Double.isNaN(s.getQta() + s.getQtaDelta()) ? s.getCtv() + s.getCtvDelta() : s.getQta() + s.getQtaDelta();
            saldoPick.setValoreRichiesta(valoreRichiesta);
        }

        saldoPick.trovaTitolo();
        return saldoPick;
    }

    @Override
    protected SaldoIsr valorizzaSaldoDelta(Saldo s) throws RiskEngineException {
        SaldoSuitability saldoPick = new SaldoSuitability();
        String codice = ValorizzatoreUtils.determinaCodiceTitolo(s);
        saldoPick.setCodice(codice);
        saldoPick.setQuantita(determinaQta(s, s.getQtaDelta()));
        saldoPick.setCtv(s.getCtvDelta());
        saldoPick.setValoreTagCtv(s.getCtvDelta());
        saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));

        Integer flagPAC = s.isPac() ? 1 : 0;
        saldoPick.setFlagPAC(flagPAC);

        String tipo = null;
        if (s.getProperties() != null) {
            List<InfoAggiuntivaSE> propsSE = new ArrayList<InfoAggiuntivaSE>();
            for (InfoAggiuntiva info : s.getProperties()) {
                if ("vitaIlliquida".equalsIgnoreCase(info.getKey())) {
                    String vitaIlliquidaS = info.getValue();
                    Double vitaIlliquidaD = null;
                    try {
                        vitaIlliquidaD = ("".equalsIgnoreCase(vitaIlliquidaS) || vitaIlliquidaS == null) ? null : Double.valueOf(vitaIlliquidaS);
                    } catch (NumberFormatException e) {
                        logger.error(e, e);
                    }
                    saldoPick.setVitaIlliquida(vitaIlliquidaD);
                } else if ("illiquidoInCatalogo".equalsIgnoreCase(info.getKey())) {
                    String illiquidoInCatalogoS = info.getValue();
                    Integer illiquidoInCatalogoI = null;
                    try {
                        illiquidoInCatalogoI = ("".equalsIgnoreCase(illiquidoInCatalogoS) || illiquidoInCatalogoS == null) ? null
                                : Integer.valueOf(illiquidoInCatalogoS);
                    } catch (NumberFormatException e) {
                        logger.error(e, e);
                    }
                    saldoPick.setIlliquidoInCatalogo(illiquidoInCatalogoI);
                } else {
                    if ("TIPO".equalsIgnoreCase(info.getKey())) {
                        tipo = info.getValue();
                    }
                    propsSE.add(new InfoAggiuntivaSE(info.getKey(), info.getValue()));
                }
            }
            saldoPick.setProperties(propsSE);
        }
        saldoPick.setCtv(s.getCtvDelta());

        // Valore richiesta
        if (tipo != null && tipo.equals(TIPO_POLIZZE)) {
            // Same fallback as the other converters, applied to the delta quantity and delta ctv.
            double valoreRichiesta = Double.isNaN(s.getQtaDelta()) ? s.getCtvDelta() : s.getQtaDelta();
            saldoPick.setValoreRichiesta(valoreRichiesta);
        }

        saldoPick.trovaTitolo();
        return saldoPick;
    }
    
    
    @Override
    public Richiesta54 valorizzaRichiesta54(Portafoglio ptfSelezionato, ParametriPicking paramPicking, Item[] listaTitoliSelezionabili)
            throws RiskEngineException {
        Richiesta54 richiesta54 = super.valorizzaRichiesta54(ptfSelezionato, paramPicking, listaTitoliSelezionabili);
        richiesta54.setIdChiamante(paramPicking.getIdChiamante());

        return richiesta54;
    }

}
