package fr.pcsoft.wdjava.core.ressources.messages;

/**
 * Message catalog: a key is the message text with %1, %2... for its arguments. A hidden (empty)
 * key renders as its arguments joined by spaces.
 */
public final class Messages
{
	public static String getMessage(String key, String... args)
	{
		if (key == null || key.isEmpty())
		{
			StringBuilder sb = new StringBuilder();
			for (String s : args)
			{
				if (s != null && !s.isEmpty())
				{
					sb.append(sb.length() > 0 ? " " : "").append(s);
				}
			}
			return sb.toString();
		}
		String message = key;
		for (int i = args.length; i >= 1; i--)
		{
			message = message.replace("%" + i, args[i - 1] != null ? args[i - 1] : "");
		}
		return message;
	}
}
