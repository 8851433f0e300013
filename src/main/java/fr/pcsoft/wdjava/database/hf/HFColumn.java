package fr.pcsoft.wdjava.database.hf;

import android.content.ContentValues;
import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * An item of a data file or of a query: its name, its kind (from the declared SQL type) and the
 * current record's value, a variable the code reads and assigns.
 */
public class HFColumn
{
	private static final int TEXTE = 0, ENTIER = 1, BOOLEEN = 2;

	private final String nom;
	private final int genre;
	private final boolean auto;
	private final WDObjet valeur;

	public HFColumn(String nom, String typeSql)
	{
		String t = typeSql.toUpperCase();
		this.nom = nom;
		genre = t.contains("INT") ? ENTIER : t.contains("BOOL") ? BOOLEEN : TEXTE;
		auto = t.contains("PRIMARY KEY");
		valeur = genre == ENTIER ? new WDEntier() : genre == BOOLEEN ? new WDBooleen() : new WDChaineA();
	}

	public String getNom()
	{
		return nom;
	}

	/** The current record's value. */
	public WDObjet getValeur()
	{
		return valeur;
	}

	boolean isAuto()
	{
		return auto;
	}

	boolean isTexte()
	{
		return genre == TEXTE;
	}

	/** Blanks the value: 0, false or "". */
	void raz()
	{
		if (genre == TEXTE)
			valeur.setValeur("");
		else
			valeur.setValeur(0);
	}

	/** Takes the value of the column of the same name of the cursor's row (NULL or absent: blank). */
	public void lire(Cursor c)
	{
		int i = c.getColumnIndex(nom);
		if (i < 0 || c.isNull(i))
			raz();
		else if (genre == TEXTE)
			valeur.setValeur(c.getString(i));
		else
			valeur.setValeur(c.getLong(i));
	}

	void ecrire(ContentValues v)
	{
		if (genre == TEXTE)
			v.put(nom, valeur.getString());
		else if (genre == ENTIER)
			v.put(nom, valeur.getLong());
		else
			v.put(nom, valeur.getBoolean() ? 1 : 0);
	}
}
