package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichier;

/**
 * Looper functions: add rows, delete them all, current row, sort, redisplay.
 */
public final class WDAPIZoneRepetee
{
	/** Adds a row (values in attribute order) and returns its number. */
	public static WDObjet zoneRepeteeAjouteLigne(WDZoneRepetee zone, WDObjet[] valeurs)
	{
		return new WDEntier(zone.ajouterLigne(valeurs));
	}

	public static void zoneRepeteeSupprimeTout(WDZoneRepetee zone)
	{
		zone.supprimerTout();
	}

	/** The current row number (0 when none). */
	public static WDObjet zoneRepeteePosition(WDZoneRepetee zone)
	{
		return new WDEntier(zone.getCourante());
	}

	/** Makes row n current; returns the previous current row. */
	public static WDObjet zoneRepeteePosition(WDZoneRepetee zone, int n)
	{
		WDObjet avant = new WDEntier(zone.getCourante());
		zone.setCourante(n);
		return avant;
	}

	/** Sorts the rows on tab-separated criteria "+ATT_x" / "-ATT_x". */
	public static void zoneRepeteeTrie(WDZoneRepetee zone, String criteres)
	{
		zone.trier(criteres);
	}

	/** Redisplays the looper; a looper filled from a file or query reads it again. */
	public static void zoneRepeteeAffiche(WDZoneRepetee zone, WDObjet option)
	{
		if (zone instanceof WDZoneRepeteeFichier)
		{
			((WDZoneRepeteeFichier) zone).remplir();
		}
		else
		{
			zone.aRafraichir();
		}
	}
}
