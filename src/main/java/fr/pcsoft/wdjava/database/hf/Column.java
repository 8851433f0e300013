package fr.pcsoft.wdjava.database.hf;

import java.util.Map;

/**
 * A table's column as an SQL dialect sees it: its type code, size, default value and key kind.
 */
public interface Column
{
	String getSqlName(boolean quoted, SqlDialect dialect);

	int getType();

	int getSize();

	Object getDefaultValue();

	boolean isAutoIncrement();

	boolean isNullable();

	default boolean isNotNull()
	{
		return !isNullable();
	}

	boolean isPrimaryKey();

	boolean isCandidateKey();

	boolean isKey();

	short getKeyType();

	/** A key made of several columns (see getCompositeColumns); it has no column of its own. */
	boolean isCompositeKey();

	/** The columns of a composite key, by name. */
	Map<String, Column> getCompositeColumns();
}
