package fr.pcsoft.wdjava.core.ressources.messages;

/** Same as {@link Messages}. */
public final class MessageResources extends Messages
{
	public static String getText(String key)
	{
		return getMessage(key);
	}
}
