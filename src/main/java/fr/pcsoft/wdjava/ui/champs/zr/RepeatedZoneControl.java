package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A looper filled from a data file or query.
 */
public interface RepeatedZoneControl
{
	/** The file items its attributes are bound to, in attribute order. */
	WDObjet[] getValeurCelluleLiaisonFichier();
}
