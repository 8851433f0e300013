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
	private static final String pattern;
	private static final String[] strings;
	static {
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
	 * @param v la chaine à mettre à jour
	 * @param dataType le type de donnée à utiliser
	 * @return la chaine encadrée, ou une chaine vide si le type n'est pas géré
	 */
	public static String wrapValue(String v,int dataType) {
		StringBuffer t=new StringBuffer();
		switch(dataType) {
			case 11:
				t.append(strings[12]).append(v).append(strings[9]);
				break;
			case 14:
				t.append(strings[10]).append(v).append(strings[14]);
				break;
			case 34:
				t.append(strings[11]).append(v).append(strings[13]);
				break;
		}
		v=t.toString();
		return v;
	}

	// Déchiffre la chaine par XOR avec une clé cyclique de 5 valeurs
	private static String decode(char[] s) {
		int length=s.length;
		int key;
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
		return new String(s).intern();
	}

	// Une chaine de moins de deux caractères reçoit un masque supplémentaire
	private static char[] prepare(String v) {
		char[] chars=v.toCharArray();
		if(chars.length==1)
			chars[0] = (char) (chars[0]^0x4a);
		return chars;
	}

	protected Object doReadTimestamp(Column pCol,ResultSet pRs,int idx) throws SQLException {
		return pRs.getTimestamp(idx);
	}

	@Override
	public String typeName(int jdbcType) {
		String v1;
		switch(jdbcType) {
			case 50:
			case 51:
				v1=strings[16];
				break;
			case 54:
			case 55:
				v1=strings[15];
				break;
			default:
				v1=super.typeName(jdbcType);
				break;
		}
		return v1;
	}

	@Override
	public String quoteName(String name) {
		String v1=getQuoteString();
		String unquoted=name;
		if(v1 != null && !v1.equals("") && name.startsWith(v1) && name.endsWith(v1) && name.length()>1)
			unquoted = name.substring(1, name.length()-1);
		v1=Messages.getMessage(pattern, unquoted, name);
		return v1;
	}

	public String buildConstraint(String pField,String pRef) {
		StringBuffer v1=new StringBuffer(strings[41]);
		v1.append(pRef).append(strings[40]).append(pField).append(strings[38]).append(pRef).append(strings[39]);
		return v1.toString();
	}

	public String buildColumnDefinition(String colName,String colType,String pre,String post,int length) {
		StringBuffer v1=new StringBuffer("");
		if(length>=0)
			v1.append(strings[4]).append(length);
		else
			v1.append(strings[3]);
		v1.append(colName).append(strings[2]).append(colType).append(pre).append(post);
		return v1.toString();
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
		if(connected) {
			try {
				if(connection!=null) {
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
		ArrayList<String> v3=new ArrayList<>();
		StringBuffer v1=new StringBuffer(strings[8]);
		v1.append(pTable.getSqlName(true,this)).append("");
		for(Column col:cols) {
			if(!col.isComposite()) {
				StringBuffer v2=new StringBuffer("");
				v2.append(col.getSqlName(true,this)).append(" ");
				switch(col.getType()) {
					case 2:
					case 39:
						v2.append(strings[24]).append(col.getSize()).append("");
						break;
					case 3:
						v2.append(strings[22]);
						break;
					case 4:
						v2.append(strings[34]);
						break;
					case 5:
						v2.append(strings[19]);
						break;
					case 6:
						v2.append(strings[23]);
						break;
					case 7:
					case 41:
						v2.append(strings[21]);
						break;
					case 9:
						v2.append(strings[22]);
						break;
					case 11:
						v2.append(strings[33]);
						break;
					case 12:
						v2.append(strings[17]);
						break;
					case 14:
						v2.append(strings[33]);
						break;
					case 17:
						v2.append(strings[29]);
						break;
					case 24:
						v2.append(strings[26]);
						break;
					case 25:
						v2.append(strings[32]);
						break;
					case 26:
						v2.append(strings[19]);
						break;
					case 27:
						v2.append(strings[32]);
						break;
					case 28:
						v2.append(strings[27]).append(col.getSize()).append("");
						break;
					case 29:
					case 40:
						v2.append(strings[30]);
						break;
					case 30:
						v2.append(strings[31]);
						break;
					case 34:
						v2.append(strings[33]);
						break;
					case 35:
						v2.append(strings[32]);
						break;
					case 36:
						v2.append(strings[35]);
						break;
					case 37:
						v2.append(strings[20]);
						break;
					case 38:
						v2.append(strings[18]);
						break;
					default:
				}
				if(col.getDefaultValue()!=null && !col.isAutoIncrement())
					v2.append(strings[28]).append(formatValue(col,col.getDefaultValue(),0));
				if(!(col.isNullable() || col.isPrimaryKey()))
					v2.append(strings[25]);
				v1.append(v2.toString());
				v1.append(strings[7]);
			}
			constraint=buildColumnConstraint(pTable,col);
			if(constraint!=null && !constraint.equals(""))
				v3.add(constraint.toString());
		}
		v1 = new StringBuffer(v1.toString().trim());
		if(v1.toString().lastIndexOf(',')==v1.length()-1)
			v1.replace(v1.length()-1,v1.length(),"");
		v3.add(0,v1.toString()+"");
		v3.trimToSize();
		String[] v4=new String[v3.size()];
		int i=0;
		for(String s:v3) {
			v4[i]=s;
			i++;
		}
		return v4;
	}

	public String buildOptionalDefinition(String columnName,String pColDefinition,String dataType,String pre,long pMaxLine,long pLength) {
		if(pMaxLine==0)
			return buildColumnDefinition(columnName,pColDefinition,dataType,pre,(int)pLength);
		else
			return "";
	}

	public long queryLongValue(Table pTable,Column pCol) {
		long v2=-1;
		StringBuffer v1=new StringBuffer();
		v1.append(strings[1]).append(pCol.getSqlName(true,this)).append(strings[0]).append(pTable.getSqlName(true,this));
		Statement v3=null;
		try {
			v3=connection.createStatement();
			v3.executeQuery(v1.toString());
			if(v3.getResultSet().next())
				v2=v3.getResultSet().getLong(1);
			else
				v2=0;
		} catch(SQLException e) {
			lastErrorCode=e.getErrorCode();
			lastErrorMessage=e.getLocalizedMessage();
			v2=-1;
		} finally {
			if(v3!=null) {
				try {
					v3.close();
				} catch(SQLException e) {
					v2=-1;
					lastErrorCode=e.getErrorCode();
					lastErrorMessage=e.getLocalizedMessage();
					return v2;
				}
			}
		}
		return v2;
	}

	public boolean supportsIndexes() {
		return false;
	}

	public int getDefaultPrecision() {
		return 0;
	}

	public QueryParser createQueryParser() {
		return new DefaultQueryParser(this);
	}

	public Object getDefaultValue() {
		return null;
	}

	@Override
	public String getDialectName() {
		return strings[5];
	}

	public boolean supportsNullDefault() {
		return false;
	}
}
