package eltavan.financialEngine.model.impl;

/**
 * Operazioni gia' eseguite in giornata, che i controlli applicano al portafoglio prima di quelle correnti.
 */
public class OperazioniGiornata {
	/**
	 * Null until set; the array is stored and returned by reference, not copied.
	 */
	private Operazione[] operazioni;

	public Operazione[] getOperazioni() {
		return operazioni;
	}

	public void setOperazioni(Operazione[] operazioni) {
		this.operazioni = operazioni;
	}
}
