package fr.pcsoft.wdjava.core.text;

import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/** Puts arguments in a %1, %2... pattern (see {@link Messages}). */
public final class MessageFormatter
{
	private MessageFormatter()
	{
	}

	public static String format(String pattern, String[] args)
	{
		return Messages.getMessage(pattern, args);
	}
}
