/*
 * Holds the ordered options of a context menu and shows them as an Android list dialog. afficher
 * takes a snapshot of the options visible at that moment, so the index the dialog reports maps
 * into that snapshot and not into the full list; the chosen option's declencher then runs. Options
 * call back through getFenetre and fermer, so an option needs this menu set as its container for
 * either to apply. Name and title are plain strings; the other settings go into a keyed map.
 */
package fr.pcsoft.wdjava.ui.menu;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.WDPolice;

/**
 * Context menu: a list of options shown in a dialog; choosing one runs its selection code.
 */
public abstract class WDMenuContextuel
{
	/**
	 * Options in the order they were added; the dialog's rows keep this order.
	 */
	private final ArrayList<WDOptionMenu> options = new ArrayList<>();
	private String nom = "", titre = "";
	private WDFenetre fenetre;
	/**
	 * The dialog last shown, kept so that fermer can dismiss it; null once closed.
	 */
	private AlertDialog dialogue;
	private final java.util.HashMap<String, Object> proprietes = new java.util.HashMap<>();

	public abstract void initialiserSousObjets();

	public abstract boolean isModeActionBar();

	public void initialiserObjet()
	{
		options.clear();
	}

	public void ajouterMenu(WDOptionMenu option)
	{
		options.add(option);
	}

	/** Shows the visible options; a choice runs the option's code in the window's context. */
	public void afficher(Context ctx)
	{
		// Visibility is read only here, so hiding an option after the dialog opens does not remove
		// its row.
		final ArrayList<WDOptionMenu> visibles = new ArrayList<>();
		for (WDOptionMenu o : options)
		{
			if (o.isVisible())
			{
				visibles.add(o);
			}
		}
		String[] libelles = new String[visibles.size()];
		for (int i = 0; i < libelles.length; i++)
		{
			libelles[i] = visibles.get(i).getLibelle();
		}
		// The index i counts visible options only: with A hidden and B, C visible, a tap on the
		// first row runs B.
		AlertDialog.Builder b = new AlertDialog.Builder(ctx).setItems(libelles, (d, i) -> visibles.get(i).declencher());
		// An empty title leaves the dialog without one.
		if (!titre.isEmpty())
		{
			b.setTitle(titre);
		}
		dialogue = b.show();
	}

	/** Closes the menu if it is shown. */
	void fermer()
	{
		if (dialogue != null && dialogue.isShowing())
		{
			dialogue.dismiss();
		}
		// Cleared even when the dialog was already gone, so a second call does nothing.
		dialogue = null;
	}

	public void setFenetre(WDFenetre f)
	{
		fenetre = f;
	}

	public void setFenetreInterne(WDFenetreInterne f)
	{
		// An inner window goes into the same field as a window, so whichever setter ran last wins.
		fenetre = f;
	}

	WDFenetre getFenetre()
	{
		return fenetre;
	}

	public void setNom(String n)
	{
		nom = n;
	}

	public String getNom()
	{
		return nom;
	}

	public void setTitreMenu(String t)
	{
		titre = t;
	}

	public void setQuid(long q)
	{
		proprietes.put("quid", q);
	}

	public void setType(int t)
	{
		proprietes.put("type", t);
	}

	public void setStyleOptionRepos(int texte, int fond, WDPolice police)
	{
		proprietes.put("repos", new Object[] {texte, fond, police});
	}

	public void setStyleOptionSurvol(int texte, int fond, WDPolice police)
	{
		proprietes.put("survol", new Object[] {texte, fond, police});
	}
}
