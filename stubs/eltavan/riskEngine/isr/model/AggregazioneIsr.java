// Stand-in della libreria eltavan.riskEngine.isr.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.isr.model;

import eltavan.riskEngine.var.dataObject.Aggregazione;
import java.util.ArrayList;
import java.util.List;

public class AggregazioneIsr extends Aggregazione
{
	private List<Aggregazione> aggregazioni = new ArrayList<>();
	private String descrizione;
	private double[] dettaglioCoperturaMKT;
	private double[] dettaglioCoperturaRC;
	private MisureIsrAggregazione misureIsrAggregazione;
	private List<eltavan.riskEngine.var.dataObject.Saldo> saldi = new ArrayList<>();
	private double[] sintesiCopertura;
	private eltavan.riskEngine.isr.model.Statistiche statistiche;

	public void add(Object p0)
	{
		// GENERATO
	}

	public List<Aggregazione> getAggregazioni()
	{
		return aggregazioni;
	}

	public String getDescrizione()
	{
		return descrizione;
	}

	public void setDescrizione(String descrizione)
	{
		this.descrizione = descrizione;
	}

	public double[] getDettaglioCoperturaMKT()
	{
		return dettaglioCoperturaMKT;
	}

	public double[] getDettaglioCoperturaRC()
	{
		return dettaglioCoperturaRC;
	}

	public MisureIsrAggregazione getMisureIsrAggregazione()
	{
		return misureIsrAggregazione;
	}

	public List<eltavan.riskEngine.var.dataObject.Saldo> getSaldi()
	{
		return saldi;
	}

	public double[] getSintesiCopertura()
	{
		return sintesiCopertura;
	}

	public eltavan.riskEngine.isr.model.Statistiche getStatistiche()
	{
		return statistiche;
	}
}
