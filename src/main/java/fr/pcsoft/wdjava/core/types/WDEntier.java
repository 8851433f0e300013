/*
 * A long-backed integer with type code 8. Its setters take a long, an int or another WDObjet's
 * getLong. Non-zero reads as true.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A WLanguage integer (kept as a long). */
public class WDEntier extends WDObjet
{
	/**
	 * volatile makes single reads and writes of the long atomic and visible, but ++ and -- are
	 * read-modify-write, hence the synchronized opInc and opDec.
	 */
	private volatile long valeur;

	public WDEntier()
	{
	}

	public WDEntier(int valeur)
	{
		this.valeur = valeur;
	}

	public WDEntier(long valeur)
	{
		this.valeur = valeur;
	}

	public WDEntier(WDObjet valeur)
	{
		// Goes through setValeur, so the source is unwrapped and converted with getLong.
		setValeur(valeur);
	}

	@Override
	public void setValeur(WDObjet v)
	{
		valeur = v.getValeur().getLong();
	}

	@Override
	public void setValeur(long v)
	{
		valeur = v;
	}

	@Override
	public void setValeur(int v)
	{
		valeur = v;
	}

	@Override
	public synchronized void opInc()
	{
		valeur++;
	}

	@Override
	public synchronized void opDec()
	{
		valeur--;
	}

	@Override
	public String getString()
	{
		return Long.toString(valeur);
	}

	@Override
	public long getLong()
	{
		return valeur;
	}

	@Override
	public double getDouble()
	{
		return valeur;
	}

	@Override
	public boolean getBoolean()
	{
		return valeur != 0;
	}

	@Override
	public int getTypeVar()
	{
		return 8;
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
