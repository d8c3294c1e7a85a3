// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

public class RispostaType
{
	private RispostaMapping rispostaMapping;
	private RispostaPTFModello rispostaPTFModello;
	private RispostaStatisticheType rispostaStatistiche;

	public RispostaMapping getRispostaMapping()
	{
		return rispostaMapping;
	}

	public RispostaPTFModello getRispostaPTFModello()
	{
		return rispostaPTFModello;
	}

	public RispostaStatisticheType getRispostaStatistiche()
	{
		return rispostaStatistiche;
	}

	public void setRispostaStatistiche(RispostaStatisticheType rispostaStatistiche)
	{
		this.rispostaStatistiche = rispostaStatistiche;
	}
}
