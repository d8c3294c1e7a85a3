/*
 * Converts saldi and MIFID parameters for the suitability engine. Each SaldoSuitability is created
 * by a client-specific converter obtained from ClienteFactory. The three saldo variants share
 * valorizzaInfoComuniSaldo and differ only in using base, base plus delta, or delta figures, with
 * quantities copied unscaled. The purchase date is converted only when present. The file also
 * lists held securities with a substitute flag, and adds the espGp value to the superclass MIFID
 * parameters.
 */
package it.eltavan.financialengine;

import it.eltavan.utility.engines.EngineDateUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import eltavan.financialEngine.model.impl.InfoAggiuntiva;
import eltavan.financialEngine.model.impl.ParamMifid;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.Property;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.ppe.model.TitoloInEssereSostitutivi;
import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitabilityConverterI;
import eltavan.riskEngine.suitabilityEngine.supplier.GestoreSuitability;
import eltavan.riskEngine.suitabilityEngine.supplier.cliente.ClienteFactory;
import eltavan.utility.RiskEngineException;

public class ValorizzatoreRequest3 extends ValorizzatoreRequest implements ValorizzatoreRequestI {

    /**
     * Property key read from the MIFID parameters, matched ignoring case.
     */
    public static final String ESPGP = "espGp";

    @Override
    protected SaldoIsr valorizzaSaldo(Saldo s) throws RiskEngineException {
        SaldoSuitability saldoPick = valorizzaInfoComuniSaldo(s);

        saldoPick.setCtv(s.getCtv());
        saldoPick.setQuantita(s.getQta());
        if(s.getDataAcquisto() != null) {
            saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
        }

        // valorizzaCatalogoPreferenziale runs before trovaTitolo in the base and sum variants; the
        // delta variant skips it.
        valorizzaCatalogoPreferenziale(saldoPick, s);
        saldoPick.trovaTitolo();

        return saldoPick;
    }

    @Override
    protected SaldoIsr valorizzaSaldoSomma(Saldo s) throws RiskEngineException {
        SaldoSuitability saldoPick = valorizzaInfoComuniSaldo(s);

        saldoPick.setCtv(s.getCtv() + s.getCtvDelta());
        saldoPick.setQuantita(s.getQta() + s.getQtaDelta());
        if(s.getDataAcquisto() != null) {
            saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
        }

        valorizzaCatalogoPreferenziale(saldoPick, s);
        saldoPick.trovaTitolo();

        return saldoPick;
    }

    @Override
    protected SaldoIsr valorizzaSaldoDelta(Saldo s) throws RiskEngineException {
        SaldoSuitability saldoPick = valorizzaInfoComuniSaldo(s);

        saldoPick.setCtv(s.getCtvDelta());
        saldoPick.setQuantita(s.getQtaDelta());
        if(s.getDataAcquisto() != null) {
            saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
        }

        saldoPick.trovaTitolo();

        return saldoPick;
    }

    @Override
    protected List<TitoloInEssereSostitutivi> valorizzaPtfTitoliSostitutivi(Portafoglio ptf) {
        List<TitoloInEssereSostitutivi> lista = new ArrayList<>();
        TitoloInEssereSostitutivi titolo;
        if(ptf != null) {
            List<Saldo> saldi = ptf.getSaldi();
            if(saldi != null) {
                for (Saldo saldo : saldi) {
                    titolo = new TitoloInEssereSostitutivi();
                    titolo.setCodice(saldo.getCodiceBanca() + GestoreSuitability.getInstance().getSeparatore() + saldo.getCodInterno()
                            + GestoreSuitability.getInstance().getSeparatore() + saldo.getCodRischio());
                    titolo.setCtv(saldo.getCtv());
                    titolo.setCtvDelta(saldo.getCtvDelta());

                    List<InfoAggiuntiva> listaInfoAggiuntive = saldo.getProperties();
                    if (listaInfoAggiuntive != null) {
                        for (InfoAggiuntiva infoAggiuntiva : listaInfoAggiuntive) {
                            String key = infoAggiuntiva.getKey();
                            String value = infoAggiuntiva.getValue();
                            // Only a SOSTITUTIVO key with value "1", both matched ignoring case,
                            // sets the flag; the scan stops at the first match, and otherwise the
                            // flag is not set.
                            if (key != null && value != null && "SOSTITUTIVO".equalsIgnoreCase(key) && "1".equalsIgnoreCase(value)) {
                                titolo.setSostitutivo(1);
                                break;
                            }
                        }
                    }
                    lista.add(titolo);
                }
            }
        }
        return lista;
    }

    @Override
    protected SaldoSuitability valorizzaInfoComuniSaldo(Saldo s) {

        // Il saldoSuitability viene costruito dal converter fornito dal cliente
        SaldoSuitabilityConverterI saldoSuitabilityConverter = ClienteFactory.getInstance().getSaldoSuitabilityConverter();
        // The converter receives the saldo's eight codes and decides how the suitability saldo is
        // built.
        return saldoSuitabilityConverter.toSaldoSuitability(s.getCodRischio(), s.getCodInterno(), s.getCodAggr(), s.getCodiceRapporto(),
                s.getCodiceBanca(), s.getCodiceFiliale(), s.getCodiceSottoRapporto(), s.getCodiceTipoRapporto());
    }

    @Override
    protected ParametriMifid valorizzaParametriMifid(ParamMifid param) {
        // param is dereferenced right after the superclass call, so it must not be null here.
        ParametriMifid pm = super.valorizzaParametriMifid(param);
        if (param.getParam() != null) {
            Property p;
            Iterator<Property> iterator = param.getParam().iterator();

            // Scans until the first property whose key is espGp ignoring case. If there is none,
            // pm is returned unchanged; otherwise the value of that first match becomes espGP.
            do {
                if (!iterator.hasNext()) {
                    return pm;
                }

                p = iterator.next();
            } while (!p.getKey().equalsIgnoreCase(ESPGP));

            pm.setEspGP(p.getValue());
        }

        return pm;
    }
}
