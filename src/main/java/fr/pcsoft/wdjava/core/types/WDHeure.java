package fr.pcsoft.wdjava.core.types;

/** A WLanguage time, kept as its "HHMMSSCC" string (which also orders times). */
public class WDHeure extends WDChaine
{
	@Override
	public int getTypeVar()
	{
		return 15;
	}
}
