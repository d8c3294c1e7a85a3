// Stand-in della libreria it.eltavan.paaengine.messaggio.impl del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio.impl;
import it.eltavan.paaengine.messaggio.*;
public class ParametriPTFModelloTypeImpl implements ParametriPTFModelloType
{
	public void setAreaBisogno(int p0) {}
	public void setOrizzonteTemporale(int p0) {}
	public void setTolleranzaRischio(Object p0) {}
}
