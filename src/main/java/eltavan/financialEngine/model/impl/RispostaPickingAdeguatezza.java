package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean del modello di FinancialEngine: RispostaPickingAdeguatezza.
 */
public class RispostaPickingAdeguatezza extends Risposta
{
	private String esito;
	private List<ResultMessage> returnMessage = new ArrayList<>();
	private RispostaPicking rispostaPicking;
	private ResponseAdeguatezzaPtf rispostaPickingAdeguatezza;

	public String getEsito()
	{
		return esito;
	}

	public void setEsito(String esito)
	{
		this.esito = esito;
	}

	public List<ResultMessage> getReturnMessage()
	{
		return returnMessage;
	}

	public void setReturnMessage(List<ResultMessage> returnMessage)
	{
		this.returnMessage = returnMessage;
	}

	public RispostaPicking getRispostaPicking()
	{
		return rispostaPicking;
	}

	public void setRispostaPicking(RispostaPicking rispostaPicking)
	{
		this.rispostaPicking = rispostaPicking;
	}

	public ResponseAdeguatezzaPtf getRispostaPickingAdeguatezza()
	{
		return rispostaPickingAdeguatezza;
	}

	public void setRispostaPickingAdeguatezza(ResponseAdeguatezzaPtf rispostaPickingAdeguatezza)
	{
		this.rispostaPickingAdeguatezza = rispostaPickingAdeguatezza;
	}
}
