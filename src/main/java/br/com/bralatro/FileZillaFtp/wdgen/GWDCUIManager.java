/*
 * Runs a background loop that keeps sorting the shared FTP transfer array by status and pushes
 * counts, the current transfer's progress and a filtered list of rows into the phone or tablet
 * main window. fWD_start launches fWD_run on a thread named UIMANAGER. Each pass of fWD_run
 * rebuilds the status lists from the coordinator's transfers and hands them to fWD_refreshUI. That
 * method runs the phone or tablet refresh on the main thread, which then fills the looper through
 * the matching LPR method. Three boolean fields are shared between that thread and its callers:
 * fWD_stopAll raises bStop, fWD_refresh raises bRefreshQuickly to skip one wait, and bInFunction
 * marks a started manager.
 */
package br.com.bralatro.FileZillaFtp.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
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

class GWDCUIManager extends WDClasse {
	/**
	 * Set by fWD_stopAll and read at the top of each pass of fWD_run, which clears it again only
	 * after its final refresh.
	 */
	public WDObjet mWD_bStop=new WDBooleen();
	/**
	 * Raised by fWD_start before the thread launches, and lowered both by fWD_stopAll and at the
	 * very end of fWD_run.
	 */
	public WDObjet mWD_bInFunction=new WDBooleen();
	/**
	 * Set by fWD_refresh and consumed by fWD_run after a pass: that pass skips its wait and the
	 * flag is cleared, so one request skips one wait.
	 */
	public WDObjet mWD_bRefreshQuickly=new WDBooleen();
	// Classe 'GWDCUIManager'
	public GWDCUIManager() {
		super();
		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}
	/**
	 * Lookup keys are the lowercase field names; a name that matches none of the three falls
	 * through to the WDClasse base lookup, so a new field needs its own lowercase branch here.
	 */
	protected WDObjet getMembreByName(String p_strNomMembre) {
		WDObjet result=null;
		if (p_strNomMembre.equals("bstop")) {
			result=mWD_bStop;
		} else if (p_strNomMembre.equals("binfunction")) {
			result=mWD_bInFunction;
		} else if (p_strNomMembre.equals("brefreshquickly")) {
			result=mWD_bRefreshQuickly;
		} else {
			result=super.getMembreByName(p_strNomMembre);
		}
		return result;
	}
	/**
	 * Exposes the three fields at indexes 0 to 2; higher indexes are shifted down by 3 before
	 * reaching the base class, so index 5 asks the base for its member 2. Adding a field means
	 * adding a case and raising this offset.
	 */
	protected boolean getMembreByIndex(int p_nIndice, Membre p_refConteneur) {
		boolean result=true;
		switch(p_nIndice) {
			case 0:
				p_refConteneur.m_refMembre=mWD_bStop;
				p_refConteneur.m_strNomMembre="mWD_bStop";
				p_refConteneur.m_bStatique=false;
				break;
			case 1:
				p_refConteneur.m_refMembre=mWD_bInFunction;
				p_refConteneur.m_strNomMembre="mWD_bInFunction";
				p_refConteneur.m_bStatique=false;
				break;
			case 2:
				p_refConteneur.m_refMembre=mWD_bRefreshQuickly;
				p_refConteneur.m_strNomMembre="mWD_bRefreshQuickly";
				p_refConteneur.m_bStatique=false;
				break;
			default:
				result=super.getMembreByIndex(p_nIndice-3,p_refConteneur);
				break;
		}
		return result;
	}
	/**
	 * Body of the UIMANAGER thread. The five lists are local to the thread and reused on every
	 * pass: each pass empties them and refills them from the coordinator, so a transfer sits in at
	 * most one list per pass.
	 */
	public void fWD_run() {
		initExecMethodeClasse("Run");
		try {
			// Each list holds GWDCFTPTransfer elements, created through this allocator when the
			// array needs a new element; the other four lists use the same allocator.
			WDTableauSimple aWD_QueuedList=new WDTableauSimple(new int[]{0},new IWDAllocateur() {
				public WDObjet creerInstance() {
					return new GWDCFTPTransfer();
				}
				public Class getClasseWD() {
					return GWDCFTPTransfer.class;
				}
				public int getTypeWL() {
					return 37;
				}
				public boolean isDynamique() {
					return false;
				}
			});
			WDTableauSimple aWD_ActiveList=new WDTableauSimple(new int[]{0},new IWDAllocateur() {
				public WDObjet creerInstance() {
					return new GWDCFTPTransfer();
				}
				public Class getClasseWD() {
					return GWDCFTPTransfer.class;
				}
				public int getTypeWL() {
					return 37;
				}
				public boolean isDynamique() {
					return false;
				}
			});
			WDTableauSimple aWD_FinishedList=new WDTableauSimple(new int[]{0},new IWDAllocateur() {
				public WDObjet creerInstance() {
					return new GWDCFTPTransfer();
				}
				public Class getClasseWD() {
					return GWDCFTPTransfer.class;
				}
				public int getTypeWL() {
					return 37;
				}
				public boolean isDynamique() {
					return false;
				}
			});
			WDTableauSimple aWD_FailedList=new WDTableauSimple(new int[]{0},new IWDAllocateur() {
				public WDObjet creerInstance() {
					return new GWDCFTPTransfer();
				}
				public Class getClasseWD() {
					return GWDCFTPTransfer.class;
				}
				public int getTypeWL() {
					return 37;
				}
				public boolean isDynamique() {
					return false;
				}
			});
			WDTableauSimple aWD_OthersLists=new WDTableauSimple(new int[]{0},new IWDAllocateur() {
				public WDObjet creerInstance() {
					return new GWDCFTPTransfer();
				}
				public Class getClasseWD() {
					return GWDCFTPTransfer.class;
				}
				public int getTypeWL() {
					return 37;
				}
				public boolean isDynamique() {
					return false;
				}
			});
			GWDCPGlobalProcedures.fWD_trace(new WDChaineA("Start the UI manager"));
			boolean bLastPass = false;
			while (!bLastPass) {
				// A stop request ends the loop after one more pass, so the lists hold the final state.
				bLastPass = mWD_bStop.getBoolean();
				// Clearing first keeps the counts from growing: without it each pass would append
				// the same transfers again on top of the last pass's entries.
				WDAPITableau.tableauSupprimeTout(aWD_QueuedList);
				WDAPITableau.tableauSupprimeTout(aWD_ActiveList);
				WDAPITableau.tableauSupprimeTout(aWD_FinishedList);
				WDAPITableau.tableauSupprimeTout(aWD_FailedList);
				WDAPITableau.tableauSupprimeTout(aWD_OthersLists);
				IWDParcours parcoursParcours_1=null;
				try {
					// Iterates the global coordinator's transfer array in PAR_REFERENCE mode; the
					// finally block below ends the iteration even if reading a transfer throws.
					WDObjet parcoursRefParcours_1=WDParcoursFactory.creerVariableParcours(((GWDCFTPCoordinator)GWDPFileZillaFtp.vWD_gclFTPCoordinator.getValeur()).mWD_m_arrTransfers);
					parcoursParcours_1=WDParcoursFactory.pourTout(((GWDCFTPCoordinator)GWDPFileZillaFtp.vWD_gclFTPCoordinator.getValeur()).mWD_m_arrTransfers,parcoursRefParcours_1 ,null,null, null,WDParcoursFactory.PAR_REFERENCE);
					while(parcoursParcours_1.testParcours()) {
						// Sort each transfer into a list according to its status
						WDObjet localWD_nStatus=((GWDCFTPTransfer)parcoursParcours_1.getVariableParcours().getValeur()).mWD_m_nStatus;
						// Status codes map to lists as follows: 3 to OthersLists, 1 to queued, 2
						// to active, 5 to FailedList (the "in error" counter and the mode 3 list)
						// and 4 to finished. A transfer with any other status ends up in no list.
						if (localWD_nStatus.opEgal(3)) {
							WDAPITableau.tableauAjoute(aWD_OthersLists,parcoursParcours_1.getVariableParcours());
						} else if (localWD_nStatus.opEgal(1)) {
							WDAPITableau.tableauAjoute(aWD_QueuedList,parcoursParcours_1.getVariableParcours());
						} else if (localWD_nStatus.opEgal(2)) {
							WDAPITableau.tableauAjoute(aWD_ActiveList,parcoursParcours_1.getVariableParcours());
						} else if (localWD_nStatus.opEgal(5)) {
							WDAPITableau.tableauAjoute(aWD_FailedList,parcoursParcours_1.getVariableParcours());
						} else if (localWD_nStatus.opEgal(4)) {
							WDAPITableau.tableauAjoute(aWD_FinishedList,parcoursParcours_1.getVariableParcours());
						}
					}
				} finally {
					if(parcoursParcours_1!=null) {
						parcoursParcours_1.finParcours();
					}
				}
				// Hands this pass's lists to the display; fWD_refreshUI only posts the real work
				// to the main thread, so this call does not touch controls from this thread.
				fWD_refreshUI(aWD_QueuedList,aWD_ActiveList,aWD_FinishedList,aWD_FailedList);
				// The quick flag is read after the refresh, so a fWD_refresh request made during a
				// pass makes that pass skip its wait and the next pass start at once.
				if (!mWD_bRefreshQuickly.getBoolean()) {
					WDAPIVM.multitache(-10);
				} else {
					mWD_bRefreshQuickly.setValeur(false);
				}
			}
			// After the last pass the loop waits once more and refreshes again with the lists of
			// that final pass.
			WDAPIVM.multitache(-10);
			fWD_refreshUI(aWD_QueuedList,aWD_ActiveList,aWD_FinishedList,aWD_FailedList);
			// Both flags are reset only here, after the final refresh, so a thread that fWD_start
			// waits on has left them cleared before a new run sets them.
			mWD_bInFunction.setValeur(false);
			mWD_bStop.setValeur(false);
			GWDCPGlobalProcedures.fWD_trace(new WDChaineA("Stop the UI manager."));
		} finally {
			finExecMethodeClasse();
		}
	}
	/**
	 * Launches fWD_run on the thread named UIMANAGER; bInFunction is raised before the thread
	 * exists, so it is already true when this method returns.
	 */
	public void fWD_start() {
		initExecMethodeClasse("Start");
		try {
			// A manager asked to stop may still be in its last pass: its thread ends (and resets
			// both flags) before the new one starts.
			WDAPIThread.threadAttend("UIMANAGER");
			mWD_bInFunction.setValeur(true);
			// The thread name must match the one given to threadAttend above, and the procedure
			// string must match this class's run method, since both are resolved by name at run
			// time.
			WDAPIThread.threadExecute(new WDChaineA("UIMANAGER").getString(),0,new WDChaineA("GWDCUIManager.fWD_run"));
		} finally {
			finExecMethodeClasse();
		}
	}
	/**
	 * Called from the UIMANAGER thread; it only picks the variant and posts it, with the four
	 * lists, to the main thread, where window controls are updated. The tablet flag is read on
	 * each call, so a mode change applies from the next pass.
	 */
	public void fWD_refreshUI(WDObjet _waWD_QueuedList, WDObjet _waWD_ActiveList, WDObjet _waWD_FinishedList, WDObjet _waWD_FailedList) {
		initExecMethodeClasse("RefreshUI");
		try {
			// Each parameter is turned into an array of GWDCFTPTransfer; the second argument is
			// the parameter's position, numbered 1 to 4 in declaration order.
			WDObjet aWD_QueuedList=WDParametre.traiterParametreTableau(_waWD_QueuedList,1,false,new int[]{0},37, GWDCFTPTransfer.class);
			WDObjet aWD_ActiveList=WDParametre.traiterParametreTableau(_waWD_ActiveList,2,false,new int[]{0},37, GWDCFTPTransfer.class);
			WDObjet aWD_FinishedList=WDParametre.traiterParametreTableau(_waWD_FinishedList,3,false,new int[]{0},37, GWDCFTPTransfer.class);
			WDObjet aWD_FailedList=WDParametre.traiterParametreTableau(_waWD_FailedList,4,false,new int[]{0},37, GWDCFTPTransfer.class);
			if (GWDPFileZillaFtp.vWD_gbInTabletMode.getBoolean()) {
				// The procedure names are strings resolved at run time and must stay in step with
				// the refresh method names below.
				WDAPIVM.executeThreadPrincipal(new WDChaineA("GWDCUIManager.fWD_refreshTabletUI"),new WDObjet[]{aWD_QueuedList,aWD_ActiveList,aWD_FinishedList,aWD_FailedList});
			} else {
				WDAPIVM.executeThreadPrincipal(new WDChaineA("GWDCUIManager.fWD_refreshPhoneUI"),new WDObjet[]{aWD_QueuedList,aWD_ActiveList,aWD_FinishedList,aWD_FailedList});
			}
		} finally {
			finExecMethodeClasse();
		}
	}
	/**
	 * Runs on the main thread. Fills the summary counters of WIN_Main, shows the current-transfer
	 * group only while at least one transfer is active, then rebuilds the looper through
	 * fWD_refreshPhoneLPR.
	 */
	public void fWD_refreshPhoneUI(WDObjet _waWD_QueuedList, WDObjet _waWD_ActiveList, WDObjet _waWD_FinishedList, WDObjet _waWD_FailedList) {
		initExecMethodeClasse("RefreshPhoneUI");
		try {
			WDObjet aWD_Pct=new WDEntier();
			WDObjet aWD_QueuedList=WDParametre.traiterParametreTableau(_waWD_QueuedList,1,false,new int[]{0},37, GWDCFTPTransfer.class);
			WDObjet aWD_ActiveList=WDParametre.traiterParametreTableau(_waWD_ActiveList,2,false,new int[]{0},37, GWDCFTPTransfer.class);
			WDObjet aWD_FinishedList=WDParametre.traiterParametreTableau(_waWD_FinishedList,3,false,new int[]{0},37, GWDCFTPTransfer.class);
			WDObjet aWD_FailedList=WDParametre.traiterParametreTableau(_waWD_FailedList,4,false,new int[]{0},37, GWDCFTPTransfer.class);
			WDObjet aWD_CurrentTransfers=new WDInstance(new GWDCFTPTransfer());
			// Pending counts queued and active transfers together: for example 3 queued and 1
			// active show 4.
			GWDPFileZillaFtp.ms_Project.getWIN_Main().mWD_SC_Transfers.mWD_STC_Pending.setValeur(aWD_QueuedList.getOccurrence().opPlus(aWD_ActiveList.getOccurrence()));
			GWDPFileZillaFtp.ms_Project.getWIN_Main().mWD_SC_Transfers.mWD_STC_Done.setValeur(aWD_FinishedList.getOccurrence());
			GWDPFileZillaFtp.ms_Project.getWIN_Main().mWD_SC_Transfers.mWD_STC_InError.setValeur(aWD_FailedList.getOccurrence());
			if (aWD_ActiveList.getOccurrence().opSup(0)) {
				GWDPFileZillaFtp.ms_Project.getWIN_Main().mWD_GR_CurrentTransfer.setVisible(true);
				// Only the first active transfer, at index 1, is shown, even when several are
				// active at once.
				aWD_CurrentTransfers.setValeur(aWD_ActiveList.get(1));
				// The percentage is computed only for a positive total, which keeps a zero total
				// from being a divisor; otherwise it stays at the new WDEntier's 0. Example: 250
				// of 1000 bytes gives 250 * 100 / 1000 = 25, shown as "25 %".
				if (((GWDCFTPTransfer)aWD_CurrentTransfers.getValeur()).mWD_m_nTotalBytes.opSup(0)) {
					aWD_Pct.setValeur(((GWDCFTPTransfer)aWD_CurrentTransfers.getValeur()).mWD_m_nTransferredBytes.opMult(100).opDiv(((GWDCFTPTransfer)aWD_CurrentTransfers.getValeur()).mWD_m_nTotalBytes));
				}
				// The bar's range is in bytes: its maximum is the total and its value the
				// transferred count, so it needs no percentage.
				GWDPFileZillaFtp.ms_Project.getWIN_Main().mWD_SC_Transfers.mWD_PROGBAR_Progbar.setBorneMax(((GWDCFTPTransfer)aWD_CurrentTransfers.getValeur()).mWD_m_nTotalBytes);
				GWDPFileZillaFtp.ms_Project.getWIN_Main().mWD_SC_Transfers.mWD_PROGBAR_Progbar.setValeur(((GWDCFTPTransfer)aWD_CurrentTransfers.getValeur()).mWD_m_nTransferredBytes);
				GWDPFileZillaFtp.ms_Project.getWIN_Main().mWD_SC_Transfers.mWD_STC_FileCurrentlyTransferred.setValeur(((GWDCFTPTransfer)aWD_CurrentTransfers.getValeur()).mWD_m_sFile);
				// Shows transferred and total sizes as "%1/%2", each byte count first formatted by
				// tailleVersChaine.
				GWDPFileZillaFtp.ms_Project.getWIN_Main().mWD_SC_Transfers.mWD_STC_SizeCurrentlyTransferred.setValeur(WDAPIChaine.chaineConstruit(new WDChaineA("%1/%2"),new String[]{WDAPIChaine.tailleVersChaine(((GWDCFTPTransfer)aWD_CurrentTransfers.getValeur()).mWD_m_nTransferredBytes.getLong()).getString() ,WDAPIChaine.tailleVersChaine(((GWDCFTPTransfer)aWD_CurrentTransfers.getValeur()).mWD_m_nTotalBytes.getLong()).getString() }));
				GWDPFileZillaFtp.ms_Project.getWIN_Main().mWD_SC_Transfers.mWD_STC_PercentageDuringTransfer.setValeur(aWD_Pct.opPlus(" %"));
				// The direction icon takes the value of one of the window's two template images,
				// download or upload, according to m_bDownload.
				if (((GWDCFTPTransfer)aWD_CurrentTransfers.getValeur()).mWD_m_bDownload.getBoolean()) {
					GWDPFileZillaFtp.ms_Project.getWIN_Main().mWD_SC_Transfers.mWD_IMG_InProgress_Direction.setValeur(GWDPFileZillaFtp.ms_Project.getWIN_Main().mWD_IMG_InProgress_Download_Direction);
				} else {
					GWDPFileZillaFtp.ms_Project.getWIN_Main().mWD_SC_Transfers.mWD_IMG_InProgress_Direction.setValeur(GWDPFileZillaFtp.ms_Project.getWIN_Main().mWD_IMG_InProgress_Upload_Direction);
				}
			} else {
				// With no active transfer the group is hidden; its controls keep whatever values
				// the last pass with an active transfer left in them.
				GWDPFileZillaFtp.ms_Project.getWIN_Main().mWD_GR_CurrentTransfer.setVisible(false);
			}
			// The looper is rebuilt on every pass, after the counters, from the same four lists.
			fWD_refreshPhoneLPR(aWD_QueuedList,aWD_ActiveList,aWD_FinishedList,aWD_FailedList);
		} finally {
			finExecMethodeClasse();
		}
	}
	/**
	 * Tablet twin of fWD_refreshPhoneUI: the same counters, percentage guard and current-transfer
	 * logic applied to WIN_Main_Tablet, then fWD_refreshTabletLPR. A change to one method should
	 * be mirrored in the other.
	 */
	public void fWD_refreshTabletUI(WDObjet _waWD_QueuedList, WDObjet _waWD_ActiveList, WDObjet _waWD_FinishedList, WDObjet _waWD_FailedList) {
		initExecMethodeClasse("RefreshTabletUI");
		try {
			WDObjet aWD_Pct=new WDEntier();
			WDObjet aWD_QueuedList=WDParametre.traiterParametreTableau(_waWD_QueuedList,1,false,new int[]{0},37, GWDCFTPTransfer.class);
			WDObjet aWD_ActiveList=WDParametre.traiterParametreTableau(_waWD_ActiveList,2,false,new int[]{0},37, GWDCFTPTransfer.class);
			WDObjet aWD_FinishedList=WDParametre.traiterParametreTableau(_waWD_FinishedList,3,false,new int[]{0},37, GWDCFTPTransfer.class);
			WDObjet aWD_FailedList=WDParametre.traiterParametreTableau(_waWD_FailedList,4,false,new int[]{0},37, GWDCFTPTransfer.class);
			WDObjet aWD_CurrentTransfers=new WDInstance(new GWDCFTPTransfer());
			GWDPFileZillaFtp.ms_Project.getWIN_Main_Tablet().mWD_SC_Transfers.mWD_STC_Pending.setValeur(aWD_QueuedList.getOccurrence().opPlus(aWD_ActiveList.getOccurrence()));
			GWDPFileZillaFtp.ms_Project.getWIN_Main_Tablet().mWD_SC_Transfers.mWD_STC_Done.setValeur(aWD_FinishedList.getOccurrence());
			GWDPFileZillaFtp.ms_Project.getWIN_Main_Tablet().mWD_SC_Transfers.mWD_STC_InError.setValeur(aWD_FailedList.getOccurrence());
			if (aWD_ActiveList.getOccurrence().opSup(0)) {
				GWDPFileZillaFtp.ms_Project.getWIN_Main_Tablet().mWD_GR_CurrentTransfer.setVisible(true);
				aWD_CurrentTransfers.setValeur(aWD_ActiveList.get(1));
				if (((GWDCFTPTransfer)aWD_CurrentTransfers.getValeur()).mWD_m_nTotalBytes.opSup(0)) {
					aWD_Pct.setValeur(((GWDCFTPTransfer)aWD_CurrentTransfers.getValeur()).mWD_m_nTransferredBytes.opMult(100).opDiv(((GWDCFTPTransfer)aWD_CurrentTransfers.getValeur()).mWD_m_nTotalBytes));
				}
				GWDPFileZillaFtp.ms_Project.getWIN_Main_Tablet().mWD_SC_Transfers.mWD_PROGBAR_Progbar.setBorneMax(((GWDCFTPTransfer)aWD_CurrentTransfers.getValeur()).mWD_m_nTotalBytes);
				GWDPFileZillaFtp.ms_Project.getWIN_Main_Tablet().mWD_SC_Transfers.mWD_PROGBAR_Progbar.setValeur(((GWDCFTPTransfer)aWD_CurrentTransfers.getValeur()).mWD_m_nTransferredBytes);
				GWDPFileZillaFtp.ms_Project.getWIN_Main_Tablet().mWD_SC_Transfers.mWD_STC_FileCurrentlyTransferred.setValeur(((GWDCFTPTransfer)aWD_CurrentTransfers.getValeur()).mWD_m_sFile);
				GWDPFileZillaFtp.ms_Project.getWIN_Main_Tablet().mWD_SC_Transfers.mWD_STC_SizeCurrentlyTransferred.setValeur(WDAPIChaine.chaineConstruit(new WDChaineA("%1/%2"),new String[]{WDAPIChaine.tailleVersChaine(((GWDCFTPTransfer)aWD_CurrentTransfers.getValeur()).mWD_m_nTransferredBytes.getLong()).getString() ,WDAPIChaine.tailleVersChaine(((GWDCFTPTransfer)aWD_CurrentTransfers.getValeur()).mWD_m_nTotalBytes.getLong()).getString() }));
				GWDPFileZillaFtp.ms_Project.getWIN_Main_Tablet().mWD_SC_Transfers.mWD_STC_PercentageDuringTransfer.setValeur(aWD_Pct.opPlus(" %"));
				if (((GWDCFTPTransfer)aWD_CurrentTransfers.getValeur()).mWD_m_bDownload.getBoolean()) {
					GWDPFileZillaFtp.ms_Project.getWIN_Main_Tablet().mWD_SC_Transfers.mWD_IMG_InProgress_Direction.setValeur(GWDPFileZillaFtp.ms_Project.getWIN_Main_Tablet().mWD_IMG_InProgress_Download_Direction);
				} else {
					GWDPFileZillaFtp.ms_Project.getWIN_Main_Tablet().mWD_SC_Transfers.mWD_IMG_InProgress_Direction.setValeur(GWDPFileZillaFtp.ms_Project.getWIN_Main_Tablet().mWD_IMG_InProgress_Upload_Direction);
				}
			} else {
				GWDPFileZillaFtp.ms_Project.getWIN_Main_Tablet().mWD_GR_CurrentTransfer.setVisible(false);
			}
			// Rebuilds the tablet looper after the counters, as the phone variant does.
			fWD_refreshTabletLPR(aWD_QueuedList,aWD_ActiveList,aWD_FinishedList,aWD_FailedList);
		} finally {
			finExecMethodeClasse();
		}
	}
	/**
	 * Only requests the stop: fWD_run sees bStop at the start of its next pass, runs that pass and
	 * a final refresh, then clears the flag. bInFunction drops at once, while the thread may still
	 * be running.
	 */
	public void fWD_stopAll() {
		initExecMethodeClasse("StopAll");
		try {
			mWD_bStop.setValeur(true);
			mWD_bInFunction.setValeur(false);
			GWDCPGlobalProcedures.fWD_trace(new WDChaineA("Ask to stop the UI manager."));
		} finally {
			finExecMethodeClasse();
		}
	}
	/**
	 * The flag stays set until a pass of fWD_run consumes it, so a request made while no loop runs
	 * applies to the first pass after the next start.
	 */
	public void fWD_refresh() {
		initExecMethodeClasse("Refresh");
		try {
			mWD_bRefreshQuickly.setValeur(true);
		} finally {
			finExecMethodeClasse();
		}
	}
	/**
	 * Rebuilds the WIN_Main looper from the list chosen by that window's gnLPRMode.
	 */
	public void fWD_refreshPhoneLPR(WDObjet _waWD_QueuedList, WDObjet _waWD_ActiveList, WDObjet _waWD_FinishedList, WDObjet _waWD_FailedList) {
		IWDParcours parcoursParcours_1=null;
		initExecMethodeClasse("RefreshPhoneLPR");
		try {
			WDObjet aWD_QueuedList=WDParametre.traiterParametreTableau(_waWD_QueuedList,1,false,new int[]{0},37, GWDCFTPTransfer.class);
			WDObjet aWD_ActiveList=WDParametre.traiterParametreTableau(_waWD_ActiveList,2,false,new int[]{0},37, GWDCFTPTransfer.class);
			WDObjet aWD_FinishedList=WDParametre.traiterParametreTableau(_waWD_FinishedList,3,false,new int[]{0},37, GWDCFTPTransfer.class);
			WDObjet aWD_FailedList=WDParametre.traiterParametreTableau(_waWD_FailedList,4,false,new int[]{0},37, GWDCFTPTransfer.class);
			WDObjet aWD_List=new WDTableauSimple(new int[]{0},new IWDAllocateur() {
				public WDObjet creerInstance() {
					return new GWDCFTPTransfer();
				}
				public Class getClasseWD() {
					return GWDCFTPTransfer.class;
				}
				public int getTypeWL() {
					return 37;
				}
				public boolean isDynamique() {
					return false;
				}
			});
			WDObjet localWD_gnLPRMode=GWDPFileZillaFtp.ms_Project.mWD_WIN_Main.vWD_gnLPRMode;
			// Mode 1: active and queued transfers, mode 3: failed, mode 2: finished
			if (localWD_gnLPRMode.opEgal(1)) {
				// Mode 1 starts from the active list and appends each queued transfer, so active
				// rows come first: active [A] and queued [B, C] give A, B, C.
				aWD_List.setValeur(aWD_ActiveList);
				IWDParcours parcoursParcours_2=null;
				try {
					WDObjet parcoursRefParcours_2=WDParcoursFactory.creerVariableParcours(aWD_QueuedList);
					parcoursParcours_2=WDParcoursFactory.pourTout(aWD_QueuedList,parcoursRefParcours_2 ,null,null, null,WDParcoursFactory.PAR_REFERENCE);
					while(parcoursParcours_2.testParcours()) {
						WDAPITableau.tableauAjoute(aWD_List,parcoursParcours_2.getVariableParcours());
					}
				} finally {
					if(parcoursParcours_2!=null) {
						parcoursParcours_2.finParcours();
					}
				}
			} else {
				if (localWD_gnLPRMode.opEgal(3)) {
					aWD_List.setValeur(aWD_FailedList);
				} else {
					if (localWD_gnLPRMode.opEgal(2)) {
						aWD_List.setValeur(aWD_FinishedList);
					} else {
						// Any mode other than 1, 2 or 3 returns before the looper is cleared, so
						// the looper keeps the rows it already had.
						return;
					}
				}
			}
			// Clearing comes before the emptiness check, so an empty selected list leaves the
			// looper empty rather than stale.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(GWDPFileZillaFtp.ms_Project.getWIN_Main().mWD_SC_Transfers.mWD_LOOP_Transfers);
			if (aWD_List.getOccurrence().opSup(0)) {
				try {
					WDObjet parcoursRefParcours_0=WDParcoursFactory.creerVariableParcours(aWD_List);
					parcoursParcours_1=WDParcoursFactory.pourTout(aWD_List,parcoursRefParcours_0 ,null,null, null,WDParcoursFactory.PAR_REFERENCE);
					while(parcoursParcours_1.testParcours()) {
						// Each row receives the transfer's ID, file, type and download flag,
						// passed by position in this order.
						WDAPIZoneRepetee.zoneRepeteeAjouteLigne(GWDPFileZillaFtp.ms_Project.getWIN_Main().mWD_SC_Transfers.mWD_LOOP_Transfers,new WDObjet[]{((GWDCFTPTransfer)parcoursParcours_1.getVariableParcours().getValeur()).mWD_m_nID ,((GWDCFTPTransfer)parcoursParcours_1.getVariableParcours().getValeur()).mWD_m_sFile ,((GWDCFTPTransfer)parcoursParcours_1.getVariableParcours().getValeur()).mWD_m_nType ,((GWDCFTPTransfer)parcoursParcours_1.getVariableParcours().getValeur()).mWD_m_bDownload });
					}
				} finally {
					if(parcoursParcours_1!=null) {
						parcoursParcours_1.finParcours();
					}
				}
			}
		} finally {
			finExecMethodeClasse();
		}
	}
	/**
	 * Tablet twin of fWD_refreshPhoneLPR, reading gnLPRMode from WIN_Main_Tablet and filling that
	 * window's looper.
	 */
	public void fWD_refreshTabletLPR(WDObjet _waWD_QueuedList, WDObjet _waWD_ActiveList, WDObjet _waWD_FinishedList, WDObjet _waWD_FailedList) {
		IWDParcours parcoursParcours_1=null;
		initExecMethodeClasse("RefreshTabletLPR");
		try {
			WDObjet aWD_QueuedList=WDParametre.traiterParametreTableau(_waWD_QueuedList,1,false,new int[]{0},37, GWDCFTPTransfer.class);
			WDObjet aWD_ActiveList=WDParametre.traiterParametreTableau(_waWD_ActiveList,2,false,new int[]{0},37, GWDCFTPTransfer.class);
			WDObjet aWD_FinishedList=WDParametre.traiterParametreTableau(_waWD_FinishedList,3,false,new int[]{0},37, GWDCFTPTransfer.class);
			WDObjet aWD_FailedList=WDParametre.traiterParametreTableau(_waWD_FailedList,4,false,new int[]{0},37, GWDCFTPTransfer.class);
			WDObjet aWD_List=new WDTableauSimple(new int[]{0},new IWDAllocateur() {
				public WDObjet creerInstance() {
					return new GWDCFTPTransfer();
				}
				public Class getClasseWD() {
					return GWDCFTPTransfer.class;
				}
				public int getTypeWL() {
					return 37;
				}
				public boolean isDynamique() {
					return false;
				}
			});
			// The mode comes from the tablet window, separate from the phone window's own
			// gnLPRMode.
			WDObjet localWD_gnLPRMode=GWDPFileZillaFtp.ms_Project.mWD_WIN_Main_Tablet.vWD_gnLPRMode;
			// Mode 1: active and queued transfers, mode 3: failed, mode 2: finished
			if (localWD_gnLPRMode.opEgal(1)) {
				aWD_List.setValeur(aWD_ActiveList);
				IWDParcours parcoursParcours_2=null;
				try {
					WDObjet parcoursRefParcours_2=WDParcoursFactory.creerVariableParcours(aWD_QueuedList);
					parcoursParcours_2=WDParcoursFactory.pourTout(aWD_QueuedList,parcoursRefParcours_2 ,null,null, null,WDParcoursFactory.PAR_REFERENCE);
					while(parcoursParcours_2.testParcours()) {
						WDAPITableau.tableauAjoute(aWD_List,parcoursParcours_2.getVariableParcours());
					}
				} finally {
					if(parcoursParcours_2!=null) {
						parcoursParcours_2.finParcours();
					}
				}
			} else {
				if (localWD_gnLPRMode.opEgal(3)) {
					aWD_List.setValeur(aWD_FailedList);
				} else {
					if (localWD_gnLPRMode.opEgal(2)) {
						aWD_List.setValeur(aWD_FinishedList);
					} else {
						// As in the phone variant, an unknown mode returns before the tablet
						// looper is cleared.
						return;
					}
				}
			}
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(GWDPFileZillaFtp.ms_Project.getWIN_Main_Tablet().mWD_SC_Transfers.mWD_LOOP_Transfers);
			if (aWD_List.getOccurrence().opSup(0)) {
				try {
					WDObjet parcoursRefParcours_0=WDParcoursFactory.creerVariableParcours(aWD_List);
					parcoursParcours_1=WDParcoursFactory.pourTout(aWD_List,parcoursRefParcours_0 ,null,null, null,WDParcoursFactory.PAR_REFERENCE);
					while(parcoursParcours_1.testParcours()) {
						// Same row layout as the phone looper: ID, file, type and download flag,
						// in that order.
						WDAPIZoneRepetee.zoneRepeteeAjouteLigne(GWDPFileZillaFtp.ms_Project.getWIN_Main_Tablet().mWD_SC_Transfers.mWD_LOOP_Transfers,new WDObjet[]{((GWDCFTPTransfer)parcoursParcours_1.getVariableParcours().getValeur()).mWD_m_nID ,((GWDCFTPTransfer)parcoursParcours_1.getVariableParcours().getValeur()).mWD_m_sFile ,((GWDCFTPTransfer)parcoursParcours_1.getVariableParcours().getValeur()).mWD_m_nType ,((GWDCFTPTransfer)parcoursParcours_1.getVariableParcours().getValeur()).mWD_m_bDownload });
					}
				} finally {
					if(parcoursParcours_1!=null) {
						parcoursParcours_1.finParcours();
					}
				}
			}
		} finally {
			finExecMethodeClasse();
		}
	}
}
