package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.thread.ThreadManager;

/** Threads of the application: a procedure started by name in a thread of its own. */
public final class WDAPIThread
{
	private WDAPIThread()
	{
	}

	/**
	 * Starts the procedure named procedure in a new thread called nom, with those parameters.
	 * The procedure is found on the calling thread, so "Class.method" runs on the object whose
	 * code is running here. A name already in use or an unknown procedure is signalled.
	 */
	public static void threadExecute(String nom, int mode, WDObjet procedure, WDObjet... parametres)
	{
		try
		{
			ThreadManager.launchThread(nom, procedure.getString(), parametres, mode);
		}
		catch (IllegalArgumentException e)
		{
			WDErreurManager.signalError(e.getMessage());
		}
	}

	/** Waits for the thread called nom to end; on the main thread its queue keeps running meanwhile. */
	public static void threadAttend(String nom)
	{
		while (ThreadManager.isThreadEnCours(nom))
		{
			WDAPIVM.multitache(1);
		}
	}
}
