package fr.pcsoft.wdjava.core.debug;

/** Same as {@link DebugLog}. */
public final class Debug extends DebugLog
{
	public static void log(String message, Throwable t)
	{
		logError(message, t);
	}
}
