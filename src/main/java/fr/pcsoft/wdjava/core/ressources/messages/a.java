package fr.pcsoft.wdjava.core.ressources.messages;

/** Short names of {@link Messages} for the obfuscated fragments. */
public final class a extends Messages
{
	public static String b(String key, String... args)
	{
		return getMessage(key, args);
	}

	public static String c(String key)
	{
		return getMessage(key);
	}

	public static String e(String key)
	{
		return getMessage(key);
	}
}
