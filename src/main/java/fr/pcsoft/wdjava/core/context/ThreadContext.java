package fr.pcsoft.wdjava.core.context;

import java.util.HashMap;

/** The objects of one thread's context, one per class, created when first asked for. */
public final class ThreadContext
{
	private final HashMap<Class<?>, Object> objets = new HashMap<>();

	public synchronized <T> T get(Class<T> classe)
	{
		Object o = objets.get(classe);
		if (o == null)
		{
			try
			{
				o = classe.getDeclaredConstructor().newInstance();
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalArgumentException(classe.getName(), e);
			}
			objets.put(classe, o);
		}
		return classe.cast(o);
	}

	/** Forgets the context's objects (the thread is done). */
	public synchronized void release()
	{
		objets.clear();
	}
}
