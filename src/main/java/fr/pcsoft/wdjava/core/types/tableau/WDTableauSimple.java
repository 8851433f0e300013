/*
 * Keeps a one-type array as a flat list of element variables, accessed by 1-based index. At
 * creation the list holds one element per cell, the product of the dimension sizes. Adding,
 * clearing, searching, indexing and assignment synchronize on the array. FOR EACH goes through
 * creerParcours to a new TableauTraversal, which reads getTypeElement and getNbDimensions.
 * Assignment copies each source element into a new variable of this array's type.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.collection.ICollection;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDSerie;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * A WLanguage array of one type, 1-based. Elements of class arrays hold the instance added (the
 * same object); elements of value arrays are variables of the element type.
 */
public class WDTableauSimple extends WDObjet implements ICollection
{
	private final int[] dimensions;
	private final int type;
	private final IWDAllocateur allocateur;
	private final ArrayList<WDObjet> elements = new ArrayList<>();

	public WDTableauSimple(int[] dimensions, int type)
	{
		this(dimensions, type, null);
	}

	public WDTableauSimple(int[] dimensions, IWDAllocateur allocateur)
	{
		this(dimensions, allocateur.getTypeWL(), allocateur);
	}

	/**
	 * The cell count is the product of the sizes: {2, 3} gives 6 elements, an empty array of
	 * dimensions gives 1, and any size 0 gives none.
	 */
	private WDTableauSimple(int[] dimensions, int type, IWDAllocateur allocateur)
	{
		this.dimensions = dimensions;
		this.type = type;
		this.allocateur = allocateur;
		int n = 1;
		for (int d : dimensions)
		{
			n *= d;
		}
		for (int i = 0; i < n; i++)
		{
			// With an allocator, each cell gets its own new instance wrapped in a WDInstance;
			// otherwise it gets an empty variable of the element type.
			elements.add(allocateur != null ? new WDInstance(allocateur.creerInstance()) : creerVariable());
		}
	}

	int getTypeElement()
	{
		return type;
	}

	int getNbDimensions()
	{
		return dimensions.length;
	}

	/** A new variable of the element type (empty for class elements). */
	public WDObjet creerVariable()
	{
		// 37 is the type code that WDClasse and WDInstance report, so class elements start as
		// empty WDInstance holders.
		return type == 37 ? new WDInstance(null) : WDParametre.creerVariable(type);
	}

	public IWDParcours creerParcours(WDObjet variable, WDObjet indice, WDObjet debut, boolean depuisFin, boolean parReference)
	{
		return new TableauTraversal(this).creer(variable, indice, debut, depuisFin, parReference);
	}

	/** Adds a value at the end; returns its index. */
	public synchronized int ajouter(WDObjet valeur)
	{
		// The value is copied into a new variable of the element type. For a WDInstance, setValeur
		// keeps valeur.getValeur(), the instance itself. The returned size is the 1-based index of
		// the new element.
		WDObjet element = creerVariable();
		element.setValeur(valeur);
		elements.add(element);
		return elements.size();
	}

	public synchronized void supprimerTout()
	{
		elements.clear();
	}

	/**
	 * Index of the first element equal to valeur (or whose member of that name is), -1 if none.
	 */
	public synchronized int chercher(String membre, WDObjet valeur)
	{
		MemberAccessor acces = null;
		for (int i = 0; i < elements.size(); i++)
		{
			// getValeur unwraps a WDInstance to the object it holds, so members are read on the
			// instance.
			WDObjet e = elements.get(i).getValeur();
			if (membre != null && acces == null)
			{
				// The field is looked up once, on the first element's class, and read on every
				// later element.
				acces = new FieldAccessor(this, champ(e.getClass(), membre));
			}
			// Returns the 1-based index: a match on the third element gives 3.
			if ((acces != null ? acces.getValue(e) : e).opEgal(valeur))
			{
				return i + 1;
			}
		}
		return -1;
	}

	private static Field champ(Class<?> classe, String membre)
	{
		// getFields lists public fields only, inherited ones included. For membre "nom", a field
		// named mWD_Nom of a WDObjet type matches, since case is ignored.
		for (Field f : classe.getFields())
		{
			if (f.getName().equalsIgnoreCase("mWD_" + membre) && WDObjet.class.isAssignableFrom(f.getType()))
			{
				f.setAccessible(true);
				return f;
			}
		}
		throw new WDException(classe.getSimpleName() + " has no member " + membre + ".");
	}

	@Override
	public synchronized WDObjet get(int indice)
	{
		// Both ends are checked, so 0, negatives and indexes past the size all throw.
		if (indice < 1 || indice > elements.size())
		{
			throw new WDException("Index " + indice + " is out of the array (1 to " + elements.size() + ").");
		}
		return elements.get(indice - 1);
	}

	@Override
	public WDObjet getOccurrence()
	{
		return new WDEntier(getNbElements());
	}

	@Override
	public synchronized int getNbElements()
	{
		return elements.size();
	}

	@Override
	public WDObjet getElement(int position)
	{
		return get(position);
	}

	/** Assignment: from a list [a, b...] or another array, the elements are replaced. */
	@Override
	public synchronized void setValeur(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		// Assigning the array to itself returns at once, leaving the elements untouched.
		if (v == this)
		{
			return;
		}
		if (!(v instanceof WDSerie) && !(v instanceof WDTableauSimple))
		{
			throw new WDException("An array can only be assigned a list or an array.");
		}
		// The source elements are gathered before clearing, then each is copied into a new
		// variable by ajouter. The size follows the source, while dimensions stay as constructed.
		ArrayList<WDObjet> valeurs = new ArrayList<>();
		for (int i = 1, n = v.getOccurrence().getInt(); i <= n; i++)
		{
			valeurs.add(v.get(i));
		}
		elements.clear();
		for (WDObjet e : valeurs)
		{
			ajouter(e);
		}
	}

	@Override
	public int getTypeVar()
	{
		// 34 is the array type code; getNomType reports "array".
		return 34;
	}

	@Override
	public String getNomType()
	{
		return "array";
	}
}
