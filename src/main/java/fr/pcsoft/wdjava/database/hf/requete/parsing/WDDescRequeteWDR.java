package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.database.hf.requete.HFQuery;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * A query described by the project (getNomLogique, getCodeSQLOriginal, its tree from initArbre):
 * it runs as an HFQuery. The nested classes are the nodes of the tree.
 */
public abstract class WDDescRequeteWDR extends HFQuery
{
	/** The query's tree: its clauses, built from the editor's description. */
	public abstract Requete initArbre() throws WDInvalidSQLException;

	/** A node of the tree: a name, an alias, a type and the nodes it holds. */
	public static class Noeud
	{
		protected String nom, alias;
		protected int type;
		protected final List<Noeud> elements = new ArrayList<>();

		public void setNom(String nom)
		{
			this.nom = nom;
		}

		public void setAlias(String alias)
		{
			this.alias = alias;
		}

		public void setType(int type)
		{
			this.type = type;
		}

		public void ajouterElement(Noeud element)
		{
			elements.add(element);
		}
	}

	/** The root: the query's kind and its clauses. */
	public static class Requete extends Noeud
	{
		public Requete(int type)
		{
			this.type = type;
		}

		public void ajouterClause(Noeud clause)
		{
			elements.add(clause);
		}
	}

	public static class Select extends Noeud
	{
	}

	public static class From extends Noeud
	{
	}

	public static class OrderBy extends Noeud
	{
	}

	/** A data file of the FROM clause. */
	public static class Fichier extends Noeud
	{
	}

	/** An item, with its file and options (sort, rank). */
	public static class Rubrique extends Noeud
	{
		protected String nomFichier, aliasFichier;
		protected final Map<EWDOptionRequete, String> options = new EnumMap<>(EWDOptionRequete.class);

		public void setNomFichier(String nomFichier)
		{
			this.nomFichier = nomFichier;
		}

		public void setAliasFichier(String aliasFichier)
		{
			this.aliasFichier = aliasFichier;
		}

		public void ajouterOption(EWDOptionRequete option, String valeur)
		{
			options.put(option, valeur);
		}
	}

	/** The LIMIT clause: number of records and offset. */
	public static class Limit extends Noeud
	{
		protected int nbEnregs, offset;

		public void setNbEnregs(int nbEnregs)
		{
			this.nbEnregs = nbEnregs;
		}

		public void setOffset(int offset)
		{
			this.offset = offset;
		}
	}
}
