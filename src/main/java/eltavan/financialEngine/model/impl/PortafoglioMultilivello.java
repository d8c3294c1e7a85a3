/*
 * Recursive portfolio node in which each instance owns its saldi and a list of child nodes in
 * aggregazioni. A tree is built by adding children to the parent's getAggregazioni(). Both lists
 * start empty and are returned live, while misurePtf and param stay null until set.
 */
package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Portafoglio ad albero: saldi propri e sotto-portafogli (liste vuote all'inizio), con le misure di ogni nodo.
 */
public class PortafoglioMultilivello {
	/**
	 * Leaf nodes keep this list empty rather than null, so a walk can iterate it without a null
	 * check unless a setter stored null.
	 */
	private List<PortafoglioMultilivello> aggregazioni = new ArrayList<>();
	private String descrizione;
	private MisureAggregazione misurePtf;
	private List<Property> param;
	private List<Saldo> saldi = new ArrayList<>();

	public List<PortafoglioMultilivello> getAggregazioni() {
		return aggregazioni;
	}

	public void setAggregazioni(List<PortafoglioMultilivello> aggregazioni) {
		this.aggregazioni = aggregazioni;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	public MisureAggregazione getMisurePtf() {
		return misurePtf;
	}

	public void setMisurePtf(MisureAggregazione misurePtf) {
		this.misurePtf = misurePtf;
	}

	public List<Property> getParam() {
		return param;
	}

	public void setParam(List<Property> param) {
		this.param = param;
	}

	public List<Saldo> getSaldi() {
		return saldi;
	}

	public void setSaldi(List<Saldo> saldi) {
		this.saldi = saldi;
	}
}
