// Stand-in della libreria eltavan.riskEngine.var del produttore (non servita da alcun registro).
package eltavan.riskEngine.var;
public class ParametriCalcolo implements IParametriCalcolo {
	private double alfa;
	private String divisa;
	private int hp;
	private int numScenari;
	public void setAlfa(double alfa) { this.alfa = alfa; }
	public void setDivisa(String divisa) { this.divisa = divisa; }
	public void setHp(int hp) { this.hp = hp; }
	public void setNumScenari(int numScenari) { this.numScenari = numScenari; }
	public double getAlfa() { return alfa; }
	public String getDivisa() { return divisa; }
	public double getHp() { return hp; }
	public double getNumScenari() { return numScenari; }
}
