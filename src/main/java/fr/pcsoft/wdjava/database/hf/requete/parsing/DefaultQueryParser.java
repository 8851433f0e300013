package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.database.hf.SqlDialect;

/**
 * The query reader of a dialect that needs no SQL of its own.
 */
public class DefaultQueryParser implements QueryParser
{
	protected final SqlDialect dialecte;

	public DefaultQueryParser(SqlDialect dialecte)
	{
		this.dialecte = dialecte;
	}
}
