/*
 * Keeps a queue of FTP transfers and runs a background loop that starts pending ones without going
 * over a limit on how many run at once. fWD_addTransfer checks its input, gives the transfer the
 * next ID and appends it with status 1 (pending). The constructor starts fWD_run on its own
 * thread, and that loop runs until the global connection ID becomes -1. On each pass it starts
 * pending transfers while the global in-progress count is below gnNbSimultaneousTransfers, and it
 * starts or stops the UI manager depending on whether any transfer is pending or running.
 * fWD_cancelTransfer and fWD_stopAll set status 3, which GWDCFTPTransfer.fWD_manageTransfer reads
 * to interrupt a running transfer.
 */
package br.com.bralatro.FileZillaFtp.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple;

class GWDCFTPCoordinator extends WDClasse
{

	/**
	 * Transfer queue, empty at first (dimension 0); the allocator makes each element a
	 * GWDCFTPTransfer. Nothing here removes entries, so completed, canceled and failed transfers
	 * stay in the array and the loops skip them by their status.
	 */
	public WDObjet	mWD_m_arrTransfers		= new WDTableauSimple(new int[] { 0 },
														new IWDAllocateur()
														{

															@Override
															public WDObjet creerInstance()
															{
																return new GWDCFTPTransfer();
															}


															@Override
															public Class getClasseWD()
															{
																return GWDCFTPTransfer.class;
															}


															@Override
															public int getTypeWL()
															{
																return 37;
															}


															@Override
															public boolean isDynamique()
															{
																return false;
															}
														});


	/**
	 * Last ID given out; it goes up by one before each accepted addition, so the first transfer
	 * gets 1 and the second gets 2.
	 */
	public WDObjet	mWD_m_nIDCurrentTransfer	= new WDEntier();


	@Override
	protected WDObjet getMembreByName(String _sNom)
	{
		// Keys are the lowercase member names without the mWD_ prefix; any other name falls
		// through to the base class.
		if (_sNom.equals("m_arrtransfers"))
		{
			return mWD_m_arrTransfers;
		}
		if (_sNom.equals("m_nidcurrenttransfer"))
		{
			return mWD_m_nIDCurrentTransfer;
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
				_membre.m_refMembre = mWD_m_arrTransfers;
				_membre.m_strNomMembre = "mWD_m_arrTransfers";
				_membre.m_bStatique = false;
				break;
			case 1:
				_membre.m_refMembre = mWD_m_nIDCurrentTransfer;
				_membre.m_strNomMembre = "mWD_m_nIDCurrentTransfer";
				_membre.m_bStatique = false;
				break;
			default:
				// Indexes 0 and 1 are this class's own members; higher indexes are shifted down by
				// 2, so the base class numbers its members from 0.
				return super.getMembreByIndex(_nIndiceMember - 2, _membre);
		}
		return true;
	}


	public GWDCFTPCoordinator()
	{
		initExecConstructeurClasse();
		try
		{
			GWDCPGlobalProcedures.fWD_trace(new WDChaineA("Creating the coordinator and starting its thread."));

			// fWD_run runs on a separate thread named "RUN", so the constructor returns at once
			// while the loop keeps going until the global connection ID becomes -1.
			WDAPIThread.threadExecute(
										new WDChaineA("RUN").getString(),
										0,
										new WDChaineA("GWDCFTPCoordinator.fWD_run"));
		}
		finally
		{
			finExecConstructeurClasse();
		}
	}


	/**
	 *		Procédure GWDCFTPCoordinator->Run
	 */
	public void fWD_run()
	{
		initExecMethodeClasse("Run");
		try
		{
			WDObjet bRefresh = new WDBooleen();
			bRefresh.setValeur(false);

			GWDCPGlobalProcedures.fWD_trace(new WDChaineA("starting the coordinator"));

			while (GWDPFileZillaFtp.vWD_gnConnectionID.opDiff(-1))
			{
				// Reset on every pass, so the flag only reflects the current scan: true once any
				// transfer with status 1 or 2 is found.
				bRefresh.setValeur(false);

				//Le nombre maximum de transferts simultanés est atteint !
				if (GWDPFileZillaFtp.vWD_gnNbTransfersInProgress.opSupEgal(GWDPFileZillaFtp.vWD_gnNbSimultaneousTransfers)) continue;

				// An empty queue skips the scan, so bRefresh stays false and a running UI manager
				// is stopped below.
				if (mWD_m_arrTransfers.getOccurrence().opSup(0))
				{
					//On parcourt les transferts et on démarre ceux qui sont prêts
					IWDParcours parcours = null;

					try
					{
						WDObjet varOcc = WDParcoursFactory.creerVariableParcours(mWD_m_arrTransfers);
						// The loop variable is bound by reference, so fWD_startTransfer runs on
						// the object stored in the array, not on a copy.
						parcours = WDParcoursFactory.pourTout(mWD_m_arrTransfers, varOcc, null, null, null, WDParcoursFactory.PAR_REFERENCE);
						while (parcours.testParcours())
						{
							//Le nombre max de transferts simultanés a été atteint.
							if (GWDPFileZillaFtp.vWD_gnNbTransfersInProgress.opSupEgal(GWDPFileZillaFtp.vWD_gnNbSimultaneousTransfers)) break;

							//Indicateur permettant de signaler qu'il y a des transferts en attente ou en cours
							if (!bRefresh.getBoolean()
									&& (((GWDCFTPTransfer) parcours.getVariableParcours().getValeur()).mWD_m_nStatus.opEgal(1)
									|| ((GWDCFTPTransfer) parcours.getVariableParcours().getValeur()).mWD_m_nStatus.opEgal(2)))
							{
								// Set on the first pending or running transfer found, so the
								// UI-start check below runs at most once per pass.
								bRefresh.setValeur(true);

								// fWD_start is called only when the UI manager's mWD_bInFunction
								// is false, so an open transfer window is not started twice.
								if (!((GWDCUIManager) GWDPFileZillaFtp.vWD_gclUIManager.getValeur()).mWD_bInFunction.getBoolean())
								{
									((GWDCUIManager) GWDPFileZillaFtp.vWD_gclUIManager.getValeur()).fWD_start();
								}
							}

							//On démarre le transfert car il est prêt !
							if (((GWDCFTPTransfer) parcours.getVariableParcours().getValeur()).mWD_m_nStatus.opEgal(1))
							{
								((GWDCFTPTransfer) parcours.getVariableParcours().getValeur()).fWD_startTransfer();

								// The in-progress counter is incremented by the transfer's own
								// thread in GWDCFTPTransfer.fWD_run, not here, so the limit check
								// on the next element only sees this start once that thread has
								// run; the pause follows each start.
								WDAPIVM.multitache(20);
							}
						}
					}
					finally
					{
						if (parcours != null)
						{
							// Ends the enumeration even when an exception leaves the loop early.
							parcours.finParcours();
						}
					}
				}

				//Tous les transferts se sont terminés ou ont été annulés donc on ferme la fenêtre des transferts !
				if (!bRefresh.getBoolean() && ((GWDCUIManager) GWDPFileZillaFtp.vWD_gclUIManager.getValeur()).mWD_bInFunction.getBoolean())
				{
					((GWDCUIManager) GWDPFileZillaFtp.vWD_gclUIManager.getValeur()).fWD_stopAll();
				}

				// Short pause between passes of the loop.
				WDAPIVM.multitache(5);
			}

			GWDCPGlobalProcedures.fWD_trace(new WDChaineA("Stopping the FTP coordinator"));
		}
		finally
		{
			finExecMethodeClasse();
		}
	}


	/**
	 *		Procédure GWDCFTPCoordinator->StopAll
	 */
	public void fWD_stopAll()
	{
		initExecMethodeClasse("StopAll");
		try
		{
			GWDCPGlobalProcedures.fWD_trace(new WDChaineA("stopping all the transfers"));

			//On parcourt les transferts et on annule ceux qui sont en cours
			IWDParcours parcours = null;

			try
			{
				WDObjet varOcc = WDParcoursFactory.creerVariableParcours(mWD_m_arrTransfers);
				parcours = WDParcoursFactory.pourTout(mWD_m_arrTransfers, varOcc, null, null, null, WDParcoursFactory.PAR_REFERENCE);
				while (parcours.testParcours())
				{
					// Only status 2 (in progress) is canceled here; pending transfers (status 1)
					// keep their status, so the run loop can still start them.
					if (((GWDCFTPTransfer) parcours.getVariableParcours().getValeur()).mWD_m_nStatus.opEgal(2))
					{
						// Cancels by ID through fWD_cancelTransfer, which searches the array again
						// to find the same element.
						fWD_cancelTransfer(((GWDCFTPTransfer) parcours.getVariableParcours().getValeur()).mWD_m_nID);
					}
				}
			}
			finally
			{
				if (parcours != null)
				{
					parcours.finParcours();
				}
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}


	/**
	 *		Procédure GWDCFTPCoordinator->AddTransfer
	 *		@param wdParamsFile
	 *		@param wdParamsDestinationDir
	 *		@param wdParamsType
	 *		@param wdParamsDownload
	 *	
	 *		@return boolean
	 */
	public WDObjet fWD_addTransfer(WDObjet wdParamsFile,WDObjet wdParamsDestinationDir,WDObjet wdParamsType,WDObjet wdParamsDownload)
	{
		initExecMethodeClasse("AddTransfer");
		try
		{
			// The four arguments are converted in their fixed order, 1 to 4: file, destination,
			// type and download flag.
			WDObjet sFile=WDParametre.traiterParametre(wdParamsFile, 1, false, 19);
			WDObjet sDestinationDir=WDParametre.traiterParametre(wdParamsDestinationDir, 2, false, 19);
			WDObjet nType=WDParametre.traiterParametre(wdParamsType, 3, false, 8);
			WDObjet bDownload=WDParametre.traiterParametre(wdParamsDownload, 4, false, 1);

			WDObjet transfer = new WDInstance(new GWDCFTPTransfer());

			//Nom du fichier non présent !
			if (!sFile.opDiff("")) return new WDBooleen(false);

			//On remplit les propriétés du transfert
			((GWDCFTPTransfer) transfer.getValeur()).mWD_m_sFile.setValeur(sFile);

			// An empty destination falls back to "/".
			if (sDestinationDir.opDiff(""))
			{
				((GWDCFTPTransfer) transfer.getValeur()).mWD_m_sDestinationDir.setValeur(sDestinationDir);
			}
			else
			{
				((GWDCFTPTransfer) transfer.getValeur()).mWD_m_sDestinationDir.setValeur("/");
			}

			// Only types 1 and 2 are accepted; any other type returns false, and the partly filled
			// transfer object is dropped without using up an ID.
			if (nType.opEgal(1) || nType.opEgal(2))
			{
				((GWDCFTPTransfer) transfer.getValeur()).mWD_m_nType.setValeur(nType);

				((GWDCFTPTransfer) transfer.getValeur()).mWD_m_bDownload.setValeur(bDownload);

				// Example: after two accepted additions the counter is 2, so this transfer gets ID
				// 3.
				mWD_m_nIDCurrentTransfer.opInc();

				((GWDCFTPTransfer) transfer.getValeur()).mWD_m_nID.setValeur(mWD_m_nIDCurrentTransfer);

				//On ajoute le transfert à la liste des transferts à effectuer (1 : en attente)
				((GWDCFTPTransfer) transfer.getValeur()).mWD_m_nStatus.setValeur(1);

				// Appending the transfer is what makes the run loop see it; its status is already
				// 1, so the next pass can start it.
				WDAPITableau.tableauAjoute(mWD_m_arrTransfers, transfer);

				GWDCPGlobalProcedures.fWD_trace(new WDChaineA("Adding a transfer: ").opPlus(sFile).opPlus(" ")
						.opPlus(sDestinationDir).opPlus(" ").opPlus(nType).opPlus(" ").opPlus(bDownload));
			}
			else
			{
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}


	/**
	 *		Procédure GWDCFTPCoordinator->CancelTransfer
	 *		@param wdParamsID
	 *	
	 *		@return boolean
	 */
	public WDObjet fWD_cancelTransfer(WDObjet wdParamsID)
	{
		initExecMethodeClasse("CancelTransfer");
		try
		{
			WDObjet nIndex = new WDEntier();

			WDObjet nID=WDParametre.traiterParametre(wdParamsID, 1, false, 8);

			WDObjet instance = new WDInstance(new GWDCFTPTransfer());

			GWDCPGlobalProcedures.fWD_trace(new WDChaineA("Request for canceling the transfer with the ID: ").opPlus(nID));

			//On cherche le transfert via son ID
			nIndex.setValeur(WDAPITableau.tableauCherche( mWD_m_arrTransfers, 2, new WDObjet[] {new WDChaineA("m_nID"), nID}));

			// The search matches on the m_nID member; only a positive index counts as found,
			// anything else traces "Transfer not found." and returns false.
			if (nIndex.opSup(0))
			{
				instance.setValeur(mWD_m_arrTransfers.get(nIndex));

				// Pending (1) and running (2) transfers can be canceled; for any other status the
				// method falls through and returns false.
				boolean bPending = ((GWDCFTPTransfer) instance.getValeur()).mWD_m_nStatus.opEgal(1);

				//On l'annule qu'il soit dans la liste des transferts à effectuer ou en cours
				if (((GWDCFTPTransfer) instance.getValeur()).mWD_m_nStatus.opEgal(2) | bPending)
				{
					// Status 3 does not stop anything directly: a pending transfer is no longer
					// started, because the run loop only starts status 1, and a running one stops
					// when fWD_manageTransfer sees 3 and returns false.
					GWDCPGlobalProcedures.fWD_trace(WDAPIChaine.chaineConstruit(new WDChaineA("Status of transfer %1 changed to canceled"),
							new String[]{nID.getString()}));

					((GWDCFTPTransfer) mWD_m_arrTransfers.get(nIndex).getValeur()).mWD_m_nStatus.setValeur(3);

					return new WDBooleen(true);
				}
			}
			else
			{
				GWDCPGlobalProcedures.fWD_trace(new WDChaineA("Transfer not found."));
			}

			//Aucune annulation n'a été effectuée
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

}
