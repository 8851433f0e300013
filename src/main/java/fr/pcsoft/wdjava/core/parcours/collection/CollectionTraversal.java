/*
 * Walks an ICollection by 1-based position. The constructor places position one step before the
 * first element to visit. Each testParcours moves one step, fails outside 1..getNbElements(), and
 * otherwise stores the element. It copies the element into the variable unless the walk is by
 * reference, and writes the position into the index variable.
 */
package fr.pcsoft.wdjava.core.parcours.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.collection.ICollection;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

/**
 * FOR EACH over a collection, from the first element (or the last one going back). The element
 * variable receives each element (or, by reference, is the element itself); the optional index
 * variable receives its position.
 */
public class CollectionTraversal implements IWDParcours
{
	protected final ICollection collection;
	protected final WDObjet variable;
	private final WDObjet indice;
	private final boolean depuisFin;
	private final boolean parReference;
	private int position;
	private WDObjet courant;

	public CollectionTraversal(ICollection collection, WDObjet variable, WDObjet indice, WDObjet debut, boolean depuisFin, boolean parReference)
	{
		this.collection = collection;
		this.variable = variable;
		this.indice = indice;
		this.depuisFin = depuisFin;
		this.parReference = parReference;
		// Both checks go through raiseError, which throws, so a null collection never reaches
		// getNbElements on the next line.
		validateCollection();
		validateVariable();
		// One step before the start. Forward with debut 3: 3-1=2, and the first test moves to 3.
		// Backward with debut 3: 3-(-1)=4, and the first test gives 3. With no debut and 5
		// elements: forward starts at 0, so the first test gives 1; backward starts at 6, so it
		// gives 5.
		position = debut != null ? debut.getInt() - (depuisFin ? -1 : 1) : (depuisFin ? collection.getNbElements() + 1 : 0);
	}

	protected void validateVariable()
	{
		if (variable == null)
		{
			WDErreurManager.raiseError("FOR EACH needs a variable.");
		}
	}

	protected void validateCollection()
	{
		if (collection == null)
		{
			WDErreurManager.raiseError("FOR EACH needs a collection.");
		}
	}

	@Override
	public boolean testParcours()
	{
		position += depuisFin ? -1 : 1;
		// The size is read again on each step, so a collection that shrank during the loop ends it
		// early.
		if (position < 1 || position > collection.getNbElements())
		{
			courant = null;
			return false;
		}
		courant = collection.getElement(position);
		// By reference the variable is left alone; getVariableParcours returns courant, the
		// element itself, so changes reach the collection.
		if (!parReference)
		{
			variable.setValeur(courant);
		}
		if (indice != null)
		{
			indice.setValeur(position);
		}
		return true;
	}

	@Override
	public WDObjet getVariableParcours()
	{
		return parReference && courant != null ? courant : variable;
	}

	@Override
	public void finParcours()
	{
		// Clears the current element and puts position just past the last one.
		courant = null;
		position = collection.getNbElements() + 1;
	}
}
