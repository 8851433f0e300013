package fr.pcsoft.wdjava.core.e;

/** A cache: put (returns the value replaced), get, remove, and clear. */
public interface Cache<C, V>
{
	V put(C cle, V valeur);

	V get(C cle);

	V remove(C cle);

	void clear();
}
