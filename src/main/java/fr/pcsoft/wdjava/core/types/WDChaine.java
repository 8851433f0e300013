package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A WLanguage string: concatenates with opPlus, compares as text (numerically against a number). */
public class WDChaine extends WDObjet
{
	private String valeur;

	public WDChaine()
	{
		this("");
	}

	public WDChaine(String valeur)
	{
		this.valeur = valeur != null ? valeur : "";
	}

	@Override
	public void setValeur(WDObjet v)
	{
		valeur = v.getValeur().getString();
	}

	@Override
	public void setValeur(String v)
	{
		valeur = v != null ? v : "";
	}

	@Override
	public String getString()
	{
		return valeur;
	}

	@Override
	public int getTypeVar()
	{
		return 16;
	}

	@Override
	public boolean isChaine()
	{
		return true;
	}
}
