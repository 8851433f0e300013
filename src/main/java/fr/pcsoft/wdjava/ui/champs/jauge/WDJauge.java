/*
 * Draws a horizontal progress bar whose value is clamped to 0..borneMax and scaled onto a fixed
 * bar maximum.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * Progress bar (a horizontal ProgressBar) showing its value between its bounds.
 */
public class WDJauge extends Champ
{
	/**
	 * The bar always runs from 0 to this scale, so bounds of any size map onto it.
	 */
	private static final int ECHELLE = 10000;
	private long borneMax = 100;

	protected View construire(Context ctx)
	{
		ProgressBar p = new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);
		p.setIndeterminate(false);
		p.setMax(ECHELLE);
		return p;
	}

	protected void appliquer(View v)
	{
		super.appliquer(v);
		// E.g. value 37 with borneMax 50 gives 37*10000/50 = 7400; value 80 is clamped to 50 and
		// fills the bar; borneMax 0 or less leaves it empty.
		long pos = Math.max(0, Math.min(borneMax, getLong()));
		((ProgressBar) v).setProgress(borneMax > 0 ? (int) (pos * ECHELLE / borneMax) : 0);
	}

	public long getLong()
	{
		// The double is truncated toward zero, so 2.9 counts as 2; no value counts as 0.
		return valeur != null ? (long) valeur.getDouble() : 0;
	}

	public void setBorneMax(WDObjet max)
	{
		setBorneMax(max.getLong());
	}

	public void setBorneMax(long max)
	{
		borneMax = max;
		modifie();
	}
}
