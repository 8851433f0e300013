package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

/** Starts the FOR EACH loops over one array, checking its variable against the element type. */
final class TableauTraversal
{
	private final WDTableauSimple tableau;

	TableauTraversal(WDTableauSimple tableau)
	{
		this.tableau = tableau;
	}

	int getElementType()
	{
		return tableau.getTypeElement();
	}

	/** Only one-dimension arrays are gone through element by element. */
	boolean isTraversable()
	{
		return tableau.getNbDimensions() == 1;
	}

	IWDParcours creer(WDObjet variable, WDObjet indice, WDObjet debut, boolean depuisFin, boolean parReference)
	{
		return new TableauTypeCheck(this, tableau, variable, indice, debut, depuisFin, parReference);
	}
}
