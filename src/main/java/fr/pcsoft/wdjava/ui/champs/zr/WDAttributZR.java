package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * A looper attribute: one value per row, optionally shown in a row control's value, caption or
 * visibility. As a variable it is the current row's value.
 */
public class WDAttributZR extends WDObjet
{
	private String nom = "";
	private Champ champAssocie;
	private EWDPropriete propriete = EWDPropriete.PROP_VALEUR;
	private String[] liaison;
	WDZoneRepetee zone;

	public void initialiserObjet()
	{
		champAssocie = null;
		liaison = null;
	}

	/** Ends the setup: a control shown by the attribute takes the attribute's value in each row. */
	public void terminerInitialisation()
	{
		if (zone != null)
		{
			zone.aRafraichir();
		}
	}

	public void setNom(String n)
	{
		nom = n;
	}

	public String getNom()
	{
		return nom;
	}

	public void setChampAssocie(Champ c)
	{
		champAssocie = c;
	}

	public Champ getChampAssocie()
	{
		return champAssocie;
	}

	public void setProprieteAssocie(EWDPropriete p)
	{
		propriete = p;
	}

	public EWDPropriete getProprieteAssocie()
	{
		return propriete;
	}

	public void setLiaisonFichier(String fichier, String rubrique)
	{
		liaison = new String[] {fichier, rubrique};
	}

	public String[] getLiaisonFichier()
	{
		return liaison;
	}

	public WDObjet getValeur()
	{
		return zone.getLigneCourante().get(nom).getValeur();
	}

	public void setValeur(WDObjet v)
	{
		zone.getLigneCourante().get(nom).setValeur(v);
		zone.aRafraichir();
	}

	public boolean isObjetAPCode()
	{
		return true;
	}
}
