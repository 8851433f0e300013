package fr.pcsoft.wdjava.core.erreur;

/** A WLanguage runtime error, with its error code (0 when none). */
public class WDException extends RuntimeException
{
	private final int code;

	public WDException(String message)
	{
		this(message, 0);
	}

	public WDException(String message, int code)
	{
		super(message);
		this.code = code;
	}

	public int getCode()
	{
		return code;
	}
}
