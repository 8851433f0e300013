package fr.pcsoft.wdjava.core.erreur;

import android.util.Log;

import fr.pcsoft.wdjava.core.error.WDErrorException;

/**
 * Records runtime errors: the last error's text (read by ErrorInfo) and the log. signal*
 * report and go on; raise* report and stop the current processing with a WDErrorException.
 */
public final class WDErreurManager
{
	private static final String TAG = "WDErreur";

	private static volatile String derniereErreur = "";

	private WDErreurManager()
	{
	}

	/** Sets the last error's text (every API call that fails sets it). */
	public static void setLastError(String message)
	{
		derniereErreur = message != null ? message : "";
	}

	public static String getLastError()
	{
		return derniereErreur;
	}

	public static void signalError(String message)
	{
		setLastError(message);
		Log.e(TAG, derniereErreur);
	}

	public static void signalErrors(String[] messages)
	{
		signalError(String.join("\n", messages));
	}

	public static void signalErrorDetails(String message, String detail, String contexte)
	{
		signalError(joindre(joindre(message, detail), contexte));
	}

	public static void signalErrorWithTrace(String message, StackTraceElement[] trace)
	{
		StringBuilder sb = new StringBuilder(message != null ? message : "");
		for (StackTraceElement e : trace)
		{
			sb.append("\n\tat ").append(e);
		}
		setLastError(message);
		Log.e(TAG, sb.toString());
	}

	public static void reportError(String message)
	{
		signalError(message);
	}

	public static void handleException(Throwable t)
	{
		setLastError(t.getMessage() != null ? t.getMessage() : t.toString());
		Log.e(TAG, derniereErreur, t);
	}

	public static void raiseError(String message)
	{
		signalError(message);
		throw new WDErrorException(message);
	}

	public static void raiseErrorWithDetail(String message, String detail)
	{
		raiseError(joindre(message, detail));
	}

	private static String joindre(String a, String b)
	{
		return b == null || b.isEmpty() ? a : (a == null || a.isEmpty() ? b : a + "\n" + b);
	}
}
