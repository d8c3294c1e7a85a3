/*
 * Tree node for multi-level aggregation. Each node holds a description, its own risk measures, its
 * portfolios and child Metaportafoglio nodes, so a hierarchy of any depth can be built.
 */
package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Portafoglio a piu' livelli di aggregazione, con le misure di rischio di ogni livello.
 */
public class Metaportafoglio {
	/**
	 * Self-referencing list of child levels; a null or empty list leaves the node with no
	 * sub-levels.
	 */
	private List<Metaportafoglio> aggregazioni;
	private String descrizione;
	private MisureAggregazione misureAggr;
	private List<Portafoglio> portafogli;

	public List<Metaportafoglio> getAggregazioni() {
		return aggregazioni;
	}

	public void setAggregazioni(List<Metaportafoglio> aggregazioni) {
		this.aggregazioni = aggregazioni;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	public MisureAggregazione getMisureAggr() {
		return misureAggr;
	}

	public void setMisureAggr(MisureAggregazione misureAggr) {
		this.misureAggr = misureAggr;
	}

	public List<Portafoglio> getPortafogli() {
		return portafogli;
	}

	public void setPortafogli(List<Portafoglio> portafogli) {
		this.portafogli = portafogli;
	}
}
