package fr.pcsoft.wdjava.api;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.thread.MainThread;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Functions of the execution: language, last error, pauses, main-thread calls. */
public final class WDAPIVM
{
	private static volatile int nation = 3;

	private WDAPIVM()
	{
	}

	/** Sets the language of the project (3 English, 5 French...). */
	public static void nation(int n)
	{
		nation = n;
	}

	public static WDObjet nation()
	{
		return new WDEntier(nation);
	}

	/** The text of the last error. */
	public static WDObjet erreurInfo()
	{
		return new WDChaineU(WDErreurManager.getLastError());
	}

	/**
	 * Pauses |n| hundredths of a second. On the main thread the messages of its queue that fall
	 * due meanwhile are handled, so the interface goes on living.
	 */
	public static void multitache(int n)
	{
		long duree = Math.abs((long) n) * 10;
		boolean principal = Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper();
		long fin = heure(principal) + duree;
		do
		{
			long reste = fin - heure(principal);
			if (principal && traiterMessage())
			{
				continue;
			}
			if (reste > 0 && principal)
			{
				SystemClock.sleep(Math.min(reste, 5));
			}
			else if (reste > 0)
			{
				try
				{
					Thread.sleep(reste);
				}
				catch (InterruptedException e)
				{
					Thread.currentThread().interrupt();
					return;
				}
			}
		}
		while (heure(principal) < fin);
	}

	/** The main thread pauses on its queue's clock, so that a message posted with a delay falls due meanwhile. */
	private static long heure(boolean principal)
	{
		return principal ? SystemClock.uptimeMillis() : System.currentTimeMillis();
	}

	/**
	 * Handles the main queue's first message if it is due; false if none. The queue itself hands it
	 * over (its next() keeps its own bookkeeping), only once it has a message due, so it never blocks.
	 */
	private static boolean traiterMessage()
	{
		Message m;
		try
		{
			MessageQueue queue = Looper.myQueue();
			Field tete = MessageQueue.class.getDeclaredField("mMessages");
			Field suivant = Message.class.getDeclaredField("next");
			Method prochain = MessageQueue.class.getDeclaredMethod("next");
			tete.setAccessible(true);
			suivant.setAccessible(true);
			prochain.setAccessible(true);
			synchronized (queue)
			{
				m = (Message) tete.get(queue);
				if (m != null && m.getTarget() == null)
				{
					// Behind a barrier (no target) only asynchronous messages pass, as in next().
					do
					{
						m = (Message) suivant.get(m);
					}
					while (m != null && !m.isAsynchronous());
				}
				if (m == null || m.getWhen() > SystemClock.uptimeMillis())
				{
					return false;
				}
			}
			m = (Message) prochain.invoke(queue);
		}
		catch (ReflectiveOperationException e)
		{
			return false;
		}
		m.getTarget().dispatchMessage(m);
		return true;
	}

	/** Runs the named procedure on the main thread and waits for its result. */
	public static WDObjet executeThreadPrincipal(WDObjet procedure, WDObjet[] parametres)
	{
		return MainThread.callFunction(procedure.getString(), parametres);
	}
}
