package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.util.Locale;

/**
 * String functions. Search options: 1 from the end, 4 case ignored.
 */
public final class WDAPIChaine
{
	private static final String[] UNITES = {"B", "KB", "MB", "GB", "TB"};

	private WDAPIChaine()
	{
	}

	/** The directory path ending with a separator ("" stays ""). */
	public static WDObjet completeRep(String rep)
	{
		return new WDChaineU(rep.isEmpty() || rep.endsWith("/") || rep.endsWith("\\") ? rep : rep + "/");
	}

	/** Every occurrence of avant replaced by apres. */
	public static WDObjet remplace(WDObjet chaine, WDObjet avant, WDObjet apres)
	{
		String a = avant.getString();
		return new WDChaineU(a.isEmpty() ? chaine.getString() : chaine.getString().replace(a, apres.getString()));
	}

	/** 1-based position of the rang-th occurrence (counted from the end with option 1); 0 if none. */
	public static WDObjet positionOccurrence(WDObjet chaine, WDObjet recherche, int rang, int options)
	{
		String s = chaine.getString(), r = recherche.getString();
		if ((options & 4) != 0)
		{
			s = s.toLowerCase(Locale.ROOT);
			r = r.toLowerCase(Locale.ROOT);
		}
		boolean depuisFin = (options & 1) != 0;
		int pos = depuisFin ? s.length() : -1;
		for (int i = 0; i < rang && !r.isEmpty(); i++)
		{
			pos = depuisFin ? (pos - 1 < 0 ? -1 : s.lastIndexOf(r, pos - 1)) : s.indexOf(r, pos + 1);
			if (pos < 0)
			{
				return new WDEntier(0);
			}
		}
		return new WDEntier(r.isEmpty() ? 0 : pos + 1);
	}

	/** Number of occurrences of recherche in chaine. */
	public static WDObjet chaineOccurrence(WDObjet chaine, WDObjet recherche)
	{
		return chaineOccurrence(chaine, recherche, 0);
	}

	public static WDObjet chaineOccurrence(WDObjet chaine, WDObjet recherche, int options)
	{
		String s = chaine.getString(), r = recherche.getString();
		if ((options & 4) != 0)
		{
			s = s.toLowerCase(Locale.ROOT);
			r = r.toLowerCase(Locale.ROOT);
		}
		int n = 0;
		for (int i = r.isEmpty() ? -1 : s.indexOf(r); i >= 0; i = s.indexOf(r, i + r.length()))
		{
			n++;
		}
		return new WDEntier(n);
	}

	/** The pattern with %1, %2... replaced by the arguments. */
	public static WDObjet chaineConstruit(WDObjet modele, String[] parametres)
	{
		String s = modele.getString();
		for (int i = parametres.length; i >= 1; i--)
		{
			s = s.replace("%" + i, parametres[i - 1] != null ? parametres[i - 1] : "");
		}
		return new WDChaineU(s);
	}

	/** A size in bytes as text: "512 B", "12 KB", "1.5 MB"... */
	public static WDObjet tailleVersChaine(long taille)
	{
		double v = taille;
		int u = 0;
		while (Math.abs(v) >= 1024 && u < UNITES.length - 1)
		{
			v /= 1024;
			u++;
		}
		String s = u == 0 || Math.abs(v) >= 100 ? String.valueOf(Math.round(v))
				: String.format(Locale.ROOT, Math.abs(v) >= 10 ? "%.1f" : "%.2f", v).replaceAll("\\.?0+$", "");
		return new WDChaineU(s + " " + UNITES[u]);
	}
}
