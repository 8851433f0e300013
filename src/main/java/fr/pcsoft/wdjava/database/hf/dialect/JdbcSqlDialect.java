/*
 * Generic JDBC dialect that turns table and column descriptions into SQL text (type names, quoted
 * names, literals, column definitions, constraints and CREATE TABLE scripts) and adjusts
 * connections opened by its base class. Every SQL keyword and message format comes from a static
 * table filled once at class load, so each method depends on entries at fixed positions.
 * buildCreateTableStatements walks a table's columns, maps each type code to a type fragment, and
 * puts the CREATE statement ahead of the per-column constraint statements it collects.
 * queryLongValue and connect share the inherited connection, and queryLongValue records failures
 * in inherited error fields.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.SqlDialect;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.requete.parsing.DefaultQueryParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;

public final class JdbcSqlDialect extends AbstractSqlBuilder implements SqlDialect {
	/**
	 * Format used by quoteName, filled with the unquoted name as first argument and the name as
	 * given as second.
	 */
	private static final String pattern;
	/**
	 * Entries are read by position everywhere in the class, so reordering or inserting entries
	 * changes the generated SQL.
	 */
	private static final String[] strings;
	static {
		// Size 42 covers the highest index read, strings[41] in buildConstraint.
		String[] s=new String[42];
		pattern=decode(prepare(""));
		s[0]=decode(prepare(""));
		s[1]=decode(prepare(""));
		s[2]=decode(prepare(""));
		s[3]=decode(prepare(""));
		s[4]=decode(prepare(""));
		s[5]=decode(prepare(""));
		s[6]=decode(prepare(""));
		s[7]=decode(prepare(""));
		s[8]=decode(prepare(""));
		s[9]=decode(prepare(""));
		s[10]=decode(prepare(""));
		s[11]=decode(prepare(""));
		s[12]=decode(prepare(""));
		s[13]=decode(prepare(""));
		s[14]=decode(prepare(""));
		s[15]=decode(prepare(""));
		s[16]=decode(prepare(""));
		s[17]=decode(prepare(""));
		s[18]=decode(prepare(""));
		s[19]=decode(prepare(""));
		s[20]=decode(prepare(""));
		s[21]=decode(prepare(""));
		s[22]=decode(prepare(""));
		s[23]=decode(prepare(""));
		s[24]=decode(prepare(""));
		s[25]=decode(prepare(""));
		s[26]=decode(prepare(""));
		s[27]=decode(prepare(""));
		s[28]=decode(prepare(""));
		s[29]=decode(prepare(""));
		s[30]=decode(prepare(""));
		s[31]=decode(prepare(""));
		s[32]=decode(prepare(""));
		s[33]=decode(prepare(""));
		s[34]=decode(prepare(""));
		s[35]=decode(prepare(""));
		s[36]=decode(prepare(""));
		s[37]=decode(prepare(""));
		s[38]=decode(prepare(""));
		s[39]=decode(prepare(""));
		s[40]=decode(prepare(""));
		s[41]=decode(prepare(""));
		strings=s;
	}

	/**
	 * Encadre la chaine avec les délimiteurs propres au type de donnée.
	 *
	 * @param value la chaine à mettre à jour
	 * @param dataType le type de donnée à utiliser
	 * @return la chaine encadrée, ou une chaine vide si le type n'est pas géré
	 */
	public static String wrapValue(String value,int dataType) {
		StringBuffer wrapped=new StringBuffer();
		// Each handled type has its own opening and closing pair: 11 uses entries 12 and 9, 14
		// uses 10 and 14, 34 uses 11 and 13; the value goes between them unchanged.
		switch(dataType) {
			case 11:
				wrapped.append(strings[12]).append(value).append(strings[9]);
				break;
			case 14:
				wrapped.append(strings[10]).append(value).append(strings[14]);
				break;
			case 34:
				wrapped.append(strings[11]).append(value).append(strings[13]);
				break;
		}
		return wrapped.toString();
	}

	// Déchiffre la chaine par XOR avec une clé cyclique de 5 valeurs
	private static String decode(char[] s) {
		int length=s.length;
		int key;
		// The key is chosen by position modulo 5, so character 7 uses key 0x21 and character 10
		// uses 0x0a again; the array passed in is changed in place.
		for(int i=0;length>i;i++) {
			switch(i%5) {
				case 0:
					key=0x0a;
					break;
				case 1:
					key=0x34;
					break;
				case 2:
					key=0x21;
					break;
				case 3:
					key=0x67;
					break;
				default:
					key=0x4a;
					break;
			}
			s[i]=(char)(key^s[i]);
		}
		// Interning makes equal decoded strings share one instance.
		return new String(s).intern();
	}

	// Une chaine de moins de deux caractères reçoit un masque supplémentaire
	private static char[] prepare(String v) {
		char[] chars=v.toCharArray();
		// Only input of exactly one character is masked here; with decode's first key the
		// effective key becomes 0x0a^0x4a = 0x40.
		if(chars.length==1)
			chars[0] = (char) (chars[0]^0x4a);
		return chars;
	}

	protected Object doReadTimestamp(Column pCol,ResultSet pRs,int idx) throws SQLException {
		return pRs.getTimestamp(idx);
	}

	@Override
	public String typeName(int jdbcType) {
		String name;
		// Codes 50 and 51 share one name, 54 and 55 another; any other code is resolved by the
		// base class.
		switch(jdbcType) {
			case 50:
			case 51:
				name=strings[16];
				break;
			case 54:
			case 55:
				name=strings[15];
				break;
			default:
				name=super.typeName(jdbcType);
				break;
		}
		return name;
	}

	@Override
	public String quoteName(String name) {
		String quote=getQuoteString();
		String unquoted=name;
		// One leading and one trailing character are dropped only when a non-empty quote both
		// starts and ends the name; with quote " and name "id" the result is id, and length>1
		// keeps a lone quote character from being cut to an invalid range.
		if(quote != null && !quote.equals("") && name.startsWith(quote) && name.endsWith(quote) && name.length()>1)
			unquoted = name.substring(1, name.length()-1);
		return Messages.getMessage(pattern, unquoted, name);
	}

	public String buildConstraint(String pField,String pRef) {
		StringBuffer sql=new StringBuffer(strings[41]);
		// pRef is written twice, once before pField and once after entry 38.
		sql.append(pRef).append(strings[40]).append(pField).append(strings[38]).append(pRef).append(strings[39]);
		return sql.toString();
	}

	public String buildColumnDefinition(String colName,String colType,String pre,String post,int length) {
		StringBuffer sql=new StringBuffer("");
		// A length of zero or more writes entry 4 followed by the number, e.g. 10 gives entry 4
		// then "10"; a negative length writes entry 3 and no number. pre and post follow the type
		// in that order.
		if(length>=0)
			sql.append(strings[4]).append(length);
		else
			sql.append(strings[3]);
		sql.append(colName).append(strings[2]).append(colType).append(pre).append(post);
		return sql.toString();
	}

	/**
	 * Est-ce que la base de données supporte les séquences en natif ?
	 *
	 * @param pTable la table
	 * @param pCol la colonne concernée
	 * @return toujours <code>false</code>
	 */
	public boolean hasSequence(Table pTable,Column pCol) {
		return false;
	}

	@Override
	public boolean connect(String driverClass,String url,String user,String password,String pFilePath) {
		boolean connected=super.connect(driverClass,url,user,password,pFilePath);
		// Isolation is only adjusted when the base class reports success.
		if(connected) {
			try {
				if(connection!=null) {
					// Read-uncommitted is set only when the driver metadata reports support; an
					// SQLException here is reported but connect still returns true.
					if(connection.getMetaData().supportsTransactionIsolationLevel(Connection.TRANSACTION_READ_UNCOMMITTED))
						connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
				}
			} catch(SQLException e) {
				WDErreurManager.reportError(
						Messages.getMessage(strings[36],driverClass,url)+
								"\n"+
								Messages.getMessage(strings[37],url,String.valueOf(e.getErrorCode()),e.getMessage()));
			}
		}
		return connected;
	}

	@Override
	public boolean executeStatement(String pRequest,Object[] pRst) {
		return super.executeStatement(pRequest,pRst);
	}

	public String[] buildCreateTableStatements(Table pTable) {
		Collection<Column> cols=pTable.getColumns().values();
		String constraint;
		ArrayList<String> statements=new ArrayList<>();
		// Starts with entry 8 followed by the table's SQL name.
		StringBuffer createSql=new StringBuffer(strings[8]);
		createSql.append(pTable.getSqlName(true,this)).append("");
		for(Column col:cols) {
			// Composite-key columns add no definition but still reach the constraint step below.
			if(!col.isCompositeKey()) {
				StringBuffer columnSql=new StringBuffer("");
				columnSql.append(col.getSqlName(true,this)).append(" ");
				// Several codes share a fragment (3 and 9; 5 and 26; 11, 14 and 34; 25, 27 and
				// 35); codes 2, 39 and 28 also append the column size, and unlisted codes append
				// no type.
				switch(col.getType()) {
					case 2:
					case 39:
						columnSql.append(strings[24]).append(col.getSize()).append("");
						break;
					case 3:
						columnSql.append(strings[22]);
						break;
					case 4:
						columnSql.append(strings[34]);
						break;
					case 5:
						columnSql.append(strings[19]);
						break;
					case 6:
						columnSql.append(strings[23]);
						break;
					case 7:
					case 41:
						columnSql.append(strings[21]);
						break;
					case 9:
						columnSql.append(strings[22]);
						break;
					case 11:
						columnSql.append(strings[33]);
						break;
					case 12:
						columnSql.append(strings[17]);
						break;
					case 14:
						columnSql.append(strings[33]);
						break;
					case 17:
						columnSql.append(strings[29]);
						break;
					case 24:
						columnSql.append(strings[26]);
						break;
					case 25:
						columnSql.append(strings[32]);
						break;
					case 26:
						columnSql.append(strings[19]);
						break;
					case 27:
						columnSql.append(strings[32]);
						break;
					case 28:
						columnSql.append(strings[27]).append(col.getSize()).append("");
						break;
					case 29:
					case 40:
						columnSql.append(strings[30]);
						break;
					case 30:
						columnSql.append(strings[31]);
						break;
					case 34:
						columnSql.append(strings[33]);
						break;
					case 35:
						columnSql.append(strings[32]);
						break;
					case 36:
						columnSql.append(strings[35]);
						break;
					case 37:
						columnSql.append(strings[20]);
						break;
					case 38:
						columnSql.append(strings[18]);
						break;
					default:
				}
				// Auto-increment columns get no default clause even when a default value is set.
				if(col.getDefaultValue()!=null && !col.isAutoIncrement())
					columnSql.append(strings[28]).append(formatValue(col,col.getDefaultValue(),0));
				// Entry 25 is added only for a column that is neither nullable nor a primary key.
				if(!(col.isNullable() || col.isPrimaryKey()))
					columnSql.append(strings[25]);
				createSql.append(columnSql.toString());
				// Entry 7 follows every definition, so the last column leaves a trailing separator
				// handled below.
				createSql.append(strings[7]);
			}
			constraint=buildColumnConstraint(pTable,col);
			if(constraint!=null && !constraint.equals(""))
				statements.add(constraint);
		}
		createSql = new StringBuffer(createSql.toString().trim());
		// After trimming, a final comma is dropped, e.g. text ending "a INT," ends "a INT".
		if(createSql.toString().lastIndexOf(',')==createSql.length()-1)
			createSql.replace(createSql.length()-1,createSql.length(),"");
		// Index 0 places the CREATE statement before every constraint statement gathered in the
		// loop.
		statements.add(0,createSql.toString()+"");
		statements.trimToSize();
		String[] result=new String[statements.size()];
		int i=0;
		for(String s:statements) {
			result[i]=s;
			i++;
		}
		return result;
	}

	public String buildOptionalDefinition(String columnName,String colType,String pre,String post,long pMaxLine,long pLength) {
		// Only pMaxLine equal to 0 yields a definition; pLength is narrowed to int, so values
		// outside int range wrap before the length test.
		if(pMaxLine==0)
			return buildColumnDefinition(columnName,colType,pre,post,(int)pLength);
		else
			return "";
	}

	public long queryLongValue(Table pTable,Column pCol) {
		// Result is the first column of the first row, 0 when there is no row, and -1 on an SQL
		// error.
		long value=-1;
		StringBuffer query=new StringBuffer();
		// Query text is entry 1, the column name, entry 0, then the table name.
		query.append(strings[1]).append(pCol.getSqlName(true,this)).append(strings[0]).append(pTable.getSqlName(true,this));
		Statement statement=null;
		try {
			statement=connection.createStatement();
			statement.executeQuery(query.toString());
			if(statement.getResultSet().next())
				value=statement.getResultSet().getLong(1);
			else
				value=0;
		} catch(SQLException e) {
			// Error code and message are kept in inherited fields so callers can read them after a
			// -1.
			lastErrorCode=e.getErrorCode();
			lastErrorMessage=e.getLocalizedMessage();
			value=-1;
		} finally {
			if(statement!=null) {
				try {
					statement.close();
				} catch(SQLException e) {
					// A failure while closing turns even a value already read into -1.
					value=-1;
					lastErrorCode=e.getErrorCode();
					lastErrorMessage=e.getLocalizedMessage();
					return value;
				}
			}
		}
		return value;
	}

	public boolean supportsIndexes() {
		// Reports that indexes are not supported by this dialect.
		return false;
	}

	public int getDefaultPrecision() {
		return 0;
	}

	public QueryParser createQueryParser() {
		// Each call builds a new parser bound to this dialect.
		return new DefaultQueryParser(this);
	}

	public Object getDefaultValue() {
		return null;
	}

	@Override
	public String getDialectName() {
		// Dialect name is entry 5 of the table.
		return strings[5];
	}

	public boolean supportsNullDefault() {
		// Reports that a null default is not supported.
		return false;
	}
}
