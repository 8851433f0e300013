package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.SqlDialect;
import fr.pcsoft.wdjava.database.hf.Table;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

/**
 * Base of the JDBC SQL dialects: the connection, the last error, running statements and the
 * parts of definitions every dialect writes the same way.
 */
public abstract class AbstractSqlBuilder implements SqlDialect
{
	protected Connection connection;
	protected int lastErrorCode;
	protected String lastErrorMessage;
	/** The rows of the last runQuery. */
	protected ResultSet resultSet;

	private boolean echec(SQLException e)
	{
		lastErrorCode = e.getErrorCode();
		lastErrorMessage = e.getLocalizedMessage();
		return false;
	}

	/** The standard SQL name of a java.sql.Types code, or null. */
	public String typeName(int jdbcType)
	{
		for (Field f : Types.class.getFields())
		{
			try
			{
				if (f.getInt(null) == jdbcType)
					return f.getName();
			}
			catch (IllegalAccessException e)
			{
				return null;
			}
		}
		return null;
	}

	public boolean connect(String driverClass, String url, String user, String password, String pFilePath)
	{
		try
		{
			Class.forName(driverClass);
			connection = DriverManager.getConnection(url, user, password);
			return true;
		}
		catch (ClassNotFoundException e)
		{
			lastErrorMessage = e.getLocalizedMessage();
			return false;
		}
		catch (SQLException e)
		{
			return echec(e);
		}
	}

	/** Runs a statement; pRst[0] receives its ResultSet or its update count. */
	public boolean executeStatement(String pRequest, Object[] pRst)
	{
		try
		{
			Statement s = connection.createStatement();
			pRst[0] = s.execute(pRequest) ? s.getResultSet() : (Object) s.getUpdateCount();
			return true;
		}
		catch (SQLException e)
		{
			return echec(e);
		}
	}

	/** Runs a query, at most limit rows when limit is positive; its rows go to resultSet. */
	public boolean runQuery(String query, int limit)
	{
		try
		{
			Statement s = connection.createStatement();
			if (limit > 0)
				s.setMaxRows(limit);
			resultSet = s.executeQuery(query);
			return true;
		}
		catch (SQLException e)
		{
			return echec(e);
		}
	}

	/** The database's identifier quote ("\"" when it cannot tell). */
	protected String getQuoteString()
	{
		try
		{
			return connection.getMetaData().getIdentifierQuoteString().trim();
		}
		catch (SQLException e)
		{
			return "\"";
		}
	}

	@Override
	public String quoteName(String name)
	{
		String q = getQuoteString();
		return q + name + q;
	}

	/** A value as an SQL literal (definitions' DEFAULT clauses, which take no parameter). */
	protected String formatValue(Column column, Object value, int options)
	{
		if (value == null)
			return "NULL";
		if (value instanceof Boolean)
			return (Boolean) value ? "1" : "0";
		if (value instanceof Number)
			return value.toString();
		return "'" + value.toString().replace("'", "''") + "'";
	}

	/** The index statement of a key column (or of a composite key), else null. */
	protected String buildColumnConstraint(Table table, Column column)
	{
		if (!column.isKey() || column.isPrimaryKey())
			return null;
		String columns = column.isCompositeKey() ? String.join(", ", column.getCompositeColumns().keySet()) : column.getSqlName(true, this);
		return "CREATE INDEX " + quoteName(table.getSqlName(false, this) + "_" + column.getSqlName(false, this))
				+ " ON " + table.getSqlName(true, this) + " (" + columns + ")";
	}
}
