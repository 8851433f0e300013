package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.database.hf.HFFile;

/**
 * The HF functions the code calls (hLitRecherche, hAjoute, ...) on the data files of the
 * analysis (see HFFile). A failure records the error (hErreurInfo, ErrorInfo) and answers false.
 */
public final class WDAPIHF
{
	/** hErreurInfo: the error's message, and the database's own message. */
	public static final int ERREUR_MESSAGE = 1070, ERREUR_DETAIL = 1089;

	private WDAPIHF()
	{
	}

	/** The file (or query) given as its object or its name. */
	private static HFFile fichier(WDObjet fichier)
	{
		return fichier instanceof HFFile ? (HFFile) fichier : getFichierSansCasseNiAccent(fichier.getString());
	}

	/** The data file (or query) of that name, found without case nor accent. */
	public static HFFile getFichierSansCasseNiAccent(String nom)
	{
		HFFile f = HFFile.getFichier(nom);
		if (f == null)
			WDErreurManager.raiseError("Unknown data file: " + nom);
		return f;
	}

	/** An item used as a key: its name (resolved without case nor accent in the file). */
	public static String getRubriqueSansCasseNiAccent(String nom)
	{
		return nom;
	}

	public static WDObjet hLitRecherchePremier(WDObjet fichier, String cle, WDObjet valeur)
	{
		return new WDBooleen(fichier(fichier).lireRecherche(cle, valeur, false));
	}

	/** Generic search: a text key matches the values that start with valeur. */
	public static WDObjet hLitRecherche(WDObjet fichier, String cle, WDObjet valeur)
	{
		return new WDBooleen(fichier(fichier).lireRecherche(cle, valeur, true));
	}

	public static WDObjet hLitPremier(WDObjet fichier)
	{
		return new WDBooleen(fichier(fichier).lirePremier());
	}

	public static WDObjet hTrouve(WDObjet fichier)
	{
		return new WDBooleen(fichier(fichier).isTrouve());
	}

	public static WDObjet hEnDehors(WDObjet fichier)
	{
		return new WDBooleen(fichier(fichier).isEnDehors());
	}

	public static WDObjet hAjoute(WDObjet fichier)
	{
		return new WDBooleen(fichier(fichier).ajouter());
	}

	public static WDObjet hModifie(WDObjet fichier)
	{
		return new WDBooleen(fichier(fichier).modifier());
	}

	public static WDObjet hSupprime(WDObjet fichier)
	{
		return new WDBooleen(fichier(fichier).supprimer());
	}

	public static WDObjet hRAZ(WDObjet fichier)
	{
		fichier(fichier).raz();
		return new WDBooleen(true);
	}

	/** "*" creates every missing data file of the analysis, else the one named. */
	public static WDObjet hCreationSiInexistant(WDObjet fichiers)
	{
		return new WDBooleen(HFFile.creerSiInexistant(fichiers.getString()));
	}

	/** The last HF error: ERREUR_DETAIL gives the database's message, anything else the message. */
	public static WDObjet hErreurInfo(int info)
	{
		return new WDChaineA(HFFile.getErreur(info == ERREUR_DETAIL));
	}
}
