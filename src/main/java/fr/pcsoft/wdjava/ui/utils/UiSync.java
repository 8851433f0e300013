package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.thread.MainThread;

/**
 * Waits until the tasks already posted to the main thread have run.
 */
public final class UiSync
{
	public static void sync()
	{
		if (!MainThread.isMainThread())
		{
			final Object lock = new Object();
			final boolean[] done = {false};
			MainThread.postMessage(() -> { synchronized (lock) { done[0] = true; lock.notifyAll(); } });
			synchronized (lock)
			{
				while (!done[0])
				{
					try
					{
						lock.wait();
					}
					catch (InterruptedException e)
					{
						Thread.currentThread().interrupt();
						return;
					}
				}
			}
		}
	}
}
