package fr.pcsoft.wdjava.database.hf;

import java.util.Map;

/**
 * A table as an SQL dialect sees it when it writes its definition.
 */
public interface Table
{
	/** The columns by name, in order. */
	Map<String, Column> getColumns();

	/** The table's name, quoted for the dialect when quoted is true. */
	String getSqlName(boolean quoted, SqlDialect dialect);

	boolean hasPrimaryKey();
}
