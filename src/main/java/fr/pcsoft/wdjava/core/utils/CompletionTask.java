package fr.pcsoft.wdjava.core.utils;

import java.util.concurrent.Callable;

/** A task run once (on another thread) whose result or failure is read afterwards; run() wakes the waiters. */
public abstract class CompletionTask<T> implements Runnable, Callable<T>
{
	private T result;

	private Exception failure;

	@Override
	public final void run()
	{
		try
		{
			result = call();
		}
		catch (Exception e)
		{
			failure = e;
		}
		finally
		{
			synchronized (this)
			{
				notifyAll();
			}
		}
	}

	public final T getResult() throws Exception
	{
		if (failure != null)
		{
			throw failure;
		}
		return result;
	}
}
