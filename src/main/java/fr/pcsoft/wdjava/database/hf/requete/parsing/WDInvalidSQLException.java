package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * A query's SQL or tree that cannot be understood.
 */
public class WDInvalidSQLException extends Exception
{
	public WDInvalidSQLException(String message)
	{
		super(message);
	}
}
