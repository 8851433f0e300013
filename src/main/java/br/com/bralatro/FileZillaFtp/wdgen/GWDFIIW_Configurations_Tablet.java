package br.com.bralatro.FileZillaFtp.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

/**
 * Inner window listing the FTP configurations. From here the user can select one, edit one, delete
 * one or create a new one.
 */
public class  GWDFIIW_Configurations_Tablet extends fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne
{
	// Déclaration des champs
	/**
	 * <p>Champ Fenêtre interne : IMG_Background
	 */
	public GWDIMG_Background mWD_IMG_Background;
	/**
	 * <p>Champ Fenêtre interne : IMG_TopBar
	 */
	public GWDIMG_TopBar mWD_IMG_TopBar;
	/**
	 * <p>Champ Fenêtre interne : LOOP_Configuration
	 */
	public GWDLOOP_Configuration mWD_LOOP_Configuration;
	/**
	 * <p>Champ Fenêtre interne : STC_Title
	 */
	public GWDSTC_Title mWD_STC_Title;
	/**
	 * <p>Champ Fenêtre interne : IMG_NoName6
	 */
	public GWDIMG_NoName6 mWD_IMG_NoName6;
	/**
	 * <p>Champ Fenêtre interne : IMG_Separator
	 */
	public GWDIMG_Separator mWD_IMG_Separator;
	/**
	 * <p>Champ Fenêtre interne : BTN_Config
	 */
	public GWDBTN_Config mWD_BTN_Config;
	/**
	 * <p>Menu contextuel : MENU_NoName1
	 */
	public GWDMMENU_NoName1 mWD_MENU_NoName1;

	/**
	 * <p>Propriété globale à la fenêtre interne : gbConnectAfter
	 */
	public WDObjet vWD_gbConnectAfter = WDVarNonAllouee.ref;
	
	// Code algorithme
	/**
	 * <p>Procédure de la fenêtre interne : ConnectAfter
	 * <br>Sans retour, avec 1 paramètre
	 * @param booConnect : valeur affectée à gbConnectAfter
	 */
	public void fWD_connectAfter(final WDObjet booConnect)
	{
		// Opened here and closed in the finally block, so the local-procedure context is ended
		// even if the parameter handling or the assignment throws.
		initExecProcLocale("ConnectAfter");
		try
		{
				
				// Traiter le paramètre
				final WDObjet paramBooConnect = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(booConnect, 1, false, 1);
				
				// Affecter la propriété : gbConnectAfter
				vWD_gbConnectAfter.setValeur(paramBooConnect);
		}
		finally
		{
			finExecProcLocale();
			}
	}
	
 
	// Déclaration des propriétés globales
	public void declarerGlobale( WDObjet[] objets )
	{
		super.declarerGlobale( objets );
		// Propriété globale : gbConnectAfter
		vWD_gbConnectAfter =new WDBooleen ();
		// Registered under the name "gbConnectAfter" so that code referring to it by name reaches
		// this same object.
		super.ajouterVariableGlobale("gbConnectAfter",vWD_gbConnectAfter);
	}
    
	// Association des évènements
	public void activerEcoute()
	{
	}
	
 
	// Déclaration des champs
	protected void creerChamps()
	{
			mWD_IMG_Background= new GWDIMG_Background();
		mWD_IMG_TopBar= new GWDIMG_TopBar();
		mWD_LOOP_Configuration= new GWDLOOP_Configuration();
			mWD_STC_Title= new GWDSTC_Title();
			mWD_IMG_NoName6= new GWDIMG_NoName6();
			mWD_IMG_Separator= new GWDIMG_Separator();
	mWD_BTN_Config= new GWDBTN_Config();
		mWD_MENU_NoName1= new GWDMMENU_NoName1();
	}
    
	// Initialisation de l'objet
	public void initialiserObjet()
	{
		super. initialiserObjet();
		
		// Définition de l'objet
		setQuid(2510309481516753880L);
		setChecksum("2096137732");
		setNom("IW_Configurations_Tablet");
		setMenuContextuelSysteme();
		setNote("");
		
		// Matches IMG_Background, which also starts at 0,0 and is 320 by 500.
		setTailleInitiale(320,500);
		setTailleMin(0,0);
		// 0x7fffffff is Integer.MAX_VALUE, so no practical upper size limit applies.
		setTailleMax(0x7fffffff,0x7fffffff);
		
		setCouleurFond(0xffffffff);
		setPresenceLibelle(false);
		
		activerEcoute();
		
		// Initialisation des sous objets
			// Champ : IMG_Background
			mWD_IMG_Background.initialiserObjet();
			super.ajouter("IMG_Background", mWD_IMG_Background);
			
			// Champ : IMG_TopBar
			mWD_IMG_TopBar.initialiserObjet();
			super.ajouter("IMG_TopBar", mWD_IMG_TopBar);
			
			// Champ : LOOP_Configuration
			mWD_LOOP_Configuration.initialiserObjet();
			super.ajouter("LOOP_Configuration", mWD_LOOP_Configuration);
			
			// Champ : STC_Title
			mWD_STC_Title.initialiserObjet();
			super.ajouter("STC_Title", mWD_STC_Title);
			
			// Champ : IMG_NoName6
			mWD_IMG_NoName6.initialiserObjet();
			super.ajouter("IMG_NoName6", mWD_IMG_NoName6);
			
			// Champ : IMG_Separator
			mWD_IMG_Separator.initialiserObjet();
			super.ajouter("IMG_Separator", mWD_IMG_Separator);
			
			// Champ : BTN_Config
			mWD_BTN_Config.initialiserObjet();
			super.ajouter("BTN_Config", mWD_BTN_Config);
			
			// Menu contextuel : MENU_NoName1
			mWD_MENU_NoName1.initialiserObjet();
				// Attacher le menu à l'objet auquel il est associé
				ajouterMenuContextuel(mWD_MENU_NoName1);
			// Closes the window's initialisation only after every field and the menu have been
			// added.
			super.terminerInitialisation();
	}
    
	
	
	/**
	 * <p>Description du champ Fenêtre interne : IMG_Background
	 * <p>Cette classe n'a pas vocation à être instanciée directement,
	 * elle est juste un support d'expression du champ Fenêtre interne IMG_Background
	 */
	class GWDIMG_Background extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		
		public GWDIMG_Background()
		{
			super();
		}
		 
		public void initialiserObjet()
		{
			super. initialiserObjet();
			// Définition de l'objet
			super.setFenetreInterne(GWDFIIW_Configurations_Tablet.this.getWDFenetreInterneThis());
			setQuid(2510309481516819416L);
			setChecksum("2096192324");
			setNom("IMG_Background");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(0,0);
			setTailleInitiale(320,500);
			setValeurInitiale("");
			setPlan(0);
			setTailleMin(0,0);
			setTailleMax(0x7fffffff,0x7fffffff);
			setVisibleInitial(true);
			setAltitude(1);
			setAncrageInitial(10,1000,1000,1000,1000);
			
			setTransparence(1);
			setParamImage(1,0,true,100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			
			setPresenceLibelle(false);
			setStyleLibelle(0xffffff,fr.pcsoft.wdjava.ui.champs.WDPolice.creerPolice("Arial",-8,0),-1);
			setCadreExterieur(1,0xffffff,0xe1e1e1,0x616161,4,4);
		
			activerEcoute();			// Associer les évènements aux actions
			
			super.terminerInitialisation();
		}
		
		
		// Association des évènements
		public void activerEcoute()
		{
		}
		
	}

	/**
	 * <p>Description du champ Fenêtre interne : IMG_TopBar
	 * <p>Cette classe n'a pas vocation à être instanciée directement,
	 * elle est juste un support d'expression du champ Fenêtre interne IMG_TopBar
	 */
	class GWDIMG_TopBar extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		
		public GWDIMG_TopBar()
		{
			super();
		}
		 
		public void initialiserObjet()
		{
			super. initialiserObjet();
			// Définition de l'objet
			super.setFenetreInterne(GWDFIIW_Configurations_Tablet.this.getWDFenetreInterneThis());
			setQuid(2510309481516884952L);
			setChecksum("2096257860");
			setNom("IMG_TopBar");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(0,0);
			setTailleInitiale(320,56);
			setValeurInitiale("");
			setPlan(0);
			setTailleMin(0,0);
			setTailleMax(0x7fffffff,0x7fffffff);
			setVisibleInitial(true);
			setAltitude(2);
			setAncrageInitial(8,1000,1000,1000,1000);
			
			setTransparence(1);
			setParamImage(1,0,true,2500);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			
			setPresenceLibelle(false);
			setStyleLibelle(0x777777,fr.pcsoft.wdjava.ui.champs.WDPolice.creerPolice("Arial",-8,0),-1);
			setCadreExterieur(2,0xf2f2f2,0xe1e1e1,0x616161,4,4);
		
			activerEcoute();			// Associer les évènements aux actions
			
			super.terminerInitialisation();
		}
		
		
		// Association des évènements
		public void activerEcoute()
		{
			activerEcouteurClic();
		}

		/**
		 * <p>Clic sur la barre du haut : rafraîchit la fenêtre principale sans connexion
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The top bar refreshes the main window with false and never changes the
			// configuration.
			GWDPFileZillaFtp.ms_Project.getWIN_Main_Tablet().fWD_refreshConfig(new fr.pcsoft.wdjava.core.types.WDBooleen(false));
		}

		
	}

	/**
	 * <p>Description du champ Fenêtre interne : LOOP_Configuration
	 * <p>Cette classe n'a pas vocation à être instanciée directement,
	 * elle est juste un support d'expression du champ Fenêtre interne LOOP_Configuration
	 */
	class GWDLOOP_Configuration extends fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierAccesDirect
	{
		
		/**
		*<p>Declare les attributs de la zone
		*/
		public GWDATT_ID mWD_ATT_ID=new GWDATT_ID();
		public GWDATT_Name mWD_ATT_Name=new GWDATT_Name();
		/**
		*<p>Declare les champs de la zone
		*/
		public GWDSTC_Server mWD_STC_Server=new GWDSTC_Server();
		public GWDBTN_ConfigFTp mWD_BTN_ConfigFTp=new GWDBTN_ConfigFTp();
		
		public GWDLOOP_Configuration()
		{
			super();
		}
		 
		public void initialiserObjet()
		{
			super. initialiserObjet();
			// Définition de l'objet
			super.setFenetreInterne(GWDFIIW_Configurations_Tablet.this.getWDFenetreInterneThis());
			// Each looper row is 320 by 72.
			super.setRectCompPrincipal(0,0,320,72);
			setQuid(2510309481516950488L);
			setChecksum("2096334455");
			setNom("LOOP_Configuration");
			setType(30);
			setLibelle("Looper");
			// The looper uses MENU_NoName1 as its context menu. That field is constructed in
			// creerChamps before any initialiserObjet runs, so it is not null here, even though
			// the menu itself is initialised after the looper.
			setMenuContextuel(mWD_MENU_NoName1);
			setNote("");
			
			setNavigable(true);
			setEtatInitial(0);
			// y = 56 puts the looper directly under the top bar, which is 56 high.
			setPositionInitiale(0,56);
			// 56 + 365 = 421, where IMG_Separator starts.
			setTailleInitiale(320,365);
			setValeurInitiale("");
			setPlan(0);
			// The looper is filled from the query qry_configurations. Both the "name" item here
			// and the attribute bindings below refer to that query.
			setSourceRemplissage("qry_configurations","name","",true,"",false);
			setTailleMin(0,0);
			setTailleMax(0x7fffffff,0x7fffffff);
			setVisibleInitial(true);
			setAltitude(3);
			setAncrageInitial(10,1000,1000,1000,1000);
			
			setNumTab(1);
			setModeAscenseur(1,1);
			setModeSelection(99);
			setSaisieEnCascade(false);
			setLettreAppel(0xffff);
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			// The display width of 317 is 3 less than the 320 row width.
			setParamAffichage(0,1,317,72);
			setBtnEnrouleDeroule(false);
			setScrollRapide(false,null);
			setDeplacementParDnd(0);
			setSwipe(0);
			
			setPresenceLibelle(false);
			setStyleLibelle(0xffffff,fr.pcsoft.wdjava.ui.champs.WDPolice.creerPolice("Droid Sans",-9,0),0);
			setCadreExterieur(1,0xffffffff,0x191919,0,4,4);
			setCadreCelluleSelection9Images("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\ActivAndroid 4-HoloDark_Select.png?E5_3NP_4_4_4_4",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},1,5);
			setStyleSeparateurVerticaux(true,0x191919);
			setStyleSeparateurHorizontaux(1,0xe5e5e5);
			setCouleurCellule(0xffffffff,0xffffffff,0,0xce9e29);
			setDessinerLigneVide(false);
		
			activerEcoute();			// Associer les évènements aux actions
			
			//Initialiser les sous objets
			initialiserSousObjets();
			
			super.terminerInitialisation();
		}
		
		/**
		*<p>Initialise les sous objets de la zone
		*/
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			//Definir les attributs
			mWD_ATT_ID.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_ID);
			mWD_ATT_Name.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Name);
			//Ajouter les champs
			mWD_STC_Server.initialiserObjet();
			super.ajouterChamp("STC_Server", mWD_STC_Server);
			mWD_BTN_ConfigFTp.initialiserObjet();
			super.ajouterChamp("BTN_ConfigFTp", mWD_BTN_ConfigFTp);
			// Runs after the explicit attributes and fields have been added.
			creerAttributAuto();
		}

		// Association des évènements
		public void activerEcoute()
		{
			super.activerEcouteurSelection();
		}

		/**
		 * <p>Sélection d'une ligne : change de configuration et rafraîchit la fenêtre principale,
		 * <br>en demandant confirmation avant de se connecter si gbConnectAfter est actif
		 */
		public void selectionLigne()
		{
			super.selectionLigne();
			// When gbConnectAfter is false, selecting a row switches configuration at once. When
			// it is true, a different row asks first, and the current row only refreshes. If the
			// user picks "Don't connect", nothing changes: the configuration stays as it was and
			// nothing is refreshed.
			if (vWD_gbConnectAfter.getBoolean())
			{
				// Compares the row's ATT_ID with the global current configuration ID. Only a
				// different configuration leads to the dialog and the disconnect; reselecting the
				// active row falls to the else branch.
				if (GWDPFileZillaFtp.vWD_gnConfigurationID.opDiff(mWD_ATT_ID))
				{
					// The second array maps the buttons to return values, "Connect" to 1 and
					// "Don't connect" to 2. Only the return value 1 continues.
					if (fr.pcsoft.wdjava.api.WDAPIDialogue.dialogue("Connect to this FTP server?",new String[]{"&Connect","&Don\'t connect"},new int[]{1,2},0,1,1,"").opEgal(1))
					{
						// Disconnects before the global configuration changes, so the session that
						// gets closed is the one opened with the old configuration.
						GWDCPGlobalProcedures.fWD_disconnected();
						
						GWDCPGlobalProcedures.fWD_changeConfiguration(mWD_ATT_ID);
						
						// The main window's gbConnectAndRefresh is set to true before the refresh
						// call below. The flag is then already in place when that window runs
						// fWD_refreshConfig.
						GWDPFileZillaFtp.ms_Project.mWD_WIN_Main_Tablet.vWD_gbConnectAndRefresh.setValeur(true);
						
						GWDPFileZillaFtp.ms_Project.getWIN_Main_Tablet().fWD_refreshConfig(new fr.pcsoft.wdjava.core.types.WDBooleen(true));
					}
				}
				else
				{
					GWDPFileZillaFtp.ms_Project.getWIN_Main_Tablet().fWD_refreshConfig(new fr.pcsoft.wdjava.core.types.WDBooleen(true));
				}
			}
			else
			{
				// This path neither disconnects nor asks for confirmation; only the gbConnectAfter
				// path does both.
				GWDCPGlobalProcedures.fWD_changeConfiguration(mWD_ATT_ID);
				
				GWDPFileZillaFtp.ms_Project.getWIN_Main_Tablet().fWD_refreshConfig(new fr.pcsoft.wdjava.core.types.WDBooleen(true));
			}
		}

		
		/**
		*<p>Description du champ Fenêtre interne : STC_Server
		*<p>Cette classe n'a pas vocation  à  être instanciée directement,
		*<br>elle est juste un support d'expression du champ Fenêtre interne STC_Server
		*/
		class GWDSTC_Server extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{
			
			public GWDSTC_Server()
			{
				super();
			}
			
			public void initialiserObjet()
			{
				super. initialiserObjet();
				// Définition de l'objet
				super.setFenetreInterne(GWDFIIW_Configurations_Tablet.this.getWDFenetreInterneThis());
				setQuid(2510309481517147096L);
				setChecksum("2096517724");
				setNom("STC_Server");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
				setLibelle("Server");
				setNote("");
				
				setEtatInitial(0);
				setPositionInitiale(10,21);
				setTailleInitiale(256,30);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				// STC_Server is bound to the same name column of qry_configurations that ATT_Name
				// uses.
				setLiaisonFichier("qry_configurations","name");
				setTailleMin(0,0);
				setTailleMax(0x7fffffff,0x7fffffff);
				setVisibleInitial(true);
				setAltitude(1);
				setAncrageInitial(8,1000,1000,1000,1000);
				
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(0x777777,0xffffffff,fr.pcsoft.wdjava.ui.champs.WDPolice.creerPolice("Roboto",-11,0),3);
				setCadreExterieur(1,0xffffffff,0xe1e1e1,0x616161,4,4);
			
				activerEcoute();			// Associer les évènements aux actions
				
				super.terminerInitialisation();
			}
			
			
			// Association des évènements
			public void activerEcoute()
			{
			}
			
		}
		
		/**
		*<p>Description de l'attribut : ATT_ID
		*<p>Cette classe n'a pas vocation à être instancié directement,
		*<br>elle est juste un support d'expression de l'attribut de fenêtre interne ATT_ID
		*/
		class GWDATT_ID extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
		{
			
			public GWDATT_ID()
			{
				super();
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				// Définition de l'objet
				setNom("ATT_ID");
				// ATT_ID carries the configurationid of each row. Row selection, the edit button
				// and both menu options all read it.
				setLiaisonFichier("qry_configurations","configurationid");
				setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR);
				GWDLOOP_Configuration.this.activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		/**
		*<p>Description de l'attribut : ATT_Name
		*<p>Cette classe n'a pas vocation à être instancié directement,
		*<br>elle est juste un support d'expression de l'attribut de fenêtre interne ATT_Name
		*/
		class GWDATT_Name extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
		{
			
			public GWDATT_Name()
			{
				super();
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				// Définition de l'objet
				setNom("ATT_Name");
				setLiaisonFichier("qry_configurations","name");
				// ATT_Name is bound to the name column and to STC_Server's value, so each row's
				// label shows the configuration name.
				setChampAssocie(mWD_STC_Server);
				setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR);
				GWDLOOP_Configuration.this.activerEcoute();
				super.terminerInitialisation();
			}
			
		}

		/**
		 * <p>Description du champ Fenêtre interne : BTN_ConfigFTp
		 * <p>Cette classe n'a pas vocation à être instanciée directement,
		 * elle est juste un support d'expression du champ Fenêtre interne BTN_ConfigFTp
		 */
		class GWDBTN_ConfigFTp extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
		{
			
			public GWDBTN_ConfigFTp()
			{
				super();
			}
			 
			public void initialiserObjet()
			{
				super. initialiserObjet();
				// Définition de l'objet
				super.setFenetreInterne(GWDFIIW_Configurations_Tablet.this.getWDFenetreInterneThis());
				setQuid(2510309481517212632L);
				setChecksum("2096583716");
				setNom("BTN_ConfigFTp");
				setType(4);
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(268,16);
				setTailleInitiale(40,40);
				setPlan(0);
				setImageEtat(1);
				setImageFondEtat(2);
				setTailleMin(0,0);
				setTailleMax(0x7fffffff,0x7fffffff);
				setVisibleInitial(true);
				setAltitude(2);
				setAncrageInitial(4,1000,1000,1000,1000);
				
				setNumTab(1);
				setLettreAppel(0xffff);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				setPresenceLibelle(true);
				setImage("",0,2);
				setStyleLibelleRepos(0,fr.pcsoft.wdjava.ui.champs.WDPolice.creerPolice("Droid Sans",-9,0));
				setStyleLibelleSurvol(0,fr.pcsoft.wdjava.ui.champs.WDPolice.creerPolice("Droid Sans",-9,0));
				setStyleLibelleEnfonce(0,fr.pcsoft.wdjava.ui.champs.WDPolice.creerPolice("Droid Sans",-9,0));
				setStyleCadreRepos(2,0xcecece,0x191919,0,4,4);
				setStyleCadreSurvol(2,0xcecece,0x191919,0,4,4);
				setStyleCadreEnfonce(2,0xcecece,0x191919,0,4,4);
				setImageFond("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\ic_menu_settings_dark_2.png?E2",0x200006,0,1,1);
				
				activerEcoute();			// Associer les évènements aux actions
				
				super.terminerInitialisation();
			}
			
			
			// Association des évènements
			public void activerEcoute()
			{
				activerEcouteurClic();
			}

			/**
			 * <p>Clic : ouvre l'édition de la configuration de la ligne
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// The button sits inside a looper row, so it passes that looper's ATT_ID attribute
				// to the edit window.
				fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPFileZillaFtp.ms_Project.mWD_WIN_EditConfiguration_Tablet,new WDObjet[]{GWDLOOP_Configuration.this.mWD_ATT_ID});
			}


		}

	}

	/**
	 * <p>Description du champ Fenêtre interne : IMG_NoName6
	 * <p>Cette classe n'a pas vocation à être instanciée directement,
	 * elle est juste un support d'expression du champ Fenêtre interne IMG_NoName6
	 */
	class GWDIMG_NoName6 extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		
		public GWDIMG_NoName6()
		{
			super();
		}
		 
		public void initialiserObjet()
		{
			super. initialiserObjet();
			// Définition de l'objet
			super.setFenetreInterne(GWDFIIW_Configurations_Tablet.this.getWDFenetreInterneThis());
			setQuid(2510309481517343704L);
			setChecksum("2096716612");
			setNom("IMG_NoName6");
			setType(8);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(4,10);
			setTailleInitiale(36,36);
			setValeurInitiale("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\4_collections_cloud.png");
			setPlan(0);
			setTailleMin(0,0);
			setTailleMax(0x7fffffff,0x7fffffff);
			setVisibleInitial(true);
			setAltitude(5);
			setAncrageInitial(0,1000,1000,1000,1000);
			
			setTransparence(1);
			setParamImage(6,0,true,2500);
			setSymetrie(0);
			setZoneClicage(false);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			
			setPresenceLibelle(false);
			setStyleLibelle(0xffffff,fr.pcsoft.wdjava.ui.champs.WDPolice.creerPolice("Droid Sans",-9,0),-1);
			setCadreExterieur(1,0xffffffff,0x191919,0,4,4);
		
			activerEcoute();			// Associer les évènements aux actions
			
			super.terminerInitialisation();
		}
		
		
		// Association des évènements
		public void activerEcoute()
		{
		}
		
	}

	/**
	 * <p>Description du champ Fenêtre interne : STC_Title
	 * <p>Cette classe n'a pas vocation à être instanciée directement,
	 * elle est juste un support d'expression du champ Fenêtre interne STC_Title
	 */
	class GWDSTC_Title extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{
		
		public GWDSTC_Title()
		{
			super();
		}
		 
		public void initialiserObjet()
		{
			super. initialiserObjet();
			// Définition de l'objet
			super.setFenetreInterne(GWDFIIW_Configurations_Tablet.this.getWDFenetreInterneThis());
			setQuid(2510309481517278168L);
			setChecksum("2096648796");
			setNom("STC_Title");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			setLibelle("FTP configurations");
			setNote("");
			
			setEtatInitial(0);
			setPositionInitiale(42,16);
			setTailleInitiale(175,24);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setTailleMin(0,0);
			setTailleMax(0x7fffffff,0x7fffffff);
			setVisibleInitial(true);
			setAltitude(4);
			setAncrageInitial(0,1000,1000,1000,1000);
			
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0x777777,0xffffffff,fr.pcsoft.wdjava.ui.champs.WDPolice.creerPolice("Roboto",-9,0),3);
			setCadreExterieur(1,0xffffffff,0xe1e1e1,0x616161,4,4);
		
			activerEcoute();			// Associer les évènements aux actions
			
			super.terminerInitialisation();
		}
		
		
		// Association des évènements
		public void activerEcoute()
		{
		}
		
	}

	/**
	 * <p>Description du champ Fenêtre interne : IMG_Separator
	 * <p>Cette classe n'a pas vocation à être instanciée directement,
	 * elle est juste un support d'expression du champ Fenêtre interne IMG_Separator
	 */
	class GWDIMG_Separator extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		
		public GWDIMG_Separator()
		{
			super();
		}
		 
		public void initialiserObjet()
		{
			super. initialiserObjet();
			// Définition de l'objet
			super.setFenetreInterne(GWDFIIW_Configurations_Tablet.this.getWDFenetreInterneThis());
			setQuid(2510309481517409240L);
			setChecksum("2096782148");
			setNom("IMG_Separator");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			
			setNavigable(false);
			setEtatInitial(0);
			// Starts at 421, the looper's bottom edge (56 + 365), and is 2 high, so it ends at
			// 423.
			setPositionInitiale(0,421);
			setTailleInitiale(320,2);
			setValeurInitiale("");
			setPlan(0);
			setTailleMin(0,0);
			setTailleMax(0x7fffffff,0x7fffffff);
			setVisibleInitial(true);
			setAltitude(6);
			setAncrageInitial(9,1000,1000,1000,1000);
			
			setTransparence(1);
			setParamImage(1,0,true,2500);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			
			setPresenceLibelle(false);
			setStyleLibelle(0xffffff,fr.pcsoft.wdjava.ui.champs.WDPolice.creerPolice("Droid Sans",-9,0),-1);
			setCadreExterieur(1,0xe5e5e5,0x191919,0,4,4);
		
			activerEcoute();			// Associer les évènements aux actions
			
			super.terminerInitialisation();
		}
		
		
		// Association des évènements
		public void activerEcoute()
		{
		}
		
	}

	/**
	 * <p>Description du champ Fenêtre interne : BTN_Config
	 * <p>Cette classe n'a pas vocation à être instanciée directement,
	 * elle est juste un support d'expression du champ Fenêtre interne BTN_Config
	 */
	class GWDBTN_Config extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{
		
		public GWDBTN_Config()
		{
			super();
		}
		 
		public void initialiserObjet()
		{
			super. initialiserObjet();
			// Définition de l'objet
			super.setFenetreInterne(GWDFIIW_Configurations_Tablet.this.getWDFenetreInterneThis());
			setQuid(2510309481517474776L);
			setChecksum("2096845860");
			setNom("BTN_Config");
			setType(4);
			setLibelle("New configuration");
			setMenuContextuelSysteme();
			setNote("");
			
			setNavigable(true);
			setEtatInitial(0);
			// x = 8 with a width of 304 leaves an 8-pixel margin on each side of the 320 width.
			// 434 + 52 = 486, which stays inside the 500 height.
			setPositionInitiale(8,434);
			setTailleInitiale(304,52);
			setPlan(0);
			setImageEtat(5);
			setImageFondEtat(2);
			setTailleMin(0,0);
			setTailleMax(0x7fffffff,0x7fffffff);
			setVisibleInitial(true);
			setAltitude(7);
			setAncrageInitial(9,1000,1000,1000,1000);
			
			setNumTab(2);
			setLettreAppel(0xffff);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			
			setLibelleVAlign(1);
			setLibelleHAlign(5);
			setPresenceLibelle(true);
			setImage("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\Evolution_Pict_Add_16_5.png?E5",0,2);
			setStyleLibelleRepos(0x868686,fr.pcsoft.wdjava.ui.champs.WDPolice.creerPolice("Roboto Condensed",-11,0));
			setStyleLibelleSurvol(0x868686,fr.pcsoft.wdjava.ui.champs.WDPolice.creerPolice("Roboto Condensed",-11,0));
			setStyleLibelleEnfonce(0xffffff,fr.pcsoft.wdjava.ui.champs.WDPolice.creerPolice("Roboto Condensed",-11,0));
			setStyleCadreRepos(2,0xffffffff,0xffffffff,0xbfbfbf,4,4);
			setStyleCadreSurvol(2,0xe8c6b0,0xffffffff,0xbfbfbf,4,4);
			setStyleCadreEnfonce(2,0xffffffff,0xffffffff,0xbfbfbf,4,4);
			setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,8,8);
			setImageFond("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\btn_standard.png?E2_3NP_8_8_10_10",4,0,2,1);
			
			activerEcoute();			// Associer les évènements aux actions
			
			super.terminerInitialisation();
		}
		
		
		// Association des évènements
		public void activerEcoute()
		{
			activerEcouteurClic();
		}

		/**
		 * <p>Clic : vibre puis ouvre l'édition d'une nouvelle configuration (identifiant 0)
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fr.pcsoft.wdjava.api.WDAPIVibration.vibrationDeclenche(new fr.pcsoft.wdjava.core.types.WDEntier(10));
			// An ID of 0 opens the edit window for a new configuration, as opposed to the ATT_ID
			// passed when editing an existing row.
			fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPFileZillaFtp.ms_Project.mWD_WIN_EditConfiguration_Tablet,new WDObjet[]{new fr.pcsoft.wdjava.core.types.WDEntier(0)});
		}


	}

	/**
	 * <p>Description du Menu : MENU_NoName1
	 * <p>Cette classe n'a pas vocation à être instanciée directement,
	 * elle est juste un support d'expression du champ Fenêtre interne MENU_NoName1
	 */
	class GWDMMENU_NoName1 extends fr.pcsoft.wdjava.ui.menu.WDMenuContextuel
	{
	
		/**
		*<p>Declare les options du menu
		*/
			public GWDMOPT_Modify mWD_OPT_Modify=new GWDMOPT_Modify();
			public GWDMOPT_Delete_the_configuration mWD_OPT_Delete_the_configuration=new GWDMOPT_Delete_the_configuration();
		
		public GWDMMENU_NoName1()
		{
			super();
		}
		 
		 
		public void initialiserObjet()
		{
			super. initialiserObjet();
			// Définition de l'objet
			super.setFenetreInterne(GWDFIIW_Configurations_Tablet.this.getWDFenetreInterneThis());
			setQuid(2510309481517540312L);
			setNom("MENU_NoName1");
			setType(40001);
			setTitreMenu("");
			setStyleOptionRepos(-16777215,-16777215,fr.pcsoft.wdjava.ui.champs.WDPolice.creerPolice("Tahoma",-11,0));
			setStyleOptionSurvol(-16777215,-16777215,fr.pcsoft.wdjava.ui.champs.WDPolice.creerPolice("Tahoma",-11,0));
			
			GWDFIIW_Configurations_Tablet.this.activerEcoute();
			//Initialiser les sous objets
			initialiserSousObjets();
		}
		
		/**
		*<p>Initialise les sous objets du menu
		*/
		public void initialiserSousObjets()
		{
			//Definir les options
			mWD_OPT_Modify.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Modify);
			mWD_OPT_Delete_the_configuration.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Delete_the_configuration);
		}
		
		/**
		 * <p>Indique si le menu est ou non en mode ActionBar
		 * <p>
		 * @return [Booléen] un booléen.
		 */
		public boolean isModeActionBar()
		{
			return false;
		}
		
		
		class GWDMOPT_Modify extends WDOptionMenu
		{
			
			public GWDMOPT_Modify()
			{
				super(true);
			}
			
			 
			public void initialiserObjet()
			{
				super. initialiserObjet();
				
				super.setFenetreInterne(GWDFIIW_Configurations_Tablet.this.getWDFenetreInterneThis());
				super.setConteneurMenu(GWDMMENU_NoName1.this);
				setQuid(2510309481517605848L);
				setNom("OPT_Modify");
				setType(40001);
				setLibelle("Modify the configuration");
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				// The option numbers 2 and 3 give Modify and Delete their numbering in the menu.
				setNumero(2);
				setAffichageDansActionBar(false);
				setIconePredefinie(-1);
				
				activerEcouteurSelectionMenu();
			}

			/**
			 * <p>Ouvre l'édition de la configuration de la ligne en cours
			 */
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Opens the edit window on the configuration of the looper's current row. The
				// looper indexed by itself gives that row, and its ATT_ID is read from it.
				fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPFileZillaFtp.ms_Project.mWD_WIN_EditConfiguration_Tablet,new WDObjet[]{GWDFIIW_Configurations_Tablet.this.mWD_LOOP_Configuration.get(GWDFIIW_Configurations_Tablet.this.mWD_LOOP_Configuration).get("ATT_ID")});
			}


		}


		class GWDMOPT_Delete_the_configuration extends WDOptionMenu
		{
			
			public GWDMOPT_Delete_the_configuration()
			{
				super(true);
			}
			
			 
			public void initialiserObjet()
			{
				super. initialiserObjet();
				
				super.setFenetreInterne(GWDFIIW_Configurations_Tablet.this.getWDFenetreInterneThis());
				super.setConteneurMenu(GWDMMENU_NoName1.this);
				setQuid(2510309481517671384L);
				setNom("OPT_Delete_the_configuration");
				setType(40001);
				setLibelle("Delete the configuration");
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(3);
				setAffichageDansActionBar(false);
				setIconePredefinie(-1);
				
				activerEcouteurSelectionMenu();
			}

			/**
			 * <p>Supprime la configuration de la ligne en cours ; si c'est la configuration active,
			 * <br>change de configuration et rafraîchit la fenêtre principale
			 */
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Looks up the configuration record by configurationid, using the ATT_ID of the
				// looper's current row. Indexing the looper by itself selects that row.
				fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherche(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("configuration"),fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("configurationid"),GWDFIIW_Configurations_Tablet.this.mWD_LOOP_Configuration.get(GWDFIIW_Configurations_Tablet.this.mWD_LOOP_Configuration).get("ATT_ID"));
				// A delete runs only after a successful lookup. When no record matches, nothing is
				// deleted and the rest of the handler still runs.
				if (fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("configuration")).getBoolean())
				{
					fr.pcsoft.wdjava.api.WDAPIHF.hSupprime(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("configuration"));
				}
				// This reads the row's ATT_ID after the record is deleted. It still works because
				// the looper is redisplayed only at the end, so the current row's attribute still
				// holds the deleted ID. The redisplay must stay last.
				if (GWDFIIW_Configurations_Tablet.this.mWD_LOOP_Configuration.get(GWDFIIW_Configurations_Tablet.this.mWD_LOOP_Configuration).get("ATT_ID").opEgal(GWDPFileZillaFtp.vWD_gnConfigurationID))
				{
					// Called without an ID here, unlike the row-selection path, which passes
					// ATT_ID.
					GWDCPGlobalProcedures.fWD_changeConfiguration();
					
					// Refreshes with false, as the top bar does, because the configuration that
					// was just active has been removed.
					GWDPFileZillaFtp.ms_Project.getWIN_Main_Tablet().fWD_refreshConfig(new fr.pcsoft.wdjava.core.types.WDBooleen(false));
				}
				
				// "Reexecute" runs again on every delete, found or not, so the looper is rebuilt
				// from qry_configurations and the removed row disappears.
				fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeAffiche(GWDFIIW_Configurations_Tablet.this.mWD_LOOP_Configuration,new fr.pcsoft.wdjava.core.types.WDChaineA("Reexecute"));
			}


		}

	}
	
}
