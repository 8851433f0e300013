package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple;

/** Array functions. */
public final class WDAPITableau
{
	private WDAPITableau()
	{
	}

	/** Adds a value at the end of the array; returns its index. */
	public static WDObjet tableauAjoute(WDObjet tableau, WDObjet valeur)
	{
		return new WDEntier(tableau(tableau).ajouter(valeur));
	}

	public static void tableauSupprimeTout(WDObjet tableau)
	{
		tableau(tableau).supprimerTout();
	}

	/**
	 * Index of the first element equal to the value, -1 if none; criteres is {value} or
	 * {member name, value}. Every search mode gives the first matching element.
	 */
	public static WDObjet tableauCherche(WDObjet tableau, int mode, WDObjet[] criteres)
	{
		String membre = criteres.length > 1 ? criteres[0].getString() : null;
		return new WDEntier(tableau(tableau).chercher(membre, criteres[criteres.length - 1]));
	}

	private static WDTableauSimple tableau(WDObjet tableau)
	{
		if (!(tableau instanceof WDTableauSimple))
		{
			WDErreurManager.raiseError(tableau.getNomType() + " is not an array.");
		}
		return (WDTableauSimple) tableau;
	}
}
