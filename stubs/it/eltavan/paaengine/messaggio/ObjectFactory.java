// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

import javax.xml.bind.JAXBException;

public class ObjectFactory
{
	public ObjectFactory() throws JAXBException
	{
		// GENERATO
	}

	public BodyMessaggioType createBodyMessaggioType()
	{
		// GENERATO
		return null;
	}

	public HeaderMessaggioType createHeaderMessaggioType()
	{
		// GENERATO
		return null;
	}

	public it.eltavan.paaengine.messaggio.Messaggio createMessaggio()
	{
		// GENERATO
		return null;
	}

	public PortafoglioType createPortafoglioType()
	{
		// GENERATO
		return null;
	}

	public RichiestaMappingType createRichiestaMappingType()
	{
		// GENERATO
		return null;
	}

	public RichiestaPTFModelloType createRichiestaPTFModelloType()
	{
		// GENERATO
		return null;
	}

	public RichiestaStatisticheType createRichiestaStatisticheType()
	{
		// GENERATO
		return null;
	}

	public RichiestaType createRichiestaType()
	{
		// GENERATO
		return null;
	}

	public RispostaStatisticheType createRispostaStatisticheType()
	{
		// GENERATO
		return null;
	}

	public RispostaType createRispostaType()
	{
		// GENERATO
		return null;
	}

	public StrumentoType createStrumentoType()
	{
		// GENERATO
		return null;
	}
}
