package fr.pcsoft.wdjava.core.codec;

import java.util.Base64;

/** Packs binary messages as Base64 text bytes and unpacks them. */
public final class MessageFormatter
{
	private MessageFormatter()
	{
	}

	public static byte[] pack(byte[] data)
	{
		return Base64.getEncoder().encode(data);
	}

	public static byte[] unpack(byte[] data)
	{
		return Base64.getMimeDecoder().decode(data);
	}
}
