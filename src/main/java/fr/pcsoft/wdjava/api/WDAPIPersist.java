package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.persistence.PersistenceManager;

/** Parameters kept between runs of the application, in the project's persistence store. */
public final class WDAPIPersist
{
	private WDAPIPersist()
	{
	}

	/** The saved value of the parameter nom, or defaut when it was never saved. */
	public static WDObjet chargeParametre(String nom, String defaut)
	{
		String valeur = PersistenceManager.getInstance().getValue(nom);
		return new WDChaineU(valeur != null ? valeur : defaut);
	}

	/** Saves valeur as the parameter nom. */
	public static void sauveParametre(String nom, String valeur)
	{
		PersistenceManager.getInstance().setValue(nom, valeur);
	}
}
