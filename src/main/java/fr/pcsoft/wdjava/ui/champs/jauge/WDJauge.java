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
	private static final int ECHELLE = 10000;
	private long borneMin, borneMax = 100;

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
		long etendue = borneMax - borneMin;
		long pos = Math.max(0, Math.min(etendue, getLong() - borneMin));
		((ProgressBar) v).setProgress(etendue > 0 ? (int) (pos * ECHELLE / etendue) : 0);
	}

	public long getLong()
	{
		return valeur != null ? (long) valeur.getDouble() : borneMin;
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

	public void setBorneMin(long min)
	{
		borneMin = min;
		modifie();
	}

	public long getBorneMax()
	{
		return borneMax;
	}
}
