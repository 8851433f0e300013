package fr.pcsoft.wdjava.core.types;

/** A WLanguage string variable declared as a Unicode string. */
public class WDChaineU extends WDChaine
{
	public WDChaineU()
	{
	}

	public WDChaineU(String valeur)
	{
		super(valeur);
	}

	@Override
	public int getTypeVar()
	{
		return 16;
	}
}
