package fr.pcsoft.wdjava.database.hf;

/**
 * An SQL dialect: how one kind of database writes names and definitions (see AbstractSqlBuilder).
 */
public interface SqlDialect
{
	String getDialectName();

	String quoteName(String name);
}
