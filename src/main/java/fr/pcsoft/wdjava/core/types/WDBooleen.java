/*
 * A boolean that reads as 1 or 0 through getLong, getDouble and getString. It reports type code 1
 * and counts as a numeric integer.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A WLanguage boolean: "1"/"0" as a string, 1/0 as a number. */
public class WDBooleen extends WDObjet
{
	/**
	 * volatile so a value set on one thread is seen by reads on another.
	 */
	private volatile boolean valeur;

	public WDBooleen()
	{
	}

	public WDBooleen(boolean valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		// Unwraps the source with getValeur first, then takes its own boolean reading.
		valeur = v.getValeur().getBoolean();
	}

	@Override
	public void setValeur(boolean v)
	{
		valeur = v;
	}

	@Override
	public boolean getBoolean()
	{
		return valeur;
	}

	@Override
	public String getString()
	{
		return valeur ? "1" : "0";
	}

	@Override
	public long getLong()
	{
		return valeur ? 1 : 0;
	}

	@Override
	public double getDouble()
	{
		return getLong();
	}

	@Override
	public int getTypeVar()
	{
		return 1;
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public boolean isEntier()
	{
		return true;
	}
}
