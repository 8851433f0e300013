/*
 * Holds named sub-controls and shows them in one frame; get finds them by name before the base
 * class does, and construire adds their views in insertion order.
 */
package fr.pcsoft.wdjava.ui.champs.superchamp;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * Supercontrol: a frame holding controls placed relative to it; hiding it hides them.
 */
public class WDSuperChamp extends Champ
{
	private final LinkedHashMap<String, Champ> champs = new LinkedHashMap<>();

	public void initialiserObjet()
	{
		super.initialiserObjet();
		champs.clear();
	}

	public void ajouter(String n, Champ c)
	{
		c.setSuperChamp(this);
		// Names are lower-cased here and in get, so lookups ignore case; a repeated name replaces
		// the earlier control.
		champs.put(n.toLowerCase(), c);
	}

	public WDObjet get(String n)
	{
		Champ c = champs.get(n.toLowerCase());
		return c != null ? c : super.get(n);
	}

	protected View construire(Context ctx)
	{
		FrameLayout cadre = new FrameLayout(ctx);
		for (Champ c : champs.values())
		{
			c.ajouterA(cadre, null);
		}
		return cadre;
	}
}
