/*
 * Holds the shared FTP procedures: loading and switching the saved configuration, opening,
 * checking and closing the FTP connection, deriving parent directories, turning FTP error text
 * into short messages, and debug tracing. Connection state lives in GWDPFileZillaFtp globals,
 * where gnConnectionID is -1 while disconnected; connected, checkConnection and disconnected read
 * and reset it. changeConfiguration persists the chosen ID under IDCONFIG before loadConfiguration
 * reads it back and fills gstConfiguration. connected and checkConnection then pass that
 * structure's fields to ftpConnecte. Each procedure except init and the no-argument
 * changeConfiguration brackets its body with initExecProcGlobale and finExecProcGlobale in
 * try/finally.
 */
package br.com.bralatro.FileZillaFtp.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFtp;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPITrace;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDSerie;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple;

class GWDCPGlobalProcedures extends WDCollProcAndroid
{
	// Déclarations de variables globales de la collection
	static public WDObjet vWD_garrFTPErrors = WDVarNonAllouee.ref;
	static public WDObjet vWD_gbInDebugMode = WDVarNonAllouee.ref;
	
	static public void init()
	{
		// Initialisation des variables globales de la collection
		vWD_garrFTPErrors = new WDTableauSimple(new int[]{0}, 19);
		vWD_garrFTPErrors.setValeur(new WDSerie(new WDObjet[]{
			new WDChaineA("FTP session not found or connection to server lost.")
			,new WDChaineA("The timeout period has expired.")
			,new WDChaineA("The last server response is")
			,new WDChaineA("The FTP command failed.")
			,new WDChaineA("Failure connecting to the FTP server ")
			,new WDChaineA("Unable to modify the current directory to")
			}));
		// Off by default, so trace prints nothing until debugMode(true) is called.
		vWD_gbInDebugMode = new WDBooleen();
		vWD_gbInDebugMode.setValeur(false);
	}
	
	// Code des procédures non locales de la collection
	static public void fWD_loadConfiguration()
	{
		// Paired with finExecProcGlobale in the finally block, so the bracket closes even on an
		// exception or an early return.
		initExecProcGlobale("LoadConfiguration");
		try
		{
			// The ID comes from the persisted IDCONFIG value, with 0 when nothing is saved, so a
			// caller must save the ID before calling this procedure.
			GWDPFileZillaFtp.vWD_gnConfigurationID.setValeur(WDAPIPersist.chargeParametre(new WDChaineA("IDCONFIG").getString(), new WDEntier(0).getString()));
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("configuration"), WDAPIHF.getRubriqueSansCasseNiAccent("configurationid"), GWDPFileZillaFtp.vWD_gnConfigurationID);
			// When no record matches, gstConfiguration keeps its previous values; nothing is
			// cleared.
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("configuration")).getBoolean())
			{
				((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sName.setValeur(WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("name"));
				((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sServerName.setValeur(WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("servername"));
				((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_nPort.setValeur(WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("port"));
				((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_nTimeout.setValeur(WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("timeout"));
				((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_bAuthentication.setValeur(WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("authentication"));
				((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sUser.setValeur(WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("user"));
				((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sPassword.setValeur(WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("password"));
				((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_bPassive.setValeur(WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("passive"));
				// An empty remote directory falls back to the root "/".
				if (WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("directory").opEgal(""))
				{
					((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sFTPDirectory.setValeur("/");
				}
				else
				{
					((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sFTPDirectory.setValeur(WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("directory"));
				}
				// An empty local directory becomes "/" + the storage card path + "/"; a set one
				// only gets "/" appended, e.g. "/data/ftp" becomes "/data/ftp/".
				if (WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("localdirectory").opEgal(""))
				{
					((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sLocalDirectory.setValeur(new WDChaineOptionnelle("/").opPlus(WDAPISys.sysRepCarteStockage()).opPlus(new WDChaineOptionnelle("/")));
				}
				else
				{
					((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sLocalDirectory.setValeur(WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("localdirectory").opPlus(new WDChaineOptionnelle("/")));
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	static public WDObjet fWD_disconnected()
	{
		initExecProcGlobale("Disconnected");
		try
		{
			// An ID of -1 means there is nothing to close: the || short-circuits, so ftpDeconnecte
			// is not called and the procedure reports success.
			if (GWDPFileZillaFtp.vWD_gnConnectionID.opEgal(-1)
					|| WDAPIFtp.ftpDeconnecte(GWDPFileZillaFtp.vWD_gnConnectionID.getInt()).getBoolean())
			{
				GWDPFileZillaFtp.vWD_gnConnectionID.setValeur(-1);
				// The coordinator's "RUN" loop ends on seeing -1: a connect that follows starts a new one.
				WDAPIThread.threadAttend("RUN");
				GWDPFileZillaFtp.vWD_gsCurrentFTPDir.setValeur("");
				return new WDBooleen(true);
			}
			else
			{
				// A failed disconnect still resets the ID, waits for RUN and clears the directory
				// as the success path does; only the error flag and the false result differ.
				GWDPFileZillaFtp.vWD_gbInConnectionError.setValeur(true);
				GWDPFileZillaFtp.vWD_gnConnectionID.setValeur(-1);
				WDAPIThread.threadAttend("RUN");
				GWDPFileZillaFtp.vWD_gsCurrentFTPDir.setValeur("");
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	static public void fWD_changeConfiguration(WDObjet PnID)
	{
		initExecProcGlobale("ChangeConfiguration");
		try
		{
			PnID = WDParametre.traiterParametre(PnID, 1, false, 8);
			// 0 selects the first record returned by hLitPremier; on an empty file hEnDehors is
			// true, the ID stays 0, and loadConfiguration then finds nothing and leaves
			// gstConfiguration unchanged.
			if (PnID.opEgal(0))
			{
				WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("configuration"));
				if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("configuration")).getBoolean())
				{
					PnID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("configurationid"));
				}
			}
			// Must come before loadConfiguration, which takes the ID from the persisted IDCONFIG
			// value, not from gnConfigurationID.
			WDAPIPersist.sauveParametre(new WDChaineA("IDCONFIG").getString(), PnID.getString());
			GWDPFileZillaFtp.vWD_gnConfigurationID.setValeur(PnID);
			fWD_loadConfiguration();
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Passes 0, so the first configuration record is chosen.
	 */
	static public void fWD_changeConfiguration()
	{
		fWD_changeConfiguration(new WDEntier(0));
	}
	/**
	 * Returns the parent of a remote path by slicing the normalised path up to a "/" found with
	 * positionOccurrence.
	 */
	static public WDObjet fWD_sDetermineRemoteParentDir(WDObjet PsCurrentDir)
	{
		initExecProcGlobale("sDetermineRemoteParentDir");
		try
		{
			WDObjet sResult = new WDChaineA();
			sResult.setValeur(WDAPIChaine.completeRep(PsCurrentDir.getString()));
			// Backslashes become "/" so the slash search below works on either separator.
			sResult.setValeur(WDAPIChaine.remplace(sResult, new WDChaineA("\\"), new WDChaineA("/")));
			// Keeps the text from the first character up to the position positionOccurrence
			// returns for "/" with rank 2 and option 1.
			sResult.setValeur(sResult.extraireSousChaine(1, WDAPIChaine.positionOccurrence(sResult, new WDChaineA("/"), 2, 1).getInt()));
			// An empty slice falls back to the root "/", so the caller never receives an empty
			// remote path.
			if (sResult.opEgal(""))
			{
				sResult.setValeur("/");
			}
			return sResult;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Uses the same slicing as sDetermineRemoteParentDir, but backslashes are left as they are and
	 * an empty slice is returned as is, not replaced by "/".
	 */
	static public WDObjet fWD_sDetermineLocalParentDir(WDObjet PsCurrentLocalDir)
	{
		initExecProcGlobale("sDetermineLocalParentDir");
		try
		{
			WDObjet sParentLocalDir = new WDChaineA();
			sParentLocalDir.setValeur(WDAPIChaine.completeRep(PsCurrentLocalDir.getString()));
			sParentLocalDir.setValeur(sParentLocalDir.extraireSousChaine(1, WDAPIChaine.positionOccurrence(sParentLocalDir, new WDChaineA("/"), 2, 1).getInt()));
			return sParentLocalDir;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Returns a short message for the last error: when nation() differs from 5, the first fragment
	 * of garrFTPErrors found in erreurInfo() is mapped to a fixed text; when nation() is 5,
	 * erreurInfo() is returned unchanged.
	 */
	static public WDObjet fWD_fTPError()
	{
		initExecProcGlobale("FTPError");
		try
		{
			WDObjet sErrorMessage = new WDChaineA();
			WDObjet sErrorAdditionnalInfo = new WDChaineA();
			WDObjet sError = new WDChaineA();
			sErrorMessage.setValeur(WDAPIVM.erreurInfo());
			// Stays empty when no fragment matches, so the mapping below then returns an empty
			// string.
			sErrorAdditionnalInfo.setValeur("");
			sError.setValeur("");
			if (WDAPIVM.nation().opDiff(5))
			{
				IWDParcours varParcours = null;
				try
				{
					// Walks the fragments by reference in array order; chaineOccurrence with
					// option 4 counts matches in the error text, and the break keeps the first
					// hit.
					varParcours = WDParcoursFactory.pourTout(vWD_garrFTPErrors, WDParcoursFactory.creerVariableParcours(vWD_garrFTPErrors), null, null, null, WDParcoursFactory.PAR_REFERENCE);
					while (varParcours.testParcours())
					{
						if (WDAPIChaine.chaineOccurrence(sErrorMessage, varParcours.getVariableParcours(), 4).opSup(0))
						{
							sErrorAdditionnalInfo.setValeur(varParcours.getVariableParcours());
							break;
						}
					}
				}
				finally
				{
					// finParcours runs even after the break or an exception, ending the walk.
					if (varParcours != null)
					{
						varParcours.finParcours();
					}
				}
				if (sErrorAdditionnalInfo.opEgal("FTP session not found or connection to server lost."))
				{
					sError.setValeur("FTP session not found or connection to server lost.");
				}
				else
				{
					if (sErrorAdditionnalInfo.opEgal("The timeout period has expired."))
					{
						sError.setValeur("The timeout period has expired.");
					}
					else
					{
						if (sErrorAdditionnalInfo.opEgal("The FTP command failed."))
						{
							sError.setValeur("The FTP command failed.");
						}
						else
						{
							// This fragment is mapped to advice instead of being echoed: a message
							// containing "Failure connecting to the FTP server " yields "Check
							// your connection parameters.".
							if (sErrorAdditionnalInfo.opEgal("Failure connecting to the FTP server "))
							{
								sError.setValeur("Check your connection parameters.");
							}
							else
							{
								if (sErrorAdditionnalInfo.opEgal("Unable to modify the current directory to"))
								{
									sError.setValeur("Unable to modify the current directory.");
								}
								else
								{
									if (sErrorAdditionnalInfo.opEgal("Unable to retrieve the current directory."))
									{
										sError.setValeur("Unable to retrieve the current directory.");
									}
									else
									{
										// Any other matched fragment, such as "The last server
										// response is", is returned alone, without the rest of the
										// error text; with no match this returns "".
										sError.setValeur(sErrorAdditionnalInfo);
									}
								}
							}
						}
					}
				}
			}
			else
			{
				sError.setValeur(sErrorMessage);
			}
			return sError;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Connects only when gnConnectionID is -1, passing the server, user, password, port, passive
	 * flag and timeout from gstConfiguration; if an ID is already held, it skips ftpConnecte but
	 * still resets both current directories and replaces the coordinator.
	 */
	static public WDObjet fWD_connected()
	{
		initExecProcGlobale("Connected");
		try
		{
			fWD_trace(new WDChaineA("Connection to ").opPlus(((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sServerName));
			if (GWDPFileZillaFtp.vWD_gnConnectionID.opEgal(-1))
			{
				GWDPFileZillaFtp.vWD_gnConnectionID.setValeur(WDAPIFtp.ftpConnecte(((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sServerName.getString(), ((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sUser.getString(), ((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sPassword.getString(), ((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_nPort.getInt(), ((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_bPassive.getBoolean(), ((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_nTimeout.getInt()));
			}
			// An ID of -1 after ftpConnecte is treated as a failed connection.
			if (GWDPFileZillaFtp.vWD_gnConnectionID.opDiff(-1))
			{
				GWDPFileZillaFtp.vWD_gsCurrentFTPDir.setValeur(((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sFTPDirectory);
				GWDPFileZillaFtp.vWD_gsCurrentLocalDir.setValeur(((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sLocalDirectory);
				fWD_trace(new WDChaineA("Connection established."));
				// A new coordinator replaces any previous one on every successful call.
				GWDPFileZillaFtp.vWD_gclFTPCoordinator.setValeur(new GWDCFTPCoordinator());
				return new WDBooleen(true);
			}
			else
			{
				GWDPFileZillaFtp.vWD_gbInConnectionError.setValeur(true);
				// The dialog shows fTPError's short text, while the trace below logs the raw
				// erreurInfo().
				WDAPIDialogue.erreur("Error during the connection.", new String[]{fWD_fTPError().getString()});
				fWD_trace(new WDChaineU("Error during the connection: ").opPlus(WDAPIVM.erreurInfo()));
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Fills each blank configuration name with its server name and saves each changed record with
	 * hModifie; records that already have a name are left alone.
	 */
	static public void fWD_updateConfigurationName()
	{
		initExecProcGlobale("UpdateConfigurationName");
		try
		{
			IWDParcours varParcours = null;
			try
			{
				varParcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("configuration"), null, true);
				while (varParcours.testParcours())
				{
					if (WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("name").opEgal(""))
					{
						WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("name").setValeur(WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("servername"));
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("configuration"));
					}
				}
			}
			finally
			{
				if (varParcours != null)
				{
					varParcours.finParcours();
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Repairs the connection without touching the directories, the coordinator or the error flag:
	 * a held ID is probed with NOOP, and with no ID it simply connects.
	 */
	static public void fWD_checkConnection()
	{
		initExecProcGlobale("CheckConnection");
		try
		{
			WDChaineA ftpServerAnswer = new WDChaineA();
			if (GWDPFileZillaFtp.vWD_gnConnectionID.opDiff(-1))
			{
				// The session is reopened if the command fails or the reply contains no "200",
				// e.g. a "421 ..." reply rather than "200 OK".
				if (!WDAPIFtp.ftpCommande(GWDPFileZillaFtp.vWD_gnConnectionID.getInt(), new WDChaineA("NOOP").getString(), ftpServerAnswer).getBoolean() || WDAPIChaine.chaineOccurrence(ftpServerAnswer, new WDChaineA("200")).opInf(1))
				{
					WDAPIFtp.ftpDeconnecte(GWDPFileZillaFtp.vWD_gnConnectionID.getInt());
					// multitache(10) pauses between closing and reopening and again after
					// reconnecting; gnConnectionID ends with whatever ftpConnecte returned, -1
					// included.
					WDAPIVM.multitache(10);
					GWDPFileZillaFtp.vWD_gnConnectionID.setValeur(WDAPIFtp.ftpConnecte(((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sServerName.getString(), ((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sUser.getString(), ((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sPassword.getString(), ((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_nPort.getInt(), ((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_bPassive.getBoolean(), ((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_nTimeout.getInt()));
					WDAPIVM.multitache(10);
				}
			}
			else
			{
				GWDPFileZillaFtp.vWD_gnConnectionID.setValeur(WDAPIFtp.ftpConnecte(((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sServerName.getString(), ((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sUser.getString(), ((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sPassword.getString(), ((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_nPort.getInt(), ((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_bPassive.getBoolean(), ((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_nTimeout.getInt()));
				WDAPIVM.multitache(10);
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Sets the flag that trace checks; it stays set until this procedure is called again.
	 */
	static public void fWD_debugMode(WDObjet pbDebug)
	{
		initExecProcGlobale("DebugMode");
		try
		{
			pbDebug = WDParametre.traiterParametre(pbDebug, 1, false, 1);
			vWD_gbInDebugMode.setValeur(pbDebug);
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Emits the text through WDAPITrace only while debug mode is on; otherwise the call does
	 * nothing.
	 */
	static public void fWD_trace(WDObjet psTrace)
	{
		initExecProcGlobale("Trace");
		try
		{
			psTrace = WDParametre.traiterParametre(psTrace, 1, true, 19);
			if (vWD_gbInDebugMode.getBoolean())
			{
				WDAPITrace.trace(psTrace);
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
}
