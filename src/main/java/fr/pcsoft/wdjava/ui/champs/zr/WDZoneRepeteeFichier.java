package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.hf.HFFile;
import fr.pcsoft.wdjava.ui.champs.RepeatableField;

/**
 * Looper filled from a data file or query (setSourceRemplissage): one row per record, the
 * attributes bound to its items (setLiaisonFichier). It is filled when set up and on demand.
 */
public class WDZoneRepeteeFichier extends WDZoneRepetee implements RepeatedZoneControl, RepeatableField
{
	private String source;

	public void setSourceRemplissage(String nomSource, String rubriqueParcours, String a, boolean b, String c, boolean d)
	{
		source = nomSource;
		proprietes.put("parcours", new Object[] {rubriqueParcours, a, b, c, d});
	}

	public boolean isZoneRepetee()
	{
		return true;
	}

	/** The data source (file or query) named by setSourceRemplissage. */
	public HFFile getSource()
	{
		return WDAPIHF.getFichierSansCasseNiAccent(source);
	}

	public WDObjet[] getValeurCelluleLiaisonFichier()
	{
		WDObjet[] r = new WDObjet[attributs.size()];
		for (int i = 0; i < r.length; i++)
		{
			String[] l = attributs.get(i).getLiaisonFichier();
			r[i] = l != null ? new WDChaineU(l[1]) : null;
		}
		return r;
	}

	public void terminerInitialisation()
	{
		super.terminerInitialisation();
		remplir();
	}

	/** Reads the source again (running a query again) and rebuilds the rows. */
	public void remplir()
	{
		if (source == null)
		{
			return;
		}
		supprimerTout();
		HFFile f = getSource();
		WDObjet[] rubriques = getValeurCelluleLiaisonFichier();
		for (f.lirePremier(); !f.isEnDehors(); f.lireSuivant())
		{
			new FileRow(this, rubriques, f).load(lignes.size(), false);
		}
	}
}
