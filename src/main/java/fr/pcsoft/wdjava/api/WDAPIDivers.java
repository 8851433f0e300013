package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Miscellaneous functions: the hourglass.
 */
public final class WDAPIDivers
{
	/** Shows or hides the hourglass over the current window. */
	public static void sablier(boolean actif)
	{
		WDFenetre f = WDFenetre.getFenetreEnCours();
		if (f != null)
		{
			f.setSablier(actif);
		}
	}
}
