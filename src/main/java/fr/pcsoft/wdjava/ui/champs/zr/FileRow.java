package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Builds a looper row from the current record of the looper's data source.
 */
public final class FileRow
{
	private final WDZoneRepeteeFichier zone;
	private final WDObjet[] rubriques;
	private final WDObjet source;

	public FileRow(WDZoneRepeteeFichier zone, WDObjet[] rubriques, WDObjet source)
	{
		this.zone = zone;
		this.rubriques = rubriques;
		this.source = source != null ? source : zone.getSource();
	}

	/** Adds the record's values as the row at index (0-based); the row becomes current when asked. */
	public void load(int index, boolean courante)
	{
		WDObjet[] valeurs = new WDObjet[rubriques.length];
		for (int i = 0; i < rubriques.length; i++)
		{
			valeurs[i] = rubriques[i] != null ? source.get(rubriques[i].getString()) : null;
		}
		int n = zone.ajouterLigne(valeurs);
		if (index < n - 1)
		{
			zone.lignes.add(index, zone.lignes.remove(n - 1));
		}
		if (courante)
		{
			zone.setCourante(index + 1);
		}
	}
}
