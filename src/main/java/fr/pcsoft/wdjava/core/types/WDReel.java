/*
 * A double with type code 12. getString prints whole values without a decimal part, getLong
 * truncates, and non-zero reads as true.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A WLanguage real (a double), the result of divisions. */
public class WDReel extends WDObjet
{
	private double valeur;

	public WDReel(double valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		valeur = v.getValeur().getDouble();
	}

	@Override
	public String getString()
	{
		// Whole values below 1e15 print as longs: 3.0 gives "3". Others use Double.toString: 2.5
		// gives "2.5", and 1e16 gives "1.0E16".
		return valeur == Math.rint(valeur) && Math.abs(valeur) < 1e15 ? Long.toString((long) valeur) : Double.toString(valeur);
	}

	@Override
	public long getLong()
	{
		// The cast truncates toward zero, so -2.7 gives -2.
		return (long) valeur;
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
		return 12;
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}
}
