// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

public class RichiestaType
{
	private RichiestaMappingType richiestaMapping;
	private RichiestaPTFModelloType richiestaPTFModello;
	private RichiestaStatisticheType richiestaStatistiche;

	public void setRichiestaMapping(RichiestaMappingType richiestaMapping)
	{
		this.richiestaMapping = richiestaMapping;
	}

	public void setRichiestaPTFModello(RichiestaPTFModelloType richiestaPTFModello)
	{
		this.richiestaPTFModello = richiestaPTFModello;
	}

	public void setRichiestaStatistiche(RichiestaStatisticheType richiestaStatistiche)
	{
		this.richiestaStatistiche = richiestaStatistiche;
	}
}
