/*
 * Describes the query QRY_Configurations, which reads each Configuration record's ID and Name
 * sorted by Name in ascending order. It gives the SQL as text in getCodeSQLOriginal, and initArbre
 * builds the same SELECT, FROM and ORDER BY as a clause tree, plus a LIMIT clause, so a change to
 * one should be made in the other too. Both file lookups answer only index 0, the single
 * Configuration file.
 */
package br.com.bralatro.FileZillaFtp.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

// Elément : GWDRQRY_Configurations

public class GWDRQRY_Configurations extends WDDescRequeteWDR
{


	public String getNomLogique()
	{
		return "QRY_Configurations";
	}

	public final String getCodeSQLOriginal()
	{
// The SQL is built by appending fragments, so each fragment keeps its own surrounding spaces. The
// tab before Name is only whitespace.
String rstrRequete = " SELECT ";
rstrRequete+=" Configuration.ConfigurationID AS ConfigurationID,";
rstrRequete+="\t Configuration.Name AS Name ";
rstrRequete+=" FROM ";
rstrRequete+=" Configuration ";
rstrRequete+=" ORDER BY ";
rstrRequete+=" Name ASC";
return rstrRequete;
}
	public Requete initArbre() throws WDInvalidSQLException
	{
		Requete requete = new Requete(1);
		Select Select1 = new Select();
		Select1.setType(1);

		Rubrique Rubrique1 = new Rubrique();
		Rubrique1.setNom("ConfigurationID");
		Rubrique1.setAlias("ConfigurationID");
		Rubrique1.setNomFichier("Configuration");
		Rubrique1.setAliasFichier("Configuration");
		Select1.ajouterElement(Rubrique1);

		Rubrique RubriqueName = new Rubrique();
		RubriqueName.setNom("Name");
		RubriqueName.setAlias("Name");
		RubriqueName.setNomFichier("Configuration");
		RubriqueName.setAliasFichier("Configuration");
		Select1.ajouterElement(RubriqueName);
		requete.ajouterClause(Select1);

		From From1 = new From();
		Fichier Fichier1 = new Fichier();
		Fichier1.setNom("Configuration");
		Fichier1.setAlias("Configuration");
		From1.ajouterElement(Fichier1);
		requete.ajouterClause(From1);

		OrderBy OrderBy1 = new OrderBy();

		// ORDER BY gets its own Rubrique for Name rather than reusing RubriqueName from the
		// SELECT, because that one carries no sort options.
		Rubrique Rubrique2 = new Rubrique();
		Rubrique2.setNom("Name");
		Rubrique2.setAlias("Name");
		Rubrique2.setNomFichier("Configuration");
		Rubrique2.setAliasFichier("Configuration");
		Rubrique2.ajouterOption(EWDOptionRequete.TRI,"0");
		Rubrique2.ajouterOption(EWDOptionRequete.INDEX_RUB,"1");
		OrderBy1.ajouterElement(Rubrique2);
		requete.ajouterClause(OrderBy1);

		Limit Limit1 = new Limit();
		Limit1.setType(0);
		Limit1.setNbEnregs(0);
		Limit1.setOffset(0);
		requete.ajouterClause(Limit1);
		return requete;

	}
	public final String getNomFichier(int indice)
	{
		// Any index other than 0 returns null, since the query reads one file.
		switch(indice)
		{
			case 0:
				return "Configuration";
			default:
				return null;
		}
	}
	public final String getAliasFichier(int indice)
	{
		switch(indice)
		{
			case 0:
				return "Configuration";
			default:
				return null;
		}
	}
}
