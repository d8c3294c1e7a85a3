// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

public interface ParametriPTFModelloType
{
	void setAreaBisogno(int p0);

	void setOrizzonteTemporale(int p0);

	void setTolleranzaRischio(Object p0);
}
