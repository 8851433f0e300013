package fr.pcsoft.wdjava.database.hf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A data file of the project's analysis, kept as a table of the application's SQLite database:
 * its items hold the current record, read by key, browsed, added, modified and deleted. The
 * analysis is the plain schema asset "<analysis>.sql" (one CREATE statement per file, the
 * database's file name on a "-- database:" line). Queries (HFQuery) share the reading side.
 */
public class HFFile extends WDObjet
{
	private static Context contexte;
	private static SQLiteDatabase base;
	private static final Map<String, String> schema = new HashMap<>();
	private static final Map<String, HFFile> fichiers = new HashMap<>();
	private static String erreur = "", detail = "";

	protected final String nom;
	protected final LinkedHashMap<String, HFColumn> rubriques = new LinkedHashMap<>();
	private String id = "rowid";
	protected String cle;
	private long idCourant;
	protected boolean trouve, enDehors = true;

	protected HFFile(String nom)
	{
		this.nom = nom;
	}

	private HFFile(String nom, String creation)
	{
		this(nom);
		for (String def : creation.substring(creation.indexOf('(') + 1, creation.lastIndexOf(')')).split(","))
		{
			String[] d = def.trim().split("\\s+", 2);
			ajouterRubrique(new HFColumn(d[0], d[1]));
		}
	}

	/** Name folded for lookups: no case, no accent. */
	public static String plier(String s)
	{
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
	}

	/** The database of the current application context, opened (and the schema read) on first use. */
	protected static SQLiteDatabase base()
	{
		Context c = WDProjet.getInstance().getContexte();
		if (base == null || !base.isOpen() || c != contexte)
		{
			String nomBase = null;
			schema.clear();
			fichiers.clear();
			try (InputStream in = c.getAssets().open(WDProjet.getInstance().getNomAnalyseProjet() + ".sql"))
			{
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				in.transferTo(out);
				StringBuilder sql = new StringBuilder();
				for (String ligne : out.toString("UTF-8").split("\n"))
				{
					if (ligne.startsWith("-- database:"))
						nomBase = ligne.substring(12).trim();
					else if (!ligne.startsWith("--"))
						sql.append(ligne).append('\n');
				}
				for (String creation : sql.toString().split(";"))
				{
					int p = creation.indexOf('(');
					if (p < 0)
						continue;
					String tete = creation.substring(0, p).trim();
					schema.put(plier(tete.substring(tete.lastIndexOf(' ') + 1)), creation.trim());
				}
			}
			catch (IOException e)
			{
				throw new IllegalStateException(e);
			}
			contexte = c;
			base = c.openOrCreateDatabase(nomBase, Context.MODE_PRIVATE, null);
		}
		return base;
	}

	/** The data file (or else the project's query) of that name, found without case nor accent; null if none. */
	public static HFFile getFichier(String nom)
	{
		base();
		String k = plier(nom);
		HFFile f = fichiers.get(k);
		if (f == null && schema.containsKey(k))
		{
			String creation = schema.get(k);
			String tete = creation.substring(0, creation.indexOf('(')).trim();
			fichiers.put(k, f = new HFFile(tete.substring(tete.lastIndexOf(' ') + 1), creation));
		}
		return f != null ? f : WDProjet.getInstance().getRequete(nom);
	}

	/** Creates the missing tables: every file of the analysis for "*", else the one named. */
	public static boolean creerSiInexistant(String nom)
	{
		base();
		boolean tous = nom.trim().equals("*");
		if (!tous && !schema.containsKey(plier(nom)))
			return erreur("Unknown data file: " + nom, "");
		try
		{
			for (Map.Entry<String, String> e : schema.entrySet())
			{
				if (tous || e.getKey().equals(plier(nom)))
					base.execSQL(e.getValue());
			}
			return true;
		}
		catch (SQLException e)
		{
			return erreur("Unable to create the data file " + nom, e.getMessage());
		}
	}

	/** Records a failure as the last error (hErreurInfo, ErrorInfo) and answers false. */
	protected static boolean erreur(String message, String detailSysteme)
	{
		erreur = message;
		detail = detailSysteme != null ? detailSysteme : "";
		WDErreurManager.signalErrorDetails(erreur, detail, "");
		return false;
	}

	/** The last HF error's text, with the database's own message when detail is true. */
	public static String getErreur(boolean avecDetail)
	{
		return avecDetail ? detail : erreur;
	}

	protected final void ajouterRubrique(HFColumn r)
	{
		rubriques.put(plier(r.getNom()), r);
		if (r.isAuto())
			id = r.getNom();
	}

	public String getNom()
	{
		return nom;
	}

	/** The item of that name (no case, no accent), or null. */
	public HFColumn getRubrique(String nomRubrique)
	{
		return rubriques.get(plier(nomRubrique));
	}

	/** The current record's value of the item, to read or assign. */
	public WDObjet getRubriqueSansCasseNiAccent(String nomRubrique)
	{
		HFColumn r = getRubrique(nomRubrique);
		if (r == null)
			WDErreurManager.raiseError("Unknown item " + nomRubrique + " in " + nom);
		return r.getValeur();
	}

	@Override
	public WDObjet get(String nomRubrique)
	{
		return getRubriqueSansCasseNiAccent(nomRubrique);
	}

	public boolean isTrouve()
	{
		return trouve;
	}

	public boolean isEnDehors()
	{
		return enDehors;
	}

	public boolean isRequete()
	{
		return false;
	}

	/** The key item of the last search (the automatic id when none). */
	public String getCurrentKey()
	{
		return cle != null ? cle : id;
	}

	/** Reads the first record by the given order matching where (null: all) into the items. */
	private boolean lire(String where, String ordre, String... args)
	{
		try (Cursor c = base().rawQuery("SELECT " + id + " AS _wdid, * FROM " + nom + (where == null ? "" : " WHERE " + where) + " ORDER BY " + ordre + " LIMIT 1", args))
		{
			trouve = c.moveToFirst();
			enDehors = !trouve;
			if (trouve)
			{
				idCourant = c.getLong(0);
				for (HFColumn r : rubriques.values())
					r.lire(c);
			}
			return trouve;
		}
		catch (SQLException e)
		{
			trouve = false;
			enDehors = true;
			return erreur("Unable to read the data file " + nom, e.getMessage());
		}
	}

	/** First record in the automatic id's order. */
	public boolean lirePremier()
	{
		cle = null;
		return lire(null, id);
	}

	/** Next record after the current one. */
	public boolean lireSuivant()
	{
		return !enDehors && lire(id + " > ?", id, String.valueOf(idCourant));
	}

	/** Reads the record of that automatic id. */
	public boolean lireId(long n)
	{
		return lire(id + " = ?", id, String.valueOf(n));
	}

	/** First record whose key item equals the value, or (generic, text items) starts with it. */
	public boolean lireRecherche(String nomCle, WDObjet valeur, boolean generique)
	{
		HFColumn r = getRubrique(nomCle);
		if (r == null)
			return erreur("Unknown item " + nomCle + " in " + nom, "");
		cle = r.getNom();
		String where = generique && r.isTexte() ? "substr(" + cle + ", 1, length(?1)) = ?1" : cle + " = ?1";
		return lire(where, cle + ", " + id, valeur.getString());
	}

	/** The automatic ids of every record, ordered by the key item (null: the id). */
	public long[] listerIds(String nomCle, boolean croissant)
	{
		HFColumn r = nomCle != null ? getRubrique(nomCle) : null;
		String sens = croissant ? " ASC" : " DESC";
		try (Cursor c = base().rawQuery("SELECT " + id + " FROM " + nom + " ORDER BY " + (r != null ? r.getNom() + sens + ", " : "") + id + sens, null))
		{
			long[] ids = new long[c.getCount()];
			for (int i = 0; c.moveToNext(); i++)
				ids[i] = c.getLong(0);
			return ids;
		}
		catch (SQLException e)
		{
			erreur("Unable to read the data file " + nom, e.getMessage());
			return new long[0];
		}
	}

	private ContentValues valeurs()
	{
		ContentValues v = new ContentValues();
		for (HFColumn r : rubriques.values())
		{
			if (!r.isAuto())
				r.ecrire(v);
		}
		return v;
	}

	/** Adds the items as a new record, which becomes current; the automatic id item gets its value. */
	public boolean ajouter()
	{
		try
		{
			idCourant = base().insertOrThrow(nom, null, valeurs());
			HFColumn r = getRubrique(id);
			if (r != null)
				r.getValeur().setValeur(idCourant);
			trouve = true;
			enDehors = false;
			return true;
		}
		catch (SQLException e)
		{
			return erreur("Unable to add a record to " + nom, e.getMessage());
		}
	}

	/** Writes the items over the current record. */
	public boolean modifier()
	{
		if (enDehors)
			return erreur("No current record in " + nom, "");
		try
		{
			base().update(nom, valeurs(), id + " = ?", new String[] { String.valueOf(idCourant) });
			return true;
		}
		catch (SQLException e)
		{
			return erreur("Unable to modify the record of " + nom, e.getMessage());
		}
	}

	/** Deletes the current record. */
	public boolean supprimer()
	{
		if (enDehors)
			return erreur("No current record in " + nom, "");
		try
		{
			base().delete(nom, id + " = ?", new String[] { String.valueOf(idCourant) });
			return true;
		}
		catch (SQLException e)
		{
			return erreur("Unable to delete the record of " + nom, e.getMessage());
		}
	}

	/** Blanks every item (the automatic id to 0). */
	public void raz()
	{
		for (HFColumn r : rubriques.values())
			r.raz();
	}
}
