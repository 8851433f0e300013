package fr.pcsoft.wdjava.core;

/** Same as {@link WDCallback}, for the file handles. */
public final class Callback extends WDCallback
{
	private Callback(WDCallback c)
	{
		super(c);
	}

	public static Callback fromName(String nom, int nbParametres)
	{
		WDCallback c = find(nom, nbParametres);
		return c != null ? new Callback(c) : null;
	}
}
