package fr.pcsoft.wdjava.ui.d;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task later on the main thread (deferred focus and UI work).
 */
public final class i
{
	private static final Handler HANDLER = new Handler(Looper.getMainLooper());

	public static void a(Runnable task)
	{
		HANDLER.post(task);
	}
}
