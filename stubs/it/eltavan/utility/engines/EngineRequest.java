// Stand-in della libreria it.eltavan.utility.engines del produttore (non servita da alcun registro).
package it.eltavan.utility.engines;

public class EngineRequest
{
	private String idChiamata;

	public void setIdChiamata(String idChiamata)
	{
		this.idChiamata = idChiamata;
	}
}
