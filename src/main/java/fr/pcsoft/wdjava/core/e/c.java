package fr.pcsoft.wdjava.core.e;

/** A cache: put (returns the value replaced), get, remove, and clear. */
public interface c<C, V>
{
	V a(C cle, V valeur);

	V b(C cle);

	V a(C cle);

	void a();
}
