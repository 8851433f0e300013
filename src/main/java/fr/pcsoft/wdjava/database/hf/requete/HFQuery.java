package fr.pcsoft.wdjava.database.hf.requete;

import android.database.Cursor;
import android.database.SQLException;

import fr.pcsoft.wdjava.database.hf.HFColumn;
import fr.pcsoft.wdjava.database.hf.HFFile;

/**
 * A query of the project run on the application's database: its SQL as given, its result rows
 * browsed like a file's records, each column an item readable by name.
 */
public abstract class HFQuery extends HFFile
{
	private Cursor resultat;

	protected HFQuery()
	{
		super(null);
	}

	/** The query's name in the project (QRY_...). */
	public abstract String getNomLogique();

	/** The query's SQL, as written. */
	public abstract String getCodeSQLOriginal();

	@Override
	public String getNom()
	{
		return getNomLogique();
	}

	@Override
	public boolean isRequete()
	{
		return true;
	}

	/** True while the query has not been run yet. */
	public boolean hasPendingQuery()
	{
		return resultat == null;
	}

	/**
	 * Runs sql ("" : the query's own SQL); the items become the result's columns. With
	 * premier, the first row is read. False (and the error recorded) when the SQL fails.
	 */
	public boolean executeQuery(String sql, boolean premier)
	{
		try
		{
			Cursor c = base().rawQuery(sql == null || sql.isEmpty() ? getCodeSQLOriginal() : sql, null);
			if (resultat != null)
				resultat.close();
			resultat = c;
			boolean ligne = c.moveToFirst();
			rubriques.clear();
			for (int i = 0; i < c.getColumnCount(); i++)
				ajouterRubrique(new HFColumn(c.getColumnName(i), ligne && c.getType(i) == Cursor.FIELD_TYPE_INTEGER ? "INTEGER" : "TEXT"));
			c.moveToPosition(-1);
			trouve = false;
			enDehors = true;
			if (premier)
				lireLigne(0);
			return true;
		}
		catch (SQLException e)
		{
			return erreur("Unable to run the query " + getNomLogique(), e.getMessage());
		}
	}

	/** Number of result rows (the query runs first if it has not run). */
	public int getNbEnreg()
	{
		return hasPendingQuery() && !executeQuery("", false) ? 0 : resultat.getCount();
	}

	/** Reads the row of that 0-based index into the items; false past the end. */
	public boolean lireLigne(int index)
	{
		if (hasPendingQuery() && !executeQuery("", false))
			return false;
		trouve = resultat.moveToPosition(index);
		enDehors = !trouve;
		if (trouve)
		{
			for (HFColumn r : rubriques.values())
				r.lire(resultat);
		}
		return trouve;
	}

	/** Runs the query again and reads its first row. */
	@Override
	public boolean lirePremier()
	{
		return executeQuery("", false) && lireLigne(0);
	}

	@Override
	public boolean lireSuivant()
	{
		return !enDehors && lireLigne(resultat.getPosition() + 1);
	}
}
