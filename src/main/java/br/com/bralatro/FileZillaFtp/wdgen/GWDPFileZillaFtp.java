/*
 * Builds and starts the single project object of an Android app whose globals track an FTP
 * connection, its directories and its transfers. A static block creates ms_Project and sets its
 * language, analysis and data-file options, and the constructor registers the windows, internal
 * windows and query by name. WDLanceur.init calls initProjetFileZillaFtp and WDLanceur.run calls
 * lancerProjet. initProjet fills the static globals, brings stored data up to gnVersionDB step by
 * step, and opens the phone or tablet main window. BootReceiver starts that same launcher activity
 * when it receives a broadcast, and the remaining overrides return fixed application settings and
 * the image-to-drawable table.
 */
package br.com.bralatro.FileZillaFtp.wdgen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.bralatro.FileZillaFtp.R;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDInstanceDynamique;

public class GWDPFileZillaFtp extends WDProjet
{
	/**
	 * Each global starts as the shared WDVarNonAllouee.ref placeholder. initProjet replaces it
	 * with a typed value and registers it under the same name without the vWD_ prefix, so a read
	 * before initProjet sees only the placeholder.
	 */
	public static WDObjet vWD_gnConnectionID = WDVarNonAllouee.ref;
	public static WDObjet vWD_gclFTPCoordinator = WDVarNonAllouee.ref;
	public static WDObjet vWD_gclUIManager = WDVarNonAllouee.ref;
	public static WDObjet vWD_gstConfiguration = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnConfigurationID = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsCurrentFTPDir = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsCurrentLocalDir = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbInConnectionError = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbInTabletMode = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsAdDestination = WDVarNonAllouee.ref;
	/**
	 * gnVersionDB is the data level that the migration in initProjet brings the persisted UPDATED
	 * parameter up to.
	 */
	public static WDObjet vWD_gnVersionDB = WDVarNonAllouee.ref;
	/**
	 * gnNbSimultaneousTransfers is read from the persisted NBTRANSFERS parameter in initProjet,
	 * and gnNbTransfersInProgress is registered right after it.
	 */
	public static WDObjet vWD_gnNbSimultaneousTransfers = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnNbTransfersInProgress = WDVarNonAllouee.ref;

	/**
	 * Each window object is created along with the project instance, so the constructor can
	 * register it by name and the getters below can hand out that same object.
	 */
	public GWDFWIN_EditConfiguration_Tablet mWD_WIN_EditConfiguration_Tablet = new GWDFWIN_EditConfiguration_Tablet();
	public GWDFWIN_EditConfiguration mWD_WIN_EditConfiguration = new GWDFWIN_EditConfiguration();
	public GWDFWIN_Main_Tablet mWD_WIN_Main_Tablet = new GWDFWIN_Main_Tablet();
	public GWDFWIN_Main mWD_WIN_Main = new GWDFWIN_Main();
	public GWDFWIN_Radiobutton mWD_WIN_Radiobutton = new GWDFWIN_Radiobutton();
	public GWDFWIN_AdvancedConfig mWD_WIN_AdvancedConfig = new GWDFWIN_AdvancedConfig();
	public GWDFWIN_Login mWD_WIN_Login = new GWDFWIN_Login();
	public GWDFIIW_Configurations mWD_IW_Configurations = new GWDFIIW_Configurations();
	public GWDFIIW_Configurations_Tablet mWD_IW_Configurations_Tablet = new GWDFIIW_Configurations_Tablet();

	/**
	 * The seven window fields are registered with their objects, the two internal windows by name
	 * only, and the configurations query as a fresh object. The static block calls this
	 * constructor to build ms_Project.
	 */
	public GWDPFileZillaFtp()
	{
		ajouterFenetre("WIN_EditConfiguration_Tablet", mWD_WIN_EditConfiguration_Tablet);
		ajouterFenetre("WIN_EditConfiguration", mWD_WIN_EditConfiguration);
		ajouterFenetre("WIN_Main_Tablet", mWD_WIN_Main_Tablet);
		ajouterFenetre("WIN_Main", mWD_WIN_Main);
		ajouterFenetre("WIN_Radiobutton", mWD_WIN_Radiobutton);
		ajouterFenetre("WIN_AdvancedConfig", mWD_WIN_AdvancedConfig);
		ajouterFenetre("WIN_Login", mWD_WIN_Login);
		ajouterFenetreInterne("IW_Configurations");
		ajouterFenetreInterne("IW_Configurations_Tablet");
		ajouterRequeteWDR(new GWDRQRY_Configurations());
	}

	/**
	 * Single project instance, assigned by the static block when the class loads, so it is already
	 * set when initProjetFileZillaFtp, WDLanceur.run or initProjet use it.
	 */
	public static GWDPFileZillaFtp ms_Project;

	/**
	 * verifierOuverte runs on the window before it is returned. Callers get the field object made
	 * at construction, not a new window.
	 */
	public final GWDFWIN_Main_Tablet getWIN_Main_Tablet()
	{
		mWD_WIN_Main_Tablet.verifierOuverte();
		return mWD_WIN_Main_Tablet;
	}

	public final GWDFWIN_Main getWIN_Main()
	{
		mWD_WIN_Main.verifierOuverte();
		return mWD_WIN_Main;
	}

	/**
	 * Initialise le projet Android.
	 */
	public void initProjet()
	{
		// Picks the runtime nation setting from GWDCPJAVA.isFrench, 5 when true and 3 otherwise,
		// before any global is built.
		if (GWDCPJAVA.isFrench())
		{
			fr.pcsoft.wdjava.api.WDAPIVM.nation(5);
		}
		else
		{
			fr.pcsoft.wdjava.api.WDAPIVM.nation(3);
		}
		// Debug mode is switched off through the global procedure before the globals exist.
		GWDCPGlobalProcedures.fWD_debugMode(new fr.pcsoft.wdjava.core.types.WDBooleen(false));
		(vWD_gnConnectionID = new fr.pcsoft.wdjava.core.types.WDEntier()).setValeur(-1);
		super.ajouterVariableGlobale("gnConnectionID", vWD_gnConnectionID);
		// The FTP coordinator is registered as a dynamic instance that is given only its class,
		// whereas the UI manager below wraps an object that is built at once.
		vWD_gclFTPCoordinator = new WDInstanceDynamique(GWDCFTPCoordinator.class);
		super.ajouterVariableGlobale("gclFTPCoordinator", vWD_gclFTPCoordinator);
		vWD_gclUIManager = new WDInstance(new GWDCUIManager());
		super.ajouterVariableGlobale("gclUIManager", vWD_gclUIManager);
		vWD_gstConfiguration = new GWDCSTConfiguration();
		super.ajouterVariableGlobale("gstConfiguration", vWD_gstConfiguration);
		vWD_gnConfigurationID = new fr.pcsoft.wdjava.core.types.WDEntier();
		super.ajouterVariableGlobale("gnConfigurationID", vWD_gnConfigurationID);
		vWD_gsCurrentFTPDir = new fr.pcsoft.wdjava.core.types.WDChaineA();
		super.ajouterVariableGlobale("gsCurrentFTPDir", vWD_gsCurrentFTPDir);
		(vWD_gsCurrentLocalDir = new fr.pcsoft.wdjava.core.types.WDChaineA()).setValeur(
		    new fr.pcsoft.wdjava.core.types.WDChaineOptionnelle("/").
		    opPlus(fr.pcsoft.wdjava.api.WDAPISys.sysRepCarteStockage()).opPlus(new fr.pcsoft.wdjava.core.types.WDChaineOptionnelle("/")));
		// The local directory is "/" plus the result of sysRepCarteStockage plus "/". A result of
		// "x" gives "/x/", because slashes are added on both sides whatever the call returns.
		super.ajouterVariableGlobale("gsCurrentLocalDir", vWD_gsCurrentLocalDir);
		vWD_gbInConnectionError = new fr.pcsoft.wdjava.core.types.WDBooleen();
		super.ajouterVariableGlobale("gbInConnectionError", vWD_gbInConnectionError);
		(vWD_gbInTabletMode = new fr.pcsoft.wdjava.core.types.WDBooleen()).setValeur(false);
		// gbInTabletMode starts false, and only the isTablet branch at the end of this method sets
		// it true.
		super.ajouterVariableGlobale("gbInTabletMode", vWD_gbInTabletMode);
		(vWD_gsAdDestination = new fr.pcsoft.wdjava.core.types.WDChaineA()).setValeur("http://www.windev.com/windevppc/index.html");
		super.ajouterVariableGlobale("gsAdDestination", vWD_gsAdDestination);
		(vWD_gnVersionDB = new fr.pcsoft.wdjava.core.types.WDEntier()).setValeur(4);
		super.ajouterVariableGlobale("gnVersionDB", vWD_gnVersionDB);
		// The persisted UPDATED parameter, read as 0 when it was never saved, is compared with
		// gnVersionDB. When it is below, each step whose level is above the stored value runs its
		// UpdateDb procedure and then saves its level. Each test rereads UPDATED, so the next test
		// sees a saved step. Example: a stored 2 skips step 2, runs UpdateDb_3 and saves 3, then 3
		// < 4 runs UpdateDb_4 and saves 4. A new install starting from 0 runs all three steps.
		if(fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre((new fr.pcsoft.wdjava.core.types.WDChaineA("UPDATED")).getString(),(new fr.pcsoft.wdjava.core.types.WDEntier(0)).getString()).opInf((vWD_gnVersionDB)))
		{
			if(fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre((new fr.pcsoft.wdjava.core.types.WDChaineA("UPDATED")).getString(),(new fr.pcsoft.wdjava.core.types.WDEntier(0)).getString()).opInf((2)))
			{
				// The level is saved only after the step's procedure returns. If the procedure
				// throws, UPDATED keeps its old value and the step is tried again the next time
				// initProjet runs.
				GWDCPJAVA.UpdateDb_2();
				fr.pcsoft.wdjava.api.WDAPIPersist.sauveParametre((new fr.pcsoft.wdjava.core.types.WDChaineA("UPDATED")).getString(),(new fr.pcsoft.wdjava.core.types.WDEntier(2)).getString());
			}
			if(fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre((new fr.pcsoft.wdjava.core.types.WDChaineA("UPDATED")).getString(),(new fr.pcsoft.wdjava.core.types.WDEntier(0)).getString()).opInf((3)))
			{
				GWDCPJAVA.UpdateDb_3();
				fr.pcsoft.wdjava.api.WDAPIPersist.sauveParametre((new fr.pcsoft.wdjava.core.types.WDChaineA("UPDATED")).getString(),(new fr.pcsoft.wdjava.core.types.WDEntier(3)).getString());
			}
			if(fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre((new fr.pcsoft.wdjava.core.types.WDChaineA("UPDATED")).getString(),(new fr.pcsoft.wdjava.core.types.WDEntier(0)).getString()).opInf((4)))
			{
				// Adding a level means raising gnVersionDB and adding one more block of the same
				// form after this one, because the outer test skips every block once UPDATED
				// reaches gnVersionDB.
				GWDCPJAVA.UpdateDb_4();
				fr.pcsoft.wdjava.api.WDAPIPersist.sauveParametre((new fr.pcsoft.wdjava.core.types.WDChaineA("UPDATED")).getString(),(new fr.pcsoft.wdjava.core.types.WDEntier(4)).getString());
			}
		}
		// Creates every data file of the analysis that does not yet exist, and does so only after
		// the migration steps above have run.
		fr.pcsoft.wdjava.api.WDAPIHF.hCreationSiInexistant(new fr.pcsoft.wdjava.core.types.WDChaineA("*"));
		// fWD_updateConfigurationName is called after the data files have been created.
		GWDCPGlobalProcedures.fWD_updateConfigurationName();
		(vWD_gnNbSimultaneousTransfers = new fr.pcsoft.wdjava.core.types.WDEntier()).setValeur(
			fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre(
				(new fr.pcsoft.wdjava.core.types.WDChaineA("NBTRANSFERS")).getString(),
				(new fr.pcsoft.wdjava.core.types.WDEntier(1)).getString()
				)
			);
		// gnNbSimultaneousTransfers takes the persisted NBTRANSFERS value, or 1 when that
		// parameter was never saved.
		super.ajouterVariableGlobale("gnNbSimultaneousTransfers", vWD_gnNbSimultaneousTransfers);
		vWD_gnNbTransfersInProgress = new fr.pcsoft.wdjava.core.types.WDEntier();
		super.ajouterVariableGlobale("gnNbTransfersInProgress", vWD_gnNbTransfersInProgress);
		// fWD_loadConfiguration is called only after every global in this method has been created
		// and registered.
		GWDCPGlobalProcedures.fWD_loadConfiguration();
		// Exactly one of the two main windows is opened, and the tablet branch also sets
		// gbInTabletMode to true. Both windows are taken from ms_Project's fields rather than from
		// this.
		if(GWDCPJAVA.isTablet())
		{
			vWD_gbInTabletMode.setValeur(true);
			GWDCPGlobalProcedures.fWD_trace(new fr.pcsoft.wdjava.core.types.WDChaineA("Startup in tablet mode."));
			fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(ms_Project.mWD_WIN_Main_Tablet);
		}
		else
		{
			GWDCPGlobalProcedures.fWD_trace(new fr.pcsoft.wdjava.core.types.WDChaineA("Startup in phone mode."));
			fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(ms_Project.mWD_WIN_Main);
		}
	}


	/**
	 * Passes the internal project name and the display name with a null third argument, then runs
	 * GWDCPGlobalProcedures.init. WDLanceur.init calls this method, and it relies on the static
	 * block having already set ms_Project.
	 */
	static void initProjetFileZillaFtp()
	{
		ms_Project.initialiserProjet("FileZillaFtp", "FileZilla", null);
		GWDCPGlobalProcedures.init();
	}

	static
	{
		// Runs once when the class loads, before any static method here can execute, so the
		// project object and its settings are in place before the launcher calls into this class.
		ms_Project = new GWDPFileZillaFtp();
		ms_Project.setLangueProjet(new int[] {2}, new int[] {0}, 2);
		ms_Project.setNomAnalyseProjet("android_ftp_client");
		// File management mode and automatic creation of data files are both enabled. The
		// procedure collections are then listed by class name.
		ms_Project.setModeGestionFichier(true);
		ms_Project.setCreationAutomatiqueFichierDonnees(true);
		ms_Project.setNomCollectionProcedure(new String[] {"GWDCPGlobalProcedures","GWDCPJAVA"});
	}

	/**
	 * Fixed version string reported to the runtime.
	 */
	public String getVersionApplication()
	{
		return "1.0.1.0";
	}

	public String getNomAPK()
	{
		return "FileZilla Ftp";
	}

	/**
	 * The application name comes from the string resources and is separate from the APK name
	 * literal above.
	 */
	public int getIdNomApplication()
	{
		return R.string.app_name;
	}

	/**
	 * ANSI mode is enabled; the string globals in initProjet use WDChaineA.
	 */
	public boolean isModeAnsi()
	{
		return true;
	}

	public boolean isAffectationTableauParCopie()
	{
		return false;
	}

	public String getPackageRacine()
	{
		return "br.com.bralatro.FileZillaFtp";
	}

	/**
	 * Maps each source image name, including any part after '?', to an Android drawable id. The
	 * same image with different suffixes, as with BTN_CONNECTION and TOP_BAR, gets a separate
	 * drawable for each suffix. The third argument is empty for every entry.
	 */
	protected void declarerRessources()
	{
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\IC_STOP_2STATES.PNG?E2", br.com.bralatro.FileZillaFtp.R.drawable.ic_stop_2states_64_selector, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\IC_APP_256.PNG", br.com.bralatro.FileZillaFtp.R.drawable.ic_app_256_63, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\IC_ADD_2STATES.PNG?E2", br.com.bralatro.FileZillaFtp.R.drawable.ic_add_2states_62_selector, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\EVOLUTION_PICT_DETAIL_16_5.PNG?E5", br.com.bralatro.FileZillaFtp.R.drawable.evolution_pict_detail_16_5_61_selector, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\DOWN_ARROW.PNG", br.com.bralatro.FileZillaFtp.R.drawable.down_arrow_60, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\TABS\\TAB.PNG?E3_3NP_9_6_10_10", br.com.bralatro.FileZillaFtp.R.drawable.tab_59_np3_9_6_10_10_selector, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\PROGRESS BAR.PNG?_3NP_4_4_4_4", br.com.bralatro.FileZillaFtp.R.drawable.progress_bar_58_np3_4_4_4_4, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\PROGBARBG.PNG?_3NP_4_4_4_4", br.com.bralatro.FileZillaFtp.R.drawable.progbarbg_57_np3_4_4_4_4, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\MORE\\BTN.PNG?E2", br.com.bralatro.FileZillaFtp.R.drawable.btn_56_selector, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\LOG_PCS.PNG", br.com.bralatro.FileZillaFtp.R.drawable.log_pcs_55, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\LOGO_WM.PNG", br.com.bralatro.FileZillaFtp.R.drawable.logo_wm_54, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\IC_REFRESH_WHITE.PNG", br.com.bralatro.FileZillaFtp.R.drawable.ic_refresh_white_53, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\IC_REFRESH_NORMAL.PNG?E2", br.com.bralatro.FileZillaFtp.R.drawable.ic_refresh_normal_52_selector, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\IC_MORE.PNG?E2", br.com.bralatro.FileZillaFtp.R.drawable.ic_more_51_selector, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\IC_MENU_UPLOAD_GREEN_MINI.PNG", br.com.bralatro.FileZillaFtp.R.drawable.ic_menu_upload_green_mini_50, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\IC_MENU_FORWARD.PNG?E2", br.com.bralatro.FileZillaFtp.R.drawable.ic_menu_forward_49_selector, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\IC_MENU_EXPANDER_MINIMIZED_LIGHT.PNG", br.com.bralatro.FileZillaFtp.R.drawable.ic_menu_expander_minimized_light_48, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\IC_MENU_DOWNLOADS_GREEN_MINI.PNG", br.com.bralatro.FileZillaFtp.R.drawable.ic_menu_downloads_green_mini_47, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\IC_MENU_DOWNLOADS.PNG?E2", br.com.bralatro.FileZillaFtp.R.drawable.ic_menu_downloads_46_selector, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\IC_MENU_DELETE.PNG?E2", br.com.bralatro.FileZillaFtp.R.drawable.ic_menu_delete_45_selector, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\IC_LPR_UPLOAD.PNG", br.com.bralatro.FileZillaFtp.R.drawable.ic_lpr_upload_44, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\IC_LPR_FOLDER_ON.PNG", br.com.bralatro.FileZillaFtp.R.drawable.ic_lpr_folder_on_43, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\IC_LPR_FOLDER_OFF.PNG", br.com.bralatro.FileZillaFtp.R.drawable.ic_lpr_folder_off_42, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\IC_LPR_FILE_ON.PNG", br.com.bralatro.FileZillaFtp.R.drawable.ic_lpr_file_on_41, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\IC_LPR_FILE_OFF.PNG", br.com.bralatro.FileZillaFtp.R.drawable.ic_lpr_file_off_40, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\IC_LPR_DOWNLOAD.PNG", br.com.bralatro.FileZillaFtp.R.drawable.ic_lpr_download_39, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\IC_INERROR.PNG", br.com.bralatro.FileZillaFtp.R.drawable.ic_inerror_38, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\IC_DRAWER_WHITE.PNG", br.com.bralatro.FileZillaFtp.R.drawable.ic_drawer_white_37, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\IC_COMPLETED.PNG", br.com.bralatro.FileZillaFtp.R.drawable.ic_completed_36, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\IC_BACK_NORMAL_2STATES.PNG?E2", br.com.bralatro.FileZillaFtp.R.drawable.ic_back_normal_2states_35_selector, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\BTN_CONNECTION.PNG?E2_3NP_12_10_10_10", br.com.bralatro.FileZillaFtp.R.drawable.btn_connection_34_np3_12_10_10_10_selector, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\BTN_CONNECTION.PNG?E2_3NP_8_8_10_10", br.com.bralatro.FileZillaFtp.R.drawable.btn_connection_34_np3_8_8_10_10_selector, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\10_DEVICE_ACCESS_TIME.PNG", br.com.bralatro.FileZillaFtp.R.drawable.a0_device_access_time_33, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\EVOLUTION_BTN_STD.PNG?E5_A6_3NP_8_8_10_10", br.com.bralatro.FileZillaFtp.R.drawable.evolution_btn_std_32_np3_8_8_10_10_selector_anim, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\TOP_BAR.PNG?_3NP_5_0_1_0", br.com.bralatro.FileZillaFtp.R.drawable.top_bar_31_np3_5_0_1_0, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\TOP_BAR.PNG?_3NP_7_0_1_0", br.com.bralatro.FileZillaFtp.R.drawable.top_bar_31_np3_7_0_1_0, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\TOP_BAR.PNG?_3NP_5_0_0_0", br.com.bralatro.FileZillaFtp.R.drawable.top_bar_31_np3_5_0_0_0, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\TOP_BAR.PNG?_3NP_6_0_0_0", br.com.bralatro.FileZillaFtp.R.drawable.top_bar_31_np3_6_0_0_0, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\IC_APP_WHITE_128.PNG", br.com.bralatro.FileZillaFtp.R.drawable.ic_app_white_128_30, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\EVOLUTION_FRAME.PNG?_3NP_18_18_18_18", br.com.bralatro.FileZillaFtp.R.drawable.evolution_frame_29_np3_18_18_18_18, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\BTN_ACTION.PNG?E3_3NP_8_8_10_10", br.com.bralatro.FileZillaFtp.R.drawable.btn_action_28_np3_8_8_10_10_selector, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\EVOLUTION_SELECT.PNG", br.com.bralatro.FileZillaFtp.R.drawable.evolution_select_27, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\EVOLUTION_EDT.PNG?E5_3NP_8_8_8_8", br.com.bralatro.FileZillaFtp.R.drawable.evolution_edt_26_np3_8_8_8_8_selector, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\EVOLUTION_CBOX.PNG?E12_A6_Radio", br.com.bralatro.FileZillaFtp.R.drawable.evolution_cbox_25_selector_anim, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\IC_MENU_SETTINGS_DARK_2.PNG?E2", br.com.bralatro.FileZillaFtp.R.drawable.ic_menu_settings_dark_2_24_selector, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\BTN_STANDARD.PNG?E2_3NP_8_8_10_10", br.com.bralatro.FileZillaFtp.R.drawable.btn_standard_23_np3_8_8_10_10_selector, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\IMAGES\\4_COLLECTIONS_CLOUD.PNG", br.com.bralatro.FileZillaFtp.R.drawable.a_collections_cloud_22, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\EVOLUTION_PICT_ADD_16_5.PNG?E5", br.com.bralatro.FileZillaFtp.R.drawable.evolution_pict_add_16_5_21_selector, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\ACTIVANDROID_TABLE_COLTITLE.GIF", br.com.bralatro.FileZillaFtp.R.drawable.activandroid_table_coltitle_20, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\ACTIVANDROID 4-HOLODARK_SELECT.PNG?E5_3NP_4_4_4_4", br.com.bralatro.FileZillaFtp.R.drawable.activandroid_4_holodark_select_19_np3_4_4_4_4_selector, "");
		ajouterFichierAssocie("\\\\VMWARE-HOST\\SHARED FOLDERS\\DESKTOP\\PROJETOS\\FILEZILLAFTP\\ACTIVANDROID 4-HOLODARK_ROLLOVER.PNG", br.com.bralatro.FileZillaFtp.R.drawable.activandroid_4_holodark_rollover_18, "");
		// The entries from here on are keyed by bare file names rather than by full source paths.
		ajouterFichierAssocie("refresh_6.png", br.com.bralatro.FileZillaFtp.R.drawable.refresh_6_17, "");
		ajouterFichierAssocie("refresh_5.png", br.com.bralatro.FileZillaFtp.R.drawable.refresh_5_16, "");
		ajouterFichierAssocie("refresh_4.png", br.com.bralatro.FileZillaFtp.R.drawable.refresh_4_15, "");
		ajouterFichierAssocie("refresh_3.png", br.com.bralatro.FileZillaFtp.R.drawable.refresh_3_14, "");
		ajouterFichierAssocie("refresh_2.png", br.com.bralatro.FileZillaFtp.R.drawable.refresh_2_13, "");
		ajouterFichierAssocie("wait_8.png", br.com.bralatro.FileZillaFtp.R.drawable.wait_8_12, "");
		ajouterFichierAssocie("refresh_1.png", br.com.bralatro.FileZillaFtp.R.drawable.refresh_1_11, "");
		ajouterFichierAssocie("wait_7.png", br.com.bralatro.FileZillaFtp.R.drawable.wait_7_10, "");
		ajouterFichierAssocie("wait_6.png", br.com.bralatro.FileZillaFtp.R.drawable.wait_6_9, "");
		ajouterFichierAssocie("wait_5.png", br.com.bralatro.FileZillaFtp.R.drawable.wait_5_8, "");
		ajouterFichierAssocie("wait_4.png", br.com.bralatro.FileZillaFtp.R.drawable.wait_4_7, "");
		ajouterFichierAssocie("wait_3.png", br.com.bralatro.FileZillaFtp.R.drawable.wait_3_6, "");
		ajouterFichierAssocie("wait_2.png", br.com.bralatro.FileZillaFtp.R.drawable.wait_2_5, "");
		ajouterFichierAssocie("wait_1.png", br.com.bralatro.FileZillaFtp.R.drawable.wait_1_4, "");
		// Both the full path here and the bare wait_1.png entry above resolve to the same
		// drawable, wait_1_4.
		ajouterFichierAssocie("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\patientez\\wait_1.png", br.com.bralatro.FileZillaFtp.R.drawable.wait_1_4, "");
		ajouterFichierAssocie("refresh_8.png", br.com.bralatro.FileZillaFtp.R.drawable.refresh_8_3, "");
		ajouterFichierAssocie("refresh_7.png", br.com.bralatro.FileZillaFtp.R.drawable.refresh_7_2, "");
	}


	/**
	 * Ce récepteur démarre l'application lorsque l'OS a terminé sa séquence de boot.
	 */
	public static class BootReceiver extends BroadcastReceiver
	{
		/**
		 * Any intent delivered to this receiver launches WDLanceur, and the incoming intent is
		 * never examined. FLAG_ACTIVITY_NEW_TASK is required because the receiver's context is not
		 * an activity. EXTRA_BOOT_START set to true marks the launch as coming from here.
		 */
		public void onReceive(Context context,android.content.Intent intent)
		{
			Intent launchIntent = new Intent(context, WDLanceur.class);
			launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			launchIntent.putExtra("EXTRA_BOOT_START",true);
			context.startActivity(launchIntent);
		}
	}


	/**
	 * Fonction d'entrée du projet.<br>
	 * Elle lance l'initialisation puis l'exécution de l'application.
	 */
	public static class WDLanceur extends WDAbstractLanceur
	{
		/**
		 * Delegates all project setup to initProjetFileZillaFtp, which names the project and
		 * initialises the global procedures.
		 */
		public void init()
		{
			initProjetFileZillaFtp();
		}

		/**
		 * Starts the project held in ms_Project, passing a null argument to lancerProjet.
		 */
		public void run()
		{
			ms_Project.lancerProjet(null);
		}
	}
}
