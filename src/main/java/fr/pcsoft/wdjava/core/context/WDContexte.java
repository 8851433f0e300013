package fr.pcsoft.wdjava.core.context;

/**
 * Execution context of a thread: detaching a thread from it stops the thread (it is interrupted)
 * and happens once.
 */
public final class WDContexte
{
	private boolean detache;

	public synchronized boolean detachThread(Thread thread)
	{
		if (detache)
		{
			return false;
		}
		detache = true;
		thread.interrupt();
		return true;
	}
}
