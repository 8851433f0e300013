package fr.pcsoft.wdjava.core.parcours.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.database.hf.HFFile;

/**
 * FOR EACH record of a data file: each step reads the next record into the file's items (the
 * code may write it back with hModifie); records deleted meanwhile are skipped.
 */
public class WDParcoursFichier implements IWDParcours
{
	private final HFFile fichier;
	private final long[] ids;
	private int position = -1;

	private WDParcoursFichier(HFFile fichier, String cle, boolean croissant)
	{
		this.fichier = fichier;
		ids = fichier.listerIds(cle, croissant);
	}

	/** Browses fichier in the order of the key item cle (null: its automatic id), ascending or not. */
	public static IWDParcours pourTout(WDObjet fichier, String cle, boolean croissant)
	{
		return new WDParcoursFichier((HFFile) fichier, cle, croissant);
	}

	@Override
	public boolean testParcours()
	{
		while (++position < ids.length)
		{
			if (fichier.lireId(ids[position]))
				return true;
		}
		return false;
	}

	@Override
	public WDObjet getVariableParcours()
	{
		return fichier;
	}

	@Override
	public void finParcours()
	{
		position = ids.length;
	}
}
