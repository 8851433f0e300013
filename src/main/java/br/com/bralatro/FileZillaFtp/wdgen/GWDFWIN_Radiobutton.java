/*
 * Builds and drives a full-screen window that lists the entries of the current local directory and
 * lets the user check some of them. The gbDownload parameter read in declarerGlobale picks the
 * mode. In download mode the window picks the local destination for items checked in the main
 * window; otherwise it picks local files and folders to send. init labels the validate button and
 * calls fWD_refreshList, which clears the looper, fills it through the AddFolder and AddFile
 * procedures and re-sorts it by gnCurrentSort. Folder navigation rewrites the project-wide
 * vWD_gsCurrentLocalDir and refreshes, while row taps toggle ATT_Check and keep gnNbSelectedFiles
 * and the buttons in step.
 */
package br.com.bralatro.FileZillaFtp.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIVibration;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.WDPolice;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

/**
 * Field objects are created in creerChamps and configured in initialiserObjet. The four vWD_
 * variables start as unallocated references and only get real values in declarerGlobale, so
 * nothing may read them before that runs.
 */
public class GWDFWIN_Radiobutton extends WDFenetre
{
	public GWDIMG_Bottom_Bar mWD_IMG_Bottom_Bar;
	public GWDIMG_TopBar mWD_IMG_TopBar;
	/**
	 * Repeated zone holding one row per listed entry; every rename, delete, send and folder step
	 * in this window reads names and types from its rows.
	 */
	public GWDLOOP_Content mWD_LOOP_Content;
	public GWDBTN_Up mWD_BTN_Up;
	public GWDIMG_Bar_Dir mWD_IMG_Bar_Dir;
	public GWDSTC_CurrentDir mWD_STC_CurrentDir;
	public GWDSTC_Title mWD_STC_Title;
	public GWDBTN_Back mWD_BTN_Back;
	public GWDBTN_Refresh mWD_BTN_Refresh;
	public GWDBTN_Validate mWD_BTN_Validate;
	public GWDBTN_NewFolder mWD_BTN_NewFolder;
	public GWDBTN_Cancel mWD_BTN_Cancel;
	public GWDBTN_Delete mWD_BTN_Delete;
	/**
	 * Four image fields used as icon sources: affichageLigne and selectionLigne copy one of them
	 * into a row's IMG_Element according to the row's type and check state.
	 */
	public GWDIMG_File_Off mWD_IMG_File_Off;
	public GWDIMG_Folder_off mWD_IMG_Folder_off;
	public GWDIMG_File_On mWD_IMG_File_On;
	public GWDIMG_Folder_on mWD_IMG_Folder_on;
	public GWDIMG_LPR_Download_Direction mWD_IMG_LPR_Download_Direction;
	public GWDIMG_LPR_Upload_Direction mWD_IMG_LPR_Upload_Direction;
	/**
	 * Context menus; creerChamps creates both before initialiserObjet runs, so the looper can be
	 * handed mWD_MENU_NoName2 even though that menu is configured after the looper.
	 */
	public GWDMMENU_NoName1 mWD_MENU_NoName1;
	public GWDMMENU_NoName2 mWD_MENU_NoName2;
	/**
	 * Download-mode flag taken from the window's first parameter: true means rows checked in the
	 * main window are downloaded into the current local directory, false means rows checked here
	 * are sent to the current FTP directory.
	 */
	public WDObjet vWD_gbDownload = WDVarNonAllouee.ref;
	/**
	 * Looper row saved when entering a folder, or -1 when none is saved. Only one level is
	 * remembered, because each entry into a folder overwrites it and a successful restore in
	 * fWD_moveParentDirectoryUp resets it to -1.
	 */
	public WDObjet vWD_gnLPRPosition = WDVarNonAllouee.ref;
	/**
	 * Number of rows whose ATT_Check is true; selectionLigne moves it by one per toggle and
	 * fWD_refreshList sets it to 0 because clearing the looper drops every check.
	 */
	public WDObjet vWD_gnNbSelectedFiles = WDVarNonAllouee.ref;
	/**
	 * Current sort code for fWD_sortLPR: 1 date ascending, 2 date descending, 3 folders first with
	 * names ascending, 4 files first with names descending. declarerGlobale starts it at 3.
	 */
	public WDObjet vWD_gnCurrentSort = WDVarNonAllouee.ref;

	/**
	 * Context menu holding a single option labelled with one space; neither the menu nor its
	 * option overrides selectionOptionMenu, so choosing it runs no code from this window.
	 */
	class GWDMMENU_NoName1 extends WDMenuContextuel
	{
		public GWDMOPT_1 mWD_OPT_1;

		GWDMMENU_NoName1()
		{ 
			mWD_OPT_1 = new GWDMOPT_1();
		}

		/**
		 * The option is initialised first, which links it back to this menu through
		 * setConteneurMenu, and is then added to the menu.
		 */
		public void initialiserSousObjets()
		{
			mWD_OPT_1.initialiserObjet();
			super.ajouterMenu(mWD_OPT_1);
		}

		class GWDMOPT_1 extends WDOptionMenu
		{
			GWDMOPT_1()
			{ 
				super(true);
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMENU_NoName1.this);
				super.setQuid(2510309472823533039L);
				super.setNom("OPT_1");
				super.setType(40001);
				super.setLibelle(" ");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(2);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
			
				GWDFWIN_Radiobutton.this.activerEcoute();
			}
		}

		/**
		 * The menu's own settings are applied before initialiserSousObjets builds the option, so
		 * the option is set up inside an already configured menu.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
			super.setQuid(2510309472823467503L);
			super.setNom("MENU_NoName1");
			super.setType(40001);
			super.setTitreMenu("");
			super.setStyleOptionRepos(-16777215, -16777215, WDPolice.creerPolice("Tahoma", -11d, 0));
			super.setStyleOptionSurvol(-16777215, -16777215, WDPolice.creerPolice("Tahoma", -11d, 0));
			GWDFWIN_Radiobutton.this.activerEcoute();
			initialiserSousObjets();
		}

		public boolean isModeActionBar()
		{
			return false;
		}
	}

	/**
	 * Context menu bound to LOOP_Content through setMenuContextuel, offering rename, delete and
	 * two sort toggles. Rename and delete act on the looper's current row; the sort options act on
	 * the whole list.
	 */
	class GWDMMENU_NoName2 extends WDMenuContextuel
	{
		public GWDMOPT_Rename mWD_OPT_Rename;
		public GWDMOPT_Delete mWD_OPT_Delete;
		public GWDMOPT_SortByDate mWD_OPT_SortByDate;
		public GWDMOPT_SortByName mWD_OPT_SortByName;

		GWDMMENU_NoName2()
		{ 
			mWD_OPT_Rename = new GWDMOPT_Rename();
			mWD_OPT_Delete = new GWDMOPT_Delete();
			mWD_OPT_SortByDate = new GWDMOPT_SortByDate();
			mWD_OPT_SortByName = new GWDMOPT_SortByName();
		}

		/**
		 * Options are added in display order Rename, Delete, Sort by date, Sort by name, matching
		 * their setNumero values 4 to 7.
		 */
		public void initialiserSousObjets()
		{
			mWD_OPT_Rename.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Rename);
			mWD_OPT_Delete.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Delete);
			mWD_OPT_SortByDate.initialiserObjet();
			super.ajouterMenu(mWD_OPT_SortByDate);
			mWD_OPT_SortByName.initialiserObjet();
			super.ajouterMenu(mWD_OPT_SortByName);
		}

		class GWDMOPT_Rename extends WDOptionMenu
		{
			GWDMOPT_Rename()
			{ 
				super(true);
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMENU_NoName2.this);
				super.setQuid(2510309472823664111L);
				super.setNom("OPT_Rename");
				super.setType(40001);
				super.setLibelle("Rename");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(4);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
			
				// Ajout d'un gestionnaire de sélection sur le menu : OPT_Rename
				activerEcouteurSelectionMenu();
			}

			/**
			 * Renames the current row's entry inside the current local directory. The input dialog
			 * is prefilled with the old name; button 1 is OK, and button 2, Cancel, does nothing.
			 */
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDObjet vWDL_sLocalOldName = new WDChaineA();
				WDObjet vWDL_sLocalNewName = new WDChaineA();
				// Indexing the looper by itself yields its current row, whose ATT_Name is the
				// entry name on disk.
				vWDL_sLocalOldName.setValeur(mWD_LOOP_Content.get(mWD_LOOP_Content).get("ATT_Name"));
				// Prefilling makes the dialog start from the existing name, so pressing OK without
				// editing is caught by the inequality test below.
				vWDL_sLocalNewName.setValeur(vWDL_sLocalOldName);
				WDObjet vWDL_nLocalButton = WDAPIDialogue.saisie("New name:\r\n", new String[]{"OK", "Cancel"}, new int[]{1, 2}, 0, 1, 1, "", vWDL_sLocalNewName);
				if (vWDL_nLocalButton.opEgal(1))
				{
					// An empty name or the unchanged name skips the rename silently, with no
					// message and no refresh.
					if ( ((vWDL_sLocalNewName.opDiff(""))&&(vWDL_sLocalNewName.opDiff(vWDL_sLocalOldName))))
					{
						// Both paths are current directory + "/" + name, so directory "docs", old
						// "a.txt" and new "b.txt" rename docs/a.txt to docs/b.txt. Folders go
						// through the same call since no type test is made.
						if (WDAPIFichier.fRenomme(GWDPFileZillaFtp.vWD_gsCurrentLocalDir.opPlus(new WDChaineOptionnelle("/")).opPlus(vWDL_sLocalOldName).getString(), GWDPFileZillaFtp.vWD_gsCurrentLocalDir.opPlus(new WDChaineOptionnelle("/")).opPlus(vWDL_sLocalNewName).getString()).getBoolean())
						{
							WDAPIToast.toastAffiche("Renamed file");
							// The refresh rebuilds the looper so the new name takes its sorted
							// place; it also clears every check and the selection count.
							fWD_refreshList();
						}
						else
						{
							WDAPIDialogue.erreur("Unable to rename the file.", new String[]{"Make sure that you have the necessary rights."});
							// Logs the failure with the framework's last error text through the
							// global trace procedure, after the user has seen the dialog.
							GWDCPGlobalProcedures.fWD_trace(new WDChaineU("Unable to rename the file").opPlus(WDAPIVM.erreurInfo()));
						}
					}
				}
				else
				if (vWDL_nLocalButton.opEgal(2))
				{
				}
			
			}
		}

		class GWDMOPT_Delete extends WDOptionMenu
		{
			GWDMOPT_Delete()
			{ 
				super(true);
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMENU_NoName2.this);
				super.setQuid(2510309472823729647L);
				super.setNom("OPT_Delete");
				super.setType(40001);
				super.setLibelle("Delete");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(5);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
			
				// Ajout d'un gestionnaire de sélection sur le menu : OPT_Delete
				activerEcouteurSelectionMenu();
			}

			/**
			 * Deletes the current row's entry without any confirmation. ATT_Type 1 marks a file
			 * and goes to fSupprime; any other type is treated as a folder and goes to
			 * fRepSupprime.
			 */
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDObjet vWDL_sLocalCompleteFilePath = new WDChaineA();
				WDObjet vWDL_sLocalCompleteDirPath = new WDChaineA();
				if (mWD_LOOP_Content.get(mWD_LOOP_Content).get("ATT_Type").opEgal(1))
				{
					// The path has the same form as in rename and the Delete button: current
					// directory + "/" + row name.
					vWDL_sLocalCompleteFilePath.setValeur(GWDPFileZillaFtp.vWD_gsCurrentLocalDir.opPlus(new WDChaineOptionnelle("/")).opPlus(mWD_LOOP_Content.get(mWD_LOOP_Content).get("ATT_Name")));
					if (WDAPIFichier.fSupprime(vWDL_sLocalCompleteFilePath.getString()).getBoolean())
					{
						WDAPIToast.toastAffiche("Deleted file");
						// On success the list is rebuilt, which also resets the checked count to 0
						// and hides the Delete button.
						fWD_refreshList();
					}
					else
					{
						WDAPIDialogue.erreur("Unable to delete the file.", new String[]{"Make sure that you have the necessary rights."});
						GWDCPGlobalProcedures.fWD_trace(new WDChaineU("Unable to delete the file: ").opPlus(WDAPIVM.erreurInfo()));
					}
				}
				else
				{
					vWDL_sLocalCompleteDirPath.setValeur(GWDPFileZillaFtp.vWD_gsCurrentLocalDir.opPlus(new WDChaineOptionnelle("/")).opPlus(mWD_LOOP_Content.get(mWD_LOOP_Content).get("ATT_Name")));
					// A false return is reported below with an error dialog and a trace line, and
					// the list is left unchanged.
					if (WDAPIFichier.fRepSupprime(vWDL_sLocalCompleteDirPath.getString()).getBoolean())
					{
						WDAPIToast.toastAffiche("Deleted directory");
						fWD_refreshList();
					}
					else
					{
						WDAPIDialogue.erreur("Unable to delete the directory.", new String[]{"Make sure that you have the necessary rights."});
						GWDCPGlobalProcedures.fWD_trace(new WDChaineU("Unable to delete the directory: ").opPlus(WDAPIVM.erreurInfo()));
					}
				}
			
			}
		}

		class GWDMOPT_SortByDate extends WDOptionMenu
		{
			GWDMOPT_SortByDate()
			{ 
				super(true);
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMENU_NoName2.this);
				super.setQuid(2510309472823795183L);
				super.setNom("OPT_SortByDate");
				super.setType(40001);
				super.setLibelle("Sort by date");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(6);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
			
				// Ajout d'un gestionnaire de sélection sur le menu : OPT_SortByDate
				activerEcouteurSelectionMenu();
			}

			/**
			 * Toggles between the two date orders: from 1 it goes to 2, from any other code (2, 3
			 * or 4) it goes to 1, so the first press after a name sort gives ascending date.
			 */
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				/* 
				 * 1 = Date (asc) -> 2 = Date (desc)
				 * 2 = Date (desc) -> 1 = Date (asc)
				 * 3 = Type (desc) -> 1 = Date (asc)
				 * 4 = Type (asc) -> 1 = Date (asc)
				 */
				if (vWD_gnCurrentSort.opEgal(1))
				{
					fWD_sortLPR(new WDEntier(2));
				}
				else
				{
					fWD_sortLPR(new WDEntier(1));
				}
			
			}
		}

		class GWDMOPT_SortByName extends WDOptionMenu
		{
			GWDMOPT_SortByName()
			{ 
				super(true);
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMENU_NoName2.this);
				super.setQuid(2510309472823860719L);
				super.setNom("OPT_SortByName");
				super.setType(40001);
				super.setLibelle("Sort by name");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(7);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
			
				// Ajout d'un gestionnaire de sélection sur le menu : OPT_SortByName
				activerEcouteurSelectionMenu();
			}

			/**
			 * Toggles the name orders the same way: from 3 it goes to 4, from any other code it
			 * goes to 3. With the starting code 3, the first press gives 4, files first with names
			 * descending.
			 */
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				if (vWD_gnCurrentSort.opEgal(3))
				{
					fWD_sortLPR(new WDEntier(4));
				}
				else
				{
					fWD_sortLPR(new WDEntier(3));
				}
			
			}
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
			super.setQuid(2510309472823598575L);
			super.setNom("MENU_NoName2");
			super.setType(40001);
			super.setTitreMenu("");
			super.setStyleOptionRepos(-16777215, -16777215, WDPolice.creerPolice("Tahoma", -11d, 0));
			super.setStyleOptionSurvol(-16777215, -16777215, WDPolice.creerPolice("Tahoma", -11d, 0));
			GWDFWIN_Radiobutton.this.activerEcoute();
			initialiserSousObjets();
		}

		public boolean isModeActionBar()
		{
			return false;
		}
	}

	/**
	 * Decorative bar at y 392 behind the validate button, which sits at y 399 with altitude 10
	 * over this bar's 1; it handles no events.
	 */
	class GWDIMG_Bottom_Bar extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
			super.setQuid(2510309472821370351L);
			super.setChecksum("1990677849");
			super.setNom("IMG_Bottom_Bar");
			super.setType(8);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 392);
			super.setTailleInitiale(320, 63);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(9, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(1, 0, true, 2500);
			super.setSymetrie(0);
			super.setZoneClicage(false);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(16777215, WDPolice.creerPolice("Droid Sans", -9d, 0), -1);
			super.setCadreExterieur(2, 15921906, 14540253, 6118749, 4, 4);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Top bar image, 48 high, behind the title, Cancel and the header buttons; it handles no
	 * events.
	 */
	class GWDIMG_TopBar extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
			super.setQuid(2510309472821435887L);
			super.setChecksum("1990743385");
			super.setNom("IMG_TopBar");
			super.setType(8);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 0);
			super.setTailleInitiale(320, 48);
			super.setValeurInitiale("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\top_bar.png?_3NP_6_0_0_0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(3, 0, true, 2500);
			super.setSymetrie(0);
			super.setZoneClicage(false);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(16777215, WDPolice.creerPolice("Droid Sans", -9d, 0), -1);
			super.setCadreExterieur(1, 8421504, 1644825, 0, 4, 4);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Repeated zone listing one row per entry. Its seven attributes, in the order they are added,
	 * match the seven values that fWD_addFolder and fWD_addFile pass to zoneRepeteeAjouteLigne:
	 * Name, Type, Date, Time, Size, Folder, Check.
	 */
	class GWDLOOP_Content extends WDZoneRepetee
	{
		public GWDATT_Name mWD_ATT_Name;
		public GWDATT_Type mWD_ATT_Type;
		public GWDATT_Date mWD_ATT_Date;
		public GWDATT_Time mWD_ATT_Time;
		public GWDATT_Size mWD_ATT_Size;
		public GWDATT_Folder mWD_ATT_Folder;
		public GWDATT_Check mWD_ATT_Check;
		public GWDIMG_Element mWD_IMG_Element;
		public GWDSTC_Element_Name mWD_STC_Element_Name;
		public GWDSTC_Date mWD_STC_Date;
		public GWDSTC_Time mWD_STC_Time;
		public GWDBTN_InFolder mWD_BTN_InFolder;
		public GWDSTC_Size mWD_STC_Size;

		/**
		 * All sub-objects are created here, before initialiserSousObjets, because the attribute
		 * setups bind to the label and button objects by reference.
		 */
		GWDLOOP_Content()
		{ 
			mWD_ATT_Name = new GWDATT_Name();
			mWD_ATT_Type = new GWDATT_Type();
			mWD_ATT_Date = new GWDATT_Date();
			mWD_ATT_Time = new GWDATT_Time();
			mWD_ATT_Size = new GWDATT_Size();
			mWD_ATT_Folder = new GWDATT_Folder();
			mWD_ATT_Check = new GWDATT_Check();
			mWD_IMG_Element = new GWDIMG_Element();
			mWD_STC_Element_Name = new GWDSTC_Element_Name();
			mWD_STC_Date = new GWDSTC_Date();
			mWD_STC_Time = new GWDSTC_Time();
			mWD_BTN_InFolder = new GWDBTN_InFolder();
			mWD_STC_Size = new GWDSTC_Size();
		}

		/**
		 * Attributes are registered before the row fields, fixing the value order Name to Check;
		 * creerAttributAuto runs last, once every field has been added.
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
			mWD_ATT_Time.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Time);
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
			mWD_STC_Time.initialiserObjet();
			super.ajouterChamp("STC_Time", mWD_STC_Time);
			mWD_BTN_InFolder.initialiserObjet();
			super.ajouterChamp("BTN_InFolder", mWD_BTN_InFolder);
			mWD_STC_Size.initialiserObjet();
			super.ajouterChamp("STC_Size", mWD_STC_Size);
			creerAttributAuto();
		}

		/**
		 * ATT_Name feeds the value of STC_Element_Name, so the row text is the entry name as found
		 * on disk.
		 */
		class GWDATT_Name extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Name");
				super.setChampAssocie(mWD_STC_Element_Name);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
			
				GWDLOOP_Content.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * ATT_Type has no field: 1 marks a file and 2 a folder, as written by fWD_addFile and
		 * fWD_addFolder, and it drives icons, deletion and the type sorts.
		 */
		class GWDATT_Type extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Type");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
			
				GWDLOOP_Content.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Date of the entry, shown by STC_Date and used with ATT_Time as the sort key for codes 1
		 * and 2.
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

		class GWDATT_Time extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Time");
				super.setChampAssocie(mWD_STC_Time);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
			
				GWDLOOP_Content.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * ATT_Size drives the label text of STC_Size rather than its value; folder rows pass an
		 * empty string.
		 */
		class GWDATT_Size extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Size");
				super.setChampAssocie(mWD_STC_Size);
				super.setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
			
				GWDLOOP_Content.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * ATT_Folder sets the visibility of BTN_InFolder: true for folder rows and false for file
		 * rows, so only folders show the enter button.
		 */
		class GWDATT_Folder extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Folder");
				super.setChampAssocie(mWD_BTN_InFolder);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
			
				GWDLOOP_Content.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * ATT_Check records whether the row is checked; it has no field and shows only through the
		 * icon chosen in affichageLigne and selectionLigne.
		 */
		class GWDATT_Check extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Check");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
			
				GWDLOOP_Content.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Row icon; its value is replaced for each row with one of the four window-level icon
		 * images.
		 */
		class GWDIMG_Element extends WDChampImage
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
				super.setQuid(2510309472822025711L);
				super.setChecksum("1991333209");
				super.setNom("IMG_Element");
				super.setType(8);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(5, 5);
				super.setTailleInitiale(40, 40);
				super.setValeurInitiale("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_lpr_folder_off.png");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setTransparence(1);
				super.setParamImage(6, 0, true, 2500);
				super.setSymetrie(0);
				super.setZoneClicage(false);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(16777215, WDPolice.creerPolice("Droid Sans", -9d, 0), -1);
				super.setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			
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
				super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
				super.setQuid(2510309472822091247L);
				super.setChecksum("1991396465");
				super.setNom("STC_Element_Name");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Element name");
				super.setNote("");
				super.setEtatInitial(0);
				super.setPositionInitiale(49, 5);
				super.setTailleInitiale(227, 24);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(8, 600, 1000, 1000, 1000);
				super.setEllipse(32768);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(7829367, -1, WDPolice.creerPolice("Roboto", -9d, 0), 3);
				super.setCadreExterieur(1, -1, 14803425, 6381921, 4, 4);
			
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Date label with stored format AAAAMMJJ; its design-time text is replaced by ATT_Date in
		 * each row.
		 */
		class GWDSTC_Date extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
				super.setQuid(2510309472822156783L);
				super.setChecksum("1991462001");
				super.setNom("STC_Date");
				super.setType(3);
				super.setTypeSaisie(2);
				super.setFormatMemorise("AAAAMMJJ");
				super.setMasqueSaisie(new WDChaineU("UseSystemMask"));
				super.setLibelle("20092011");
				super.setNote("");
				super.setEtatInitial(0);
				super.setPositionInitiale(49, 32);
				super.setTailleInitiale(60, 14);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(7829367, -1, WDPolice.creerPolice("Roboto", -5d, 0), 3);
				super.setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Time label with stored format HHMMSS, displayed through the H:MM AP mask; its
		 * design-time text is replaced by ATT_Time.
		 */
		class GWDSTC_Time extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
				super.setQuid(2510309472822222319L);
				super.setChecksum("1991527537");
				super.setNom("STC_Time");
				super.setType(3);
				super.setTypeSaisie(3);
				super.setFormatMemorise("HHMMSS");
				super.setMasqueSaisie(new WDChaineU("H:MM AP"));
				super.setLibelle("2012");
				super.setNote("");
				super.setEtatInitial(0);
				super.setPositionInitiale(114, 32);
				super.setTailleInitiale(60, 14);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(7829367, -1, WDPolice.creerPolice("Roboto", -5d, 0), 3);
				super.setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Enter button on each row; ATT_Folder makes it visible only on folder rows.
		 */
		class GWDBTN_InFolder extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
				super.setQuid(2510309472822287855L);
				super.setChecksum("1991593529");
				super.setNom("BTN_InFolder");
				super.setType(4);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(278, 7);
				super.setTailleInitiale(38, 39);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(2);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("", 0, 2);
				super.setStyleLibelleRepos(0, WDPolice.creerPolice("Droid Sans", -9d, 0));
				super.setStyleLibelleSurvol(0, WDPolice.creerPolice("Droid Sans", -9d, 0));
				super.setStyleLibelleEnfonce(0, WDPolice.creerPolice("Droid Sans", -9d, 0));
				super.setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
				super.setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
				super.setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
				super.setImageFond("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_menu_forward.png?E2", 3, 0, 1, 1);
			
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
				// Ajout d'un gestionnaire de clic sur le bouton : BTN_InFolder
				super.activerEcouteurClic();
			}

			/**
			 * Enters the folder of the current row. The row number is saved first so
			 * fWD_moveParentDirectoryUp can select it again, then the name and a trailing "/" are
			 * appended to the directory after completeRep.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// With no rows there is no current row to enter, so the click is ignored.
				if (mWD_LOOP_Content.getOccurrence().opSup(0))
				{
					// zoneRepeteePosition returns the current row number, kept in gnLPRPosition
					// until the user moves back up.
					vWD_gnLPRPosition.setValeur(WDAPIZoneRepetee.zoneRepeteePosition(mWD_LOOP_Content));
					// If completeRep returns "sdcard/" and the row is "Music", the new directory
					// is "sdcard/Music/".
					GWDPFileZillaFtp.vWD_gsCurrentLocalDir.setValeur(WDAPIChaine.completeRep(GWDPFileZillaFtp.vWD_gsCurrentLocalDir.getString()).opPlus(mWD_LOOP_Content.get(mWD_LOOP_Content).get("ATT_Name").opPlus(new WDChaineOptionnelle("/"))));
					// The header shows a leading "/" before the directory, e.g. "/sdcard/Music/".
					mWD_STC_CurrentDir.setValeur(new WDChaineOptionnelle("/").opPlus(GWDPFileZillaFtp.vWD_gsCurrentLocalDir));
					// Refreshing lists the new directory and resets all checks and the count.
					fWD_refreshList();
				}
			
			}
		}

		class GWDSTC_Size extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
				super.setQuid(2510309472822353391L);
				super.setChecksum("1991658609");
				super.setNom("STC_Size");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("859 KB");
				super.setNote("");
				super.setEtatInitial(0);
				super.setPositionInitiale(246, 33);
				super.setTailleInitiale(62, 14);
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(7829367, -1, WDPolice.creerPolice("Roboto", -5d, 0), 3);
				super.setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Configures the looper; the sub-objects are initialised after the listeners are enabled,
		 * and terminerInitialisation comes last.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 0, 320, 55);
			super.setQuid(2510309472821501423L);
			super.setChecksum("1990819981");
			super.setNom("LOOP_Content");
			super.setType(30);
			super.setLibelle("Looper");
			// mWD_MENU_NoName2 already exists from creerChamps, though its own initialiserObjet
			// runs later in the window's initialiserObjet.
			super.setMenuContextuel(mWD_MENU_NoName2);
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 68);
			super.setTailleInitiale(320, 324);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0, 1, 320, 55);
			super.setBtnEnrouleDeroule(false);
			super.setScrollRapide(true, null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(16777215, WDPolice.creerPolice("Droid Sans", -9d, 0), 0);
			super.setCadreExterieur(1, 16777215, 1644825, 0, 4, 4);
			super.setCadreCelluleSelection9Images("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\ActivAndroid 4-HoloDark_Select.png?E5_3NP_4_4_4_4", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 1, 5);
			super.setStyleSeparateurVerticaux(true, 1644825);
			super.setStyleSeparateurHorizontaux(1, 15066597);
			super.setCouleurCellule(16777215, 16777215, 0, 13540905);
			super.setDessinerLigneVide(false);
		
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
			// Ajout d'un gestionnaire de sélection de ligne
			super.activerEcouteurSelection();
			
			// Ajout d'un gestionnaire de d'affichage d'une ligne (Hors ligne vide)
			super.activerEcouteurAffichageLigne();
		}

		/**
		 * Runs for each displayed row and sets its icon from ATT_Type and ATT_Check: type 1 gives
		 * a file icon, any other type a folder icon, each in its on or off form. Rows drawn after
		 * a refresh or a sort therefore show the icon matching their stored check.
		 */
		public void affichageLigne()
		{
			super.affichageLigne();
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
		 * Handles a row tap. In download mode a folder row is entered the way BTN_InFolder does
		 * it; every other tap toggles the row's check, moves gnNbSelectedFiles by one, swaps the
		 * icon and updates the buttons from the new count.
		 */
		public void selectionLigne()
		{
			super.selectionLigne();
			// In send mode folders are toggled like files, so a folder can be selected for sending
			// or deletion.
			if ((vWD_gbDownload.getBoolean())&&(mWD_ATT_Type.opEgal(2)))
			{
				if (getOccurrence().opSup(0))
				{
					// Same navigation as BTN_InFolder: save the row, extend the directory with
					// name and "/", update the header, then refresh.
					vWD_gnLPRPosition.setValeur(WDAPIZoneRepetee.zoneRepeteePosition(this));
					GWDPFileZillaFtp.vWD_gsCurrentLocalDir.setValeur(WDAPIChaine.completeRep(GWDPFileZillaFtp.vWD_gsCurrentLocalDir.getString()).opPlus(get(this).get("ATT_Name").opPlus(new WDChaineOptionnelle("/"))));
					mWD_STC_CurrentDir.setValeur(new WDChaineOptionnelle("/").opPlus(GWDPFileZillaFtp.vWD_gsCurrentLocalDir));
					fWD_refreshList();
				}
			}
			else
			{
				// A checked row becomes unchecked and the count drops by one; an unchecked row
				// becomes checked and the count rises by one. The count therefore always equals
				// the number of checked rows.
				if (get(this).get("ATT_Check").getBoolean())
				{
					vWD_gnNbSelectedFiles.opDec();
					get(this).get("ATT_Check").setValeur(false);
					if (get(this).get("ATT_Type").opEgal(1))
					{
						get(this).get("IMG_Element").setValeur(mWD_IMG_File_Off);
					}
					else
					{
						get(this).get("IMG_Element").setValeur(mWD_IMG_Folder_off);
					}
				}
				else
				{
					vWD_gnNbSelectedFiles.opInc();
					get(this).get("ATT_Check").setValeur(true);
					if (get(this).get("ATT_Type").opEgal(1))
					{
						get(this).get("IMG_Element").setValeur(mWD_IMG_File_On);
					}
					else
					{
						get(this).get("IMG_Element").setValeur(mWD_IMG_Folder_on);
					}
				}
				// With at least one checked row the Delete button shows and, in send mode only,
				// validate is enabled; with none both revert. In download mode validate keeps the
				// enabled state fWD_refreshList gave it. Example: checking two rows and unchecking
				// one leaves a count of 1, so Delete stays visible.
				if (vWD_gnNbSelectedFiles.opSup(0))
				{
					if ((vWD_gbDownload.getBoolean()==false))
					{
						fWD_enableButton(new WDBooleen(true));
					}
					mWD_BTN_Delete.setVisible(true);
				}
				else
				{
					if ((vWD_gbDownload.getBoolean()==false))
					{
						fWD_enableButton(new WDBooleen(false));
					}
					mWD_BTN_Delete.setVisible(false);
				}
			}
		}
	}

	/**
	 * Checked folder icon placed at x -177, outside the 320-wide window; it serves only as an
	 * image source for row icons.
	 */
	class GWDIMG_Folder_on extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
			super.setQuid(2510309472823270895L);
			super.setChecksum("1992578393");
			super.setNom("IMG_Folder_on");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-177, 122);
			super.setTailleInitiale(40, 40);
			super.setValeurInitiale("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_lpr_folder_on.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(17);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(6, 0, true, 2500);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(16777215, WDPolice.creerPolice("Droid Sans", -9d, 0), -1);
			super.setCadreExterieur(1, -1, 1644825, 0, 4, 4);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Unchecked file icon, kept off-screen at x -233 and copied into rows of type 1 that are not
	 * checked.
	 */
	class GWDIMG_File_Off extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
			super.setQuid(2510309472823074287L);
			super.setChecksum("1992381785");
			super.setNom("IMG_File_Off");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-233, 64);
			super.setTailleInitiale(40, 40);
			super.setValeurInitiale("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_lpr_file_off.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(14);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(6, 0, true, 2500);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(16777215, WDPolice.creerPolice("Droid Sans", -9d, 0), -1);
			super.setCadreExterieur(1, -1, 1644825, 0, 4, 4);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Unchecked folder icon, kept off-screen and copied into folder rows that are not checked.
	 */
	class GWDIMG_Folder_off extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
			super.setQuid(2510309472823139823L);
			super.setChecksum("1992447321");
			super.setNom("IMG_Folder_off");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-180, 64);
			super.setTailleInitiale(40, 40);
			super.setValeurInitiale("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_lpr_folder_off.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(15);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(6, 0, true, 2500);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(16777215, WDPolice.creerPolice("Droid Sans", -9d, 0), -1);
			super.setCadreExterieur(1, -1, 1644825, 0, 4, 4);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Checked file icon, kept off-screen and copied into checked rows of type 1.
	 */
	class GWDIMG_File_On extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
			super.setQuid(2510309472823205359L);
			super.setChecksum("1992512857");
			super.setNom("IMG_File_On");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-230, 122);
			super.setTailleInitiale(40, 40);
			super.setValeurInitiale("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_lpr_file_on.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(16);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(6, 0, true, 2500);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(16777215, WDPolice.creerPolice("Droid Sans", -9d, 0), -1);
			super.setCadreExterieur(1, -1, 1644825, 0, 4, 4);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Header label showing the current directory; init and every navigation rewrite it with a
	 * leading "/".
	 */
	class GWDSTC_CurrentDir extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
			super.setQuid(2510309472822549999L);
			super.setChecksum("1991855217");
			super.setNom("STC_CurrentDir");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("/ ");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(5, 48);
			super.setTailleInitiale(301, 20);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(8816262, -1, WDPolice.creerPolice("Roboto", -8d, 0), 3);
			super.setCadreExterieur(1, -1, 1644825, 0, 4, 4);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Strip behind STC_CurrentDir, at the same y 48 and height 20.
	 */
	class GWDIMG_Bar_Dir extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
			super.setQuid(2510309472822484463L);
			super.setChecksum("1991791961");
			super.setNom("IMG_Bar_Dir");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-1, 48);
			super.setTailleInitiale(320, 20);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(1, 0, true, 2500);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(16777215, WDPolice.creerPolice("Droid Sans", -9d, 0), -1);
			super.setCadreExterieur(2, 15921906, 14540253, 6118749, 4, 4);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Up button placed at (-100, -28), above and to the left of the visible area.
	 */
	class GWDBTN_Up extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
			super.setQuid(2510309472822418927L);
			super.setChecksum("1991724601");
			super.setNom("BTN_Up");
			super.setType(4);
			super.setLibelle("Up");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(-100, -28);
			super.setTailleInitiale(65, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setLettreAppel(0);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(8816262, WDPolice.creerPolice("Arial", -8d, 0));
			super.setStyleLibelleSurvol(8816262, WDPolice.creerPolice("Arial", -8d, 0));
			super.setStyleLibelleEnfonce(8816262, WDPolice.creerPolice("Arial", -8d, 0));
			super.setStyleCadreRepos(2, -1, -1, 12566463, 4, 4);
			super.setStyleCadreSurvol(2, -1, -1, 12566463, 4, 4);
			super.setStyleCadreEnfonce(2, -1, -1, 12566463, 4, 4);
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\Evolution_Btn_Std.png?E5_A6_3NP_8_8_10_10", 1, 0, 1, 6);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
			// Ajout d'un gestionnaire de clic sur le bouton : BTN_Up
			super.activerEcouteurClic();
		}

		/**
		 * Goes to the parent directory; at the root, where fWD_moveParentDirectoryUp returns
		 * false, it closes the window instead.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			if (fWD_moveParentDirectoryUp().opEgal(false))
			{
				WDAPIFenetre.ferme();
			}
		
		}
	}

	/**
	 * Title label; init replaces its text with "Select the files to send" in send mode.
	 */
	class GWDSTC_Title extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
			super.setQuid(2510309472822615535L);
			super.setChecksum("1991920753");
			super.setNom("STC_Title");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Select a local directory");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(37, 3);
			super.setTailleInitiale(125, 42);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(8, 500, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(16777215, -1, WDPolice.creerPolice("Roboto", -7d, 1), 3);
			super.setCadreExterieur(1, -1, 1644825, 0, 4, 4);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	class GWDBTN_Back extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
			super.setQuid(2510309472822681071L);
			super.setChecksum("1991986745");
			super.setNom("BTN_Back");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(244, 8);
			super.setTailleInitiale(32, 32);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(2);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0, WDPolice.creerPolice("Droid Sans", -9d, 0));
			super.setStyleLibelleSurvol(0, WDPolice.creerPolice("Droid Sans", -9d, 0));
			super.setStyleLibelleEnfonce(0, WDPolice.creerPolice("Droid Sans", -9d, 0));
			super.setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			super.setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			super.setImageFond("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_back_normal_2states.png?E2", 6, 0, 1, 1);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
			// Ajout d'un gestionnaire de clic sur le bouton : BTN_Back
			super.activerEcouteurClic();
		}

		/**
		 * Same move to the parent as BTN_Up, but a false return at the root is ignored, so the
		 * window stays open.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_moveParentDirectoryUp();
		
		}
	}

	class GWDBTN_Refresh extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
			super.setQuid(2510309472822746607L);
			super.setChecksum("1992052281");
			super.setNom("BTN_Refresh");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(281, 8);
			super.setTailleInitiale(32, 32);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(2);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(5);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0, WDPolice.creerPolice("Droid Sans", -9d, 0));
			super.setStyleLibelleSurvol(0, WDPolice.creerPolice("Droid Sans", -9d, 0));
			super.setStyleLibelleEnfonce(0, WDPolice.creerPolice("Droid Sans", -9d, 0));
			super.setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			super.setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			super.setImageFond("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_refresh_normal.png?E2", 6, 0, 1, 1);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
			// Ajout d'un gestionnaire de clic sur le bouton : BTN_Refresh
			super.activerEcouteurClic();
		}

		/**
		 * Rebuilds the list from disk, which also drops every check and hides the Delete button.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_refreshList();
		
		}
	}

	/**
	 * Validate button; its label and state are set at runtime by fWD_enableButton, and its click
	 * runs fWD_validate.
	 */
	class GWDBTN_Validate extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
			super.setQuid(2510309472822812143L);
			super.setChecksum("1992117817");
			super.setNom("BTN_Validate");
			super.setType(4);
			super.setLibelle("Download here");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(32, 399);
			super.setTailleInitiale(256, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(3);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(13, 500, 1000, 250, 1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(16777215, WDPolice.creerPolice("Roboto Condensed", -12d, 0));
			super.setStyleLibelleSurvol(16777215, WDPolice.creerPolice("Roboto Condensed", -12d, 0));
			super.setStyleLibelleEnfonce(16777215, WDPolice.creerPolice("Roboto Condensed", -12d, 0));
			super.setStyleCadreRepos(2, -1, -1, 12566463, 4, 4);
			super.setStyleCadreSurvol(2, -1, -1, 12566463, 4, 4);
			super.setStyleCadreEnfonce(2, -1, -1, 12566463, 4, 4);
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\btn_action.png?E3_3NP_8_8_10_10", 1, 0, 1, 1);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
			// Ajout d'un gestionnaire de clic sur le bouton : BTN_Validate
			super.activerEcouteurClic();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_validate();
		
		}
	}

	class GWDBTN_NewFolder extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
			super.setQuid(2510309472822877679L);
			super.setChecksum("1992183353");
			super.setNom("BTN_NewFolder");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(202, 6);
			super.setTailleInitiale(36, 36);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(2);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(6);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0, WDPolice.creerPolice("Droid Sans", -9d, 0));
			super.setStyleLibelleSurvol(0, WDPolice.creerPolice("Droid Sans", -9d, 0));
			super.setStyleLibelleEnfonce(0, WDPolice.creerPolice("Droid Sans", -9d, 0));
			super.setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			super.setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			super.setImageFond("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_add_2states.png?E2", 3, 0, 1, 1);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
			// Ajout d'un gestionnaire de clic sur le bouton : BTN_NewFolder
			super.activerEcouteurClic();
		}

		/**
		 * Asks for a folder name and creates it under the current directory. Button 1 is OK;
		 * Cancel does nothing, and an empty name is ignored without a message.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWDL_sLocalNewFolderName = new WDChaineA();
			WDObjet vWDL_nLocalButton = WDAPIDialogue.saisie("Name of folder:", new String[]{"OK", "Cancel"}, new int[]{1, 2}, 0, 1, 1, "", vWDL_sLocalNewFolderName);
			if (vWDL_nLocalButton.opEgal(1))
			{
				if (vWDL_sLocalNewFolderName.opDiff(""))
				{
					// The path is current directory + "/" + typed name, so "docs" and "new" give
					// "docs/new".
					if (WDAPIFichier.fRepCree(GWDPFileZillaFtp.vWD_gsCurrentLocalDir.opPlus(new WDChaineOptionnelle("/")).opPlus(vWDL_sLocalNewFolderName).getString()).getBoolean())
					{
						// The list is refreshed so the new folder appears in its sorted place,
						// then the toast confirms it.
						fWD_refreshList();
						WDAPIToast.toastAffiche("Directory created");
					}
					else
					{
						WDAPIDialogue.erreur("Unable to create the directory.", new String[]{"Make sure that you have the necessary rights."});
						GWDCPGlobalProcedures.fWD_trace(new WDChaineU("Unable to create the directory: ").opPlus(WDAPIVM.erreurInfo()));
					}
				}
			}
			else
			if (vWDL_nLocalButton.opEgal(2))
			{
			}
		
		}
	}

	class GWDBTN_Cancel extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
			super.setQuid(2510309472822943215L);
			super.setChecksum("1992248889");
			super.setNom("BTN_Cancel");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(3, 8);
			super.setTailleInitiale(32, 32);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(2);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(7);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0, WDPolice.creerPolice("Droid Sans", -9d, 0));
			super.setStyleLibelleSurvol(0, WDPolice.creerPolice("Droid Sans", -9d, 0));
			super.setStyleLibelleEnfonce(0, WDPolice.creerPolice("Droid Sans", -9d, 0));
			super.setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			super.setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			super.setImageFond("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_stop_2states.png?E2", 3, 0, 1, 1);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
			// Ajout d'un gestionnaire de clic sur le bouton : BTN_Cancel
			super.activerEcouteurClic();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Closes without queuing anything; the shared current directory keeps whatever value
			// navigation gave it.
			WDAPIFenetre.ferme();
		
		}
	}

	/**
	 * Hidden at start and shown by selectionLigne only while gnNbSelectedFiles is above 0;
	 * fWD_refreshList hides it again.
	 */
	class GWDBTN_Delete extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
			super.setQuid(2510309472823008751L);
			super.setChecksum("1992314425");
			super.setNom("BTN_Delete");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(165, 8);
			super.setTailleInitiale(32, 32);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(2);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(13);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(8);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0, WDPolice.creerPolice("Droid Sans", -9d, 0));
			super.setStyleLibelleSurvol(0, WDPolice.creerPolice("Droid Sans", -9d, 0));
			super.setStyleLibelleEnfonce(0, WDPolice.creerPolice("Droid Sans", -9d, 0));
			super.setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			super.setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			super.setImageFond("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_menu_delete.png?E2", 6, 0, 1, 1);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
			// Ajout d'un gestionnaire de clic sur le bouton : BTN_Delete
			super.activerEcouteurClic();
		}

		/**
		 * Deletes every checked row after one confirmation. Row numbers are gathered first, then
		 * each entry is deleted by type. The loop stops at the first failure, so later rows are
		 * not tried while earlier deletions stand.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWDL_sLocalPluralism = new WDChaineA();
			WDObjet vWDL_sLocalNbFilesToDelete = new WDChaineA();
			WDObjet vWDL_sLocalCompleteFilePath = new WDChaineA();
			WDObjet vWDL_bAllDeleted = new WDBooleen();
			// Collects the looper row numbers, counted from 1, whose ATT_Check is true.
			WDObjet vWDL_tSelectedFiles = new WDTableauSimple(new int[]{0}, 8);
			vWDL_bAllDeleted.setValeur(true);
			{
				// The row count is read once before the scan; the looper is not changed during it.
				WDEntier vWDL_nNbRows = new WDEntier(mWD_LOOP_Content.getOccurrence());
				WDObjet vWDL_nRow = new WDEntier(1);
				while (vWDL_nRow.opInfEgal(vWDL_nNbRows))
				{
					if (mWD_LOOP_Content.get(vWDL_nRow).get("ATT_Check").getBoolean())
					{
						WDAPITableau.tableauAjoute(vWDL_tSelectedFiles, vWDL_nRow);
					}
					vWDL_nRow.opInc();
				}
			}
			// The plural suffix is set only for more than one row; with one row it stays empty.
			// For three rows the count text becomes "3 ".
			if (vWDL_tSelectedFiles.getOccurrence().opSup(1))
			{
				vWDL_sLocalPluralism.setValeur("s");
				vWDL_sLocalNbFilesToDelete.setValeur(vWDL_tSelectedFiles.getOccurrence().opPlus(" "));
			}
			// Button 1 is Delete; any other answer leaves the files and the list untouched.
			if (WDAPIDialogue.dialogue("Do you want to delete these files?", new String[]{"&Delete", "Do&n't delete"}, new int[]{1, 2}, 0, 1, 1, "").opEgal(1))
			{
				// Sets the title for the next window that opens, before the deletion starts.
				WDAPIFenetre.titreSuivant("Deletion...");
				// Hourglass on for the loop; each failure path turns it off before its error
				// dialog, and it is turned off again after the loop in every case.
				WDAPIDivers.sablier(true);
				IWDParcours vWDL_pForSelectedFiles = null;
				try
				{
					// Iterates by reference over the collected row numbers; finParcours in finally
					// ends the iteration even when break or an exception leaves the loop.
					vWDL_pForSelectedFiles = WDParcoursFactory.pourTout(vWDL_tSelectedFiles, WDParcoursFactory.creerVariableParcours(vWDL_tSelectedFiles), null, null, null, WDParcoursFactory.PAR_REFERENCE);
					while (vWDL_pForSelectedFiles.testParcours())
					{
						// The rows still match the scan because the looper is refreshed only after
						// the loop.
						vWDL_sLocalCompleteFilePath.setValeur(GWDPFileZillaFtp.vWD_gsCurrentLocalDir.opPlus(new WDChaineOptionnelle("/")).opPlus(mWD_LOOP_Content.get(vWDL_pForSelectedFiles.getVariableParcours()).get("ATT_Name")));
						// Type 1 is a file and goes to fSupprime; any other type is a folder and
						// goes to fRepSupprime.
						if (mWD_LOOP_Content.get(vWDL_pForSelectedFiles.getVariableParcours()).get("ATT_Type").opEgal(1))
						{
							if (WDAPIFichier.fSupprime(vWDL_sLocalCompleteFilePath.getString()).getBoolean() == false)
							{
								WDAPIDivers.sablier(false);
								// The file error shows a part of the path extracted by
								// fExtraitChemin with option 4, then the rights hint.
								WDAPIDialogue.erreur("Unable to delete the file.", new String[]{WDAPIFichier.fExtraitChemin(vWDL_sLocalCompleteFilePath.getString(),4).getString(), "Make sure that you have the necessary rights."});
								GWDCPGlobalProcedures.fWD_trace(new WDChaineU("Unable to delete the file: ").opPlus("\r\n").opPlus(WDAPIFichier.fExtraitChemin(vWDL_sLocalCompleteFilePath.getString(),4)).opPlus("\r\n").opPlus(WDAPIVM.erreurInfo()));
								vWDL_bAllDeleted.setValeur(false);
								break;
								
							}
						}
						else
						{
							// A failing folder deletion shows the full path in its dialog, while
							// the trace uses the same extracted part as the file case.
							if (WDAPIFichier.fRepSupprime(vWDL_sLocalCompleteFilePath.getString()).getBoolean() == false)
							{
								WDAPIDivers.sablier(false);
								WDAPIDialogue.erreur("Unable to delete the directory.", new String[]{vWDL_sLocalCompleteFilePath.getString(), "Make sure that you have the necessary rights."});
								GWDCPGlobalProcedures.fWD_trace(new WDChaineU("Unable to delete the directory.").opPlus("\r\n").opPlus(WDAPIFichier.fExtraitChemin(vWDL_sLocalCompleteFilePath.getString(),4)).opPlus("\r\n").opPlus(WDAPIVM.erreurInfo()));
								vWDL_bAllDeleted.setValeur(false);
								break;
								
							}
						}
					}
				}
				finally
				{
					if (vWDL_pForSelectedFiles != null)
					{
						vWDL_pForSelectedFiles.finParcours();
					}
				}
				// The toast appears only if no deletion failed. Three rows all deleted give "Files
				// deleted"; one row gives "File deleted".
				if (vWDL_bAllDeleted.getBoolean())
				{
					WDAPIToast.toastAffiche(WDAPIChaine.chaineConstruit(new WDChaineU("File%1 deleted"), new String[]{vWDL_sLocalPluralism.getString()}).getString());
				}
				WDAPIDivers.sablier(false);
				// The list is rebuilt even after a failure, so rows deleted before it disappear
				// and the counter restarts at 0.
				fWD_refreshList();
			}
		
		}
	}

	/**
	 * Upload direction image, kept off-screen at x -69 and handling no events.
	 */
	class GWDIMG_LPR_Upload_Direction extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
			super.setQuid(2510309472823401967L);
			super.setChecksum("1992709465");
			super.setNom("IMG_LPR_Upload_Direction");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-69, 91);
			super.setTailleInitiale(29, 29);
			super.setValeurInitiale("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_lpr_upload.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(19);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(6, 0, true, 2500);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(16777215, WDPolice.creerPolice("Droid Sans", -9d, 0), -1);
			super.setCadreExterieur(1, -1, 1644825, 0, 4, 4);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Download direction image, kept off-screen at x -103 and handling no events.
	 */
	class GWDIMG_LPR_Download_Direction extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Radiobutton.this.getWDFenetreThis());
			super.setQuid(2510309472823336431L);
			super.setChecksum("1992643929");
			super.setNom("IMG_LPR_Download_Direction");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-103, 91);
			super.setTailleInitiale(29, 29);
			super.setValeurInitiale("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_lpr_download.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(18);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(6, 0, true, 2500);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(16777215, WDPolice.creerPolice("Droid Sans", -9d, 0), -1);
			super.setCadreExterieur(1, -1, 1644825, 0, 4, 4);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Creates every field object and both menus before initialiserObjet configures them, so one
	 * field can refer to another, as the looper does to mWD_MENU_NoName2, whatever the setup
	 * order.
	 */
	protected void creerChamps()
	{
		/* On initialise les références aux Champs */
		mWD_IMG_Bottom_Bar = new GWDIMG_Bottom_Bar();
		mWD_IMG_TopBar = new GWDIMG_TopBar();
		mWD_LOOP_Content = new GWDLOOP_Content();
		mWD_BTN_Up = new GWDBTN_Up();
		mWD_IMG_Bar_Dir = new GWDIMG_Bar_Dir();
		mWD_STC_CurrentDir = new GWDSTC_CurrentDir();
		mWD_STC_Title = new GWDSTC_Title();
		mWD_BTN_Back = new GWDBTN_Back();
		mWD_BTN_Refresh = new GWDBTN_Refresh();
		mWD_BTN_Validate = new GWDBTN_Validate();
		mWD_BTN_NewFolder = new GWDBTN_NewFolder();
		mWD_BTN_Cancel = new GWDBTN_Cancel();
		mWD_BTN_Delete = new GWDBTN_Delete();
		mWD_IMG_File_Off = new GWDIMG_File_Off();
		mWD_IMG_Folder_off = new GWDIMG_Folder_off();
		mWD_IMG_File_On = new GWDIMG_File_On();
		mWD_IMG_Folder_on = new GWDIMG_Folder_on();
		mWD_IMG_LPR_Download_Direction = new GWDIMG_LPR_Download_Direction();
		mWD_IMG_LPR_Upload_Direction = new GWDIMG_LPR_Upload_Direction();
		mWD_MENU_NoName1 = new GWDMMENU_NoName1();
		mWD_MENU_NoName2 = new GWDMMENU_NoName2();
	}

	/**
	 * Sets the window's properties, then initialises each field and adds it under its name. setNom
	 * gives the window name that the WIN_Radiobutton.AddFolder and WIN_Radiobutton.AddFile
	 * callback strings in fWD_refreshList use.
	 */
	public void initialiserObjet()
	{
		super.setQuid(2510309472820846063L);
		super.setChecksum("1995019922");
		super.setNom("WIN_Radiobutton");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 455);
		super.setTitre("FileZilla Ftp Client");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 4, 0, 1);
	
		activerEcoute();
		/* On initialise les champs de la fenêtre */
		mWD_IMG_Bottom_Bar.initialiserObjet();
		super.ajouter("IMG_Bottom_Bar", mWD_IMG_Bottom_Bar);
		mWD_IMG_TopBar.initialiserObjet();
		super.ajouter("IMG_TopBar", mWD_IMG_TopBar);
		mWD_LOOP_Content.initialiserObjet();
		super.ajouter("LOOP_Content", mWD_LOOP_Content);
		mWD_BTN_Up.initialiserObjet();
		super.ajouter("BTN_Up", mWD_BTN_Up);
		mWD_IMG_Bar_Dir.initialiserObjet();
		super.ajouter("IMG_Bar_Dir", mWD_IMG_Bar_Dir);
		mWD_STC_CurrentDir.initialiserObjet();
		super.ajouter("STC_CurrentDir", mWD_STC_CurrentDir);
		mWD_STC_Title.initialiserObjet();
		super.ajouter("STC_Title", mWD_STC_Title);
		mWD_BTN_Back.initialiserObjet();
		super.ajouter("BTN_Back", mWD_BTN_Back);
		mWD_BTN_Refresh.initialiserObjet();
		super.ajouter("BTN_Refresh", mWD_BTN_Refresh);
		mWD_BTN_Validate.initialiserObjet();
		super.ajouter("BTN_Validate", mWD_BTN_Validate);
		mWD_BTN_NewFolder.initialiserObjet();
		super.ajouter("BTN_NewFolder", mWD_BTN_NewFolder);
		mWD_BTN_Cancel.initialiserObjet();
		super.ajouter("BTN_Cancel", mWD_BTN_Cancel);
		mWD_BTN_Delete.initialiserObjet();
		super.ajouter("BTN_Delete", mWD_BTN_Delete);
		mWD_IMG_File_Off.initialiserObjet();
		super.ajouter("IMG_File_Off", mWD_IMG_File_Off);
		mWD_IMG_Folder_off.initialiserObjet();
		super.ajouter("IMG_Folder_off", mWD_IMG_Folder_off);
		mWD_IMG_File_On.initialiserObjet();
		super.ajouter("IMG_File_On", mWD_IMG_File_On);
		mWD_IMG_Folder_on.initialiserObjet();
		super.ajouter("IMG_Folder_on", mWD_IMG_Folder_on);
		mWD_IMG_LPR_Download_Direction.initialiserObjet();
		super.ajouter("IMG_LPR_Download_Direction", mWD_IMG_LPR_Download_Direction);
		mWD_IMG_LPR_Upload_Direction.initialiserObjet();
		super.ajouter("IMG_LPR_Upload_Direction", mWD_IMG_LPR_Upload_Direction);
		// The menus come last and are added as context menus of the window.
		mWD_MENU_NoName1.initialiserObjet();
		ajouterMenuContextuel(mWD_MENU_NoName1);
		mWD_MENU_NoName2.initialiserObjet();
		ajouterMenuContextuel(mWD_MENU_NoName2);
		super.terminerInitialisation();
	}

	/**
	 * The window opens maximised, without a title bar or action bar, and with the system bar
	 * shown.
	 */
	public boolean isMaximisee()
	{
		return true;
	}

	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	public boolean isAvecBarreSysteme()
	{
		return true;
	}

	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	public boolean isAvecActionBar()
	{
		return false;
	}

	/**
	 * Names the style template applied to the window.
	 */
	public String getNomGabarit()
	{
		return "170 ActivAndroid 4-HoloLight";
	}

	/**
	 * Receives the window's parameters and declares its globals. One parameter, gbDownload, is
	 * required and goes through traiterParametre. The other three globals get their starting
	 * values here.
	 */
	public void declarerGlobale(WDObjet[] tabParametre)
	{
		super.declarerGlobale(tabParametre);
		int nNbrParametres = 0;
		if (tabParametre != null)
		{
			nNbrParametres = tabParametre.length;
		}
		// With no parameter, gbDownload is set to null and the framework's parameter error is
		// raised for 0 given against 1 expected.
		if (nNbrParametres > 0)
		{
			vWD_gbDownload = tabParametre[0];
		}
		else
		{
			vWD_gbDownload = null;
			erreurPassageParametreFenetre(nNbrParametres, 1);
		}
		super.ajouterVariableGlobale("gbDownload", vWD_gbDownload);
		vWD_gbDownload = WDParametre.traiterParametre(vWD_gbDownload, 1, false, 1);
		vWD_gnLPRPosition = new WDEntier();
		// -1 means no row position is saved.
		vWD_gnLPRPosition.setValeur(-1);
		super.ajouterVariableGlobale("gnLPRPosition", vWD_gnLPRPosition);
		vWD_gnNbSelectedFiles = new WDEntier();
		super.ajouterVariableGlobale("gnNbSelectedFiles", vWD_gnNbSelectedFiles);
		vWD_gnCurrentSort = new WDEntier();
		// Starts in sort 3: folders first, names ascending.
		vWD_gnCurrentSort.setValeur(3);
		super.ajouterVariableGlobale("gnCurrentSort", vWD_gnCurrentSort);
	}

	/**
	 * Activity hosting the window; getFenetre returns the single project-wide instance
	 * mWD_WIN_Radiobutton, so the activity and the project code share one window object.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		protected WDFenetre getFenetre()
		{
			return GWDPFileZillaFtp.ms_Project.mWD_WIN_Radiobutton;
		}
	}

	/**
	 * Runs when the window opens: sets the mode-dependent title and button state, writes the
	 * header as "/" + directory + "/" and lists the directory.
	 */
	public void init()
	{
		super.init();
		if ((vWD_gbDownload.getBoolean()==false))
		{
			mWD_STC_Title.setValeur("Select the files to send");
			// Send mode starts disabled until a row is checked; download mode starts enabled.
			fWD_enableButton(new WDBooleen(false));
		}
		else
		{
			fWD_enableButton(new WDBooleen(true));
		}
		mWD_STC_CurrentDir.setValeur(new WDChaineOptionnelle("/").opPlus(GWDPFileZillaFtp.vWD_gsCurrentLocalDir).opPlus(new WDChaineOptionnelle("/")));
		fWD_refreshList();
	}

	/**
	 * Rebuilds the looper from the current local directory. Selection state is reset first because
	 * clearing the rows drops every check. Directories are listed before files, each through the
	 * named window procedure, and the stored sort is reapplied at the end because new rows arrive
	 * in listing order.
	 */
	public void fWD_refreshList()
	{
		initExecProcLocale("RefreshList");
		try
		{
			vWD_gnNbSelectedFiles.setValeur(0);
			fWD_enableButton(new WDBooleen(false));
			mWD_BTN_Delete.setVisible(false);
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_Content);
			// The callback strings name this window's AddFolder and AddFile procedures, so the
			// window name and those procedure names must stay in step with them.
			WDAPIFichier.fListeRepertoire(GWDPFileZillaFtp.vWD_gsCurrentLocalDir.getString(), new WDChaineA("WIN_Radiobutton.AddFolder"), new WDEntier(0), 2);
			WDAPIFichier.fListeFichier(GWDPFileZillaFtp.vWD_gsCurrentLocalDir.getString(), new WDChaineA("WIN_Radiobutton.AddFile"), new WDEntier(0), 2);
			// Download mode keeps validate enabled with nothing checked here, because the items to
			// download are the ones checked in the main window.
			if (vWD_gbDownload.getBoolean())
			{
				fWD_enableButton(new WDBooleen(true));
			}
			// Without an argument the stored gnCurrentSort is reused, so a refresh keeps the
			// user's last order.
			fWD_sortLPR();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Callback for each subdirectory found: reads its date and time from disk and appends a row
	 * with type 2, an empty size, ATT_Folder true and ATT_Check false.
	 */
	public void fWD_addFolder(WDObjet _vWD_FoundFolderDirectory, WDObjet _vWD_FoundFolderName)
	{
		initExecProcLocale("AddFolder");
		try
		{
			WDObjet vWDL_sTransferDirectory = new WDChaineA();
			WDObjet vWDL_dFileDate = new WDDate();
			WDObjet vWDL_hFileTime = new WDHeure();
			WDObjet vWDP_FoundFolderDirectory = WDParametre.traiterParametre(_vWD_FoundFolderDirectory, 1, false, 19);
			WDObjet vWDP_FoundFolderName = WDParametre.traiterParametre(_vWD_FoundFolderName, 2, false, 19);
			// The full path, found directory + "/" + name, is used only to read the date and time.
			vWDL_sTransferDirectory.setValeur(vWDP_FoundFolderDirectory.opPlus(new WDChaineOptionnelle("/")).opPlus(vWDP_FoundFolderName));
			vWDL_dFileDate.setValeur(WDAPIFichier.fDate(vWDL_sTransferDirectory.getString()));
			vWDL_hFileTime.setValeur(WDAPIFichier.fHeure(vWDL_sTransferDirectory.getString()));
			// The value order must match the attribute order in initialiserSousObjets: Name, Type,
			// Date, Time, Size, Folder, Check.
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Content, new WDObjet[]{vWDP_FoundFolderName, new WDEntier(2), vWDL_dFileDate, vWDL_hFileTime, new WDChaineA(""), new WDBooleen(true), new WDBooleen(false)});
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Callback for each file found: like fWD_addFolder but with type 1, a size string and
	 * ATT_Folder false, so the enter button stays hidden on that row.
	 */
	public void fWD_addFile(WDObjet _vWD_FoundFileDirectory, WDObjet _vWD_FoundFileName)
	{
		initExecProcLocale("AddFile");
		try
		{
			WDObjet vWDL_sTransferDirectory = new WDChaineA();
			WDObjet vWDL_sSize = new WDChaineA();
			WDObjet vWDL_dFileDate = new WDDate();
			WDObjet vWDL_hFileTime = new WDHeure();
			WDObjet vWDP_FoundFileDirectory = WDParametre.traiterParametre(_vWD_FoundFileDirectory, 1, false, 19);
			WDObjet vWDP_FoundFileName = WDParametre.traiterParametre(_vWD_FoundFileName, 2, false, 19);
			vWDL_sTransferDirectory.setValeur(vWDP_FoundFileDirectory.opPlus(new WDChaineOptionnelle("/")).opPlus(vWDP_FoundFileName));
			// fTaille's byte count is turned into display text by tailleVersChaine, stored in
			// ATT_Size and shown as the size label.
			vWDL_sSize.setValeur(WDAPIChaine.tailleVersChaine(WDAPIFichier.fTaille(vWDL_sTransferDirectory.getString()).getLong()));
			vWDL_dFileDate.setValeur(WDAPIFichier.fDate(vWDL_sTransferDirectory.getString()));
			vWDL_hFileTime.setValeur(WDAPIFichier.fHeure(vWDL_sTransferDirectory.getString()));
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Content, new WDObjet[]{vWDP_FoundFileName, new WDEntier(1), vWDL_dFileDate, vWDL_hFileTime, vWDL_sSize, new WDBooleen(false), new WDBooleen(false)});
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Moves the shared current directory one level up and returns true, or returns false with no
	 * change when it is "" or "/". The parent comes from the global fWD_sDetermineLocalParentDir.
	 */
	public WDObjet fWD_moveParentDirectoryUp()
	{
		initExecProcLocale("MoveParentDirectoryUp");
		try
		{
			WDObjet vWDL_bReturn = new WDBooleen();
			if ( ((GWDPFileZillaFtp.vWD_gsCurrentLocalDir.opDiff(""))&&(GWDPFileZillaFtp.vWD_gsCurrentLocalDir.opDiff("/"))))
			{
				GWDPFileZillaFtp.vWD_gsCurrentLocalDir.setValeur(GWDCPGlobalProcedures.fWD_sDetermineLocalParentDir(GWDPFileZillaFtp.vWD_gsCurrentLocalDir));
				mWD_STC_CurrentDir.setValeur(new WDChaineOptionnelle("/").opPlus(GWDPFileZillaFtp.vWD_gsCurrentLocalDir));
				// The refresh must run before the position is restored, because it clears the
				// looper and rebuilds the rows.
				fWD_refreshList();
				/* Restaure la position mémorisée avant l'entrée dans le sous-répertoire */
				if ( ((vWD_gnLPRPosition.opDiff(-1))&&(mWD_LOOP_Content.getOccurrence().opSupEgal(vWD_gnLPRPosition))))
				{
					// The saved row is restored only when one exists and the new list has at least
					// that many rows, then reset to -1. Example: a saved 5 with 4 rows is not
					// applied, and the saved value stays as it is.
					WDAPIZoneRepetee.zoneRepeteePosition(mWD_LOOP_Content, vWD_gnLPRPosition.getInt());
					vWD_gnLPRPosition.setValeur(-1);
				}
				vWDL_bReturn.setValeur(true);
			}
			else
			{
				vWDL_bReturn.setValeur(false);
			}
			return (vWDL_bReturn);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Sets the validate button's label from the mode, "Download here" or "Send", and its state: 0
	 * when the argument is true, 4 when false. Selection changes and refreshes call it, so the
	 * label is reapplied each time.
	 */
	public void fWD_enableButton(WDObjet _vWD_bEnabled)
	{
		initExecProcLocale("EnableButton");
		try
		{
			WDObjet vWDP_bEnabled = WDParametre.traiterParametre(_vWD_bEnabled, 1, false, 1);
			if (vWD_gbDownload.getBoolean())
			{
				mWD_BTN_Validate.setValeur("Download here");
			}
			else
			{
				mWD_BTN_Validate.setValeur("Send");
			}
			if (vWDP_bEnabled.getBoolean())
			{
				mWD_BTN_Validate.setEtat(0);
			}
			else
			{
				mWD_BTN_Validate.setEtat(4);
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Confirms and queues transfers for the checked rows, then closes the window. Download mode
	 * takes rows checked in the main window's looper and downloads them into the current local
	 * directory; send mode takes rows checked here and sends them to the current FTP directory.
	 * The second dialog button leaves the window open with nothing queued.
	 */
	public void fWD_validate()
	{
		initExecProcLocale("Validate");
		try
		{
			WDObjet vWDL_sLocalNbFilesToTransfer = new WDChaineA();
			WDObjet vWDL_sLocalPluralism = new WDChaineA();
			WDObjet vWDL_sLocalCompleteFilePath = new WDChaineA();
			WDObjet vWDL_nLocalRemoteFileType = new WDEntier();
			WDObjet vWDL_tSelectedFiles = new WDTableauSimple(new int[]{0}, 8);
			
			// Gives short haptic feedback before any dialog appears.
			WDAPIVibration.vibrationDeclenche(new WDEntier(50));
			/* Si on était en mode téléchargement */
			if (vWD_gbDownload.getBoolean())
			{
				// The open main window is the tablet one in tablet mode.
				WDZoneRepetee vWDL_LOOP_Main = GWDPFileZillaFtp.vWD_gbInTabletMode.getBoolean() ? GWDPFileZillaFtp.ms_Project.getWIN_Main_Tablet().mWD_LOOP_Content : GWDPFileZillaFtp.ms_Project.getWIN_Main().mWD_LOOP_Content;
				{
					// Row numbers are collected from the main window's looper, since in download
					// mode the items to fetch are checked there and not in this window.
					WDEntier vWDL_nNbRows = new WDEntier(vWDL_LOOP_Main.getOccurrence());
					WDObjet vWDL_nRow = new WDEntier(1);
					while (vWDL_nRow.opInfEgal(vWDL_nNbRows))
					{
						if (vWDL_LOOP_Main.get(vWDL_nRow).get("ATT_Check").getBoolean())
						{
							WDAPITableau.tableauAjoute(vWDL_tSelectedFiles, vWDL_nRow);
						}
						vWDL_nRow.opInc();
					}
				}
				// The plural suffix and count text are filled only for more than one row, so a
				// single row reads as the bare word.
				if (vWDL_tSelectedFiles.getOccurrence().opSup(1))
				{
					vWDL_sLocalPluralism.setValeur("s");
					vWDL_sLocalNbFilesToTransfer.setValeur(vWDL_tSelectedFiles.getOccurrence().opPlus(" "));
				}
				// The four strings fill %1 to %4 in order: suffix, count text, suffix, local
				// directory. Three rows and directory "sdcard/Download" give "Download the 3 files
				// into sdcard/Download?" with a line break before the directory; one row gives
				// "Download the file into ...".
				WDObjet vWDL_nLocalButton = WDAPIDialogue.dialogue("Download the %2file%3 into\r\n%4?", new String[]{"&Download", "Do&n't download"}, new int[]{1, 2}, 0, 1, 1, "", new String[]{vWDL_sLocalPluralism.getString(), vWDL_sLocalNbFilesToTransfer.getString(), vWDL_sLocalPluralism.getString(), GWDPFileZillaFtp.vWD_gsCurrentLocalDir.getString()});
				if (vWDL_nLocalButton.opEgal(1))
				{
					IWDParcours vWDL_pForSelectedFiles = null;
					try
					{
						// Iterates by reference over the collected row numbers; finParcours in
						// finally releases the iteration even if a call throws.
						vWDL_pForSelectedFiles = WDParcoursFactory.pourTout(vWDL_tSelectedFiles, WDParcoursFactory.creerVariableParcours(vWDL_tSelectedFiles), null, null, null, WDParcoursFactory.PAR_REFERENCE);
						while (vWDL_pForSelectedFiles.testParcours())
						{
							/* On construit le chemin distant complet */
							vWDL_sLocalCompleteFilePath.setValeur(GWDPFileZillaFtp.vWD_gsCurrentFTPDir.opPlus(new WDChaineOptionnelle("/")).opPlus(vWDL_LOOP_Main.get(vWDL_pForSelectedFiles.getVariableParcours()).get("ATT_Name")));
							// The remote row's ATT_Type is passed to the coordinator unchanged,
							// together with the local directory as destination and true for the
							// direction.
							vWDL_nLocalRemoteFileType.setValeur(vWDL_LOOP_Main.get(vWDL_pForSelectedFiles.getVariableParcours()).get("ATT_Type"));
							/* On ajoute le transfert à la liste avec :
							    - chemin distant : vWDL_sLocalCompleteFilePath
							    - répertoire local de destination : gsCurrentLocalDir
							    - type de fichier distant : vWDL_nLocalRemoteFileType
							    - sens du transfert : téléchargement
							*/
							((GWDCFTPCoordinator)GWDPFileZillaFtp.vWD_gclFTPCoordinator.getValeur()).fWD_addTransfer(vWDL_sLocalCompleteFilePath, GWDPFileZillaFtp.vWD_gsCurrentLocalDir, vWDL_nLocalRemoteFileType, new WDBooleen(true));
						}
					}
					finally
					{
						if (vWDL_pForSelectedFiles != null)
						{
							vWDL_pForSelectedFiles.finParcours();
						}
					}
					/* On ferme la fenêtre de sélection des fichiers */
					WDAPIFenetre.ferme();
				}
			}
			else
			{
				{
					// Scans this window's own looper, the same scan the Delete button uses.
					WDEntier vWDL_nNbRows = new WDEntier(mWD_LOOP_Content.getOccurrence());
					WDObjet vWDL_nRow = new WDEntier(1);
					while (vWDL_nRow.opInfEgal(vWDL_nNbRows))
					{
						if (mWD_LOOP_Content.get(vWDL_nRow).get("ATT_Check").getBoolean())
						{
							WDAPITableau.tableauAjoute(vWDL_tSelectedFiles, vWDL_nRow);
						}
						vWDL_nRow.opInc();
					}
				}
				if (vWDL_tSelectedFiles.getOccurrence().opSup(1))
				{
					vWDL_sLocalPluralism.setValeur("s");
					vWDL_sLocalNbFilesToTransfer.setValeur(vWDL_tSelectedFiles.getOccurrence().opPlus(" "));
				}
				// Same placeholder filling as the download dialog, with the current FTP directory
				// as %4.
				WDObjet vWDL_nLocalButton = WDAPIDialogue.dialogue("Send the %2file%3 to\r\n%4?", new String[]{"&Send", "&Don't send"}, new int[]{1, 2}, 0, 1, 1, "", new String[]{vWDL_sLocalPluralism.getString(), vWDL_sLocalNbFilesToTransfer.getString(), vWDL_sLocalPluralism.getString(), GWDPFileZillaFtp.vWD_gsCurrentFTPDir.getString()});
				if (vWDL_nLocalButton.opEgal(1))
				{
					IWDParcours vWDL_pForSelectedFiles = null;
					try
					{
						vWDL_pForSelectedFiles = WDParcoursFactory.pourTout(vWDL_tSelectedFiles, WDParcoursFactory.creerVariableParcours(vWDL_tSelectedFiles), null, null, null, WDParcoursFactory.PAR_REFERENCE);
						while (vWDL_pForSelectedFiles.testParcours())
						{
							// Local source path = current local directory + "/" + row name;
							// folders are queued the same way, with their type passed along.
							vWDL_sLocalCompleteFilePath.setValeur(GWDPFileZillaFtp.vWD_gsCurrentLocalDir.opPlus(new WDChaineOptionnelle("/")).opPlus(mWD_LOOP_Content.get(vWDL_pForSelectedFiles.getVariableParcours()).get("ATT_Name")));
							vWDL_nLocalRemoteFileType.setValeur(mWD_LOOP_Content.get(vWDL_pForSelectedFiles.getVariableParcours()).get("ATT_Type"));
							/* On ajoute le transfert à la liste avec :
							    - chemin local : vWDL_sLocalCompleteFilePath
							    - répertoire distant de destination : gsCurrentFTPDir
							    - type de fichier : vWDL_nLocalRemoteFileType
							    - sens du transfert : envoi
							*/
							((GWDCFTPCoordinator)GWDPFileZillaFtp.vWD_gclFTPCoordinator.getValeur()).fWD_addTransfer(vWDL_sLocalCompleteFilePath, GWDPFileZillaFtp.vWD_gsCurrentFTPDir, vWDL_nLocalRemoteFileType, new WDBooleen(false));
						}
					}
					finally
					{
						if (vWDL_pForSelectedFiles != null)
						{
							vWDL_pForSelectedFiles.finParcours();
						}
					}
					/* On ferme la fenêtre de sélection des fichiers */
					WDAPIFenetre.ferme();
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Stores the requested code in gnCurrentSort, then sorts the looper by a tab-separated
	 * attribute list where + means ascending and - descending. A code other than 1 to 4 is stored
	 * but leaves the order unchanged.
	 */
	public void fWD_sortLPR(WDObjet _vWD_nSort)
	{
		initExecProcLocale("SortLPR");
		try
		{
			WDObjet vWDP_nSort = WDParametre.traiterParametre(_vWD_nSort, 1, false, 8);
			vWD_gnCurrentSort.setValeur(vWDP_nSort);
			if (vWDP_nSort.opEgal(1))
			{
				// Code 1: oldest first, with the time breaking ties between equal dates.
				WDAPIZoneRepetee.zoneRepeteeTrie(mWD_LOOP_Content, new WDChaineA("+ATT_Date\t+ATT_Time").getString());
			}
			else
			{
				if (vWDP_nSort.opEgal(2))
				{
					WDAPIZoneRepetee.zoneRepeteeTrie(mWD_LOOP_Content, new WDChaineA("-ATT_Date\t-ATT_Time").getString());
				}
				else
				{
					if (vWDP_nSort.opEgal(4))
					{
						// Code 4: ascending type puts files (1) before folders (2), with names
						// descending inside each group.
						WDAPIZoneRepetee.zoneRepeteeTrie(mWD_LOOP_Content, new WDChaineA("+ATT_Type\t-ATT_Name").getString());
					}
					else
					{
						if (vWDP_nSort.opEgal(3))
						{
							// Code 3: folders before files, names ascending inside each group;
							// folders b and a plus file c come out as a, b, c.
							WDAPIZoneRepetee.zoneRepeteeTrie(mWD_LOOP_Content, new WDChaineA("-ATT_Type\t+ATT_Name").getString());
						}
					}
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Reapplies the stored order; fWD_refreshList calls it after adding the rows.
	 */
	public void fWD_sortLPR()
	{
		fWD_sortLPR(vWD_gnCurrentSort);
	}

}
