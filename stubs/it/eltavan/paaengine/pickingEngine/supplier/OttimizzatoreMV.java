// Stand-in della libreria it.eltavan.paaengine.pickingEngine.supplier del produttore (non servita da alcun registro).
package it.eltavan.paaengine.pickingEngine.supplier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.ojalgo.array.ArrayR064;
import org.ojalgo.optimisation.Optimisation;
import org.ojalgo.optimisation.convex.ConvexSolver;
import org.ojalgo.structure.Access2D;

/**
 * Ottimizzatore media-varianza, risolto dal solutore convesso di ojAlgo.
 */
public class OttimizzatoreMV {
	/**
	 * Pesi ottimi w: minimizza la varianza w'Vw (flgObiettivoMin) oppure massimizza
	 * rend'w - lamb * w'Vw; con flgRelative le stesse misure sono sui pesi attivi w - pesiBmk.
	 * Vincoli: G w &lt;= h, A w = b (se dati), w &gt;= 0 senza vendite allo scoperto, somma dei pesi
	 * &lt;= 1 senza leva. Il primo elemento del risultato e' il vettore dei pesi; soluzione non
	 * trovata: IllegalStateException.
	 */
	public Object[] minimize(String[] indexList, boolean flgObiettivoMin, boolean flgShortSelling, boolean flgLeverage,
			boolean flgRelative, double[] pesiBmk, double lamb, double annualValue, double[] rend, String frequenzaSS,
			double[][] varCov, double[] pesiPtf, double[][] gG, double[] h, double[][] aA, double[] b) {
		int n = varCov.length;
		// Forma del solutore: minimo di 1/2 w'Qw - c'w.
		double k = flgObiettivoMin ? 1d : lamb;
		double[][] q = new double[n][n];
		double[] c = new double[n];
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				q[i][j] = 2d * k * varCov[i][j];
				if (flgRelative) {
					c[i] += q[i][j] * pesiBmk[j];
				}
			}
			if (!flgObiettivoMin) {
				c[i] += rend[i];
			}
		}

		List<double[]> righe = new ArrayList<>();
		List<Double> limiti = new ArrayList<>();
		if (gG != null) {
			for (int r = 0; r < gG.length; r++) {
				righe.add(gG[r]);
				limiti.add(h[r]);
			}
		}
		if (!flgShortSelling) {
			for (int i = 0; i < n; i++) {
				double[] riga = new double[n];
				riga[i] = -1d;
				righe.add(riga);
				limiti.add(0d);
			}
		}
		if (!flgLeverage) {
			double[] riga = new double[n];
			Arrays.fill(riga, 1d);
			righe.add(riga);
			limiti.add(1d);
		}

		ConvexSolver.Builder builder = ConvexSolver.newBuilder(n).quadratic(Access2D.wrap(q)).linear(c);
		if (aA != null && aA.length > 0) {
			builder.equalities(Access2D.wrap(aA), ArrayR064.wrap(b));
		}
		if (!righe.isEmpty()) {
			double[] hh = new double[limiti.size()];
			for (int r = 0; r < hh.length; r++) {
				hh[r] = limiti.get(r);
			}
			builder.inequalities(Access2D.wrap(righe.toArray(new double[0][])), ArrayR064.wrap(hh));
		}
		Optimisation.Result risultato = builder.solve();
		if (!risultato.getState().isFeasible()) {
			throw new IllegalStateException("Ottimizzazione media-varianza senza soluzione: " + risultato.getState());
		}
		double[] pesi = new double[n];
		for (int i = 0; i < n; i++) {
			pesi[i] = risultato.doubleValue(i);
		}
		return new Object[] { pesi };
	}
}
