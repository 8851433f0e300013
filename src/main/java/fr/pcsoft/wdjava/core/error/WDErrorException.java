package fr.pcsoft.wdjava.core.error;

import fr.pcsoft.wdjava.core.erreur.WDException;

/** An error already reported, stopping the current processing. */
public class WDErrorException extends WDException
{
	public WDErrorException(String message)
	{
		super(message);
	}
}
