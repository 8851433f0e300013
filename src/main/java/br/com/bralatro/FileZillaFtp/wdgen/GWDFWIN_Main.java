/*
 * Builds the main phone window of an FTP client: a top bar, a looper listing the current remote
 * directory with checkable rows, download and upload buttons, a transfers panel and a
 * configurations list that is hidden at start. creerChamps constructs every control object and
 * initialiserObjet sets each one up and registers it by name, after which declarerGlobale and init
 * prepare the window state. The connection and navigation state comes from project globals:
 * gnConnectionID, where -1 means no connection, gsCurrentFTPDir and gstConfiguration. A connect
 * runs from BTN_Connect through fWD_connect, either via WIN_Login or straight into
 * fWD_connectAndList, then into fWD_refreshList. fWD_refreshList asks ftpListeFichier to call
 * fWD_addRemoteEntry once per entry and then sorts the rows. Transfer display is handed off to the
 * project's UI manager and FTP coordinator objects, which fWD_changeLPRMode and BTN_StopAll reach
 * through globals.
 */
package br.com.bralatro.FileZillaFtp.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFtp;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.groupe.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.jauge.WDJauge;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.WDPolice;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * Main window on a phone: the current FTP configuration, the remote directory with its checkable
 * entries, the download and upload buttons, and the transfers panel. The configurations list
 * slides over the content from the top bar button.
 */
public class GWDFWIN_Main extends WDFenetre
{
	/**
	 * The control fields stay null until creerChamps assigns them. Each inner control class
	 * reaches this window through GWDFWIN_Main.this, so the controls can only exist as parts of
	 * one window instance.
	 */
	public GWDIMG_TopBar mWD_IMG_TopBar;
	public GWDBTN_Configurations mWD_BTN_Configurations;
	public GWDSTC_Title mWD_STC_Title;
	public GWDBTN_Connect mWD_BTN_Connect;
	public GWDBTN_Settings mWD_BTN_Settings;
	public GWDSTC_CurrentDir mWD_STC_CurrentDir;
	public GWDBTN_Up mWD_BTN_Up;
	public GWDBTN_Refresh mWD_BTN_Refresh;
	public GWDLOOP_Content mWD_LOOP_Content;
	public GWDBTN_Download mWD_BTN_Download;
	public GWDBTN_Upload mWD_BTN_Upload;
	public GWDSC_Transfers mWD_SC_Transfers;
	public GWDGR_CurrentTransfer mWD_GR_CurrentTransfer;
	/**
	 * Starts hidden. BTN_Configurations and fWD_showConfigurations switch its visibility, and
	 * fWD_updateConnectionState calls into its internal window.
	 */
	public GWDCWIN_Configurations mWD_CWIN_Configurations;
	/**
	 * These six images are never changed by this class. LOOP_Content.affichageLigne and
	 * LOOP_Transfers.affichageLigne pass them to setValeur of a row image, so replacing their
	 * picture changes every row icon drawn after that.
	 */
	public GWDIMG_File_Off mWD_IMG_File_Off;
	public GWDIMG_File_On mWD_IMG_File_On;
	public GWDIMG_Folder_off mWD_IMG_Folder_off;
	public GWDIMG_Folder_on mWD_IMG_Folder_on;
	/**
	 * LOOP_Transfers.affichageLigne gives this image to rows whose ATT_Download is true, and gives
	 * the upload image to every other row.
	 */
	public GWDIMG_InProgress_Download_Direction mWD_IMG_InProgress_Download_Direction;
	public GWDIMG_InProgress_Upload_Direction mWD_IMG_InProgress_Upload_Direction;
	/**
	 * Raised by IW_Configurations before fWD_refreshConfig when the new configuration must be
	 * connected and listed at once; fWD_refreshConfig clears it.
	 */
	public WDObjet vWD_gbConnectAndRefresh = WDVarNonAllouee.ref;
	/**
	 * Transfers shown in LOOP_Transfers: 1 pending and active, 2 done, 3 in error.
	 */
	public WDObjet vWD_gnLPRMode = WDVarNonAllouee.ref;

	/**
	 * Background of the top bar at 320 by 48 from the origin, the same height as the bar buttons'
	 * band. Its altitude of 1 is lower than the 2 to 5 of the configurations button, title,
	 * connect button and settings button placed on it.
	 */
	class GWDIMG_TopBar extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("IMG_TopBar");
			super.setType(8);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 0);
			super.setTailleInitiale(320, 48);
			super.setValeurInitiale("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\top_bar.png?_3NP_6_0_0_0");
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setParamImage(3, 0, true, 2500);
		
			// As in the other controls here, activerEcoute runs before terminerInitialisation, so
			// any listener is in place by the time the control finishes initialising.
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Registers nothing, so the bar image raises no tap events.
		 */
		public void activerEcoute()
		{
		}
	}

	class GWDBTN_Configurations extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("BTN_Configurations");
			super.setType(4);
			super.setLibelle("");
			super.setEtatInitial(0);
			super.setPositionInitiale(4, 6);
			super.setTailleInitiale(36, 36);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setPresenceLibelle(false);
			super.setImage("", 0, 2);
			super.setImageFond("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_drawer_white.png", 6, 0, 1, 1);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
			// Registers the click listener; without it the runtime would never call
			// clicSurBoutonGauche below.
			super.activerEcouteurClic();
		}

		/**
		 * Shows or hides the configurations list. Before it shows, the list learns whether a
		 * connection is open, so a tap on another row asks before reconnecting.
		 */
		public void clicSurBoutonGauche()
		{
			// Like every click handler in this window, the base handler runs first and the window
			// logic follows it.
			super.clicSurBoutonGauche();
			// The current visibility picks the opposite state, so two taps bring the list back to
			// where it was. Going through fWD_showConfigurations rather than setVisible also
			// refreshes the list's connection flag when it opens.
			if (mWD_CWIN_Configurations.isVisible())
			{
				fWD_showConfigurations(new WDBooleen(false));
			}
			else
			{
				fWD_showConfigurations(new WDBooleen(true));
			}
		
		}
	}

	/**
	 * Its caption is replaced by fWD_refreshConfig with the configuration name, or with "No
	 * configuration" when the name is empty.
	 */
	class GWDSTC_Title extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("STC_Title");
			super.setType(3);
			super.setLibelle("FileZilla Ftp Client");
			super.setEtatInitial(0);
			super.setPositionInitiale(44, 3);
			super.setTailleInitiale(112, 42);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setEllipse(32768);
			super.setStyleLibelle(16777215, -1, WDPolice.creerPolice("Roboto", -8d, 1), 3);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * The caption set here is only a starting value. fWD_updateConnectionState rewrites it to
	 * "Connect" or "Disconnect" from gnConnectionID.
	 */
	class GWDBTN_Connect extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("BTN_Connect");
			super.setType(4);
			super.setLibelle("Connect");
			super.setEtatInitial(0);
			super.setPositionInitiale(160, 8);
			super.setTailleInitiale(116, 32);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(16777215, WDPolice.creerPolice("Roboto Condensed", -9d, 0));
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\btn_connection.png?E2_3NP_8_8_10_10", 1, 0, 1, 1);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Connect when no connection is held, otherwise disconnect.
			if (GWDPFileZillaFtp.vWD_gnConnectionID.opEgal(-1))
			{
				// May open WIN_Login instead of connecting at once, so the caption is not updated
				// here; fWD_connectAndList updates it after the connection attempt.
				fWD_connect();
			}
			else
			{
				// Empties the list and resets the caption.
				fWD_disconnect();
			}
		
		}
	}

	class GWDBTN_Settings extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("BTN_Settings");
			super.setType(4);
			super.setLibelle("");
			super.setEtatInitial(0);
			super.setPositionInitiale(282, 6);
			super.setTailleInitiale(36, 36);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setPresenceLibelle(false);
			super.setImage("", 0, 2);
			super.setImageFond("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_menu_settings_dark_2.png?E2", 6, 0, 1, 1);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Opens the advanced configuration window as a child of this one; nothing in this
			// window is refreshed when it closes.
			WDAPIFenetre.ouvreFille(GWDPFileZillaFtp.ms_Project.mWD_WIN_AdvancedConfig);
		
		}
	}

	/**
	 * fWD_refreshList writes gsCurrentFTPDir here on every refresh, including when it returns
	 * early without a connection.
	 */
	class GWDSTC_CurrentDir extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("STC_CurrentDir");
			super.setType(3);
			super.setLibelle("");
			super.setEtatInitial(0);
			super.setPositionInitiale(5, 48);
			super.setTailleInitiale(243, 28);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setStyleLibelle(8816262, -1, WDPolice.creerPolice("Roboto", -8d, 0), 3);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	class GWDBTN_Up extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("BTN_Up");
			super.setType(4);
			super.setLibelle("");
			super.setEtatInitial(0);
			super.setPositionInitiale(252, 48);
			super.setTailleInitiale(30, 28);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setPresenceLibelle(false);
			super.setImage("", 0, 2);
			super.setImageFond("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_back_normal_2states.png?E2", 6, 0, 1, 1);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// At the root the parent is "/" again, so the list is only refreshed.
			if (GWDPFileZillaFtp.vWD_gnConnectionID.opDiff(-1))
			{
				// The parent path is stored in the global before refreshing, because
				// fWD_refreshList both lists and displays gsCurrentFTPDir. Without a connection
				// the tap does nothing at all, and the list and label stay as they are.
				GWDPFileZillaFtp.vWD_gsCurrentFTPDir.setValeur(GWDCPGlobalProcedures.fWD_sDetermineRemoteParentDir(GWDPFileZillaFtp.vWD_gsCurrentFTPDir));
				fWD_refreshList();
			}
		
		}
	}

	class GWDBTN_Refresh extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("BTN_Refresh");
			super.setType(4);
			super.setLibelle("");
			super.setEtatInitial(0);
			super.setPositionInitiale(286, 48);
			super.setTailleInitiale(30, 28);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setPresenceLibelle(false);
			super.setImage("", 0, 2);
			super.setImageFond("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_refresh_normal.png?E2", 6, 0, 1, 1);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// No connection check is needed here: without a connection fWD_refreshList empties the
			// list, shows the directory and returns.
			fWD_refreshList();
		
		}
	}

	/**
	 * One row per remote entry. The attributes are registered in the order fWD_addRemoteEntry
	 * fills them: Name, Type (1 file, 2 folder), Date, Size, Folder, Check.
	 */
	class GWDLOOP_Content extends WDZoneRepetee
	{
		public GWDATT_Name mWD_ATT_Name;
		public GWDATT_Type mWD_ATT_Type;
		public GWDATT_Date mWD_ATT_Date;
		public GWDATT_Size mWD_ATT_Size;
		public GWDATT_Folder mWD_ATT_Folder;
		public GWDATT_Check mWD_ATT_Check;
		public GWDIMG_Element mWD_IMG_Element;
		public GWDSTC_Element_Name mWD_STC_Element_Name;
		public GWDSTC_Date mWD_STC_Date;
		public GWDSTC_Size mWD_STC_Size;
		public GWDBTN_InFolder mWD_BTN_InFolder;

		/**
		 * Every child is constructed before any is initialised. The attributes name their bound
		 * controls, such as mWD_STC_Element_Name, during initialiserSousObjets, so those fields
		 * must already be non-null by then.
		 */
		GWDLOOP_Content()
		{ 
			mWD_ATT_Name = new GWDATT_Name();
			mWD_ATT_Type = new GWDATT_Type();
			mWD_ATT_Date = new GWDATT_Date();
			mWD_ATT_Size = new GWDATT_Size();
			mWD_ATT_Folder = new GWDATT_Folder();
			mWD_ATT_Check = new GWDATT_Check();
			mWD_IMG_Element = new GWDIMG_Element();
			mWD_STC_Element_Name = new GWDSTC_Element_Name();
			mWD_STC_Date = new GWDSTC_Date();
			mWD_STC_Size = new GWDSTC_Size();
			mWD_BTN_InFolder = new GWDBTN_InFolder();
		}

		/**
		 * Runs from LOOP_Content.initialiserObjet after activerEcoute. The six ajouterAttributZR
		 * calls fix the column order that the value arrays in fWD_addRemoteEntry rely on.
		 * Reordering them would store names in the type column, and so on.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_Name.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Name);
			mWD_ATT_Type.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Type);
			mWD_ATT_Date.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Date);
			mWD_ATT_Size.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Size);
			mWD_ATT_Folder.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Folder);
			mWD_ATT_Check.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Check);
			mWD_IMG_Element.initialiserObjet();
			super.ajouterChamp("IMG_Element", mWD_IMG_Element);
			mWD_STC_Element_Name.initialiserObjet();
			super.ajouterChamp("STC_Element_Name", mWD_STC_Element_Name);
			mWD_STC_Date.initialiserObjet();
			super.ajouterChamp("STC_Date", mWD_STC_Date);
			mWD_STC_Size.initialiserObjet();
			super.ajouterChamp("STC_Size", mWD_STC_Size);
			mWD_BTN_InFolder.initialiserObjet();
			super.ajouterChamp("BTN_InFolder", mWD_BTN_InFolder);
			// Runs after every explicit attribute and control has been added.
			creerAttributAuto();
		}

		/**
		 * Besides feeding the row label, this value is the second sort key in fWD_refreshList and
		 * the folder name BTN_InFolder appends to the path.
		 */
		class GWDATT_Name extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Name");
				super.setChampAssocie(mWD_STC_Element_Name);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
			
				// Calls the looper's activerEcoute, not one of its own, so the selection and
				// row-display listeners are registered again for each of the six attributes, on
				// top of the call in LOOP_Content.initialiserObjet.
				GWDLOOP_Content.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * The sort "-ATT_Type" is descending, so folder rows (2) come before file rows (1).
		 */
		class GWDATT_Type extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Type");
				// Data only: 1 file, 2 folder.
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
			
				GWDLOOP_Content.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * STC_Date is a date-typed label using the system mask, so the WDDate built in
		 * fWD_addRemoteEntry is shown in the device's date format.
		 */
		class GWDATT_Date extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Date");
				super.setChampAssocie(mWD_STC_Date);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
			
				GWDLOOP_Content.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * File rows get the text that tailleVersChaine builds from the byte count; folder rows get
		 * "".
		 */
		class GWDATT_Size extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Size");
				super.setChampAssocie(mWD_STC_Size);
				// Folders carry an empty size.
				super.setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
			
				GWDLOOP_Content.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Holds true for folder rows and false for file rows, which is what shows or hides
		 * BTN_InFolder in each row.
		 */
		class GWDATT_Folder extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Folder");
				super.setChampAssocie(mWD_BTN_InFolder);
				// Only folder rows show the open button.
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
			
				GWDLOOP_Content.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Toggled by selectionLigne, counted by BTN_Download and read by affichageLigne to choose
		 * between the on and off icon.
		 */
		class GWDATT_Check extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Check");
				// Data only; shown through the row icon. WIN_Radiobutton reads it to queue the
				// downloads.
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
			
				GWDLOOP_Content.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * The initial picture only matters before the first row draw; affichageLigne replaces it
		 * for every drawn row.
		 */
		class GWDIMG_Element extends WDChampImage
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
				super.setNom("IMG_Element");
				super.setType(8);
				super.setEtatInitial(0);
				super.setPositionInitiale(4, 4);
				super.setTailleInitiale(40, 40);
				super.setValeurInitiale("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_lpr_file_off.png");
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setParamImage(6, 0, true, 2500);
			
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		class GWDSTC_Element_Name extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
				super.setNom("STC_Element_Name");
				super.setType(3);
				super.setLibelle("Element name");
				super.setEtatInitial(0);
				super.setPositionInitiale(49, 4);
				super.setTailleInitiale(225, 24);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setEllipse(32768);
				super.setStyleLibelle(7829367, -1, WDPolice.creerPolice("Roboto", -9d, 0), 3);
			
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		class GWDSTC_Date extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
				super.setNom("STC_Date");
				super.setType(3);
				super.setTypeSaisie(2);
				super.setFormatMemorise("AAAAMMJJ");
				super.setMasqueSaisie(new WDChaineU("UseSystemMask"));
				super.setLibelle("");
				super.setEtatInitial(0);
				super.setPositionInitiale(49, 30);
				super.setTailleInitiale(90, 14);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setStyleLibelle(7829367, -1, WDPolice.creerPolice("Roboto", -5d, 0), 3);
			
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		class GWDSTC_Size extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
				super.setNom("STC_Size");
				super.setType(3);
				super.setLibelle("");
				super.setEtatInitial(0);
				super.setPositionInitiale(170, 30);
				super.setTailleInitiale(100, 14);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setStyleLibelle(7829367, -1, WDPolice.creerPolice("Roboto", -5d, 0), 3);
			
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Visible only on rows where ATT_Folder is true, so a tap always comes from a folder row.
		 */
		class GWDBTN_InFolder extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
				super.setNom("BTN_InFolder");
				super.setType(4);
				super.setLibelle("");
				super.setEtatInitial(0);
				super.setPositionInitiale(278, 5);
				super.setTailleInitiale(38, 38);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setPresenceLibelle(false);
				super.setImage("", 0, 2);
				super.setImageFond("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_menu_forward.png?E2", 3, 0, 1, 1);
			
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

			/**
			 * Enters the folder of the row holding this button, e.g. "/pub/" and "docs" give
			 * "/pub/docs/".
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Guards against an empty looper, where there is no current row to read a name
				// from.
				if (mWD_LOOP_Content.getOccurrence().opSup(0))
				{
					// completeRep gives the current path a trailing separator, and the replace
					// turns any backslash into a slash. The row's ATT_Name and a final "/" then
					// follow, so the stored directory always ends with a slash. The row read is
					// the current one, mWD_LOOP_Content.get(mWD_LOOP_Content).
					GWDPFileZillaFtp.vWD_gsCurrentFTPDir.setValeur(WDAPIChaine.remplace(WDAPIChaine.completeRep(GWDPFileZillaFtp.vWD_gsCurrentFTPDir.getString()), new WDChaineA("\\"), new WDChaineA("/")).opPlus(mWD_LOOP_Content.get(mWD_LOOP_Content).get("ATT_Name")).opPlus(new WDChaineOptionnelle("/")));
					fWD_refreshList();
				}
			
			}
		}

		/**
		 * The 196-pixel height shows four full 48-pixel rows (4 × 48 = 192); more entries need
		 * scrolling inside the looper. activerEcoute runs before initialiserSousObjets, and each
		 * attribute's initialisation calls it again.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 0, 320, 48);
			super.setNom("LOOP_Content");
			super.setType(30);
			super.setLibelle("Looper");
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 76);
			super.setTailleInitiale(320, 196);
			super.setValeurInitiale("");
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setModeSelection(99);
			super.setParamAffichage(0, 1, 320, 48);
			super.setStyleSeparateurHorizontaux(1, 15066597);
			super.setCouleurCellule(16777215, 16777215, 0, 13540905);
			// Only rows that hold data are drawn, so an empty directory leaves a blank area.
			super.setDessinerLigneVide(false);
		
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * These two listeners are what make the runtime call selectionLigne and affichageLigne
		 * below.
		 */
		public void activerEcoute()
		{
			// Ajout d'un gestionnaire de sélection de ligne
			super.activerEcouteurSelection();
			
			// Ajout d'un gestionnaire de d'affichage d'une ligne (Hors ligne vide)
			super.activerEcouteurAffichageLigne();
		}

		/**
		 * Picks the row icon from ATT_Type and ATT_Check, so redrawn rows match their check.
		 */
		public void affichageLigne()
		{
			// get(this) refers to the row being drawn. The base draw runs first and has already
			// copied the attribute values into the row controls, and then the icon is chosen.
			super.affichageLigne();
			// Only type 1 counts as a file; any other type value, including 2, is drawn with the
			// folder icons.
			if (get(this).get("ATT_Type").opEgal(1))
			{
				if (get(this).get("ATT_Check").getBoolean())
				{
					get(this).get("IMG_Element").setValeur(mWD_IMG_File_On);
				}
				else
				{
					get(this).get("IMG_Element").setValeur(mWD_IMG_File_Off);
				}
			}
			else
			{
				if (get(this).get("ATT_Check").getBoolean())
				{
					get(this).get("IMG_Element").setValeur(mWD_IMG_Folder_on);
				}
				else
				{
					get(this).get("IMG_Element").setValeur(mWD_IMG_Folder_off);
				}
			}
		}

		/**
		 * A tap toggles the row's check; the redraw that follows picks the icon in affichageLigne.
		 */
		public void selectionLigne()
		{
			// A tap flips the flag: an unchecked row becomes checked, and a tap on a checked row
			// clears it. A folder row can be checked as well as a file row.
			super.selectionLigne();
			get(this).get("ATT_Check").setValeur(get(this).get("ATT_Check").getBoolean()==false);
		}
	}

	class GWDBTN_Download extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("BTN_Download");
			super.setType(4);
			super.setLibelle("Download");
			super.setEtatInitial(0);
			super.setPositionInitiale(4, 276);
			super.setTailleInitiale(154, 40);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setPresenceLibelle(true);
			super.setImage("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_menu_downloads_green_mini.png", 0, 2);
			super.setStyleLibelleRepos(16777215, WDPolice.creerPolice("Roboto Condensed", -10d, 0));
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\btn_action.png?E3_3NP_8_8_10_10", 1, 0, 1, 1);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		/**
		 * Opens the picker in download mode; it reads the checked rows of LOOP_Content.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Counts checked rows from row 1 to getOccurrence, inclusive, since looper rows start
			// at 1. For example, with 5 rows where rows 2 and 4 are checked, the count is 2 and
			// the picker opens. With no rows the loop does not run, the count stays 0 and the
			// toast shows. No connection check is made because, without a connection,
			// fWD_refreshList leaves no rows to check.
			WDObjet vWDL_nNbChecked = new WDEntier();
			{
				WDEntier vWDL_nNbRows = new WDEntier(mWD_LOOP_Content.getOccurrence());
				WDObjet vWDL_nRow = new WDEntier(1);
				while (vWDL_nRow.opInfEgal(vWDL_nNbRows))
				{
					if (mWD_LOOP_Content.get(vWDL_nRow).get("ATT_Check").getBoolean())
					{
						vWDL_nNbChecked.opInc();
					}
					vWDL_nRow.opInc();
				}
			}
			if (vWDL_nNbChecked.opEgal(0))
			{
				WDAPIToast.toastAffiche("Select the files to download.");
			}
			else
			{
				// The single parameter tells WIN_Radiobutton which mode to use: true here, false
				// from BTN_Upload.
				WDAPIFenetre.ouvreFille(GWDPFileZillaFtp.ms_Project.mWD_WIN_Radiobutton, new WDObjet[]{new WDBooleen(true)});
			}
		
		}
	}

	class GWDBTN_Upload extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("BTN_Upload");
			super.setType(4);
			super.setLibelle("Upload");
			super.setEtatInitial(0);
			super.setPositionInitiale(162, 276);
			super.setTailleInitiale(154, 40);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setPresenceLibelle(true);
			super.setImage("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_menu_upload_green_mini.png", 0, 2);
			super.setStyleLibelleRepos(16777215, WDPolice.creerPolice("Roboto Condensed", -10d, 0));
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\btn_action.png?E3_3NP_8_8_10_10", 1, 0, 1, 1);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		/**
		 * Opens the picker in send mode; the files go to gsCurrentFTPDir.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Unlike a download, an upload needs no checked rows, so the connection itself is
			// tested here.
			if (GWDPFileZillaFtp.vWD_gnConnectionID.opEgal(-1))
			{
				WDAPIToast.toastAffiche("Connect to an FTP server first.");
			}
			else
			{
				WDAPIFenetre.ouvreFille(GWDPFileZillaFtp.ms_Project.mWD_WIN_Radiobutton, new WDObjet[]{new WDBooleen(false)});
			}
		
		}
	}

	/**
	 * Transfers panel. GWDCUIManager fills the counts, the current transfer and LOOP_Transfers;
	 * a tap on a count chooses the list shown.
	 */
	class GWDSC_Transfers extends WDSuperChamp
	{
		public GWDIMG_Pending mWD_IMG_Pending;
		public GWDSTC_Pending mWD_STC_Pending;
		public GWDIMG_Done mWD_IMG_Done;
		public GWDSTC_Done mWD_STC_Done;
		public GWDIMG_InError mWD_IMG_InError;
		public GWDSTC_InError mWD_STC_InError;
		public GWDBTN_StopAll mWD_BTN_StopAll;
		public GWDIMG_InProgress_Direction mWD_IMG_InProgress_Direction;
		public GWDSTC_FileCurrentlyTransferred mWD_STC_FileCurrentlyTransferred;
		public GWDPROGBAR_Progbar mWD_PROGBAR_Progbar;
		public GWDSTC_PercentageDuringTransfer mWD_STC_PercentageDuringTransfer;
		public GWDSTC_SizeCurrentlyTransferred mWD_STC_SizeCurrentlyTransferred;
		public GWDLOOP_Transfers mWD_LOOP_Transfers;

		/**
		 * Every child of the panel is constructed up front, because GR_CurrentTransfer later
		 * collects five of them through these fields.
		 */
		GWDSC_Transfers()
		{
			mWD_IMG_Pending = new GWDIMG_Pending();
			mWD_STC_Pending = new GWDSTC_Pending();
			mWD_IMG_Done = new GWDIMG_Done();
			mWD_STC_Done = new GWDSTC_Done();
			mWD_IMG_InError = new GWDIMG_InError();
			mWD_STC_InError = new GWDSTC_InError();
			mWD_BTN_StopAll = new GWDBTN_StopAll();
			mWD_IMG_InProgress_Direction = new GWDIMG_InProgress_Direction();
			mWD_STC_FileCurrentlyTransferred = new GWDSTC_FileCurrentlyTransferred();
			mWD_PROGBAR_Progbar = new GWDPROGBAR_Progbar();
			mWD_STC_PercentageDuringTransfer = new GWDSTC_PercentageDuringTransfer();
			mWD_STC_SizeCurrentlyTransferred = new GWDSTC_SizeCurrentlyTransferred();
			mWD_LOOP_Transfers = new GWDLOOP_Transfers();
		}

		class GWDIMG_Pending extends WDChampImage
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
				super.setNom("IMG_Pending");
				super.setType(8);
				super.setEtatInitial(0);
				super.setPositionInitiale(4, 6);
				super.setTailleInitiale(24, 24);
				super.setValeurInitiale("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\10_device_access_time.png");
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setParamImage(6, 0, true, 2500);
			
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Starts at "0", and init writes 0 again. Tapping it selects list mode 1; the clock image
		 * next to it has no listener, so only the number reacts.
		 */
		class GWDSTC_Pending extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
				super.setNom("STC_Pending");
				super.setType(3);
				super.setLibelle("0");
				super.setEtatInitial(0);
				super.setPositionInitiale(30, 6);
				super.setTailleInitiale(60, 24);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setStyleLibelle(7829367, -1, WDPolice.creerPolice("Roboto", -9d, 1), 3);
			
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Each of the three count labels passes its own mode, so the label tapped decides
				// which transfers LOOP_Transfers shows.
				fWD_changeLPRMode(new WDEntier(1));
			
			}
		}

		class GWDIMG_Done extends WDChampImage
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
				super.setNom("IMG_Done");
				super.setType(8);
				super.setEtatInitial(0);
				super.setPositionInitiale(96, 6);
				super.setTailleInitiale(24, 24);
				super.setValeurInitiale("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_completed.png");
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setParamImage(6, 0, true, 2500);
			
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		class GWDSTC_Done extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
				super.setNom("STC_Done");
				super.setType(3);
				super.setLibelle("0");
				super.setEtatInitial(0);
				super.setPositionInitiale(122, 6);
				super.setTailleInitiale(60, 24);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setStyleLibelle(7829367, -1, WDPolice.creerPolice("Roboto", -9d, 1), 3);
			
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				fWD_changeLPRMode(new WDEntier(2));
			
			}
		}

		class GWDIMG_InError extends WDChampImage
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
				super.setNom("IMG_InError");
				super.setType(8);
				super.setEtatInitial(0);
				super.setPositionInitiale(188, 6);
				super.setTailleInitiale(24, 24);
				super.setValeurInitiale("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_inerror.png");
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setParamImage(6, 0, true, 2500);
			
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		class GWDSTC_InError extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
				super.setNom("STC_InError");
				super.setType(3);
				super.setLibelle("0");
				super.setEtatInitial(0);
				super.setPositionInitiale(214, 6);
				super.setTailleInitiale(60, 24);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setStyleLibelle(7829367, -1, WDPolice.creerPolice("Roboto", -9d, 1), 3);
			
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				fWD_changeLPRMode(new WDEntier(3));
			
			}
		}

		class GWDBTN_StopAll extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
				super.setNom("BTN_StopAll");
				super.setType(4);
				super.setLibelle("Stop all");
				super.setEtatInitial(0);
				super.setPositionInitiale(284, 2);
				super.setTailleInitiale(32, 32);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setPresenceLibelle(false);
				super.setImage("", 0, 2);
				super.setImageFond("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_stop_2states.png?E2", 6, 0, 1, 1);
			
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

			/**
			 * Cancels the transfers in progress; the coordinator exists only once connected.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// An empty coordinator holder means there is nothing to stop, and calling
				// fWD_stopAll through it would fail with a null pointer.
				if (GWDPFileZillaFtp.vWD_gclFTPCoordinator.getValeur() != null)
				{
					((GWDCFTPCoordinator)GWDPFileZillaFtp.vWD_gclFTPCoordinator.getValeur()).fWD_stopAll();
				}
			
			}
		}

		class GWDIMG_InProgress_Direction extends WDChampImage
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
				super.setNom("IMG_InProgress_Direction");
				super.setType(8);
				super.setEtatInitial(0);
				super.setPositionInitiale(4, 40);
				super.setTailleInitiale(29, 29);
				super.setValeurInitiale("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_lpr_download.png");
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setParamImage(6, 0, true, 2500);
			
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		class GWDSTC_FileCurrentlyTransferred extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
				super.setNom("STC_FileCurrentlyTransferred");
				super.setType(3);
				super.setLibelle("");
				super.setEtatInitial(0);
				super.setPositionInitiale(38, 36);
				super.setTailleInitiale(278, 16);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setEllipse(32768);
				super.setStyleLibelle(7829367, -1, WDPolice.creerPolice("Roboto", -7d, 0), 3);
			
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		class GWDPROGBAR_Progbar extends WDJauge
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
				super.setNom("PROGBAR_Progbar");
				super.setEtatInitial(0);
				super.setPositionInitiale(38, 54);
				super.setTailleInitiale(196, 10);
				// A maximum of 100 makes the gauge value a percentage, matching the "0 %" text of
				// STC_PercentageDuringTransfer.
				super.setBorneMax(100);
				super.setValeurInitiale("0");
				super.setVisibleInitial(true);
				super.setAltitude(10);
			
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		class GWDSTC_PercentageDuringTransfer extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
				super.setNom("STC_PercentageDuringTransfer");
				super.setType(3);
				super.setLibelle("0 %");
				super.setEtatInitial(0);
				super.setPositionInitiale(238, 50);
				super.setTailleInitiale(78, 16);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setVisibleInitial(true);
				super.setAltitude(11);
				super.setStyleLibelle(7829367, -1, WDPolice.creerPolice("Roboto", -7d, 0), 3);
			
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		class GWDSTC_SizeCurrentlyTransferred extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
				super.setNom("STC_SizeCurrentlyTransferred");
				super.setType(3);
				super.setLibelle("");
				super.setEtatInitial(0);
				super.setPositionInitiale(38, 66);
				super.setTailleInitiale(196, 14);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setVisibleInitial(true);
				super.setAltitude(12);
				super.setStyleLibelle(7829367, -1, WDPolice.creerPolice("Roboto", -5d, 0), 3);
			
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Transfers of the mode chosen by gnLPRMode; attributes in the order GWDCUIManager
		 * fills them: ID, File, Type, Download.
		 */
		class GWDLOOP_Transfers extends WDZoneRepetee
		{
			public GWDATT_ID mWD_ATT_ID;
			public GWDATT_File mWD_ATT_File;
			public GWDATT_Type mWD_ATT_Type;
			public GWDATT_Download mWD_ATT_Download;
			public GWDIMG_Direction mWD_IMG_Direction;
			public GWDSTC_File mWD_STC_File;

			/**
			 * Both child controls are built before initialiserSousObjets so that ATT_File can bind
			 * to mWD_STC_File.
			 */
			GWDLOOP_Transfers()
			{ 
				mWD_ATT_ID = new GWDATT_ID();
				mWD_ATT_File = new GWDATT_File();
				mWD_ATT_Type = new GWDATT_Type();
				mWD_ATT_Download = new GWDATT_Download();
				mWD_IMG_Direction = new GWDIMG_Direction();
				mWD_STC_File = new GWDSTC_File();
			}

			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_ATT_ID.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_ID);
				mWD_ATT_File.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_File);
				mWD_ATT_Type.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_Type);
				mWD_ATT_Download.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_Download);
				mWD_IMG_Direction.initialiserObjet();
				super.ajouterChamp("IMG_Direction", mWD_IMG_Direction);
				mWD_STC_File.initialiserObjet();
				super.ajouterChamp("STC_File", mWD_STC_File);
				creerAttributAuto();
			}

			/**
			 * Holds a transfer identifier; it is bound to no control, so it is data only.
			 */
			class GWDATT_ID extends WDAttributZR
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setNom("ATT_ID");
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				
					// Calls the looper's activerEcoute, so the row-display listener is registered
					// once per attribute as well as once in initialiserObjet.
					GWDLOOP_Transfers.this.activerEcoute();
					super.terminerInitialisation();
				}
			}

			class GWDATT_File extends WDAttributZR
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setNom("ATT_File");
					super.setChampAssocie(mWD_STC_File);
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				
					GWDLOOP_Transfers.this.activerEcoute();
					super.terminerInitialisation();
				}
			}

			class GWDATT_Type extends WDAttributZR
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setNom("ATT_Type");
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				
					GWDLOOP_Transfers.this.activerEcoute();
					super.terminerInitialisation();
				}
			}

			/**
			 * A boolean that affichageLigne uses to pick the direction icon. It is read with
			 * getBoolean, so an unset value draws the upload icon.
			 */
			class GWDATT_Download extends WDAttributZR
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setNom("ATT_Download");
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				
					GWDLOOP_Transfers.this.activerEcoute();
					super.terminerInitialisation();
				}
			}

			class GWDIMG_Direction extends WDChampImage
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
					super.setNom("IMG_Direction");
					super.setType(8);
					super.setEtatInitial(0);
					super.setPositionInitiale(4, 2);
					super.setTailleInitiale(20, 20);
					super.setValeurInitiale("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_lpr_download.png");
					super.setVisibleInitial(true);
					super.setAltitude(1);
					super.setParamImage(6, 0, true, 2500);
				
					activerEcoute();
					super.terminerInitialisation();
				}

				public void activerEcoute()
				{
				}
			}

			class GWDSTC_File extends WDLibelle
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
					super.setNom("STC_File");
					super.setType(3);
					super.setLibelle("");
					super.setEtatInitial(0);
					super.setPositionInitiale(28, 2);
					super.setTailleInitiale(288, 20);
					super.setCadrageHorizontal(0);
					super.setCadrageVertical(1);
					super.setVisibleInitial(true);
					super.setAltitude(2);
					super.setEllipse(32768);
					super.setStyleLibelle(7829367, -1, WDPolice.creerPolice("Roboto", -6d, 0), 3);
				
					activerEcoute();
					super.terminerInitialisation();
				}

				public void activerEcoute()
				{
				}
			}

			/**
			 * Sits at y 82 inside the panel, with 24-pixel rows in a 53-pixel area, so two full
			 * rows show (2 × 24 = 48) before scrolling is needed.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
				super.setRectCompPrincipal(0, 0, 320, 24);
				super.setNom("LOOP_Transfers");
				super.setType(30);
				super.setLibelle("Looper");
				super.setEtatInitial(0);
				super.setPositionInitiale(0, 82);
				super.setTailleInitiale(320, 53);
				super.setValeurInitiale("");
				super.setVisibleInitial(true);
				super.setAltitude(13);
				super.setModeSelection(99);
				super.setParamAffichage(0, 1, 320, 24);
				super.setDessinerLigneVide(false);
			
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
				// Ajout d'un gestionnaire de d'affichage d'une ligne (Hors ligne vide)
				super.activerEcouteurAffichageLigne();
			}

			/**
			 * The base draw runs first; then true in ATT_Download gives the download icon and
			 * anything else gives the upload icon.
			 */
			public void affichageLigne()
			{
				super.affichageLigne();
				if (get(this).get("ATT_Download").getBoolean())
				{
					get(this).get("IMG_Direction").setValeur(mWD_IMG_InProgress_Download_Direction);
				}
				else
				{
					get(this).get("IMG_Direction").setValeur(mWD_IMG_InProgress_Upload_Direction);
				}
			}
		}

		/**
		 * Children are placed relative to the panel's top left corner.
		 */
		public void initialiserObjet()
		{
			// Placed at y 320 with a height of 135, the panel ends at 455, the window height, so
			// it fills the bottom band under the action buttons.
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("SC_Transfers");
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 320);
			super.setTailleInitiale(320, 135);
			super.setVisibleInitial(true);
			super.setAltitude(12);
		
			activerEcoute();
			mWD_IMG_Pending.initialiserObjet();
			super.ajouter("IMG_Pending", mWD_IMG_Pending);
			mWD_STC_Pending.initialiserObjet();
			super.ajouter("STC_Pending", mWD_STC_Pending);
			mWD_IMG_Done.initialiserObjet();
			super.ajouter("IMG_Done", mWD_IMG_Done);
			mWD_STC_Done.initialiserObjet();
			super.ajouter("STC_Done", mWD_STC_Done);
			mWD_IMG_InError.initialiserObjet();
			super.ajouter("IMG_InError", mWD_IMG_InError);
			mWD_STC_InError.initialiserObjet();
			super.ajouter("STC_InError", mWD_STC_InError);
			mWD_BTN_StopAll.initialiserObjet();
			super.ajouter("BTN_StopAll", mWD_BTN_StopAll);
			mWD_IMG_InProgress_Direction.initialiserObjet();
			super.ajouter("IMG_InProgress_Direction", mWD_IMG_InProgress_Direction);
			mWD_STC_FileCurrentlyTransferred.initialiserObjet();
			super.ajouter("STC_FileCurrentlyTransferred", mWD_STC_FileCurrentlyTransferred);
			mWD_PROGBAR_Progbar.initialiserObjet();
			super.ajouter("PROGBAR_Progbar", mWD_PROGBAR_Progbar);
			mWD_STC_PercentageDuringTransfer.initialiserObjet();
			super.ajouter("STC_PercentageDuringTransfer", mWD_STC_PercentageDuringTransfer);
			mWD_STC_SizeCurrentlyTransferred.initialiserObjet();
			super.ajouter("STC_SizeCurrentlyTransferred", mWD_STC_SizeCurrentlyTransferred);
			mWD_LOOP_Transfers.initialiserObjet();
			super.ajouter("LOOP_Transfers", mWD_LOOP_Transfers);
			// Children are added in their declaration order, and LOOP_Transfers comes last.
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * The controls of the transfer in progress, shown only while one runs.
	 */
	class GWDGR_CurrentTransfer extends WDGroupe
	{
		/**
		 * Gathers the five current-transfer controls so that a single setVisible call on the group
		 * hides or shows them together, as init does. Those controls must have been constructed
		 * and initialised inside SC_Transfers first.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("GR_CurrentTransfer");
			super.ajouterChamp(mWD_SC_Transfers.mWD_IMG_InProgress_Direction);
			super.ajouterChamp(mWD_SC_Transfers.mWD_STC_FileCurrentlyTransferred);
			super.ajouterChamp(mWD_SC_Transfers.mWD_PROGBAR_Progbar);
			super.ajouterChamp(mWD_SC_Transfers.mWD_STC_PercentageDuringTransfer);
			super.ajouterChamp(mWD_SC_Transfers.mWD_STC_SizeCurrentlyTransferred);
			super.terminerInitialisation();
		}
	}

	/**
	 * Internal-window control holding IW_Configurations, over the content until hidden.
	 */
	class GWDCWIN_Configurations extends WDChampFenetreInterne
	{
		/**
		 * Loads IW_Configurations by name. At y 48 with a height of 245, it covers from under the
		 * top bar down to y 293, and its altitude of 20 is above every other altitude set on this
		 * window's controls, so it draws over the list.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("CWIN_Configurations");
			super.setFenetreInterne("IW_Configurations");
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 48);
			super.setTailleInitiale(260, 245);
			super.setVisibleInitial(false);
			super.setAltitude(20);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Off-screen template image for unchecked file rows.
	 */
	class GWDIMG_File_Off extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("IMG_File_Off");
			super.setType(30001);
			super.setEtatInitial(0);
			// With x at -233 and a width of 40, the image spans -233 to -193, left of the window's
			// 0 to 320 range.
			super.setPositionInitiale(-233, 64);
			super.setTailleInitiale(40, 40);
			super.setValeurInitiale("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_lpr_file_off.png");
			super.setVisibleInitial(true);
			super.setAltitude(14);
			super.setParamImage(6, 0, true, 2500);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Off-screen template image for checked file rows.
	 */
	class GWDIMG_File_On extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("IMG_File_On");
			super.setType(30001);
			super.setEtatInitial(0);
			super.setPositionInitiale(-230, 122);
			super.setTailleInitiale(40, 40);
			super.setValeurInitiale("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_lpr_file_on.png");
			super.setVisibleInitial(true);
			super.setAltitude(15);
			super.setParamImage(6, 0, true, 2500);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Off-screen template image for unchecked folder rows.
	 */
	class GWDIMG_Folder_off extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("IMG_Folder_off");
			super.setType(30001);
			super.setEtatInitial(0);
			super.setPositionInitiale(-180, 64);
			super.setTailleInitiale(40, 40);
			super.setValeurInitiale("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_lpr_folder_off.png");
			super.setVisibleInitial(true);
			super.setAltitude(16);
			super.setParamImage(6, 0, true, 2500);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Off-screen template image for checked folder rows.
	 */
	class GWDIMG_Folder_on extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("IMG_Folder_on");
			super.setType(30001);
			super.setEtatInitial(0);
			super.setPositionInitiale(-177, 122);
			super.setTailleInitiale(40, 40);
			super.setValeurInitiale("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_lpr_folder_on.png");
			super.setVisibleInitial(true);
			super.setAltitude(17);
			super.setParamImage(6, 0, true, 2500);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Off-screen template image copied into IMG_InProgress_Direction for downloads.
	 */
	class GWDIMG_InProgress_Download_Direction extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("IMG_InProgress_Download_Direction");
			super.setType(30001);
			super.setEtatInitial(0);
			super.setPositionInitiale(-103, 91);
			super.setTailleInitiale(29, 29);
			super.setValeurInitiale("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_lpr_download.png");
			super.setVisibleInitial(true);
			super.setAltitude(18);
			super.setParamImage(6, 0, true, 2500);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Off-screen template image copied into IMG_InProgress_Direction for uploads.
	 */
	class GWDIMG_InProgress_Upload_Direction extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("IMG_InProgress_Upload_Direction");
			super.setType(30001);
			super.setEtatInitial(0);
			super.setPositionInitiale(-69, 91);
			super.setTailleInitiale(29, 29);
			super.setValeurInitiale("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_lpr_upload.png");
			super.setVisibleInitial(true);
			super.setAltitude(19);
			super.setParamImage(6, 0, true, 2500);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Builds the control objects in display order. LOOP_Content and SC_Transfers build their own
	 * children in their constructors, and GR_CurrentTransfer only stores references later, so
	 * creating it after SC_Transfers matches its needs.
	 */
	protected void creerChamps()
	{
		/* On initialise les références aux Champs */
		mWD_IMG_TopBar = new GWDIMG_TopBar();
		mWD_BTN_Configurations = new GWDBTN_Configurations();
		mWD_STC_Title = new GWDSTC_Title();
		mWD_BTN_Connect = new GWDBTN_Connect();
		mWD_BTN_Settings = new GWDBTN_Settings();
		mWD_STC_CurrentDir = new GWDSTC_CurrentDir();
		mWD_BTN_Up = new GWDBTN_Up();
		mWD_BTN_Refresh = new GWDBTN_Refresh();
		mWD_LOOP_Content = new GWDLOOP_Content();
		mWD_BTN_Download = new GWDBTN_Download();
		mWD_BTN_Upload = new GWDBTN_Upload();
		mWD_SC_Transfers = new GWDSC_Transfers();
		mWD_GR_CurrentTransfer = new GWDGR_CurrentTransfer();
		mWD_CWIN_Configurations = new GWDCWIN_Configurations();
		mWD_IMG_File_Off = new GWDIMG_File_Off();
		mWD_IMG_File_On = new GWDIMG_File_On();
		mWD_IMG_Folder_off = new GWDIMG_Folder_off();
		mWD_IMG_Folder_on = new GWDIMG_Folder_on();
		mWD_IMG_InProgress_Download_Direction = new GWDIMG_InProgress_Download_Direction();
		mWD_IMG_InProgress_Upload_Direction = new GWDIMG_InProgress_Upload_Direction();
	}

	/**
	 * Each control is initialised and then registered under a name. These names are the keys used
	 * by get("...") lookups, for example "IMG_Element" in the looper rows.
	 */
	public void initialiserObjet()
	{
		super.setNom("WIN_Main");
		super.setType(1);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 455);
		super.setTitre("FileZilla Ftp Client");
		super.setVisibleInitial(true);
	
		activerEcoute();
		/* On initialise les champs de la fenêtre */
		mWD_IMG_TopBar.initialiserObjet();
		super.ajouter("IMG_TopBar", mWD_IMG_TopBar);
		mWD_BTN_Configurations.initialiserObjet();
		super.ajouter("BTN_Configurations", mWD_BTN_Configurations);
		mWD_STC_Title.initialiserObjet();
		super.ajouter("STC_Title", mWD_STC_Title);
		mWD_BTN_Connect.initialiserObjet();
		super.ajouter("BTN_Connect", mWD_BTN_Connect);
		mWD_BTN_Settings.initialiserObjet();
		super.ajouter("BTN_Settings", mWD_BTN_Settings);
		mWD_STC_CurrentDir.initialiserObjet();
		super.ajouter("STC_CurrentDir", mWD_STC_CurrentDir);
		mWD_BTN_Up.initialiserObjet();
		super.ajouter("BTN_Up", mWD_BTN_Up);
		mWD_BTN_Refresh.initialiserObjet();
		super.ajouter("BTN_Refresh", mWD_BTN_Refresh);
		mWD_LOOP_Content.initialiserObjet();
		super.ajouter("LOOP_Content", mWD_LOOP_Content);
		mWD_BTN_Download.initialiserObjet();
		super.ajouter("BTN_Download", mWD_BTN_Download);
		mWD_BTN_Upload.initialiserObjet();
		super.ajouter("BTN_Upload", mWD_BTN_Upload);
		mWD_SC_Transfers.initialiserObjet();
		super.ajouter("SC_Transfers", mWD_SC_Transfers);
		// The group only gathers controls of SC_Transfers, so it comes after it.
		mWD_GR_CurrentTransfer.initialiserObjet();
		// Added after the content and transfer controls; its altitude of 20, not this order, is
		// what places it over them.
		mWD_CWIN_Configurations.initialiserObjet();
		super.ajouter("CWIN_Configurations", mWD_CWIN_Configurations);
		mWD_IMG_File_Off.initialiserObjet();
		super.ajouter("IMG_File_Off", mWD_IMG_File_Off);
		mWD_IMG_File_On.initialiserObjet();
		super.ajouter("IMG_File_On", mWD_IMG_File_On);
		mWD_IMG_Folder_off.initialiserObjet();
		super.ajouter("IMG_Folder_off", mWD_IMG_Folder_off);
		mWD_IMG_Folder_on.initialiserObjet();
		super.ajouter("IMG_Folder_on", mWD_IMG_Folder_on);
		mWD_IMG_InProgress_Download_Direction.initialiserObjet();
		super.ajouter("IMG_InProgress_Download_Direction", mWD_IMG_InProgress_Download_Direction);
		mWD_IMG_InProgress_Upload_Direction.initialiserObjet();
		super.ajouter("IMG_InProgress_Upload_Direction", mWD_IMG_InProgress_Upload_Direction);
		super.terminerInitialisation();
	}

	/**
	 * Returning true opens the window full screen; the 320 by 455 layout is the design size.
	 */
	public boolean isMaximisee()
	{
		return true;
	}

	/**
	 * No title bar is drawn, so the top bar image and STC_Title take its place at the top.
	 */
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	public boolean isAvecBarreSysteme()
	{
		return true;
	}

	/**
	 * No automatic scroll bar is used, so content beyond the window height is reached only through
	 * the loopers' own scrolling.
	 */
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	/**
	 * No action bar is shown; the settings and configurations buttons in the top bar open those
	 * windows instead.
	 */
	public boolean isAvecActionBar()
	{
		return false;
	}

	public String getNomGabarit()
	{
		return "170 ActivAndroid 4-HoloLight";
	}

	/**
	 * Creates the window globals and registers them under names without the vWD_ prefix, so other
	 * windows such as IW_Configurations can set gbConnectAndRefresh by that name.
	 */
	public void declarerGlobale(WDObjet[] tabParametre)
	{
		super.declarerGlobale(tabParametre);
		vWD_gbConnectAndRefresh = new WDBooleen();
		// Starts false, so the fWD_refreshConfig call in init does not connect.
		vWD_gbConnectAndRefresh.setValeur(false);
		super.ajouterVariableGlobale("gbConnectAndRefresh", vWD_gbConnectAndRefresh);
		vWD_gnLPRMode = new WDEntier();
		// The transfers list starts on the pending and active transfers.
		vWD_gnLPRMode.setValeur(1);
		super.ajouterVariableGlobale("gnLPRMode", vWD_gnLPRMode);
	}

	/**
	 * Activity wrapper that always shows this project's single instance of the window.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		/**
		 * Every activity built from this class shows the same window object held by the project,
		 * not a new one.
		 */
		protected WDFenetre getFenetre()
		{
			return GWDPFileZillaFtp.ms_Project.mWD_WIN_Main;
		}
	}

	/**
	 * Shows the current configuration and an empty transfers panel. Nothing connects here: the
	 * user connects with BTN_Connect.
	 */
	public void init()
	{
		// The base init runs before the controls are changed.
		super.init();
		// The three counters are reset to 0 before any transfer is known.
		mWD_SC_Transfers.mWD_STC_Pending.setValeur(new WDEntier(0));
		mWD_SC_Transfers.mWD_STC_Done.setValeur(new WDEntier(0));
		mWD_SC_Transfers.mWD_STC_InError.setValeur(new WDEntier(0));
		// Hidden until a transfer is running; GR_CurrentTransfer is the only handle on those five
		// controls.
		mWD_GR_CurrentTransfer.setVisible(false);
		// Passing true hides the list, which is already hidden at start. Because
		// gbConnectAndRefresh is false here, no connection is made.
		fWD_refreshConfig(new WDBooleen(true));
		// Sets the caption from gnConnectionID and passes the same connection state to the
		// configurations list.
		fWD_updateConnectionState();
	}

	/**
	 * Shows the current configuration's name. bHide true closes the configurations list. When
	 * IW_Configurations raised gbConnectAndRefresh, the flag is cleared and the configuration is
	 * connected and listed.
	 */
	public void fWD_refreshConfig(WDObjet _vWD_bHide)
	{
		initExecProcLocale("RefreshConfig");
		try
		{
			// Normalises the first parameter into a local value before it is tested.
			WDObjet vWDP_bHide = WDParametre.traiterParametre(_vWD_bHide, 1, false, 1);
			// Assumes gstConfiguration holds a GWDCSTConfiguration; an empty name shows "No
			// configuration" instead of a blank title.
			if (((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sName.opEgal(""))
			{
				mWD_STC_Title.setValeur("No configuration");
			}
			else
			{
				mWD_STC_Title.setValeur(((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sName);
			}
			if (vWDP_bHide.getBoolean())
			{
				fWD_showConfigurations(new WDBooleen(false));
			}
			// The flag is cleared before fWD_connect, so it triggers at most one connection per
			// raise, even when fWD_connect only opens WIN_Login and returns.
			if (vWD_gbConnectAndRefresh.getBoolean())
			{
				vWD_gbConnectAndRefresh.setValeur(false);
				fWD_connect();
			}
		}
		finally
		{
			// finExecProcLocale closes the initExecProcLocale pairing, and the finally block runs
			// it on every exit, including an exception.
			finExecProcLocale();
		}
	}

	/**
	 * Shows or hides the configurations list, telling it first whether a connection is open.
	 */
	public void fWD_showConfigurations(WDObjet _vWD_bShow)
	{
		initExecProcLocale("ShowConfigurations");
		try
		{
			WDObjet vWDP_bShow = WDParametre.traiterParametre(_vWD_bShow, 1, false, 1);
			// The list is told about the connection only when it opens; hiding it sends nothing.
			if (vWDP_bShow.getBoolean())
			{
				((GWDFIIW_Configurations) mWD_CWIN_Configurations.getFenetreInterne()).fWD_connectAfter(new WDBooleen(GWDPFileZillaFtp.vWD_gnConnectionID.opDiff(-1)));
			}
			// The same boolean drives visibility, so true shows the list and false hides it.
			mWD_CWIN_Configurations.setVisible(vWDP_bShow.getBoolean());
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Connects the current configuration. With its Authentication box ticked, WIN_Login asks
	 * for the user and password first and then calls fWD_connectAndList.
	 */
	public void fWD_connect()
	{
		initExecProcLocale("Connect");
		try
		{
			// The Authentication flag of the current configuration decides the path: WIN_Login
			// when it is ticked, otherwise an immediate connect and listing.
			if (((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_bAuthentication.getBoolean())
			{
				WDAPIFenetre.ouvreFille(GWDPFileZillaFtp.ms_Project.mWD_WIN_Login);
			}
			else
			{
				fWD_connectAndList();
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Connects with gstConfiguration as it stands and lists the start directory. A failed
	 * connection has already shown its error in fWD_connected, and the list is left empty.
	 */
	public void fWD_connectAndList()
	{
		initExecProcLocale("ConnectAndList");
		try
		{
			// The result is not checked here. fWD_refreshList tests gnConnectionID itself, so a
			// failed connect leaves -1 and produces an empty list.
			GWDCPGlobalProcedures.fWD_connected();
			fWD_refreshList();
			// Runs after the listing so the caption and the list's flag reflect the outcome of the
			// attempt.
			fWD_updateConnectionState();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Closes the connection and empties the remote list.
	 */
	public void fWD_disconnect()
	{
		initExecProcLocale("Disconnect");
		try
		{
			// A failed disconnection is only traced; the list is still cleared and the caption
			// still updated.
			if (GWDCPGlobalProcedures.fWD_disconnected().getBoolean() == false)
			{
				GWDCPGlobalProcedures.fWD_trace(new WDChaineU("Error during the disconnection: ").opPlus(WDAPIVM.erreurInfo()));
			}
			// gsCurrentFTPDir is now empty and no connection is held: the list only empties.
			fWD_refreshList();
			fWD_updateConnectionState();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Matches BTN_Connect's caption to the connection and tells the configurations list.
	 */
	public void fWD_updateConnectionState()
	{
		initExecProcLocale("UpdateConnectionState");
		try
		{
			// -1 means no connection, the same test BTN_Connect uses to choose between connecting
			// and disconnecting.
			if (GWDPFileZillaFtp.vWD_gnConnectionID.opEgal(-1))
			{
				mWD_BTN_Connect.setValeur("Connect");
			}
			else
			{
				mWD_BTN_Connect.setValeur("Disconnect");
			}
			((GWDFIIW_Configurations) mWD_CWIN_Configurations.getFenetreInterne()).fWD_connectAfter(new WDBooleen(GWDPFileZillaFtp.vWD_gnConnectionID.opDiff(-1)));
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Rebuilds LOOP_Content from gsCurrentFTPDir: folders first, then files, by name.
	 */
	public void fWD_refreshList()
	{
		initExecProcLocale("RefreshList");
		try
		{
			// Rows are cleared first, so an old directory's rows never remain after a refresh,
			// even when there is no connection or the listing fails.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_Content);
			mWD_STC_CurrentDir.setValeur(GWDPFileZillaFtp.vWD_gsCurrentFTPDir);
			if (GWDPFileZillaFtp.vWD_gnConnectionID.opEgal(-1))
			{
				// This return still passes through the finally block, so finExecProcLocale runs.
				return;
			}
			// The listing calls AddRemoteEntry once for each entry found.
			if (WDAPIFtp.ftpListeFichier(GWDPFileZillaFtp.vWD_gnConnectionID.getInt(), GWDPFileZillaFtp.vWD_gsCurrentFTPDir.getString(), new WDChaineA("WIN_Main.AddRemoteEntry"), new WDEntier(0), 0).opEgal(-1))
			{
				WDAPIDialogue.erreur("Unable to list the directory.", new String[]{GWDCPGlobalProcedures.fWD_fTPError().getString()});
				GWDCPGlobalProcedures.fWD_trace(new WDChaineU("Unable to list the directory: ").opPlus(WDAPIVM.erreurInfo()));
			}
			// The keys are tab-separated: ATT_Type descending, then ATT_Name ascending. For rows
			// "b.txt" (1), "src" (2) and "a.txt" (1), the order is src, a.txt, b.txt. The sort
			// also runs after a failed listing, on whatever rows were added before it.
			WDAPIZoneRepetee.zoneRepeteeTrie(mWD_LOOP_Content, new WDChaineA("-ATT_Type\t+ATT_Name").getString());
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Called by ftpListeFichier for each remote entry; an attribute holding "D" is a folder.
	 */
	public void fWD_addRemoteEntry(WDObjet _vWD_sName, WDObjet _vWD_nSize, WDObjet _vWD_sAttribute, WDObjet _vWD_dDate, WDObjet _vWD_hTime, WDObjet _vWD_nPointer)
	{
		initExecProcLocale("AddRemoteEntry");
		try
		{
			WDObjet vWDL_dDate = new WDDate();
			// Name and attribute are normalised as strings and the size as a number before use.
			WDObjet vWDP_sName = WDParametre.traiterParametre(_vWD_sName, 1, false, 19);
			WDObjet vWDP_nSize = WDParametre.traiterParametre(_vWD_nSize, 2, false, 8);
			WDObjet vWDP_sAttribute = WDParametre.traiterParametre(_vWD_sAttribute, 3, false, 19);
			// The date is copied into a local WDDate, so the row holds a date value for STC_Date
			// rather than the caller's object.
			vWDL_dDate.setValeur(_vWD_dDate);
			// "." and ".." are skipped, so only real entries appear; the parent is reached with
			// BTN_Up instead.
			if ((vWDP_sName.opEgal("."))||(vWDP_sName.opEgal("..")))
			{
				return;
			}
			// Values go in the attribute order: Name, Type, Date, Size, Folder, Check.
			if (WDAPIChaine.chaineOccurrence(vWDP_sAttribute, new WDChaineA("D")).opSup(0))
			{
				// A folder row gets type 2, an empty size, a visible open button and an unchecked
				// flag.
				WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Content, new WDObjet[]{vWDP_sName, new WDEntier(2), vWDL_dDate, new WDChaineA(""), new WDBooleen(true), new WDBooleen(false)});
			}
			else
			{
				// A file row gets type 1, the byte count turned into display text by
				// tailleVersChaine, a hidden open button and an unchecked flag.
				WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Content, new WDObjet[]{vWDP_sName, new WDEntier(1), vWDL_dDate, WDAPIChaine.tailleVersChaine(vWDP_nSize.getLong()), new WDBooleen(false), new WDBooleen(false)});
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Chooses the transfers list (1 pending and active, 2 done, 3 in error). The UI manager
	 * refills it at once when it runs, else it is started for a pass while connected.
	 */
	public void fWD_changeLPRMode(WDObjet _vWD_nMode)
	{
		initExecProcLocale("ChangeLPRMode");
		try
		{
			WDObjet vWDP_nMode = WDParametre.traiterParametre(_vWD_nMode, 1, false, 8);
			// The new mode is stored before the UI manager is touched, since fWD_refresh and
			// fWD_start run after the store and only this global carries the choice.
			vWD_gnLPRMode.setValeur(vWDP_nMode);
			// Assumes gclUIManager holds a GWDCUIManager. Its bInFunction flag decides between
			// refreshing at once and starting it.
			if (((GWDCUIManager) GWDPFileZillaFtp.vWD_gclUIManager.getValeur()).mWD_bInFunction.getBoolean())
			{
				((GWDCUIManager) GWDPFileZillaFtp.vWD_gclUIManager.getValeur()).fWD_refresh();
			}
			else
			{
				// The coordinator stops the manager again after its pass when nothing is pending.
				if ((GWDPFileZillaFtp.vWD_gnConnectionID.opDiff(-1))&&(GWDPFileZillaFtp.vWD_gclFTPCoordinator.getValeur() != null))
				{
					((GWDCUIManager) GWDPFileZillaFtp.vWD_gclUIManager.getValeur()).fWD_start();
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

}
