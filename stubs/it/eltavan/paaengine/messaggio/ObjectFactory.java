// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

import it.eltavan.paaengine.messaggio.impl.PortafoglioTypeImpl;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Costruisce i tipi del messaggio. Alla creazione prepara il contesto JAXB dei messaggi (condiviso),
 * per cui fallisce con JAXBException se il binding non e' valido.
 */
public class ObjectFactory {
	private static JAXBContext contesto;

	public ObjectFactory() throws JAXBException {
		getContesto();
	}

	/**
	 * Il contesto JAXB dei messaggi, creato al primo uso.
	 */
	public static synchronized JAXBContext getContesto() throws JAXBException {
		if (contesto == null) {
			contesto = JAXBContext.newInstance(Messaggio.class);
		}
		return contesto;
	}

	public Messaggio createMessaggio() {
		return new Messaggio();
	}

	public HeaderMessaggioType createHeaderMessaggioType() {
		return new HeaderMessaggioType();
	}

	public BodyMessaggioType createBodyMessaggioType() {
		return new BodyMessaggioType();
	}

	public RichiestaType createRichiestaType() {
		return new RichiestaType();
	}

	public RichiestaMappingType createRichiestaMappingType() {
		return new RichiestaMappingType();
	}

	public RichiestaPTFModelloType createRichiestaPTFModelloType() {
		return new RichiestaPTFModelloType();
	}

	public RichiestaStatisticheType createRichiestaStatisticheType() {
		return new RichiestaStatisticheType();
	}

	public RispostaType createRispostaType() {
		return new RispostaType();
	}

	public RispostaStatisticheType createRispostaStatisticheType() {
		return new RispostaStatisticheType();
	}

	public PortafoglioType createPortafoglioType() {
		return new PortafoglioTypeImpl();
	}

	public StrumentoType createStrumentoType() {
		return new StrumentoType();
	}
}
