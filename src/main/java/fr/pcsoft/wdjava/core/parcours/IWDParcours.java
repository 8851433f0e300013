package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;

/** A FOR EACH in progress: testParcours() moves to the next element and tells whether there is one. */
public interface IWDParcours
{
	boolean testParcours();

	/** The variable holding the current element. */
	WDObjet getVariableParcours();

	/** Ends the traversal. */
	void finParcours();
}
