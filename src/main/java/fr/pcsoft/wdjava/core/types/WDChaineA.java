package fr.pcsoft.wdjava.core.types;

/** A WLanguage string variable declared as an ANSI string. */
public class WDChaineA extends WDChaine
{
	public WDChaineA()
	{
	}

	public WDChaineA(String valeur)
	{
		super(valeur);
	}

	@Override
	public int getTypeVar()
	{
		return 19;
	}
}
