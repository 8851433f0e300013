/*
 * Holds one FTP transfer's parameters, status and progress, and performs it on its own thread.
 * fWD_startTransfer launches fWD_run, which raises the global in-progress counter and sets status
 * 2. fWD_run then opens a connection from the global configuration or falls back to the main one,
 * and downloads or uploads. It ends with status 4 on success, or 5 on failure unless the status is
 * already 3 (canceled), closes only a connection it opened itself, and lowers the counter. During
 * the FTP call fWD_manageTransfer receives byte counts, records progress, refreshes the UI and
 * returns false to stop when the coordinator has set status 3.
 */
package br.com.bralatro.FileZillaFtp.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFtp;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

class GWDCFTPTransfer extends WDClasse
{

	/**
	 * Set by the coordinator from its counter; used in the thread name and when a cancel looks the
	 * transfer up.
	 */
	public WDObjet	mWD_m_nID				= new WDEntier();

	public WDObjet	mWD_m_sFile				= new WDChaineA();

	public WDObjet	mWD_m_nType				= new WDEntier();

	public WDObjet	mWD_m_sDestinationDir	= new WDChaineA();

	public WDObjet	mWD_m_bDownload			= new WDBooleen();

	/**
	 * Values used across both classes: 1 pending, 2 in progress, 3 canceled, 4 completed, 5
	 * failed.
	 */
	public WDObjet	mWD_m_nStatus			= new WDEntier();

	/**
	 * Filled from fWD_fTPError on any failure; after a transfer failure it is also shown as a
	 * toast.
	 */
	public WDObjet	mWD_m_sError			= new WDChaineA();

	/**
	 * Last total reported by fWD_manageTransfer; it is not updated on the call where the
	 * transferred count equals the total.
	 */
	public WDObjet	mWD_m_nTotalBytes		= new WDEntier();

	public WDObjet	mWD_m_nTransferredBytes	= new WDEntier();


	@Override
	protected WDObjet getMembreByName(String _sNom)
	{
		if (_sNom.equals("m_nid"))
		{
			return mWD_m_nID;
		}
		if (_sNom.equals("m_sfile"))
		{
			return mWD_m_sFile;
		}
		if (_sNom.equals("m_ntype"))
		{
			return mWD_m_nType;
		}
		if (_sNom.equals("m_sdestinationdir"))
		{
			return mWD_m_sDestinationDir;
		}
		if (_sNom.equals("m_bdownload"))
		{
			return mWD_m_bDownload;
		}
		if (_sNom.equals("m_nstatus"))
		{
			return mWD_m_nStatus;
		}
		if (_sNom.equals("m_serror"))
		{
			return mWD_m_sError;
		}
		if (_sNom.equals("m_ntotalbytes"))
		{
			return mWD_m_nTotalBytes;
		}
		if (_sNom.equals("m_ntransferredbytes"))
		{
			return mWD_m_nTransferredBytes;
		}
		return super.getMembreByName(_sNom);
	}


	@Override
	protected boolean getMembreByIndex(int _nIndiceMember,
									   WDClasse.Membre _membre)
	{
		switch (_nIndiceMember)
		{
			case 0:
				_membre.m_refMembre = mWD_m_nID;
				_membre.m_strNomMembre = "mWD_m_nID";
				_membre.m_bStatique = false;
				break;
			case 1:
				_membre.m_refMembre = mWD_m_sFile;
				_membre.m_strNomMembre = "mWD_m_sFile";
				_membre.m_bStatique = false;
				break;
			case 2:
				_membre.m_refMembre = mWD_m_nType;
				_membre.m_strNomMembre = "mWD_m_nType";
				_membre.m_bStatique = false;
				break;
			case 3:
				_membre.m_refMembre = mWD_m_sDestinationDir;
				_membre.m_strNomMembre = "mWD_m_sDestinationDir";
				_membre.m_bStatique = false;
				break;
			case 4:
				_membre.m_refMembre = mWD_m_bDownload;
				_membre.m_strNomMembre = "mWD_m_bDownload";
				_membre.m_bStatique = false;
				break;
			case 5:
				_membre.m_refMembre = mWD_m_nStatus;
				_membre.m_strNomMembre = "mWD_m_nStatus";
				_membre.m_bStatique = false;
				break;
			case 6:
				_membre.m_refMembre = mWD_m_sError;
				_membre.m_strNomMembre = "mWD_m_sError";
				_membre.m_bStatique = false;
				break;
			case 7:
				_membre.m_refMembre = mWD_m_nTotalBytes;
				_membre.m_strNomMembre = "mWD_m_nTotalBytes";
				_membre.m_bStatique = false;
				break;
			case 8:
				_membre.m_refMembre = mWD_m_nTransferredBytes;
				_membre.m_strNomMembre = "mWD_m_nTransferredBytes";
				_membre.m_bStatique = false;
				break;
			default:
				// Indexes 0 to 8 are this class's members; higher indexes are shifted down by 9
				// for the base class.
				return super.getMembreByIndex(_nIndiceMember - 9, _membre);
		}
		return true;
	}


	public GWDCFTPTransfer()
	{
		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}


	/**
	 *		Procédure GWDCFTPTransfer->StartTransfer
	 */
	public void fWD_startTransfer()
	{
		initExecMethodeClasse("StartTransfer");
		try
		{
			GWDCPGlobalProcedures.fWD_trace(new WDChaineA("Starting a transfer thread: TRANSFER_").opPlus(mWD_m_nID));

			// The thread name carries the ID, e.g. ID 7 gives "TC_TRANSFER_7", so transfers
			// running at once get distinct thread names.
			WDAPIThread.threadExecute(
										new WDChaineA("TC_TRANSFER_").opPlus(mWD_m_nID).getString(),
										0,
										new WDChaineA("GWDCFTPTransfer.fWD_run"));
		}
		finally
		{
			finExecMethodeClasse();
		}
	}


	/**
	 *		Procédure GWDCFTPTransfer->Run
	 */
	public void fWD_run()
	{
		initExecMethodeClasse("Run");
		try
		{
			WDObjet bSuccess = new WDBooleen();

			WDObjet nConnectionID = new WDEntier();

			//Incrémenter le nombre de transferts en cours avant d'exécuter une requête FTP
			GWDPFileZillaFtp.vWD_gnNbTransfersInProgress.opInc();

			// The coordinator's next pass now counts this transfer as running. Both outcomes of
			// the connection check below lower the counter raised just above exactly once.
			mWD_m_nStatus.setValeur(2);

			// Opens a separate connection using the server, user, password, port, passive mode and
			// timeout from the global configuration; -1 means it failed.
			nConnectionID.setValeur(WDAPIFtp.ftpConnecte(((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sServerName.getString(),
					((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sUser.getString(),
					((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sPassword.getString(),
					((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_nPort.getInt(),
					((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_bPassive.getBoolean(),
					((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_nTimeout.getInt()));
			if (nConnectionID.opEgal(-1))
			{
				//Nouvelle connexion impossible : on réutilise la connexion principale
				GWDCPGlobalProcedures.fWD_trace(new WDChaineA("double connection not possible: ").opPlus(WDAPIVM.erreurInfo()));
				// Falls back to the main connection; if that is also -1, the else branch below
				// reports a connection error.
				nConnectionID.setValeur(GWDPFileZillaFtp.vWD_gnConnectionID);
			}
			else
			{
				GWDCPGlobalProcedures.fWD_trace(new WDChaineA("double connection performed"));
			}

			if (nConnectionID.opDiff(-1))
			{
				GWDCPGlobalProcedures.fWD_trace(WDAPIChaine.chaineConstruit(new WDChaineA("Starting the transfer from %1 to %2 with the ID %3"),
						new String[]{mWD_m_sFile.getString(), mWD_m_sDestinationDir.getString(), mWD_m_nID.getString()}));
				//Rétablir la connexion principale en cas d'erreur
				if (GWDPFileZillaFtp.vWD_gnConnectionID.opEgal(nConnectionID))
				{
					// When sharing the main connection, it is checked first and its ID is read
					// again, so the transfer uses whatever ID the global holds after the check.
					GWDCPGlobalProcedures.fWD_checkConnection();
					nConnectionID.setValeur(GWDPFileZillaFtp.vWD_gnConnectionID);
				}

				if (mWD_m_bDownload.getBoolean())
				{
					// A download fetches m_sFile into m_sDestinationDir, an upload sends it there;
					// both pass fWD_manageTransfer as the progress callback.
					bSuccess.setValeur(WDAPIFtp.ftpRecupere(nConnectionID.getInt(), mWD_m_sFile.getString(),
							mWD_m_sDestinationDir.getString(), new WDChaineA("GWDCFTPTransfer.fWD_manageTransfer")));
				}
				else
				{
					bSuccess.setValeur(WDAPIFtp.ftpEnvoie(nConnectionID.getInt(), mWD_m_sFile.getString(),
							mWD_m_sDestinationDir.getString(), new WDChaineA("GWDCFTPTransfer.fWD_manageTransfer")));
				}

				if (bSuccess.getBoolean())
				{
					mWD_m_nStatus.setValeur(4);
					GWDCPGlobalProcedures.fWD_trace(WDAPIChaine.chaineConstruit(new WDChaineA("Transfer of %1 completed."),
							new String[]{mWD_m_sFile.getString()}));
				}
				else if (mWD_m_nStatus.opDiff(3))
				{
					// A failure other than a cancel (status 3, kept): the error text is kept in
					// m_sError and also shown as a toast.
					mWD_m_nStatus.setValeur(5);
					mWD_m_sError.setValeur(GWDCPGlobalProcedures.fWD_fTPError());
					GWDCPGlobalProcedures.fWD_trace(WDAPIChaine.chaineConstruit(new WDChaineA("Error while transferring %1: ")
							.opPlus(WDAPIVM.erreurInfo()), new String[]{mWD_m_sFile.getString()}));
					WDAPIToast.toastAffiche(mWD_m_sError.getString(), 1);
				}
				//On ne ferme que la connexion ouverte par ce transfert
				if (GWDPFileZillaFtp.vWD_gnConnectionID.opDiff(nConnectionID))
				{
					// Example: with its own connection 5 and main connection 2, connection 5 is
					// closed; after the fallback the IDs are equal, so the main connection stays
					// open.
					WDAPIFtp.ftpDeconnecte(nConnectionID.getInt());
				}
				//Décrémenter le nombre de transferts en cours
				GWDPFileZillaFtp.vWD_gnNbTransfersInProgress.opDec();
			}
			else
			{
				// No FTP call was made: status 5, the error text is stored, a dialog is shown, and
				// the counter is lowered.
				mWD_m_nStatus.setValeur(5);
				mWD_m_sError.setValeur(GWDCPGlobalProcedures.fWD_fTPError());
				GWDCPGlobalProcedures.fWD_trace(new WDChaineU("Error during the connection: ").opPlus(WDAPIVM.erreurInfo()));
				WDAPIDialogue.erreur("Unable to connect to the server.");
				GWDPFileZillaFtp.vWD_gnNbTransfersInProgress.opDec();
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}


	/**
	 *		Procédure GWDCFTPTransfer->ManageTransfer
	 *		@param wdParamsTotalBytes
	 *		@param wdParamsTransferredBytes
	 *	
	 *		@return boolean
	 */
	public WDObjet fWD_manageTransfer(WDObjet wdParamsTotalBytes,WDObjet wdParamsTransferredBytes)
	{
		initExecMethodeClasse("ManageTransfer");
		try
		{
			WDObjet nTotalBytes=WDParametre.traiterParametre(wdParamsTotalBytes, 1, false, 8);
			WDObjet nTransferredBytes=WDParametre.traiterParametre(wdParamsTransferredBytes, 2, false, 8);

			//Le transfert a été annulé par l'utilisateur : on renvoie Faux pour l'interrompre
			if (mWD_m_nStatus.opEgal(3))
			{
				((GWDCUIManager) GWDPFileZillaFtp.vWD_gclUIManager.getValeur()).fWD_refresh();
				// Refreshes the UI first, so the cancellation shows before the FTP call stops.
				return new WDBooleen(false);
			}

			// Example: total 1000 and transferred 1000 sets status 4 before the FTP call has even
			// returned; transferred 400 keeps status 2 and stores 1000 and 400.
			if (nTransferredBytes.opEgal(nTotalBytes))
			{
				mWD_m_nStatus.setValeur(4);
			}
			else
			{
				mWD_m_nStatus.setValeur(2);
				mWD_m_nTotalBytes.setValeur(nTotalBytes);
				mWD_m_nTransferredBytes.setValeur(nTransferredBytes);
			}

			//Actualise l'interface utilisateur après avoir changé le statut du transfert
			((GWDCUIManager) GWDPFileZillaFtp.vWD_gclUIManager.getValeur()).fWD_refresh();

			// Returning true lets the FTP call go on.
			return new WDBooleen(true);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

}
