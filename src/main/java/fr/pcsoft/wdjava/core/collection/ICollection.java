package fr.pcsoft.wdjava.core.collection;

import fr.pcsoft.wdjava.core.WDObjet;

/** A collection a FOR EACH can go through: its count and its elements by 1-based position. */
public interface ICollection
{
	int getNbElements();

	WDObjet getElement(int position);
}
