/*
 * Writes runtime debug, warning and error messages to the Android log, under the runtime's own tag
 * unless another is given.
 */
package fr.pcsoft.wdjava.core.debug;

import android.util.Log;

/** Debug log of the runtime, written to android.util.Log. */
public final class DebugLog
{
	private static final String TAG = "WDDebug";

	public static void log(String message)
	{
		// String.valueOf turns a null message into the text "null".
		Log.d(TAG, String.valueOf(message));
	}

	public static void check(boolean condition, String message)
	{
		// A warning is written only when the condition is false.
		if (!condition)
		{
			Log.w(TAG, "Check failed: " + message);
		}
	}

	public static void logError(String message, Throwable t)
	{
		Log.e(TAG, String.valueOf(message), t);
	}

	public static void logException(String tag, Throwable t)
	{
		// A null or empty tag falls back to the runtime's tag.
		Log.e(tag == null || tag.isEmpty() ? TAG : tag, String.valueOf(t.getMessage()), t);
	}
}
