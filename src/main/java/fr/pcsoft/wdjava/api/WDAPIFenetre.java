package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window functions: open a window, close the current one, title of the next window or dialog.
 */
public final class WDAPIFenetre
{
	private static String titreSuivant;

	public static void ouvreFille(WDFenetre fenetre)
	{
		ouvreFille(fenetre, null);
	}

	public static void ouvreFille(WDFenetre fenetre, WDObjet[] parametres)
	{
		fenetre.ouvrir(parametres);
	}

	/** Closes the window whose code is running (or else the window in the foreground). */
	public static void ferme()
	{
		WDFenetre f = WDFenetre.getFenetreEnCours();
		if (f == null)
		{
			throw new WDException("No window to close.");
		}
		f.ferme();
	}

	public static void titreSuivant(String titre)
	{
		titreSuivant = titre;
	}

	/** The title given by titreSuivant, once (null when none). */
	public static String prendreTitreSuivant()
	{
		String t = titreSuivant;
		titreSuivant = null;
		return t;
	}
}
