package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple;

/**
 * Parameters of procedures: a parameter of the declared type is passed by reference, any other
 * (or a LOCAL one) becomes a new variable of that type holding the value.
 */
public final class WDParametre
{
	private WDParametre()
	{
	}

	/** A new variable of a WLanguage type code (1 boolean, 8 integer, 12 real, 14 date, 15 time, 16/19 string). */
	public static WDObjet creerVariable(int type)
	{
		switch (type)
		{
			case 1:
				return new WDBooleen();
			case 8:
				return new WDEntier();
			case 12:
				return new WDReel(0);
			case 14:
				return new WDDate();
			case 15:
				return new WDHeure();
			case 16:
				return new WDChaineU();
			case 19:
				return new WDChaineA();
			case 37:
				return new WDInstance(null);
			default:
				return null;
		}
	}

	/** The parameter at 1-based index as a variable of the declared type (not given: a new empty one). */
	public static WDObjet traiterParametre(WDObjet valeur, int indice, boolean local, int type)
	{
		if (valeur == null)
		{
			return creerVariable(type);
		}
		if (!local && valeur.getTypeVar() == type)
		{
			return valeur;
		}
		WDObjet variable = creerVariable(type);
		if (variable == null)
		{
			return valeur;
		}
		variable.setValeur(valeur);
		return variable;
	}

	/** An array parameter: the array itself, or a copy when LOCAL. */
	public static WDObjet traiterParametreTableau(WDObjet valeur, int indice, boolean local, int[] dimensions, int type, Class classe)
	{
		if (!(valeur instanceof WDTableauSimple))
		{
			WDErreurManager.raiseError("Parameter " + indice + " must be an array of " + classe.getSimpleName() + ".");
		}
		if (!local)
		{
			return valeur;
		}
		WDObjet copie = new WDTableauSimple(dimensions, type);
		copie.setValeur(valeur);
		return copie;
	}

	/**
	 * Parameters given to a processing that runs later or on another thread: values are copied so
	 * the caller's variables are not shared; objects and arrays are kept.
	 */
	public static void traiterParametreTraitementNonBloquant(WDObjet[] parametres)
	{
		for (int i = 0; parametres != null && i < parametres.length; i++)
		{
			WDObjet copie = parametres[i] != null && parametres[i].getTypeVar() != 37 ? creerVariable(parametres[i].getTypeVar()) : null;
			if (copie != null)
			{
				copie.setValeur(parametres[i]);
				parametres[i] = copie;
			}
		}
	}
}
