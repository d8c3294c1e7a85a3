// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Profilo MiFID del cliente: rischio, servizio, orizzonti, esperienza, risposte di conoscenza e
 * parametri aggiuntivi.
 */
public class ParametriMifid {
	private String divisaCliente;
	private List<HPBucket> hpBucketList = new ArrayList<>();
	private List<InfoAggiuntivaSE> param = new ArrayList<>();
	private String rischio;
	private List<RispostaConoscenza> risposteConoscenza = new ArrayList<>();
	private String servizio;
	private String codiceBanca;
	private String codiceSituazioneFinanziaria;
	private Integer dataNascita;
	private Date dataQuestionario;
	private String espAssicurativi;
	private String espCon;
	private String espGP;
	private Double hpPrevalente;
	private String ndg;
	private Integer opBreve;
	private Integer opLungo;
	private String rischioGp;
	private Integer rispostaIsvap1;
	private Integer rispostaIsvap2;
	private Integer rispostaIsvap3;
	private String situazioneFinanziaria;
	private Boolean statoQuestionario;
	private String tipoQuestionario;
	private Integer tipologiaCliente;
	private String versioneQuestionario;

	/**
	 * Valore del primo parametro aggiuntivo con quella chiave, null se non c'e'.
	 */
	public String getParamByKey(String chiave) {
		for (InfoAggiuntivaSE info : param) {
			if (chiave.equals(info.getKey())) {
				return info.getValue();
			}
		}
		return null;
	}

	public String getDivisaCliente() {
		return divisaCliente;
	}

	public void setDivisaCliente(String divisaCliente) {
		this.divisaCliente = divisaCliente;
	}

	public List<HPBucket> getHpBucketList() {
		return hpBucketList;
	}

	public void setHpBucketList(List<HPBucket> hpBucketList) {
		this.hpBucketList = hpBucketList;
	}

	public List<InfoAggiuntivaSE> getParam() {
		return param;
	}

	public String getRischio() {
		return rischio;
	}

	public void setRischio(String rischio) {
		this.rischio = rischio;
	}

	public List<RispostaConoscenza> getRisposteConoscenza() {
		return risposteConoscenza;
	}

	public void setRisposteConoscenza(List<RispostaConoscenza> risposteConoscenza) {
		this.risposteConoscenza = risposteConoscenza;
	}

	public String getServizio() {
		return servizio;
	}

	public void setServizio(String servizio) {
		this.servizio = servizio;
	}

	public void setCodiceBanca(String codiceBanca) {
		this.codiceBanca = codiceBanca;
	}

	public void setCodiceSituazioneFinanziaria(String codiceSituazioneFinanziaria) {
		this.codiceSituazioneFinanziaria = codiceSituazioneFinanziaria;
	}

	public void setDataNascita(Integer dataNascita) {
		this.dataNascita = dataNascita;
	}

	public void setDataQuestionario(Date dataQuestionario) {
		this.dataQuestionario = dataQuestionario;
	}

	public void setEspAssicurativi(String espAssicurativi) {
		this.espAssicurativi = espAssicurativi;
	}

	public void setEspCon(String espCon) {
		this.espCon = espCon;
	}

	public void setEspGP(String espGP) {
		this.espGP = espGP;
	}

	public void setHpPrevalente(Double hpPrevalente) {
		this.hpPrevalente = hpPrevalente;
	}

	public void setNdg(String ndg) {
		this.ndg = ndg;
	}

	public void setOpBreve(Integer opBreve) {
		this.opBreve = opBreve;
	}

	public void setOpLungo(Integer opLungo) {
		this.opLungo = opLungo;
	}

	public void setRischioGp(String rischioGp) {
		this.rischioGp = rischioGp;
	}

	public void setRispostaIsvap1(Integer rispostaIsvap1) {
		this.rispostaIsvap1 = rispostaIsvap1;
	}

	public void setRispostaIsvap2(Integer rispostaIsvap2) {
		this.rispostaIsvap2 = rispostaIsvap2;
	}

	public void setRispostaIsvap3(Integer rispostaIsvap3) {
		this.rispostaIsvap3 = rispostaIsvap3;
	}

	public void setSituazioneFinanziaria(String situazioneFinanziaria) {
		this.situazioneFinanziaria = situazioneFinanziaria;
	}

	public void setStatoQuestionario(Boolean statoQuestionario) {
		this.statoQuestionario = statoQuestionario;
	}

	public void setTipoQuestionario(String tipoQuestionario) {
		this.tipoQuestionario = tipoQuestionario;
	}

	public void setTipologiaCliente(Integer tipologiaCliente) {
		this.tipologiaCliente = tipologiaCliente;
	}

	public void setVersioneQuestionario(String versioneQuestionario) {
		this.versioneQuestionario = versioneQuestionario;
	}

	public String getRischioGp() {
		return rischioGp;
	}
}
