package fr.pcsoft.wdjava.ui.champs.groupe;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * Group of controls: it has no area of its own; showing, hiding or changing the state of the
 * group does it to each member.
 */
public class WDGroupe extends Champ
{
	private final ArrayList<Champ> membres = new ArrayList<>();

	public void ajouterChamp(Champ c)
	{
		membres.add(c);
	}

	public void setVisible(boolean v)
	{
		super.setVisible(v);
		for (Champ c : membres)
		{
			c.setVisible(v);
		}
	}

	public void setEtat(int e)
	{
		super.setEtat(e);
		for (Champ c : membres)
		{
			c.setEtat(e);
		}
	}

	protected View construire(Context ctx)
	{
		View v = new View(ctx);
		v.setVisibility(View.GONE);
		return v;
	}

	protected void appliquer(View v)
	{
		v.setVisibility(View.GONE);
	}
}
