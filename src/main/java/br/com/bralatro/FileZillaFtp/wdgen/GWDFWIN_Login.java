/*
 * Collects the user and password for one connection to the current configuration. init copies the
 * name, user and password out of the project-wide gstConfiguration into the controls. Connect
 * writes the two edits back into that same object, closes the window and calls fWD_connectAndList
 * on whichever main window gbInTabletMode selects. The controls are built by creerChamps and then
 * set up and registered by initialiserObjet, which dereferences every field, so creerChamps must
 * run first.
 */
package br.com.bralatro.FileZillaFtp.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.WDPolice;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Asks for the user and password when the current configuration has Authentication ticked. Opened
 * by the main window's Connect; Connect logs in with them, Cancel closes.
 */
public class GWDFWIN_Login extends WDFenetre
{
	/**
	 * Each field stays null until creerChamps runs; init and fWD_connect reach STC_Server,
	 * EDT_User and EDT_Password only through these fields.
	 */
	public GWDIMG_TopBar mWD_IMG_TopBar;
	public GWDSTC_Title mWD_STC_Title;
	public GWDSTC_Server mWD_STC_Server;
	public GWDEDT_User mWD_EDT_User;
	public GWDEDT_Password mWD_EDT_Password;
	public GWDBTN_Cancel mWD_BTN_Cancel;
	public GWDBTN_Connect mWD_BTN_Connect;

	/**
	 * Top bar image with no listener; nothing else in this window reads it.
	 */
	class GWDIMG_TopBar extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
			super.setQuid(2510309497500065536L);
			super.setNom("IMG_TopBar");
			super.setType(8);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 0);
			super.setTailleInitiale(320, 48);
			super.setValeurInitiale("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\top_bar.png?_3NP_6_0_0_0");
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setParamImage(3, 0, true, 2500);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	class GWDSTC_Title extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
			super.setQuid(2510309497500131072L);
			super.setNom("STC_Title");
			super.setType(3);
			super.setTypeSaisie(0);
			// Fixed title; unlike STC_Server, it is never changed at run time.
			super.setLibelle("Login");
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 0);
			super.setTailleInitiale(300, 48);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(16777215, -1, WDPolice.creerPolice("Roboto", -7d, 1), 3);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Name of the configuration being connected, set by init.
	 */
	class GWDSTC_Server extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
			super.setQuid(2510309497500196608L);
			super.setNom("STC_Server");
			super.setType(3);
			super.setTypeSaisie(0);
			// Initial text only; init replaces it with the configuration's name.
			super.setLibelle("Server");
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 56);
			super.setTailleInitiale(300, 40);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(7829367, -1, WDPolice.creerPolice("Roboto", -9d, 0), 3);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	class GWDEDT_User extends WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
			super.setQuid(2510309497500262144L);
			super.setNom("EDT_User");
			super.setType(2);
			super.setTypeSaisie(0);
			super.setLibelle("User");
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 100);
			super.setTailleInitiale(300, 40);
			// Empty at creation; init prefills it, so a user already stored in the configuration
			// need not be retyped.
			super.setValeurInitiale("");
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setNumTab(1);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, -1, WDPolice.creerPolice("Roboto", -9d, 0), 3);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	class GWDEDT_Password extends WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
			super.setQuid(2510309497500327680L);
			super.setNom("EDT_Password");
			super.setType(2);
			super.setTypeSaisie(0);
			super.setMotDePasse(true);
			super.setLibelle("Password");
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 144);
			super.setTailleInitiale(300, 40);
			// Prefilled by init like the user; whatever this edit holds when Connect is pressed is
			// what fWD_connect stores.
			super.setValeurInitiale("");
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setNumTab(2);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, -1, WDPolice.creerPolice("Roboto", -9d, 0), 3);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	class GWDBTN_Cancel extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
			super.setQuid(2510309497500393216L);
			super.setNom("BTN_Cancel");
			super.setType(4);
			super.setLibelle("Cancel");
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 404);
			super.setTailleInitiale(145, 44);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setNumTab(4);
			super.setTypeBouton(0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setStyleLibelleRepos(8816262, WDPolice.creerPolice("Roboto Condensed", -12d, 0));
			super.setStyleLibelleSurvol(8816262, WDPolice.creerPolice("Roboto Condensed", -12d, 0));
			super.setStyleLibelleEnfonce(8816262, WDPolice.creerPolice("Roboto Condensed", -12d, 0));
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\btn_standard.png?E2_3NP_8_8_10_10", 4, 0, 2, 1);
		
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
			// Runs the base handler first, then closes; gstConfiguration is left as it was, and no
			// connection is attempted.
			super.clicSurBoutonGauche();
			// Closes without connecting.
			WDAPIFenetre.ferme();
		
		}
	}

	class GWDBTN_Connect extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
			super.setQuid(2510309497500458752L);
			super.setNom("BTN_Connect");
			super.setType(4);
			super.setLibelle("Connect");
			super.setEtatInitial(0);
			super.setPositionInitiale(165, 404);
			super.setTailleInitiale(145, 44);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setNumTab(3);
			super.setTypeBouton(0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setStyleLibelleRepos(16777215, WDPolice.creerPolice("Roboto Condensed", -12d, 0));
			super.setStyleLibelleSurvol(16777215, WDPolice.creerPolice("Roboto Condensed", -12d, 0));
			super.setStyleLibelleEnfonce(16777215, WDPolice.creerPolice("Roboto Condensed", -12d, 0));
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("\\\\vmware-host\\Shared Folders\\Desktop\\Projetos\\FileZillaFtp\\images\\btn_action.png?E3_3NP_8_8_10_10", 1, 0, 1, 1);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
			// Ajout d'un gestionnaire de clic sur le bouton : BTN_Connect
			super.activerEcouteurClic();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// fWD_connect does the storing, the closing and the connecting.
			fWD_connect();
		
		}
	}

	/**
	 * Only instantiates the controls; their properties are set in initialiserObjet.
	 */
	protected void creerChamps()
	{
		mWD_IMG_TopBar = new GWDIMG_TopBar();
		mWD_STC_Title = new GWDSTC_Title();
		mWD_STC_Server = new GWDSTC_Server();
		mWD_EDT_User = new GWDEDT_User();
		mWD_EDT_Password = new GWDEDT_Password();
		mWD_BTN_Cancel = new GWDBTN_Cancel();
		mWD_BTN_Connect = new GWDBTN_Connect();
	}

	/**
	 * Sets the window properties, then initialises each control and registers it under its setNom
	 * name in altitude order, then calls terminerInitialisation.
	 */
	public void initialiserObjet()
	{
		super.setQuid(2510309497500524288L);
		super.setNom("WIN_Login");
		super.setType(1);
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 455);
		super.setTitre("Login");
		super.setVisibleInitial(true);
		super.setImageFond("", 4, 0, 1);
	
		activerEcoute();
		/* On initialise les champs de la fenêtre */
		mWD_IMG_TopBar.initialiserObjet();
		super.ajouter("IMG_TopBar", mWD_IMG_TopBar);
		mWD_STC_Title.initialiserObjet();
		super.ajouter("STC_Title", mWD_STC_Title);
		mWD_STC_Server.initialiserObjet();
		super.ajouter("STC_Server", mWD_STC_Server);
		mWD_EDT_User.initialiserObjet();
		super.ajouter("EDT_User", mWD_EDT_User);
		mWD_EDT_Password.initialiserObjet();
		super.ajouter("EDT_Password", mWD_EDT_Password);
		mWD_BTN_Cancel.initialiserObjet();
		super.ajouter("BTN_Cancel", mWD_BTN_Cancel);
		mWD_BTN_Connect.initialiserObjet();
		super.ajouter("BTN_Connect", mWD_BTN_Connect);
		super.terminerInitialisation();
	}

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
		// Unlike WIN_EditConfiguration_Tablet, this window returns false here.
		return false;
	}

	public boolean isAvecActionBar()
	{
		return false;
	}

	public String getNomGabarit()
	{
		return "170 ActivAndroid 4-HoloLight";
	}

	/**
	 * Activity wrapper that always shows this project's single instance of the window.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		protected WDFenetre getFenetre()
		{
			// Returns the single instance held by the project, as the other windows do.
			return GWDPFileZillaFtp.ms_Project.mWD_WIN_Login;
		}
	}

	/**
	 * Runs when the window opens: prefills the user and password of the current configuration.
	 */
	public void init()
	{
		super.init();
		// The cast assumes gstConfiguration holds a GWDCSTConfiguration; all three values come
		// from that one object, not from the Configuration file.
		mWD_STC_Server.setValeur(((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sName);
		mWD_EDT_User.setValeur(((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sUser);
		mWD_EDT_Password.setValeur(((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sPassword);
	}

	/**
	 * Puts the typed user and password in gstConfiguration for this connection only (the
	 * Configuration file is not written), closes the window and has the open main window connect
	 * and list the remote directory.
	 */
	public void fWD_connect()
	{
		initExecProcLocale("Connect");
		try
		{
			((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sUser.setValeur(mWD_EDT_User.getValeur());
			((GWDCSTConfiguration) GWDPFileZillaFtp.vWD_gstConfiguration.getValeur()).mWD_sPassword.setValeur(mWD_EDT_Password.getValeur());
			// The window closes before the connection starts, and the method carries on after
			// ferme to call the main window; nothing here checks the outcome of the connection.
			WDAPIFenetre.ferme();
			// gbInTabletMode picks the main window: WIN_Main_Tablet when it is true, WIN_Main
			// otherwise. Both are called in the same way.
			if (GWDPFileZillaFtp.vWD_gbInTabletMode.getBoolean())
			{
				GWDPFileZillaFtp.ms_Project.getWIN_Main_Tablet().fWD_connectAndList();
			}
			else
			{
				GWDPFileZillaFtp.ms_Project.getWIN_Main().fWD_connectAndList();
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

}
