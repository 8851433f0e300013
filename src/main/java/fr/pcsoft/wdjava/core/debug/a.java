package fr.pcsoft.wdjava.core.debug;

/** Short names of {@link DebugLog} for the obfuscated fragments. */
public final class a extends DebugLog
{
	public static void a(boolean condition, String message)
	{
		check(condition, message);
	}

	public static void a(String message)
	{
		check(false, message);
	}
}
