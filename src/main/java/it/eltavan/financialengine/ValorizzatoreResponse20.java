/*
 * Builds the diversification response from a computed diversification request, copying portfolio
 * identity, portfolio-level diversification measures and each position as a wrapper. Positions are
 * converted recursively, so constituents nested inside a position keep the same tree shape in the
 * output. A property on the level-zero portfolio decides, through an instance field, whether
 * per-position diversification contributions are written. That field is set at the start of
 * valorizzaRispostaDiversificazione and read during the recursive conversion, so it must be
 * assigned before any wrapper is built.
 */
package it.eltavan.financialengine;

import java.util.ArrayList;
import java.util.Calendar;

import eltavan.financialEngine.model.impl.MisuraAggiuntiva;
import eltavan.financialEngine.model.impl.MisureAggiuntiveEnum;
import eltavan.financialEngine.model.impl.MisureRischio;
import eltavan.financialEngine.model.impl.MisureSaldo;
import eltavan.financialEngine.model.impl.PortafoglioWrapper;
import eltavan.financialEngine.model.impl.ResponseDiversificazione;
import eltavan.financialEngine.model.impl.SaldoWrapper;
import eltavan.riskEngine.diversificazione.model.MisureDiversificazione;
import eltavan.riskEngine.diversificazione.model.PropertyPtfEnum;
import eltavan.riskEngine.diversificazione.model.PtfDiversificazione;
import eltavan.riskEngine.diversificazione.model.Richiesta26;
import eltavan.riskEngine.diversificazione.model.SaldoDiversificazione;
import eltavan.riskEngine.var.dataObject.Saldo;

public class ValorizzatoreResponse20 extends ValorizzatoreResponse{
	/**
	 * Shared by all calls on this instance; each valorizzaRispostaDiversificazione call overwrites
	 * it.
	 */
	private boolean valorizzaContribDiversificazione=true;

	
public void valorizzaRispostaDiversificazione(ResponseDiversificazione risposta, Richiesta26 richiesta ){
	
	String propCC = richiesta.getPtfLivelloZero().getProperty(PropertyPtfEnum.CALCOLA_CONTRIBUTO_CONCENTRAZIONE);
	// Contributions are written unless the property equals "false" ignoring case, e.g. null or
	// "yes" give true and "FALSE" gives false.
	valorizzaContribDiversificazione=propCC==null || !"false".equalsIgnoreCase(propCC);
	PortafoglioWrapper ptf=valorizzaPtfWrapperOut(richiesta.getPtf());
	risposta.setPtf(ptf);
	risposta.setDataElaborazione(Calendar.getInstance().getTime());
	
}

	
	private PortafoglioWrapper valorizzaPtfWrapperOut(PtfDiversificazione ptfIn){
		PortafoglioWrapper ptfOut = new PortafoglioWrapper();
		ptfOut.setCdg(ptfIn.getCdg());
		ptfOut.setTipoPTF(ptfIn.getTipoPTF());
		ptfOut.setMisurePtf(valorizzaMisureDiversificazione(ptfIn));
		
		for (Saldo s : ptfIn.getSaldi()) {
			// Every position is expected to be a SaldoDiversificazione; another Saldo subtype
			// raises ClassCastException.
			SaldoDiversificazione sd=(SaldoDiversificazione)s;
			SaldoWrapper sOut=valorizzaSaldoWrapper(sd);
			ptfOut.getSaldi().add(sOut);
		}
		
		return ptfOut;
		

	}

	private SaldoWrapper valorizzaSaldoWrapper(SaldoDiversificazione sd){
		SaldoWrapper saldoWrapper=new SaldoWrapper();
		
		saldoWrapper.setCodRischio(sd.getCodice());
		saldoWrapper.setCodInterno(sd.getCodiceInterno());
		saldoWrapper.setCtv(sd.getControvalore());
		MisureSaldo m = new MisureSaldo();
		
		m.setMisureAgg(new ArrayList<MisuraAggiuntiva>());
		// When enabled, the non-normalised contribution is added before the normalised one, each
		// formatted with Double.toString, e.g. 0.25 becomes "0.25"; when disabled the measure list
		// stays empty.
		if(valorizzaContribDiversificazione){
		
		m.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.C_DIV_NONNORM.toString(),Double.toString(sd.getMisureDiversificazioneSaldo().getContributoDiversificazionenonNorm())));
		m.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.C_DIV.toString(),Double.toString(sd.getMisureDiversificazioneSaldo().getContributoDiversificazione())));
		}
		saldoWrapper.setMisureSaldo(m);

		// The constituent list is created only when there is at least one constituent, and each
		// constituent is converted by recursion into this same method.
		if(sd.getSaldiConstituents()!= null && !sd.getSaldiConstituents().isEmpty() ){
			saldoWrapper.setSaldiConstituents(new ArrayList<SaldoWrapper>());
			
			for(SaldoDiversificazione sdd:sd.getSaldiConstituents()){
				saldoWrapper.getSaldiConstituents().add(valorizzaSaldoWrapper(sdd));
			}
		}
		
		return saldoWrapper;
	}

	
	
	private MisureRischio valorizzaMisureDiversificazione(PtfDiversificazione ptfIn){
		
		MisureRischio mOut = new MisureRischio();
		
		MisureDiversificazione misureIn = ptfIn.getMisureDiversificazione();

		// Ten portfolio measures are appended in a fixed order, each value turned into a string by
		// concatenation with "".
		mOut.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.BENEFICIODIVERSIFICAZIONE.toString(),""+misureIn.getBeneficioDiversificazione()));
		mOut.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.DIVERSIFICAZIONERC.toString(),""+misureIn.getDiversificazioneRC()));
		mOut.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.DIVERSIFICAZIONENS.toString(),""+misureIn.getDiversificazioneNS()));
		mOut.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.DIVERSIFICAZIONESI.toString(),""+misureIn.getDiversificazioneSI()));
		mOut.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.DIVERSIFICAZIONERC_NONNORM.toString(),""+misureIn.getDiversificazioneRCnonNorm()));
		mOut.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.DIVERSIFICAZIONENS_NONNORM.toString(),""+misureIn.getDiversificazioneNSnonNorm()));
		mOut.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.DIVERSIFICAZIONESI_NONNORM.toString(),""+misureIn.getDiversificazioneSInonNorm()));
		mOut.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.INDICATOREDIVERSIFICAZIONE.toString(),""+misureIn.getIndicatoreDiversificazione()));
		mOut.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.BENEFICIODIVERSIFICAZIONE_NONNORM.toString(),""+misureIn.getBeneficioDiversificazionenonNorm()));
		mOut.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.CLASSEAPPARTENENZA.toString(),""+misureIn.getClasseAppartenenza()));
		
		return mOut;
	}

	

	
	
}
