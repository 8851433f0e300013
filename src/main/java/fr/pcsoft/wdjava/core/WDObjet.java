package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * A WLanguage value or variable: conversions, assignment with conversion, operators and access to
 * members and elements. Operators work on {@link #getValeur()}, so holders (instances, controls) act
 * through the value they hold.
 */
public abstract class WDObjet
{
	/** The value object: the object itself for plain types. */
	public WDObjet getValeur()
	{
		return this;
	}

	/** The value kept for a list element (the value itself by default). */
	public WDObjet getValeurMemorisee()
	{
		return getValeur();
	}

	public String getString()
	{
		WDObjet v = getValeur();
		return v != this ? v.getString() : getNomType();
	}

	public boolean getBoolean()
	{
		String s = getString().trim();
		return estNumerique(s) ? Double.parseDouble(s) != 0 : s.equalsIgnoreCase("true") || s.equalsIgnoreCase("vrai");
	}

	public int getInt()
	{
		return (int) getLong();
	}

	public long getLong()
	{
		String s = getString().trim();
		try
		{
			return Long.parseLong(s);
		}
		catch (NumberFormatException e)
		{
			return (long) getDouble();
		}
	}

	public double getDouble()
	{
		String s = getString().trim();
		return estNumerique(s) ? Double.parseDouble(s) : 0;
	}

	/** WLanguage type code of the variable (1 boolean, 8 integer, 19 string...). */
	public int getTypeVar()
	{
		WDObjet v = getValeur();
		return v != this ? v.getTypeVar() : 0;
	}

	public String getNomType()
	{
		return TypeUtils.getTypeName(getTypeVar());
	}

	/** True for numbers (and booleans), which add and compare as numbers. */
	public boolean isNumerique()
	{
		return false;
	}

	/** True for integral numbers. */
	public boolean isEntier()
	{
		return false;
	}

	/** True for strings, which concatenate. */
	public boolean isChaine()
	{
		return false;
	}

	public boolean isFenetre()
	{
		return false;
	}

	/** True for objects of the program (windows, controls, classes), false for plain values. */
	public boolean isObjetAPCode()
	{
		return false;
	}

	public void setValeur(WDObjet valeur)
	{
		throw new WDException(getNomType() + " cannot be assigned.");
	}

	public void setValeur(String valeur)
	{
		setValeur(new WDChaineU(valeur));
	}

	public void setValeur(int valeur)
	{
		setValeur(new WDEntier(valeur));
	}

	public void setValeur(long valeur)
	{
		setValeur(new WDEntier(valeur));
	}

	public void setValeur(double valeur)
	{
		setValeur(new WDReel(valeur));
	}

	public void setValeur(boolean valeur)
	{
		setValeur(new WDBooleen(valeur));
	}

	/** A member, attribute or control by name. */
	public WDObjet get(String nom)
	{
		throw new WDException(getNomType() + " has no member " + nom + ".");
	}

	/** An element, 1-based. */
	public WDObjet get(int indice)
	{
		throw new WDException(getNomType() + " has no elements.");
	}

	public WDObjet get(WDObjet indice)
	{
		return get(indice.getInt());
	}

	/** The number of elements. */
	public WDObjet getOccurrence()
	{
		throw new WDException(getNomType() + " has no elements.");
	}

	/** A property by its code. */
	public WDObjet getProp(EWDPropriete propriete)
	{
		throw new WDException(getNomType() + " has no property " + propriete.name() + ".");
	}

	/** s[start, length], 1-based; a length past the end stops at the end. */
	public WDObjet extraireSousChaine(int debut, int longueur)
	{
		String s = getString();
		int d = Math.max(debut, 1) - 1;
		int f = Math.min(s.length(), d + Math.max(longueur, 0));
		return new WDChaineU(d < f ? s.substring(d, f) : "");
	}

	public WDObjet opPlus(WDObjet o)
	{
		WDObjet a = getValeur(), b = o.getValeur();
		if (a.isNumerique() && b.isNumerique())
		{
			return a.isEntier() && b.isEntier() ? new WDEntier(a.getLong() + b.getLong()) : new WDReel(a.getDouble() + b.getDouble());
		}
		// An optional string is added only where the other side does not already end (or begin) with it.
		if (b instanceof WDChaineOptionnelle && a.getString().endsWith(b.getString()) || a instanceof WDChaineOptionnelle && b.getString().startsWith(a.getString()))
		{
			return new WDChaineU(a instanceof WDChaineOptionnelle ? b.getString() : a.getString());
		}
		return new WDChaineU(a.getString() + b.getString());
	}

	public WDObjet opPlus(String s)
	{
		return new WDChaineU(getString() + s);
	}

	public WDObjet opPlus(int n)
	{
		return opPlus(new WDEntier(n));
	}

	public WDObjet opPlus(long n)
	{
		return opPlus(new WDEntier(n));
	}

	public WDObjet opPlus(double n)
	{
		return opPlus(new WDReel(n));
	}

	public WDObjet opMoins(WDObjet o)
	{
		WDObjet a = getValeur(), b = o.getValeur();
		return entiers(a, b) ? new WDEntier(a.getLong() - b.getLong()) : new WDReel(a.getDouble() - b.getDouble());
	}

	public WDObjet opMoins(int n)
	{
		return opMoins(new WDEntier(n));
	}

	public WDObjet opMult(WDObjet o)
	{
		WDObjet a = getValeur(), b = o.getValeur();
		return entiers(a, b) ? new WDEntier(a.getLong() * b.getLong()) : new WDReel(a.getDouble() * b.getDouble());
	}

	public WDObjet opMult(int n)
	{
		return opMult(new WDEntier(n));
	}

	public WDObjet opDiv(WDObjet o)
	{
		double d = o.getDouble();
		if (d == 0)
		{
			throw new WDException("Division by zero.");
		}
		return new WDReel(getDouble() / d);
	}

	public WDObjet opDiv(int n)
	{
		return opDiv(new WDEntier(n));
	}

	public void opInc()
	{
		setValeur(opPlus(1));
	}

	public void opDec()
	{
		setValeur(opMoins(1));
	}

	public boolean opEgal(WDObjet o)
	{
		return comparer(this, o) == 0;
	}

	public boolean opEgal(String s)
	{
		return opEgal(new WDChaineU(s));
	}

	public boolean opEgal(int n)
	{
		return opEgal(new WDEntier(n));
	}

	public boolean opEgal(long n)
	{
		return opEgal(new WDEntier(n));
	}

	public boolean opEgal(double n)
	{
		return opEgal(new WDReel(n));
	}

	public boolean opEgal(boolean b)
	{
		return getBoolean() == b;
	}

	public boolean opDiff(WDObjet o)
	{
		return !opEgal(o);
	}

	public boolean opDiff(String s)
	{
		return !opEgal(s);
	}

	public boolean opDiff(int n)
	{
		return !opEgal(n);
	}

	public boolean opDiff(long n)
	{
		return !opEgal(n);
	}

	public boolean opDiff(double n)
	{
		return !opEgal(n);
	}

	public boolean opDiff(boolean b)
	{
		return !opEgal(b);
	}

	public boolean opSup(WDObjet o)
	{
		return comparer(this, o) > 0;
	}

	public boolean opSup(int n)
	{
		return opSup(new WDEntier(n));
	}

	public boolean opSup(String s)
	{
		return opSup(new WDChaineU(s));
	}

	public boolean opInf(WDObjet o)
	{
		return comparer(this, o) < 0;
	}

	public boolean opInf(int n)
	{
		return opInf(new WDEntier(n));
	}

	public boolean opInf(String s)
	{
		return opInf(new WDChaineU(s));
	}

	public boolean opSupEgal(WDObjet o)
	{
		return comparer(this, o) >= 0;
	}

	public boolean opSupEgal(int n)
	{
		return opSupEgal(new WDEntier(n));
	}

	public boolean opInfEgal(WDObjet o)
	{
		return comparer(this, o) <= 0;
	}

	public boolean opInfEgal(int n)
	{
		return opInfEgal(new WDEntier(n));
	}

	@Override
	public String toString()
	{
		return getString();
	}

	/**
	 * Compares two values: numbers numerically; a number with a string numerically when the
	 * string is a number, else as strings; strings as strings.
	 */
	public static int comparer(WDObjet x, WDObjet y)
	{
		WDObjet a = x.getValeur(), b = y.getValeur();
		boolean an = a.isNumerique(), bn = b.isNumerique();
		String sa = an && bn ? null : a.getString(), sb = an && bn ? null : b.getString();
		if ((an && bn) || (an && estNumerique(sb)) || (bn && estNumerique(sa)))
		{
			return entiers(a, b) ? Long.compare(a.getLong(), b.getLong()) : Double.compare(a.getDouble(), b.getDouble());
		}
		return sa.compareTo(sb);
	}

	private static boolean entiers(WDObjet a, WDObjet b)
	{
		return (a.isEntier() || (!a.isNumerique() && a.getString().trim().matches("[+-]?\\d{1,18}")))
				&& (b.isEntier() || (!b.isNumerique() && b.getString().trim().matches("[+-]?\\d{1,18}")));
	}

	/** True when the text is a decimal number. */
	public static boolean estNumerique(String s)
	{
		return s != null && s.trim().matches("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][+-]?\\d+)?");
	}
}
