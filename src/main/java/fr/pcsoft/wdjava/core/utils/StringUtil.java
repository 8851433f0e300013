package fr.pcsoft.wdjava.core.utils;

import java.text.Normalizer;

/** String helpers of the runtime. */
public final class StringUtil
{
	/** The text without its accents ("é" becomes "e"), used to compare names. */
	public static String normalize(String s)
	{
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}
}
