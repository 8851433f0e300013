package fr.pcsoft.wdjava.core;

/** Same as {@link WDCallback}, for the timers. */
public final class WDProcedure extends WDCallback
{
	private WDProcedure(WDCallback c)
	{
		super(c);
	}

	public static WDProcedure findProcedure(String nom, int nbParametres)
	{
		WDCallback c = find(nom, nbParametres);
		return c != null ? new WDProcedure(c) : null;
	}

	/** Runs the procedure (see {@link WDCallback#execute}); an error in it is thrown again as is. */
	public WDObjet invoke(WDObjet[] parametres, int mode)
	{
		return appeler((Object[]) parametres);
	}
}
