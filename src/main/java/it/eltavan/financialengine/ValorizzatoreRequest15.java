package it.eltavan.financialengine;

import java.util.Collection;

import eltavan.financialEngine.model.impl.InfoAggiuntiva;
import eltavan.financialEngine.model.impl.PortafoglioWrapper;
import eltavan.financialEngine.model.impl.SaldoWrapper;
import eltavan.riskEngine.dataObject.InfoAggiuntivaRE;
import eltavan.riskEngine.diversificazione.model.PropertySaldoEnum;
import eltavan.riskEngine.diversificazione.model.PtfDiversificazione;
import eltavan.riskEngine.diversificazione.model.Richiesta26;
import eltavan.riskEngine.diversificazione.model.SaldoDiversificazione;
import eltavan.riskEngine.diversificazione.supplier.SupplierDiversificazione15;
import eltavan.riskEngine.isr.model.AggregazioneIsr;
import eltavan.riskEngine.isr.model.PtfIsr;

/**
 * Classe che valorizza la richiesta del modulo diversificazione
 */
public class ValorizzatoreRequest15 extends ValorizzatoreRequest {

    /**
     * funzione che valorizza la richiesta 26 richiesta del modulo diversificazione
     *
     * @param ptfWrapper portafoglio passato dal financial engine
     * @return richiesta 26
     */
    public Richiesta26 valorizzaRichiestaDiversificazione(PortafoglioWrapper ptfWrapper) {
        // Builds three views of the same portfolio in one pass: the original tree, a level-zero
        // portfolio used for verification, and an aggregated portfolio; the two maps in the
        // request are keyed by creaChiaveUnivoca.
        Richiesta26 r26 = new Richiesta26();

        PtfDiversificazione ptfOriginale = new PtfDiversificazione();
        PtfDiversificazione ptfLivelloZero = new PtfDiversificazione();
        PtfIsr ptfAggregato = new PtfIsr();

        ptfOriginale.setTipoPTF(ptfWrapper.getTipoPTF());
        ptfOriginale.setCdg(ptfWrapper.getCdg());

        for (SaldoWrapper sw : ptfWrapper.getSaldi()) {

            // per ogni saldo valorizzo i saldi che vanno nel portafoglio originale,
            // nel portafoglio di verifica (livello zero) e il portafoglio aggregato.

            // i saldi sintetici o di terzi non vanno a livello zero:
            // al loro posto vanno i costituenti diretti
            boolean apriAggrALivelloZero = sw.isSintetico() || sw.isTerzi();

            // The original saldo keeps its whole constituent tree, so hasConstituents and the
            // aggregation below see every level.
            SaldoDiversificazione saldo = valorizzaSaldoDiversificazione(sw, true);
            saldo.getPropertiesDiversificazione().put(PropertySaldoEnum.CHIAVE, SupplierDiversificazione15.creaChiave(saldo));
            // A synthetic or third-party saldo without constituents adds nothing at level zero,
            // though it still enters the original and aggregated portfolios.
            if (!apriAggrALivelloZero) {
                SaldoDiversificazione saldoLivelloZero = valorizzaSaldoDiversificazione(sw, false);
                saldoLivelloZero.getPropertiesDiversificazione().put(PropertySaldoEnum.CHIAVE, SupplierDiversificazione15.creaChiave(saldoLivelloZero));
                ptfLivelloZero.add(saldoLivelloZero);
            } else if (sw.hasConstituents()) {
                for (SaldoWrapper sc : sw.getSaldiConstituents()) {

                    // i costituenti vanno a livello zero senza esplorarne l'albero
                    SaldoDiversificazione saldoLivelloZero = valorizzaSaldoDiversificazione(sc, false);
                    saldoLivelloZero.getPropertiesDiversificazione().put(PropertySaldoEnum.CHIAVE, SupplierDiversificazione15.creaChiave(saldoLivelloZero));
                    ptfLivelloZero.add(saldoLivelloZero);
                }
            }

            ptfOriginale.add(saldo);

            // i saldi con costituenti, sintetici oppure non FOF/SULFOF, diventano un'aggregazione
            // nel portafoglio aggregato; gli altri vi entrano come saldi
            boolean apriAggregazione = (saldo.hasConstituents() && saldo.isSintetico())
                    || (saldo.hasConstituents() && !saldo.isSintetico() && !saldo.isFOF() && !saldo.isSULFOF());

            if (apriAggregazione) {
                AggregazioneIsr aggr = new AggregazioneIsr();

                flattenAggregazioneMultilivello(aggr, saldo.getSaldiConstituents(), r26);

                aggr.setDescrizione(saldo.getProperty(PropertySaldoEnum.CHIAVE));
                ptfAggregato.add(aggr);
                // Saldi sharing codiceInterno, contratto and cdgIntTitolo produce the same key, so
                // the later one replaces the earlier map entry while both stay in ptfAggregato.
                r26.getMappaAggregazioniPtfAggregato().put(creaChiaveUnivoca(saldo), aggr);
            } else {
                ptfAggregato.add(saldo);
                r26.getMappaSaldiPtfAggregato().put(creaChiaveUnivoca(saldo), saldo);
            }
        }

        r26.setPtfLivelloZero(ptfLivelloZero);
        r26.setPtfOriginale(ptfOriginale);
        r26.setPtfAggregato(ptfAggregato);

        return r26;
    }

    /**
     * Popola ricorsivamente l'aggregazione con i costituenti, creando una sotto-aggregazione
     * per ogni costituente che ha a sua volta costituenti e non e' FOF o SULFOF
     *
     * @param aggr         aggregazione da popolare
     * @param costituenti  costituenti da inserire nell'aggregazione
     * @param r26          richiesta del calcolo
     */
    public static void flattenAggregazioneMultilivello(AggregazioneIsr aggr, Collection<SaldoDiversificazione> costituenti, Richiesta26 r26) {
        // Every constituent with its own constituents that is not FOF or SULFOF becomes a nested
        // sub-aggregation, to any depth; the rest are added as leaf saldi.
        for (SaldoDiversificazione s : costituenti) {
            // Null and empty constituent collections are both treated as a leaf.
            if ((s.getSaldiConstituents() != null&& s.getSaldiConstituents().size() != 0) && !s.isFOF() && !s.isSULFOF()) {
                AggregazioneIsr sottoAggr = new AggregazioneIsr();

                sottoAggr.setDescrizione(s.getCodice());
                r26.getMappaAggregazioniPtfAggregato().put(creaChiaveUnivoca(s), sottoAggr);
                aggr.add(sottoAggr);
                flattenAggregazioneMultilivello(sottoAggr, s.getSaldiConstituents(), r26);
            } else {
                // Only an aggregation still without a description takes the code of its first leaf
                // constituent, so a sub-aggregation keeps its own code; in the caller the
                // description is then set again to the parent's CHIAVE.
                if (aggr.getDescrizione() == null) aggr.setDescrizione(s.getCodice());
                aggr.add(s);
            }
        }
    }

    /**
     * calcola chiave univoca definita
     *
     * @param saldo riceve un saldo
     */
    public static String creaChiaveUnivoca(final SaldoWrapper saldo) {
        // Key format is codInterno_contratto_cdgIntTitolo, for example 123_C01_T9; a missing
        // property leaves its slot empty, as in 123__T9.
        String codiceFinale = "" + saldo.getCodInterno();
        String contratto = "";
        String cdgIntTitolo = "";
        // With no properties only the code is returned, without separators, so 123 and 123__ are
        // different keys.
        if (saldo.getProperties() == null)
            return codiceFinale;

        for (InfoAggiuntiva info : saldo.getProperties()) {
            // If a key appears more than once, the last value wins.
            if ("contratto".equals(info.getKey()))
                contratto = info.getValue();
            if ("cdgIntTitolo".equals(info.getKey()))
                cdgIntTitolo = info.getValue();
        }

        return codiceFinale + "_" + contratto + "_" + cdgIntTitolo;
    }

    /**
     * calcola chiave univoca definita
     *
     * @param saldo riceve un saldo
     */
    public static String creaChiaveUnivoca(final SaldoDiversificazione saldo) {
        // Same format as the SaldoWrapper version, so both kinds of saldo give matching keys for
        // the same data.
        String codiceFinale = "" + saldo.getCodiceInterno();
        String contratto = "";
        String cdgIntTitolo = "";
        if (saldo.getProperties() == null)
            return codiceFinale;

        for (InfoAggiuntivaRE info : saldo.getProperties()) {
            if ("contratto".equals(info.getKey()))
                contratto = info.getValue();
            if ("cdgIntTitolo".equals(info.getKey()))
                cdgIntTitolo = info.getValue();
        }

        return codiceFinale + "_" + contratto + "_" + cdgIntTitolo;
    }

    /**
     * definisce un singolo saldoDiversificazione
     *
     * @param sw             saldo di partenza
     * @param esploraAlbero  se true valorizza ricorsivamente anche i costituenti
     * @return saldoDiversificazione
     */
    private SaldoDiversificazione valorizzaSaldoDiversificazione(SaldoWrapper sw, boolean esploraAlbero) {
        SaldoDiversificazione sd = new SaldoDiversificazione();
        sd.setCodice(sw.getCodRischio());
        sd.setCodiceInterno(sw.getCodInterno());
        sd.setControvalore(sw.getCtv());
        sd.setQuantita(sw.getQta());
        sd.setAssetManager(sw.getAssetManager());

        sd.setTipoStrumento(sw.getTipoStrumento());
        sd.trovaTitolo();

        // The tree is copied only when esploraAlbero is true; the properties below are copied in
        // both cases.
        if (esploraAlbero && sw.getSaldiConstituents() != null && sw.getSaldiConstituents().size() > 0) {
            for (SaldoWrapper sc : sw.getSaldiConstituents()) {
                SaldoDiversificazione sdd = valorizzaSaldoDiversificazione(sc, true);
                // The parent link lets each constituent reach the saldo that contains it.
                sdd.setParent(sd);
                sd.getSaldiConstituents().add(sdd);
            }
        }

        if (sw.getProperties() != null) {
            for (InfoAggiuntiva info : sw.getProperties()) {
                sd.getProperties().add(new InfoAggiuntivaRE(info.getKey(), info.getValue()));
            }
        }

        return sd;
    }
}
