package fr.pcsoft.wdjava.ui;

/**
 * The UI element that is active (running code or holding the focus).
 */
public interface ElementActif
{
	/** Returns this element as the given type, or null when it is not of that type. */
	<T> T checkType(Class<T> type);
}
