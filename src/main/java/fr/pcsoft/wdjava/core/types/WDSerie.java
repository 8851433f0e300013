package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;

/** A list of values written [a, b, c] in the code, used to fill an array. */
public class WDSerie extends WDObjet
{
	private final WDObjet[] valeurs;

	public WDSerie(WDObjet[] valeurs)
	{
		this.valeurs = valeurs;
	}

	@Override
	public WDObjet get(int indice)
	{
		if (indice < 1 || indice > valeurs.length)
		{
			throw new WDException("Index " + indice + " is out of the list (1 to " + valeurs.length + ").");
		}
		return valeurs[indice - 1];
	}

	@Override
	public WDObjet getOccurrence()
	{
		return new WDEntier(valeurs.length);
	}
}
