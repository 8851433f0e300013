package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.ElementActif;

/**
 * A control that may be, or sit inside, a looper or multiline zone.
 */
public interface RepeatedZoneField extends ElementActif
{
	/** The nearest enclosing control of the given type, or null. */
	<T> T getChampParent(Class<T> type);
}
