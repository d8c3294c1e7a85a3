package eltavan.financialEngine.model.impl;

/**
 * Messaggio di una risposta: codice e testo.
 */
public class ResultMessage {
	private String code;
	private String msg;

	/**
	 * Leaves code and msg null. This constructor is declared explicitly because the two-argument
	 * one stops Java from adding a default constructor.
	 */
	public ResultMessage() {
	}

	/**
	 * Messaggio con codice e testo.
	 */
	public ResultMessage(String code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
