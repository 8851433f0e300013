package fr.pcsoft.wdjava.core;

/** Error numbers as text. */
public final class n
{
	private n()
	{
	}

	public static String a(int numero)
	{
		return "#" + numero;
	}
}
