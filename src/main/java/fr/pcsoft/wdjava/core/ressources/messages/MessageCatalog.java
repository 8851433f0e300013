package fr.pcsoft.wdjava.core.ressources.messages;

/** Same as {@link Messages}. */
public final class MessageCatalog extends Messages
{
	public static String formatDetail(String key, String... args)
	{
		return getMessage(key, args);
	}

	public static String buildMessage(String key, String... args)
	{
		return getMessage(key, args);
	}
}
