package fr.pcsoft.wdjava.core.debug;

/** Assertions of the runtime, logged through {@link DebugLog}. */
public final class DebugAssertion extends DebugLog
{
	public static void fail(String message)
	{
		check(false, message);
	}
}
