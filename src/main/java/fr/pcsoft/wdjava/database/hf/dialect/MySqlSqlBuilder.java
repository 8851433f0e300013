/*
 * Generates SQL text for one database dialect and runs small metadata queries over the JDBC
 * connection inherited from AbstractSqlBuilder. Every SQL fragment comes from the static STRINGS
 * table, which is filled once at class load by passing each literal through toChars and then
 * decode. Methods pick fragments by fixed index and splice in caller-supplied names, conditions
 * and numbers. isAutoIncrementColumn and getLongValue store any SQLException's vendor code and
 * message in inherited fields instead of throwing, and mapErrorCode translates the stored code.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.SqlDialect;
import fr.pcsoft.wdjava.database.hf.Table;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

public final class MySqlSqlBuilder extends AbstractSqlBuilder implements SqlDialect
{
    /**
     * Entries are built in declaration order during class initialisation, so index n is the nth
     * literal. Every method below addresses fragments by these fixed indexes, so reordering or
     * removing an entry changes the SQL they produce.
     */
    private static final String[] STRINGS = new String[] { decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")) };
    
    // Decodes a hidden string with a five-character XOR key.
    private static String decode(char[] chars)
    {
        int length = chars.length;
        // Each character is rewritten in place, so the array passed in is consumed; toChars always
        // hands over a fresh array from toCharArray.
        for (int i = 0; length > i; i++) {
            int key;
            // The key repeats every five characters, so positions 0, 5 and 10 all use the first
            // key value.
            switch (i % 5) {
                case 0:
                    key = 10;
                    break;
                case 1:
                    key = 113;
                    break;
                case 2:
                    key = 3;
                    break;
                case 3:
                    key = 107;
                    break;
                default:
                    key = 70;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        // Interning makes equal decoded fragments share one String instance.
        return new String(chars).intern();
    }
    
    private static char[] toChars(String text)
    {
        char[] chars = text.toCharArray();
        // One-character literals get an extra XOR with 'F' here before decode applies its own
        // cyclic key; longer literals pass through unchanged.
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 'F');
        }
        return chars;
    }
    
    public final String buildStatement(String name)
    {
        // The name is appended exactly as given, so the caller must supply an already formatted
        // identifier.
        return STRINGS[3] + name;
    }
    
    /**
     * Pieces are concatenated with no separators added after the table name, so condition and
     * ordering must carry their own leading fragments or be empty. A negative limit omits the
     * limit clause, while zero is still written: limit 0 appends fragment 1 followed by 0.
     */
    public final String buildQuery(String columns, String tableName, String condition, String ordering, int limit)
    {
        StringBuffer query = new StringBuffer("");
        query.append(STRINGS[2]);
        query.append(columns);
        query.append(STRINGS[0]);
        query.append(tableName);
        query.append(condition);
        query.append(ordering);
        if (limit >= 0) {
            query.append(STRINGS[1]);
            query.append(limit);
        }
        return query.toString();
    }
    
    /**
     * Runs a query that selects only the given column from the table and asks the result-set
     * metadata whether that column auto-increments. Returns false whenever the query or the
     * metadata call fails.
     */
    public final boolean isAutoIncrementColumn(Table table, Column column)
    {
        boolean autoIncrement = false;
        Statement statement = null;
        try {
            StringBuffer query = new StringBuffer();
            query.append(STRINGS[37]);
            query.append(column.getSqlName(true, this));
            query.append(STRINGS[0]);
            query.append(table.getSqlName(true, this));
            query.append(STRINGS[38]);
            statement = this.connection.createStatement();
            statement.executeQuery(query.toString());
            // Index 1 is valid because the query selects exactly one column.
            autoIncrement = statement.getResultSet().getMetaData().isAutoIncrement(1);
        } catch (SQLException e) {
            // The error is recorded rather than thrown, so mapErrorCode can report it later.
            this.lastErrorCode = e.getErrorCode();
            this.lastErrorMessage = e.getLocalizedMessage();
        } finally {
            // The statement is null when createStatement itself failed, so there is nothing to
            // close.
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    this.lastErrorCode = e.getErrorCode();
                    this.lastErrorMessage = e.getLocalizedMessage();
                }
            }
        }
        return autoIncrement;
    }
    
    @Override
    public final boolean runQuery(String query, int limit)
    {
        // Only a positive limit is appended here, unlike buildQuery, which also writes a limit of
        // zero.
        if (limit > 0) {
            query = new StringBuffer().append(query).append(STRINGS[1]).append(limit).toString();
        }
        // The original limit is still passed on, so the superclass receives both the rewritten
        // text and the number.
        return super.runQuery(query, limit);
    }
    
    /**
     * Makes one pass over the columns, collecting column definitions in one buffer and key clauses
     * in another, then joins them. The result is always a one-element array.
     */
    public final String[] buildTableDefinition(Table table)
    {
        boolean allowsDefault;
        StringBuffer definition = new StringBuffer(STRINGS[7]);
        definition.append(table.getSqlName(true, this));
        definition.append("");
        StringBuffer keys = new StringBuffer();
        // Tracks whether fragment 5 has already opened a key entry; every later primary or
        // candidate key gets fragment 9 instead.
        boolean primaryKeyWritten = false;
        for (Column column : table.getColumns().values()) {
            StringBuffer columnDefinition;
            // Composite-key columns produce no column definition; they appear only in the key list
            // below.
            if (!column.isCompositeKey()) {
                columnDefinition = new StringBuffer("");
                columnDefinition.append(column.getSqlName(true, this));
                columnDefinition.append(" ");
                allowsDefault = true;
                switch (column.getType()) {
                   case 2:
                   case 39:
                       int size = column.getSize();
                       // Sizes above 256 switch to fragment 23 with no default allowed: size 300
                       // gives fragment 23, while size 50 gives fragment 14 followed by 50.
                       if (size > 256) {
                        columnDefinition.append(STRINGS[23]);
                        allowsDefault = false;
                    } else {
                        columnDefinition.append(STRINGS[14]).append(size);
                        columnDefinition.append("");
                        allowsDefault = true;
                    }
                        break;
                    case 3 :
                                    columnDefinition.append(STRINGS[22]);
                                    break;
                    case 4 :
                                    columnDefinition.append(STRINGS[29]);
                                    break;
                    case 5 :
                                    columnDefinition.append(STRINGS[20]);
                                    break;
                    case 6 :
                                    columnDefinition.append(STRINGS[30]);
                                    break;
                    case 7 :
                    case 41 :
                                    columnDefinition.append(STRINGS[27]);
                                    break;
                    case 9 :
                                    columnDefinition.append(STRINGS[31]);
                                    break;
                    case 11 :
                                    columnDefinition.append(STRINGS[28]);
                                    break;
                    case 12 :
                                    columnDefinition.append(STRINGS[34]);
                                    break;
                    case 14 :
                                    columnDefinition.append(STRINGS[26]);
                                    break;
                    case 17 :
                                    columnDefinition.append(STRINGS[21]);
                                    break;
                    case 24 :
                                    columnDefinition.append(STRINGS[32]);
                                    // Types 24 and 38 take no default value, so a declared default
                                    // falls through to the not-null check instead.
                                    allowsDefault = false;
                                    break;
                    case 25 :
                                    columnDefinition.append(STRINGS[12]);
                                    break;
                    case 26 :
                                    columnDefinition.append(STRINGS[16]);
                                    break;
                    case 27 :
                                    columnDefinition.append(STRINGS[18]);
                                    break;
                    case 28 :
                                    // Type 28 uses the same sized fragment as types 2 and 39, but
                                    // with no 256 threshold.
                                    columnDefinition.append(STRINGS[14]).append(column.getSize());
                                    columnDefinition.append("");
                                    break;
                    case 29 :
                    case 40 :
                                    columnDefinition.append(STRINGS[17]);
                                    break;
                    case 30 :
                                    columnDefinition.append(STRINGS[24]);
                                    break;
                    case 34 :
                                    columnDefinition.append(STRINGS[19]);
                                    break;
                    case 35 :
                                    columnDefinition.append(STRINGS[20]);
                                    break;
                    case 36 :
                                    columnDefinition.append(STRINGS[15]);
                                    break;
                    case 37 :
                                    columnDefinition.append(STRINGS[29]);
                                    break;
                    case 38 :
                                    columnDefinition.append(STRINGS[33]);
                                    allowsDefault = false;
                }
                // When a default is written, the not-null fragment is skipped even if the column
                // is marked not null. Types outside the switch get only their name and a space
                // before this step.
                if (column.getDefaultValue() != null && allowsDefault) {
                    columnDefinition.append(STRINGS[25]).append(formatValue(column, column.getDefaultValue(), 0));
                } else if (column.isNotNull()) {
                    columnDefinition.append(STRINGS[13]);
                }
                definition.append(columnDefinition.toString());
                definition.append(STRINGS[6]);
            }
            if (column.isPrimaryKey()) {
                if (primaryKeyWritten) {
                    keys.append(STRINGS[9]);
                } else {
                    keys.append(STRINGS[5]);
                    primaryKeyWritten = true;
                }
            } else if (column.isCandidateKey()) {
                // A candidate key is promoted to the fragment-5 entry only if no primary key was
                // written yet and the table declares none.
                if (primaryKeyWritten || table.hasPrimaryKey()) {
                    keys.append(STRINGS[9]);
                } else {
                    keys.append(STRINGS[5]);
                    primaryKeyWritten = true;
                }
            } else if (column.getKeyType() == 1) {
                keys.append(STRINGS[9]);
            } else if (column.getKeyType() == 2) {
                keys.append(STRINGS[8]);
            }
            if (column.isCompositeKey()) {
                keys.append(column.getSqlName(true, this));
                keys.append("");
                // Composite members are listed in the key set's iteration order, separated by
                // fragment 6.
                Iterator iterator = column.getCompositeColumns().keySet().iterator();
                int count = 0;
                while (iterator.hasNext()) {
                    if (count > 0) {
                        keys.append(STRINGS[6]);
                    }
                    keys.append((String) iterator.next());
                    count++;
                }
                keys.append("");
            } else if (column.isKey() || column.isPrimaryKey()) {
                keys.append("").append(column.getSqlName(true, this));
                int type = column.getType();
                // Long text columns are indexed on a prefix of their size.
                if (type != 2 && type != 39 || column.getSize() <= 256) {
                    keys.append("");
                } else {
                    keys.append("").append(column.getSize()).append(STRINGS[4]);
                }
            }
        }
            
        String definitionText = definition.toString().trim();
        // 44 is the character code of a comma, so one trailing comma left by the last column
        // definition is removed; only a single comma is stripped.
        if (definitionText.lastIndexOf(44) == definitionText.length() - 1) {
            definitionText = definitionText.substring(0, definitionText.length() - 1);
        }
        // The trimmed key list follows the definition directly, with nothing inserted between
        // them.
        String statementText = new StringBuffer().append(definitionText).append(keys.toString().trim()).toString();
        return new String[] {statementText + ""};
    }
    
    /**
     * Unlike buildQuery, the range clause is always written: start 20 and count 10 append fragment
     * 1, 20, fragment 6 and 10.
     */
    public final String buildRangeQuery(String columns, String tableName, String condition, String ordering, long start, long count)
    {
        StringBuffer query = new StringBuffer("");
        query.append(STRINGS[2]);
        query.append(columns);
        query.append(STRINGS[0]);
        query.append(tableName);
        query.append(condition);
        query.append(ordering);
        query.append(STRINGS[1]);
        query.append(start);
        query.append(STRINGS[6]);
        query.append(count);
        return query.toString();
    }
    
    /**
     * Returns the first column of the first row of a query built from fragments 35 and 36 around
     * the column and table names. Returns -1 when the query fails and 0 when it returns no row.
     */
    public final long getLongValue(Table table, Column column)
    {
        long value = -1;
        Statement statement = null;
        try {
            StringBuffer query = new StringBuffer();
            query.append(STRINGS[35]);
            query.append(column.getSqlName(true, this));
            query.append(STRINGS[36]);
            query.append(table.getSqlName(true, this));
            statement = this.connection.createStatement();
            statement.executeQuery(query.toString());
            // The result set is fetched twice from the statement; both calls read the same open
            // result.
            if (statement.getResultSet().next()) {
                value = statement.getResultSet().getLong(1);
            } else {
                value = 0;
            }
        } catch (SQLException e) {
            this.lastErrorCode = e.getErrorCode();
            this.lastErrorMessage = e.getLocalizedMessage();
        } finally {
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    this.lastErrorCode = e.getErrorCode();
                    this.lastErrorMessage = e.getLocalizedMessage();
                    // A failed close reports the query as failed.
                    return -1;
                }
            }
        }
        return value;
    }
    
    /**
     * Maps the most recently stored vendor code to the framework's codes: 1054 gives 3, 1062 gives
     * 1, 1146 gives 70018, and anything else, including a reset code, gives 99.
     */
    public final int mapErrorCode()
    {
        int type;
        switch (this.lastErrorCode) {
            case 1054:
                type = 3;
                break;
            case 1062:
                type = 1;
                break;
            case 1146:
                type = 70018;
                break;
            default:
                type = 99;
                break;
        }
        return type;
    }
    
    /**
     * Returns true unconditionally, with no check of the connection or server.
     */
    public final boolean isAutoIncrementSupported()
    {
        return true;
    }
    
    @Override
    public final String getDialectName()
    {
        // The dialect name is fragment 10 of the table.
        return STRINGS[10];
    }
}
