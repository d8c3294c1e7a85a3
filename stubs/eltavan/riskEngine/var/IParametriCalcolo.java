// Stand-in della libreria eltavan.riskEngine.var del produttore (non servita da alcun registro).
package eltavan.riskEngine.var;
public interface IParametriCalcolo {
	double getAlfa();
	String getDivisa();
	double getHp();
	double getNumScenari();
}
