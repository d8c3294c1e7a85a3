// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

public class RichiestaStatisticheType
{
	private int areaBisogno;
	private int orizzonteTemporale;
	private PortafoglioType portafoglio;

	public void setAreaBisogno(int areaBisogno)
	{
		this.areaBisogno = areaBisogno;
	}

	public void setOrizzonteTemporale(int orizzonteTemporale)
	{
		this.orizzonteTemporale = orizzonteTemporale;
	}

	public void setPortafoglio(PortafoglioType portafoglio)
	{
		this.portafoglio = portafoglio;
	}
}
