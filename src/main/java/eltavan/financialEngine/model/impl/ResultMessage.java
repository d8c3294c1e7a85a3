package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: ResultMessage.
 */
public class ResultMessage
{
	private String code;
	private String msg;

	public ResultMessage()
	{
		// GENERATO
	}

	public ResultMessage(String p0, String p1)
	{
		// GENERATO
	}

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public String getMsg()
	{
		return msg;
	}

	public void setMsg(String msg)
	{
		this.msg = msg;
	}
}
