package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple;

/** Starts the FOR EACH loops of the code. */
public final class WDParcoursFactory
{
	/** Option: go from the last element to the first. */
	public static final int DEPUIS_FIN = 1;

	/** Option: the loop variable is the element itself (changes reach the collection). */
	public static final int PAR_REFERENCE = 2;

	private WDParcoursFactory()
	{
	}

	/** A variable of the type of the collection's elements. */
	public static WDObjet creerVariableParcours(WDObjet collection)
	{
		return tableau(collection).creerVariable();
	}

	/**
	 * FOR EACH variable [, indice] OF collection, starting at position debut (null: the first, or
	 * the last with DEPUIS_FIN); pas is the step's variable when the code gives one.
	 */
	public static IWDParcours pourTout(WDObjet collection, WDObjet variable, WDObjet indice, WDObjet debut, WDObjet pas, int options)
	{
		boolean depuisFin = (options & DEPUIS_FIN) != 0 || (pas != null && pas.getInt() < 0);
		return tableau(collection).creerParcours(variable, indice, debut, depuisFin, (options & PAR_REFERENCE) != 0);
	}

	private static WDTableauSimple tableau(WDObjet collection)
	{
		if (!(collection instanceof WDTableauSimple))
		{
			WDErreurManager.raiseError("FOR EACH cannot go through " + collection.getNomType() + ".");
		}
		return (WDTableauSimple) collection;
	}
}
