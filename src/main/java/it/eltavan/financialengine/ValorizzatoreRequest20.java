/*
 * Builds a diversification request holding two views of one wrapped portfolio: an original view,
 * where each saldo keeps its full constituent tree, and a level-zero view with only the top-level
 * saldi. Both views receive the same portfolio properties, while tipoPTF and cdg are set only on
 * the original. Property keys are upper-cased and resolved with the enums' valueOf, so an unknown
 * key throws IllegalArgumentException and no request is built.
 */
package it.eltavan.financialengine;

import eltavan.financialEngine.model.impl.InfoAggiuntiva;
import eltavan.financialEngine.model.impl.PortafoglioWrapper;
import eltavan.financialEngine.model.impl.Property;
import eltavan.financialEngine.model.impl.SaldoWrapper;
import eltavan.riskEngine.diversificazione.model.PropertyPtfEnum;
import eltavan.riskEngine.diversificazione.model.PropertySaldoEnum;
import eltavan.riskEngine.diversificazione.model.PtfDiversificazione;
import eltavan.riskEngine.diversificazione.model.Richiesta26;
import eltavan.riskEngine.diversificazione.model.SaldoDiversificazione;

public class ValorizzatoreRequest20 extends ValorizzatoreRequest15 {

    @Override
    public Richiesta26 valorizzaRichiestaDiversificazione(PortafoglioWrapper ptfWrapper) {
        Richiesta26 r26 = new Richiesta26();
        PtfDiversificazione ptfOriginale = new PtfDiversificazione();
        PtfDiversificazione ptfLivelloZero = new PtfDiversificazione();
        ptfOriginale.setTipoPTF(ptfWrapper.getTipoPTF());
        ptfOriginale.setCdg(ptfWrapper.getCdg());
        // Valorizzo le properties di ptfWrapper
        valorizzaPropertiesPortafoglio(ptfWrapper, ptfOriginale);
        valorizzaPropertiesPortafoglio(ptfWrapper, ptfLivelloZero);
        // Ogni saldo va nel portafoglio originale con i suoi componenti e nel livello zero senza
        for (SaldoWrapper sw : ptfWrapper.getSaldi()) {
            SaldoDiversificazione saldo = valorizzaSaldoDiversificazione(sw, true);
            SaldoDiversificazione saldoLivelloZero = valorizzaSaldoDiversificazione(sw, false);
            ptfLivelloZero.add(saldoLivelloZero);
            ptfOriginale.add(saldo);
        }
        r26.setPtfLivelloZero(ptfLivelloZero);
        r26.setPtfOriginale(ptfOriginale);
        return r26;
    }

    /**
     * Keys are upper-cased before lookup, so "abc" resolves to ABC; keys differing only in case
     * overwrite each other in the map. Unlike the saldo properties, a null property list is not
     * checked here.
     */
    private void valorizzaPropertiesPortafoglio(PortafoglioWrapper ptfSource, PtfDiversificazione ptfTarget) {
        for (Property p : ptfSource.getProperties()) {
            ptfTarget.getProperties().put(PropertyPtfEnum.valueOf(p.getKey().toUpperCase()), p.getValue());
        }
    }

    /**
     * @param navigaComponenti
     *            true se si deve considerare l'albero dei constituents del
     *            saldo, false altrimenti
     */
    private SaldoDiversificazione valorizzaSaldoDiversificazione(SaldoWrapper sw, boolean navigaComponenti) {
        // Copies the identifying and value fields. With navigation on, it recurses depth first,
        // linking each child to its parent and appending children in input order. Recursion stops
        // at wrappers with null or empty constituents, and with navigation off constituents are
        // ignored.
        SaldoDiversificazione sd = new SaldoDiversificazione();
        sd.setCodice(sw.getCodRischio());
        sd.setCodiceInterno(sw.getCodInterno());
        sd.setControvalore(sw.getCtv());
        sd.setQuantita(sw.getQta());
        sd.setAssetManager(sw.getAssetManager());
        sd.setTipoStrumento(sw.getTipoStrumento());
        // Si controlla se bisogna navigare nell'albero dei componenti
        if (navigaComponenti) {
            if (sw.getSaldiConstituents() != null && !sw.getSaldiConstituents().isEmpty()) {
                // Sono presenti componenti quindi si valorizza in maniera
                // ricorsiva
                SaldoDiversificazione sdd;
                for (SaldoWrapper sc : sw.getSaldiConstituents()) {
                    sdd = valorizzaSaldoDiversificazione(sc, true);
                    sdd.setParent(sd);
                    sd.getSaldiConstituents().add(sdd);
                }
            }
        }
        if (sw.getProperties() != null) {
            for (InfoAggiuntiva info : sw.getProperties()) {
                sd.getPropertiesDiversificazione().put(PropertySaldoEnum.valueOf(info.getKey().toUpperCase()), info.getValue());
            }
        }

        return sd;
    }

}
