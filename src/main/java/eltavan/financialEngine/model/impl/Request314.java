package eltavan.financialEngine.model.impl;

/**
 * Richiesta di adeguatezza e beneficio atteso delle operazioni su un portafoglio (elaboraRichiesta314).
 */
public class Request314 extends Request313 {
	/**
	 * This is the only field added here; every other field comes from Request313.
	 */
	private PropertiesBeneficio propertiesBeneficio;

	public PropertiesBeneficio getPropertiesBeneficio() {
		return propertiesBeneficio;
	}

	public void setPropertiesBeneficio(PropertiesBeneficio propertiesBeneficio) {
		this.propertiesBeneficio = propertiesBeneficio;
	}
}
