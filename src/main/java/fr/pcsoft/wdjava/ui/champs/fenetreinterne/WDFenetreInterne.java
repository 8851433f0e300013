package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Internal window: controls and code like a window, shown inside an internal-window control of a
 * window instead of an activity of its own.
 */
public abstract class WDFenetreInterne extends WDFenetre
{
	public WDFenetreInterne getWDFenetreInterneThis()
	{
		return this;
	}

	public boolean isMaximisee()
	{
		return false;
	}

	/** Loads the internal window into its control: new controls, global declarations, initialization. */
	public void ouvrir(WDObjet[] parametres)
	{
		preparerChamps();
		executerEvenement(() -> {
			declarerGlobale(parametres);
			init();
		});
	}
}
