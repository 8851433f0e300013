package fr.pcsoft.wdjava.core.h;

/** String tests for the obfuscated fragments. */
public final class u
{
	private u()
	{
	}

	/** True for a null or empty string. */
	public static boolean c(String s)
	{
		return s == null || s.isEmpty();
	}
}
