package fr.pcsoft.wdjava.api;

import android.util.Log;

import fr.pcsoft.wdjava.core.WDObjet;

/** Trace: writes its values, separated by tabs, to the Android log. */
public final class WDAPITrace
{
	public static final String TAG = "Trace";

	private WDAPITrace()
	{
	}

	public static void trace(WDObjet... valeurs)
	{
		StringBuilder sb = new StringBuilder();
		for (WDObjet v : valeurs)
		{
			sb.append(sb.length() > 0 ? "\t" : "").append(v.getString());
		}
		Log.i(TAG, sb.toString());
	}
}
