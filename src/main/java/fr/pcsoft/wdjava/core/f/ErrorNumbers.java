package fr.pcsoft.wdjava.core.f;

/** Error numbers as text. */
final class ErrorNumbers
{
	private ErrorNumbers()
	{
	}

	static String toText(int numero)
	{
		return "#" + numero;
	}
}
