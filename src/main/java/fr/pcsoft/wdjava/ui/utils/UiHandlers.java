package fr.pcsoft.wdjava.ui.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Gives the handler that runs tasks on a view's UI thread.
 */
public final class UiHandlers
{
	public static Handler of(View view)
	{
		Handler handler = view != null ? view.getHandler() : null;
		return handler != null ? handler : new Handler(Looper.getMainLooper());
	}
}
