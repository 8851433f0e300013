/*
 * Shows the stored FTP configurations in a looper filled from qry_configurations, with a "New
 * configuration" button under it and a context menu that edits or deletes the row it is opened on.
 * The window-global boolean gbConnectAfter, written through fWD_connectAfter, decides what
 * selecting a row does. When it is off, the row becomes the current configuration at once and the
 * main window refreshes. When it is on, choosing a different configuration first asks the user
 * before disconnecting and switching. creerChamps only instantiates the controls, and
 * initialiserObjet then initializes and registers each one, attaching the context menu last.
 */
package br.com.bralatro.FileZillaFtp.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVibration;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.WDPolice;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierAccesDirect;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

public class GWDFIIW_Configurations extends WDFenetreInterne
{
	/**
	 * Holds WDVarNonAllouee.ref until declarerGlobale puts a WDBooleen here, so fWD_connectAfter
	 * and selectionLigne depend on declarerGlobale having run first.
	 */
	public WDObjet vWD_gbConnectAfter = WDVarNonAllouee.ref;

	public GWDBTN_Config mWD_BTN_Config;
	public GWDIMG_Background mWD_IMG_Background;
	public GWDIMG_NoName6 mWD_IMG_NoName6;
	public GWDIMG_Separator mWD_IMG_Separator;
	public GWDIMG_TopBar mWD_IMG_TopBar;
	public GWDLOOP_Configuration mWD_LOOP_Configuration;
	public GWDMMENU_NoName1 mWD_MENU_NoName1;
	public GWDSTC_Title mWD_STC_Title;

	/**
	 * Copies the argument into the boolean that already exists instead of replacing the object, so
	 * the instance registered as "gbConnectAfter" stays the one that selectionLigne reads.
	 */
	public void fWD_connectAfter(WDObjet connectAfter)
	{
		initExecProcLocale("ConnectAfter");
		try
		{
			WDObjet connectAfterValue = WDParametre.traiterParametre(connectAfter, 1, false, 1);
			vWD_gbConnectAfter.setValeur(connectAfterValue);
		}
		finally
		{
			// Runs in finally so the procedure context opened by initExecProcLocale is closed even
			// when converting or assigning the parameter throws.
			finExecProcLocale();
		}
	}

	/**
	 * Calls the base declaration first, then creates the boolean and registers it by name, so the
	 * field and the window's "gbConnectAfter" global are the same object.
	 */
	@Override
	public void declarerGlobale(WDObjet[] parameters)
	{
		super.declarerGlobale(parameters);
		vWD_gbConnectAfter = new WDBooleen();
		super.ajouterVariableGlobale("gbConnectAfter", vWD_gbConnectAfter);
	}

	/**
	 * The window itself listens for no events, yet initialiserObjet and the menu's
	 * initialiserObjet both still call this.
	 */
	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Only builds the objects. initialiserObjet dereferences every one of these fields, so they
	 * must all be set before it runs.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_IMG_Background = new GWDIMG_Background();
		mWD_IMG_TopBar = new GWDIMG_TopBar();
		mWD_LOOP_Configuration = new GWDLOOP_Configuration();
		mWD_STC_Title = new GWDSTC_Title();
		mWD_IMG_NoName6 = new GWDIMG_NoName6();
		mWD_IMG_Separator = new GWDIMG_Separator();
		mWD_BTN_Config = new GWDBTN_Config();
		mWD_MENU_NoName1 = new GWDMMENU_NoName1();
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setQuid(2510309477126299914L);
		super.setChecksum("2000651061");
		super.setNom("IW_Configurations");
		super.setMenuContextuelSysteme();
		super.setNote("");
		// 260 by 245 is the same size as IMG_Background, which starts at (0, 0), so the background
		// image covers the whole window.
		super.setTailleInitiale(260, 245);
		super.setTailleMin(0, 0);
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		super.setCouleurFond(-1);
		super.setPresenceLibelle(false);
		// Listeners are set up before any child is initialized or added.
		activerEcoute();
		mWD_IMG_Background.initialiserObjet();
		super.ajouter("IMG_Background", mWD_IMG_Background);
		mWD_IMG_TopBar.initialiserObjet();
		super.ajouter("IMG_TopBar", mWD_IMG_TopBar);
		// During its own initialization the looper receives mWD_MENU_NoName1 as its context menu,
		// although that menu is only initialized further down. It gets the object reference, not
		// an initialized menu.
		mWD_LOOP_Configuration.initialiserObjet();
		super.ajouter("LOOP_Configuration", mWD_LOOP_Configuration);
		mWD_STC_Title.initialiserObjet();
		super.ajouter("STC_Title", mWD_STC_Title);
		mWD_IMG_NoName6.initialiserObjet();
		super.ajouter("IMG_NoName6", mWD_IMG_NoName6);
		mWD_IMG_Separator.initialiserObjet();
		super.ajouter("IMG_Separator", mWD_IMG_Separator);
		mWD_BTN_Config.initialiserObjet();
		super.ajouter("BTN_Config", mWD_BTN_Config);
		// The menu is initialized last and attached through ajouterMenuContextuel rather than
		// ajouter, so unlike the other controls it is not added under a name.
		mWD_MENU_NoName1.initialiserObjet();
		ajouterMenuContextuel(mWD_MENU_NoName1);
		// Finishes initializing only after all seven named controls and the menu are in place.
		super.terminerInitialisation();
	}

	/**
	 * Context menu that the looper uses (see setMenuContextuel in GWDLOOP_Configuration). Both of
	 * its options act on the looper row addressed by the looper's own value.
	 */
	class GWDMMENU_NoName1 extends WDMenuContextuel
	{
		public GWDMOPT_Modify mWD_OPT_Modify = new GWDMOPT_Modify();
		public GWDMOPT_Delete_the_configuration mWD_OPT_Delete_the_configuration = new GWDMOPT_Delete_the_configuration();

		/**
		 * Each option is fully initialized before it is added, with Modify first and Delete
		 * second, matching their numbers 2 and 3.
		 */
		@Override
		public void initialiserSousObjets()
		{
			mWD_OPT_Modify.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Modify);
			mWD_OPT_Delete_the_configuration.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Delete_the_configuration);
		}

		@Override
		public boolean isModeActionBar()
		{
			return false;
		}

		/**
		 * initialiserSousObjets is called only after the menu's name, type and both option styles
		 * are set, so each option is added to a menu that is already configured.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIIW_Configurations.this.getWDFenetreInterneThis());
			super.setQuid(2510309477127086346L);
			super.setNom("MENU_NoName1");
			super.setType(40001);
			super.setTitreMenu("");
			super.setStyleOptionRepos(-16777215, -16777215, WDPolice.creerPolice("Tahoma", -11d, 0));
			super.setStyleOptionSurvol(-16777215, -16777215, WDPolice.creerPolice("Tahoma", -11d, 0));
			GWDFIIW_Configurations.this.activerEcoute();
			initialiserSousObjets();
		}

		/**
		 * Menu option that opens the configuration editor for the row the menu was opened on.
		 */
		class GWDMOPT_Modify extends WDOptionMenu
		{
			public GWDMOPT_Modify()
			{
				super(true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIIW_Configurations.this.getWDFenetreInterneThis());
				super.setConteneurMenu(GWDMMENU_NoName1.this);
				super.setQuid(2510309477127151882L);
				super.setNom("OPT_Modify");
				super.setType(40001);
				super.setLibelle("Modify the configuration");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(2);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcouteurSelectionMenu();
			}

			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Reads the ATT_ID value of the row addressed by the looper's value and passes it
				// as the editor's only parameter. BTN_Config opens the same window with no
				// parameter.
				WDAPIFenetre.ouvreFille(GWDPFileZillaFtp.ms_Project.mWD_WIN_EditConfiguration, new WDObjet[] { mWD_LOOP_Configuration.get(mWD_LOOP_Configuration).get("ATT_ID") });
			}
		}

		/**
		 * Menu option that deletes the row's configuration record, moves away from it if it was
		 * the current one, and then reloads the looper.
		 */
		class GWDMOPT_Delete_the_configuration extends WDOptionMenu
		{
			public GWDMOPT_Delete_the_configuration()
			{
				super(true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIIW_Configurations.this.getWDFenetreInterneThis());
				super.setConteneurMenu(GWDMMENU_NoName1.this);
				super.setQuid(2510309477127217418L);
				super.setNom("OPT_Delete_the_configuration");
				super.setType(40001);
				super.setLibelle("Delete the configuration");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(3);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcouteurSelectionMenu();
			}

			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Searches the configuration file for the record whose configurationid equals the
				// row's ATT_ID.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("configuration"), WDAPIHF.getRubriqueSansCasseNiAccent("configurationid"), mWD_LOOP_Configuration.get(mWD_LOOP_Configuration).get("ATT_ID"));
				// hSupprime is given only the file, so it works on the record the search
				// positioned on. This check stops it from running when the search matched nothing.
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("configuration")).getBoolean())
				{
					WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("configuration"));
				}
				
				// The deleted configuration was the active one: switch away from it
				if(mWD_LOOP_Configuration.get(mWD_LOOP_Configuration).get("ATT_ID").opEgal(GWDPFileZillaFtp.vWD_gnConfigurationID))
				{
					// Called with no argument here, while selectionLigne passes a row ID. The main
					// window is then refreshed with false, the same value the top bar's click
					// uses.
					GWDCPGlobalProcedures.fWD_changeConfiguration();
					GWDPFileZillaFtp.ms_Project.getWIN_Main().fWD_refreshConfig(new WDBooleen(false));
				}
				
				// Redisplays the looper with "Reexecute" so the query runs again and the deleted
				// row leaves the list. This must stay the last step because of the ID check above
				// it.
				WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_LOOP_Configuration, new WDChaineA("Reexecute"));
			}
		}
	}

	/**
	 * "New configuration" button under the separator.
	 */
	class GWDBTN_Config extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIIW_Configurations.this.getWDFenetreInterneThis());
			super.setQuid(2510309477127020810L);
			super.setChecksum("2001359189");
			super.setNom("BTN_Config");
			super.setType(4);
			super.setLibelle("New configuration");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Placed at y 184 with height 42, so it ends at 226, inside the 245-high window and
			// below the separator that ends at 173.
			super.setPositionInitiale(8, 184);
			super.setTailleInitiale(244, 42);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(2);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(9, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\Evolution_Pict_Add_16_5.png?E5", 0, 2);
			super.setStyleLibelleRepos(8816262, creerPolice("Roboto Condensed", -9d, 0));
			super.setStyleLibelleSurvol(8816262, creerPolice("Roboto Condensed", -9d, 0));
			super.setStyleLibelleEnfonce(16777215, creerPolice("Roboto Condensed", -9d, 0));
			super.setStyleCadreRepos(2, -1, -1, 12566463, 4, 4);
			super.setStyleCadreSurvol(2, 15255216, -1, 12566463, 4, 4);
			super.setStyleCadreEnfonce(2, -1, -1, 12566463, 4, 4);
			super.setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 8, 8);
			super.setImageFond("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\btn_standard.png?E2_3NP_8_8_10_10", 4, 0, 2, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Gives a short vibration, then opens the editor without an ID. That missing parameter is
		 * the only difference from the two edit paths.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIVibration.vibrationDeclenche(new WDEntier(10));
			WDAPIFenetre.ouvreFille(GWDPFileZillaFtp.ms_Project.mWD_WIN_EditConfiguration);
		}

		/**
		 * Registers the click listener. The images whose activerEcoute is empty also do not
		 * override clicSurBoutonGauche.
		 */
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Thin line under the list. The looper starts at y 48 and is 123 high, so it ends at 171, and
	 * this 2-pixel strip sits exactly there across the full width of 260.
	 */
	class GWDIMG_Separator extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIIW_Configurations.this.getWDFenetreInterneThis());
			super.setQuid(2510309477126955274L);
			super.setChecksum("2001295477");
			super.setNom("IMG_Separator");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 171);
			super.setTailleInitiale(260, 2);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(9, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(1, 0, true, 2500);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(16777215, creerPolice("Droid Sans", -9d, 0), -1);
			super.setCadreExterieur(1, 15066597, 1644825, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * 36 by 36 icon at (4, 4). It ends at 40, inside the 48-high top bar.
	 */
	class GWDIMG_NoName6 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIIW_Configurations.this.getWDFenetreInterneThis());
			super.setQuid(2510309477126889738L);
			super.setChecksum("2001229941");
			super.setNom("IMG_NoName6");
			super.setType(8);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(4, 4);
			super.setTailleInitiale(36, 36);
			super.setValeurInitiale("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\4_collections_cloud.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(6, 0, true, 2500);
			super.setSymetrie(0);
			super.setZoneClicage(false);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(16777215, creerPolice("Droid Sans", -9d, 0), -1);
			super.setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Title text "FTP configurations" in the top bar. It starts at x 42, just right of the icon,
	 * which ends at x 40.
	 */
	class GWDSTC_Title extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIIW_Configurations.this.getWDFenetreInterneThis());
			super.setQuid(2510309477126824202L);
			super.setChecksum("2001162125");
			super.setNom("STC_Title");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("FTP configurations");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(42, 11);
			super.setTailleInitiale(175, 24);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(7829367, -1, creerPolice("Roboto", -8d, 0), 3);
			super.setCadreExterieur(1, -1, 14803425, 6381921, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * List of configurations read from qry_configurations. Each row is 48 high (see
	 * setRectCompPrincipal), and the 123-high area shows about two and a half rows (123 / 48 ≈
	 * 2.56) before scrolling.
	 */
	class GWDLOOP_Configuration extends WDZoneRepeteeFichierAccesDirect
	{
		public GWDATT_ID mWD_ATT_ID = new GWDATT_ID();
		public GWDATT_Name mWD_ATT_Name = new GWDATT_Name();
		public GWDSTC_Server mWD_STC_Server = new GWDSTC_Server();
		public GWDBTN_ConfigFTp mWD_BTN_ConfigFTp = new GWDBTN_ConfigFTp();

		/**
		 * The two attributes are added before the two row controls, and creerAttributAuto runs
		 * only after all four are in place.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_ID.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_ID);
			mWD_ATT_Name.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Name);
			mWD_STC_Server.initialiserObjet();
			super.ajouterChamp("STC_Server", mWD_STC_Server);
			mWD_BTN_ConfigFTp.initialiserObjet();
			super.ajouterChamp("BTN_ConfigFTp", mWD_BTN_ConfigFTp);
			creerAttributAuto();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIIW_Configurations.this.getWDFenetreInterneThis());
			super.setRectCompPrincipal(0, 0, 260, 48);
			super.setQuid(2510309477126496522L);
			super.setChecksum("2000847784");
			super.setNom("LOOP_Configuration");
			super.setType(30);
			super.setLibelle("Looper");
			// Connects the row context menu defined in GWDMMENU_NoName1, so Modify and Delete act
			// on this looper's rows.
			super.setMenuContextuel(GWDFIIW_Configurations.this.mWD_MENU_NoName1);
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 48);
			super.setTailleInitiale(260, 123);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setSourceRemplissage("qry_configurations", "name", "",  true, "", false);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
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
			super.setParamAffichage(0, 1, 257, 48);
			super.setBtnEnrouleDeroule(false);
			super.setScrollRapide(false, null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(16777215, creerPolice("Droid Sans", -9d, 0), 0);
			super.setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			super.setCadreCelluleSelection9Images("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\ActivAndroid 4-HoloDark_Select.png?E5_3NP_4_4_4_4", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 1, 5);
			super.setStyleSeparateurVerticaux(true, 1644825);
			super.setStyleSeparateurHorizontaux(1, 15066597);
			super.setCouleurCellule(-1, -1, 0, 13540905);
			super.setDessinerLigneVide(false);
			activerEcoute();
			// Sub-objects are set up after the looper's own properties and listeners, and before
			// terminerInitialisation closes its initialization.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Holds each row's configurationid without showing it. The two menu options, BTN_ConfigFTp
		 * and selectionLigne all read the row's ID from here.
		 */
		class GWDATT_ID extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_ID");
				super.setLiaisonFichier("qry_configurations", "configurationid");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// Calls the looper's activerEcoute, which only registers the selection listener.
				// ATT_Name and the looper's own initialiserObjet call it too.
				GWDLOOP_Configuration.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Binds each row's name to STC_Server, so the label shows the configuration name instead
		 * of its design-time text.
		 */
		class GWDATT_Name extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Name");
				super.setLiaisonFichier("qry_configurations", "name");
				// At this point STC_Server has been created by its field initializer but not yet
				// initialized, because initialiserSousObjets initializes it after this attribute.
				super.setChampAssocie(mWD_STC_Server);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Configuration.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Label that shows one configuration name per row. Its design-time text "Server" is
		 * replaced by the bound name column.
		 */
		class GWDSTC_Server extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIIW_Configurations.this.getWDFenetreInterneThis());
				super.setQuid(2510309477126693130L);
				super.setChecksum("2001031053");
				super.setNom("STC_Server");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Server");
				super.setNote("");
				super.setEtatInitial(0);
				super.setPositionInitiale(10, 13);
				super.setTailleInitiale(203, 23);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setLiaisonFichier("qry_configurations", "name");
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(7829367, -1, creerPolice("Roboto", -8d, 0), 3);
				super.setCadreExterieur(1, -1, 14803425, 6381921, 4, 4);
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Settings button on each row.
		 */
		class GWDBTN_ConfigFTp extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIIW_Configurations.this.getWDFenetreInterneThis());
				super.setQuid(2510309477126758666L);
				super.setChecksum("2001097045");
				super.setNom("BTN_ConfigFTp");
				super.setType(4);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setNavigable(true);
				super.setEtatInitial(0);
				// At (218, 8) with size 32 it ends at x 250 and y 40, so it fits inside the 260 by
				// 48 row.
				super.setPositionInitiale(218, 8);
				super.setTailleInitiale(32, 32);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(2);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("", 0, 2);
				super.setStyleLibelleRepos(0, creerPolice("Droid Sans", -9d, 0));
				super.setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9d, 0));
				super.setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9d, 0));
				super.setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
				super.setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
				super.setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
				super.setImageFond("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_menu_settings_dark_2.png?E2", 0x200006, 0, 1, 1);
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Passes the ATT_ID attribute object itself, while the Modify option passes the
				// value it reads through the looper.
				WDAPIFenetre.ouvreFille(GWDPFileZillaFtp.ms_Project.mWD_WIN_EditConfiguration, new WDObjet[] { GWDLOOP_Configuration.this.mWD_ATT_ID });
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}

		/**
		 * There are three outcomes. With gbConnectAfter false, the row's ID becomes the current
		 * configuration and the main window refreshes with true. With it true and the row's ID
		 * different from gnConfigurationID, the user is asked first. With it true and the same ID,
		 * only the refresh runs.
		 */
		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			
			// In "connect after" mode, switching to another configuration asks before reconnecting
			if(vWD_gbConnectAfter.getBoolean())
			{
				if(GWDPFileZillaFtp.vWD_gnConfigurationID.opDiff(mWD_ATT_ID))
				{
					// The buttons return 1 and 2, so only "Connect" continues. "Don't connect"
					// leaves the current configuration and the main window as they were, even
					// though the row is now selected.
					if(WDAPIDialogue.dialogue("Connect to this FTP server?", new String[] {"&Connect", "&Don't connect"}, new int[] {1, 2}, 0, 1, 1, "").opEgal(1))
					{
						// Disconnects before switching to the row's ID. gbConnectAndRefresh is set
						// before fWD_refreshConfig, so it is already true when the refresh runs.
						GWDCPGlobalProcedures.fWD_disconnected();
						GWDCPGlobalProcedures.fWD_changeConfiguration(mWD_ATT_ID);
						GWDPFileZillaFtp.ms_Project.mWD_WIN_Main.vWD_gbConnectAndRefresh.setValeur(true);
						GWDPFileZillaFtp.ms_Project.getWIN_Main().fWD_refreshConfig(new WDBooleen(true));
					}
				}
				else
				{
					// Choosing the configuration that is already current skips the dialog and only
					// refreshes.
					GWDPFileZillaFtp.ms_Project.getWIN_Main().fWD_refreshConfig(new WDBooleen(true));
				}
			}
			else
			{
				GWDCPGlobalProcedures.fWD_changeConfiguration(mWD_ATT_ID);
				GWDPFileZillaFtp.ms_Project.getWIN_Main().fWD_refreshConfig(new WDBooleen(true));
			}
		}

		/**
		 * Registers the selection listener that calls selectionLigne.
		 */
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurSelection();
		}
	}

	/**
	 * Header bar across the top 48 pixels. Clicking it refreshes the main window with false, the
	 * same call the Delete option makes.
	 */
	class GWDIMG_TopBar extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIIW_Configurations.this.getWDFenetreInterneThis());
			super.setQuid(2510309477126430986L);
			super.setChecksum("2000771189");
			super.setNom("IMG_TopBar");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 0);
			super.setTailleInitiale(260, 48);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(1, 0, true, 2500);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(7829367, creerPolice("Arial", -8d, 0), -1);
			super.setCadreExterieur(2, 15921906, 14803425, 6381921, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Only refreshes the main window. It does not change which configuration is current.
			GWDPFileZillaFtp.ms_Project.getWIN_Main().fWD_refreshConfig(new WDBooleen(false));
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Full-window background of 260 by 245. Its altitude of 1 is the lowest value set on any
	 * control in this window.
	 */
	class GWDIMG_Background extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIIW_Configurations.this.getWDFenetreInterneThis());
			super.setQuid(2510309477126365450L);
			super.setChecksum("2000705653");
			super.setNom("IMG_Background");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 0);
			super.setTailleInitiale(260, 245);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(1, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(16777215, creerPolice("Arial", -8d, 0), -1);
			super.setCadreExterieur(1, 16777215, 14803425, 6381921, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}
}
