package fr.pcsoft.wdjava.core;

/** The name of a procedure given to a function to call back (empty: none). */
public final class CallbackValue
{
	private final String nom;

	public CallbackValue(WDObjet nom)
	{
		this.nom = nom != null ? nom.getString() : "";
	}

	@Override
	public String toString()
	{
		return nom;
	}
}
