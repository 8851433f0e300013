/*
 * Describes one option of a context menu and runs its selection code when it is chosen. declencher
 * is the entry the menu's dialog calls: it returns at once without a listener or in state 4.
 * Otherwise it picks a window, the option's own first and the container's next, and hands
 * selectionOptionMenu to that window's executerEvenement, or calls it directly when neither
 * exists. The base selectionOptionMenu only closes the container's dialog.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.util.HashMap;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/**
 * An option of a context menu: caption, state, visibility, and the code run when it is chosen.
 */
public abstract class WDOptionMenu
{
	private final HashMap<String, Object> proprietes = new HashMap<>();
	private WDFenetre fenetre;
	private WDMenuContextuel conteneur;
	private String nom = "", libelle = "", image = "";
	private int etat;
	private boolean visible = true, cochee, ecoute;

	protected WDOptionMenu(boolean avecCode)
	{
		// Options built without code stay silent until activerEcouteurSelectionMenu enables the
		// listener.
		ecoute = avecCode;
	}

	public void initialiserObjet()
	{
		proprietes.clear();
	}

	public void activerEcouteurSelectionMenu()
	{
		ecoute = true;
	}

	/** Base of the selection code: the menu closes. */
	public void selectionOptionMenu()
	{
		if (conteneur != null)
		{
			conteneur.fermer();
		}
	}

	/** Runs the selection code in the window's context (nothing for a greyed option). */
	public void declencher()
	{
		if (!ecoute || etat == 4)
		{
			return;
		}
		// With no window of its own and a container without one, f stays null and the code runs on
		// the caller's thread.
		WDFenetre f = fenetre != null ? fenetre : conteneur != null ? conteneur.getFenetre() : null;
		if (f != null)
		{
			f.executerEvenement(this::selectionOptionMenu);
		}
		else
		{
			selectionOptionMenu();
		}
	}

	public void setFenetre(WDFenetre f)
	{
		fenetre = f;
	}

	public void setFenetreInterne(WDFenetreInterne f)
	{
		// Stored in the same field as setFenetre; the last call wins.
		fenetre = f;
	}

	public void setConteneurMenu(WDMenuContextuel menu)
	{
		conteneur = menu;
	}

	public void setNom(String n)
	{
		nom = n;
	}

	public String getNom()
	{
		return nom;
	}

	public void setLibelle(String l)
	{
		libelle = l;
	}

	public String getLibelle()
	{
		return libelle;
	}

	public void setEtat(int e)
	{
		etat = e;
	}

	public int getEtat()
	{
		return etat;
	}

	public void setVisible(boolean v)
	{
		visible = v;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setCochee(boolean c)
	{
		cochee = c;
	}

	public void setImage(String i)
	{
		image = i;
	}

	public void setQuid(long q)
	{
		proprietes.put("quid", q);
	}

	public void setType(int t)
	{
		proprietes.put("type", t);
	}

	public void setNumero(int n)
	{
		proprietes.put("numero", n);
	}

	public void setAffichageDansActionBar(boolean b)
	{
		proprietes.put("actionBar", b);
	}

	public void setIconePredefinie(int i)
	{
		proprietes.put("icone", i);
	}
}
