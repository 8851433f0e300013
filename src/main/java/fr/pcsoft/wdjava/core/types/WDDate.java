package fr.pcsoft.wdjava.core.types;

/** A WLanguage date, kept as its "YYYYMMDD" string (which also orders dates). */
public class WDDate extends WDChaine
{
	@Override
	public int getTypeVar()
	{
		return 14;
	}
}
