/*
 * Edits one record of the configuration data file through a form holding name, server, port,
 * timeout, two switches, credentials and two directories. declarerGlobale stores the optional ID.
 * init then runs fWD_loadConfiguration, which looks the record up and copies its items into the
 * edits, or clears the file buffer for a new record. fWD_save, reached from the Save button,
 * validates the form, writes every edit back into that same file buffer, then adds or modifies the
 * record according to gnConfigID. It may also pass the record to fWD_changeConfiguration, and on
 * success it redisplays the main window's configurations list and closes. Both procedures share
 * the file's record buffer, which is why save reads the record again before writing.
 */
package br.com.bralatro.FileZillaFtp.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.interrupteur.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.WDPolice;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Edits one FTP configuration: creates a new one (no parameter, or 0) or modifies the one whose
 * ID is given. Save writes the Configuration file; Cancel closes without saving.
 */
public class GWDFWIN_EditConfiguration extends WDFenetre
{
	/**
	 * Control fields, assigned in creerChamps and configured in initialiserObjet; they are null
	 * before creerChamps runs.
	 */
	public GWDIMG_TopBar mWD_IMG_TopBar;
	public GWDSTC_Title mWD_STC_Title;
	public GWDEDT_Name mWD_EDT_Name;
	public GWDEDT_ServerName mWD_EDT_ServerName;
	public GWDEDT_Port mWD_EDT_Port;
	public GWDEDT_Timeout mWD_EDT_Timeout;
	public GWDCBOX_Passive mWD_CBOX_Passive;
	public GWDCBOX_Authentication mWD_CBOX_Authentication;
	public GWDEDT_User mWD_EDT_User;
	public GWDEDT_Password mWD_EDT_Password;
	public GWDEDT_Directory mWD_EDT_Directory;
	public GWDEDT_LocalDirectory mWD_EDT_LocalDirectory;
	public GWDBTN_Cancel mWD_BTN_Cancel;
	public GWDBTN_Save mWD_BTN_Save;
	/**
	 * Window parameter: ID of the configuration to modify, 0 for a new configuration.
	 */
	public WDObjet vWD_gnConfigID = WDVarNonAllouee.ref;

	/**
	 * Decorative top bar. Like every field here, its initialiserObjet sets the properties, calls
	 * activerEcoute, and calls terminerInitialisation last.
	 */
	class GWDIMG_TopBar extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_EditConfiguration.this.getWDFenetreThis());
			super.setQuid(2510309494200065536L);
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

	/**
	 * Shows New configuration or Modify the configuration, set by fWD_loadConfiguration.
	 */
	class GWDSTC_Title extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_EditConfiguration.this.getWDFenetreThis());
			super.setQuid(2510309494200131072L);
			super.setNom("STC_Title");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setLibelle("FTP configuration");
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
	 * Name shown in the configurations list; left empty, it takes the server name on save.
	 */
	class GWDEDT_Name extends WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_EditConfiguration.this.getWDFenetreThis());
			super.setQuid(2510309494200196608L);
			super.setNom("EDT_Name");
			super.setType(2);
			super.setTypeSaisie(0);
			super.setLibelle("Name");
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 56);
			super.setTailleInitiale(300, 40);
			// Starts empty; fWD_loadConfiguration replaces it with the stored name, or with an
			// empty value for a new configuration.
			super.setValeurInitiale("");
			super.setVisibleInitial(true);
			super.setAltitude(3);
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

	/**
	 * Required: an empty server name is refused by fWD_save.
	 */
	class GWDEDT_ServerName extends WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_EditConfiguration.this.getWDFenetreThis());
			super.setQuid(2510309494200262144L);
			super.setNom("EDT_ServerName");
			super.setType(2);
			super.setTypeSaisie(0);
			super.setLibelle("Server (address or name)");
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 100);
			super.setTailleInitiale(300, 40);
			super.setValeurInitiale("");
			super.setVisibleInitial(true);
			super.setAltitude(4);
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

	class GWDEDT_Port extends WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_EditConfiguration.this.getWDFenetreThis());
			super.setQuid(2510309494200327680L);
			super.setNom("EDT_Port");
			super.setType(2);
			super.setTypeSaisie(1);
			super.setLibelle("Port");
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 144);
			super.setTailleInitiale(145, 40);
			// Starts empty. fWD_loadConfiguration always fills it, putting 21 when the stored port
			// is 0.
			super.setValeurInitiale("");
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setNumTab(3);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, -1, WDPolice.creerPolice("Roboto", -9d, 0), 3);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	class GWDEDT_Timeout extends WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_EditConfiguration.this.getWDFenetreThis());
			super.setQuid(2510309494200393216L);
			super.setNom("EDT_Timeout");
			super.setType(2);
			super.setTypeSaisie(1);
			super.setLibelle("Timeout (s)");
			super.setEtatInitial(0);
			super.setPositionInitiale(165, 144);
			super.setTailleInitiale(145, 40);
			super.setValeurInitiale("");
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setNumTab(4);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, -1, WDPolice.creerPolice("Roboto", -9d, 0), 3);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	class GWDCBOX_Passive extends WDInterrupteur
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_EditConfiguration.this.getWDFenetreThis());
			super.setQuid(2510309494200458752L);
			super.setNom("CBOX_Passive");
			super.setType(6);
			super.setLibelle("Passive mode");
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 188);
			super.setTailleInitiale(145, 32);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setNumTab(5);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(7829367, -1, WDPolice.creerPolice("Roboto", -9d, 0), 3);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Ticked: WIN_Login asks for the user and password at each connection.
	 */
	class GWDCBOX_Authentication extends WDInterrupteur
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_EditConfiguration.this.getWDFenetreThis());
			super.setQuid(2510309494200524288L);
			super.setNom("CBOX_Authentication");
			super.setType(6);
			super.setLibelle("Authentication");
			super.setEtatInitial(0);
			super.setPositionInitiale(165, 188);
			super.setTailleInitiale(145, 32);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setNumTab(6);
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
			super.setFenetre(GWDFWIN_EditConfiguration.this.getWDFenetreThis());
			super.setQuid(2510309494200589824L);
			super.setNom("EDT_User");
			super.setType(2);
			super.setTypeSaisie(0);
			super.setLibelle("User");
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 224);
			super.setTailleInitiale(300, 40);
			super.setValeurInitiale("");
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setNumTab(7);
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
			super.setFenetre(GWDFWIN_EditConfiguration.this.getWDFenetreThis());
			super.setQuid(2510309494200655360L);
			super.setNom("EDT_Password");
			super.setType(2);
			super.setTypeSaisie(0);
			// Entry is masked on screen, but the value is still read with getValeur and written to
			// the password item exactly as typed.
			super.setMotDePasse(true);
			super.setLibelle("Password");
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 268);
			super.setTailleInitiale(300, 40);
			super.setValeurInitiale("");
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setNumTab(8);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, -1, WDPolice.creerPolice("Roboto", -9d, 0), 3);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Remote start directory; empty means the server root.
	 */
	class GWDEDT_Directory extends WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_EditConfiguration.this.getWDFenetreThis());
			super.setQuid(2510309494200720896L);
			super.setNom("EDT_Directory");
			super.setType(2);
			super.setTypeSaisie(0);
			super.setLibelle("Remote directory");
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 312);
			super.setTailleInitiale(300, 40);
			super.setValeurInitiale("");
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setNumTab(9);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, -1, WDPolice.creerPolice("Roboto", -9d, 0), 3);
		
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Local start directory; empty means the storage card.
	 */
	class GWDEDT_LocalDirectory extends WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_EditConfiguration.this.getWDFenetreThis());
			super.setQuid(2510309494200786432L);
			super.setNom("EDT_LocalDirectory");
			super.setType(2);
			super.setTypeSaisie(0);
			super.setLibelle("Local directory");
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 356);
			super.setTailleInitiale(300, 40);
			super.setValeurInitiale("");
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setNumTab(10);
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
			super.setFenetre(GWDFWIN_EditConfiguration.this.getWDFenetreThis());
			super.setQuid(2510309494200851968L);
			super.setNom("BTN_Cancel");
			super.setType(4);
			super.setLibelle("Cancel");
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 404);
			super.setTailleInitiale(145, 44);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			// Save has tab 11 and Cancel has tab 12, so tabbing from the last directory edit (10)
			// reaches Save first.
			super.setNumTab(12);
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
			// The configuration file is not touched, so the record keeps its stored values. The
			// next opening reloads them.
			super.clicSurBoutonGauche();
			// Closes without saving.
			WDAPIFenetre.ferme();
		
		}
	}

	class GWDBTN_Save extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_EditConfiguration.this.getWDFenetreThis());
			super.setQuid(2510309494200917504L);
			super.setNom("BTN_Save");
			super.setType(4);
			super.setLibelle("Save");
			super.setEtatInitial(0);
			super.setPositionInitiale(165, 404);
			super.setTailleInitiale(145, 44);
			super.setVisibleInitial(true);
			super.setAltitude(14);
			super.setNumTab(11);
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
			// Ajout d'un gestionnaire de clic sur le bouton : BTN_Save
			super.activerEcouteurClic();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// All checks happen in fWD_save. A refused or failed save returns here with the window
			// open and the edits intact.
			fWD_save();
		
		}
	}

	/**
	 * Constructs the fourteen field objects only. initialiserObjet dereferences each of them, so
	 * this must run first.
	 */
	protected void creerChamps()
	{
		mWD_IMG_TopBar = new GWDIMG_TopBar();
		mWD_STC_Title = new GWDSTC_Title();
		mWD_EDT_Name = new GWDEDT_Name();
		mWD_EDT_ServerName = new GWDEDT_ServerName();
		mWD_EDT_Port = new GWDEDT_Port();
		mWD_EDT_Timeout = new GWDEDT_Timeout();
		mWD_CBOX_Passive = new GWDCBOX_Passive();
		mWD_CBOX_Authentication = new GWDCBOX_Authentication();
		mWD_EDT_User = new GWDEDT_User();
		mWD_EDT_Password = new GWDEDT_Password();
		mWD_EDT_Directory = new GWDEDT_Directory();
		mWD_EDT_LocalDirectory = new GWDEDT_LocalDirectory();
		mWD_BTN_Cancel = new GWDBTN_Cancel();
		mWD_BTN_Save = new GWDBTN_Save();
	}

	/**
	 * Window properties are set first. Each field is then initialised and added under its setNom
	 * name, and terminerInitialisation runs after all fourteen have been added.
	 */
	public void initialiserObjet()
	{
		super.setQuid(2510309494200983040L);
		super.setNom("WIN_EditConfiguration");
		super.setType(1);
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 455);
		super.setTitre("FTP configuration");
		super.setVisibleInitial(true);
		super.setImageFond("", 4, 0, 1);
	
		activerEcoute();
		/* On initialise les champs de la fenêtre */
		mWD_IMG_TopBar.initialiserObjet();
		super.ajouter("IMG_TopBar", mWD_IMG_TopBar);
		mWD_STC_Title.initialiserObjet();
		super.ajouter("STC_Title", mWD_STC_Title);
		mWD_EDT_Name.initialiserObjet();
		super.ajouter("EDT_Name", mWD_EDT_Name);
		mWD_EDT_ServerName.initialiserObjet();
		super.ajouter("EDT_ServerName", mWD_EDT_ServerName);
		mWD_EDT_Port.initialiserObjet();
		super.ajouter("EDT_Port", mWD_EDT_Port);
		mWD_EDT_Timeout.initialiserObjet();
		super.ajouter("EDT_Timeout", mWD_EDT_Timeout);
		mWD_CBOX_Passive.initialiserObjet();
		super.ajouter("CBOX_Passive", mWD_CBOX_Passive);
		mWD_CBOX_Authentication.initialiserObjet();
		super.ajouter("CBOX_Authentication", mWD_CBOX_Authentication);
		mWD_EDT_User.initialiserObjet();
		super.ajouter("EDT_User", mWD_EDT_User);
		mWD_EDT_Password.initialiserObjet();
		super.ajouter("EDT_Password", mWD_EDT_Password);
		mWD_EDT_Directory.initialiserObjet();
		super.ajouter("EDT_Directory", mWD_EDT_Directory);
		mWD_EDT_LocalDirectory.initialiserObjet();
		super.ajouter("EDT_LocalDirectory", mWD_EDT_LocalDirectory);
		mWD_BTN_Cancel.initialiserObjet();
		super.ajouter("BTN_Cancel", mWD_BTN_Cancel);
		mWD_BTN_Save.initialiserObjet();
		super.ajouter("BTN_Save", mWD_BTN_Save);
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

	/**
	 * Automatic scrolling is on for this window, which differs from the advanced settings window.
	 */
	public boolean isAvecAscenseurAuto()
	{
		return true;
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
	 * The configuration ID is optional: without it the window creates a new configuration. The
	 * value is copied, so the caller's looper attribute is never written by this window.
	 */
	public void declarerGlobale(WDObjet[] tabParametre)
	{
		// The base declaration runs first; the window's own global is declared after it.
		super.declarerGlobale(tabParametre);
		int nNbrParametres = 0;
		// A null array is counted as zero parameters, like an empty one, so both leave the ID at
		// 0.
		if (tabParametre != null)
		{
			nNbrParametres = tabParametre.length;
		}
		// A fresh integer is created on each opening, so an ID from a previous visit never carries
		// over to a call made without a parameter.
		vWD_gnConfigID = new WDEntier();
		if (nNbrParametres > 0)
		{
			// Only the first parameter is read; any further ones are ignored.
			vWD_gnConfigID.setValeur(WDParametre.traiterParametre(tabParametre[0], 1, false, 8));
		}
		// Registers the integer as a window global under the name gnConfigID.
		super.ajouterVariableGlobale("gnConfigID", vWD_gnConfigID);
	}

	/**
	 * Activity wrapper that always shows this project's single instance of the window.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		protected WDFenetre getFenetre()
		{
			return GWDPFileZillaFtp.ms_Project.mWD_WIN_EditConfiguration;
		}
	}

	/**
	 * Runs after the globals are declared: fills the edits.
	 */
	public void init()
	{
		super.init();
		// The load runs on every opening, so edits left from a cancelled visit are never shown
		// again.
		fWD_loadConfiguration();
	}

	/**
	 * Reads configuration gnConfigID into the edits. A new configuration, or one deleted in the
	 * meantime, starts from blank items (gnConfigID 0) with the standard FTP port.
	 */
	public void fWD_loadConfiguration()
	{
		initExecProcLocale("LoadConfiguration");
		try
		{
			// Only a nonzero ID is looked up; 0 goes straight to the blank form.
			if (vWD_gnConfigID.opDiff(0))
			{
				// Loads into the file buffer the first record whose configurationid equals the ID.
				// Every item read below comes from that buffer.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("configuration"), WDAPIHF.getRubriqueSansCasseNiAccent("configurationid"), vWD_gnConfigID);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("configuration")).getBoolean() == false)
				{
					// A record that cannot be found turns the window into a new one. For example,
					// if ID 7 was deleted, the title shows "New configuration" and a later save
					// adds a record through hAjoute instead of modifying.
					vWD_gnConfigID.setValeur(0);
				}
			}
			if (vWD_gnConfigID.opEgal(0))
			{
				// hRAZ blanks the buffer, so the reads below give empty text, 0 and false rather
				// than values from whatever record was read last.
				WDAPIHF.hRAZ(WDAPIHF.getFichierSansCasseNiAccent("configuration"));
				mWD_STC_Title.setValeur("New configuration");
			}
			else
			{
				mWD_STC_Title.setValeur("Modify the configuration");
			}
			// The same item reads serve both cases; only the contents of the buffer differ.
			mWD_EDT_Name.setValeur(WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("name"));
			mWD_EDT_ServerName.setValeur(WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("servername"));
			mWD_EDT_Timeout.setValeur(WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("timeout"));
			mWD_EDT_User.setValeur(WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("user"));
			mWD_EDT_Password.setValeur(WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("password"));
			mWD_EDT_Directory.setValeur(WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("directory"));
			mWD_EDT_LocalDirectory.setValeur(WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("localdirectory"));
			// Blank items leave the port at 0: the standard FTP port is proposed instead.
			if (WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("port").opEgal(0))
			{
				mWD_EDT_Port.setValeur(21);
			}
			else
			{
				// A nonzero stored port, such as 2121, is shown unchanged.
				mWD_EDT_Port.setValeur(WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("port"));
			}
			// Both switches take the stored items as booleans.
			mWD_CBOX_Passive.setValeur(WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("passive").getBoolean());
			mWD_CBOX_Authentication.setValeur(WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("authentication").getBoolean());
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Saves the edits: hAjoute for a new configuration, hModifie for an existing one. An empty
	 * server name is refused and nothing is saved; an empty name takes the server name. A saved
	 * current configuration, or the first one saved while none is current, becomes current and
	 * the main window shows it. The configurations list is re-run and the window closes.
	 */
	public void fWD_save()
	{
		initExecProcLocale("Save");
		try
		{
			// bSaved receives the result of hAjoute or hModifie. nSavedID receives the record ID
			// read back after the write.
			WDObjet vWDL_bSaved = new WDBooleen();
			WDObjet vWDL_nSavedID = new WDEntier();
			// This check comes first, so a refused save changes nothing, not even the Name edit.
			if (mWD_EDT_ServerName.getValeur().opEgal(""))
			{
				WDAPIDialogue.erreur("The server name is required.", new String[]{"Enter the address of the FTP server."});
				return;
			}
			if (mWD_EDT_Name.getValeur().opEgal(""))
			{
				// The edit itself is overwritten. If a later step fails, the window stays open
				// with the server name now shown in Name.
				mWD_EDT_Name.setValeur(mWD_EDT_ServerName.getValeur());
			}
			if (vWD_gnConfigID.opEgal(0))
			{
				// Blanking the buffer keeps a new record from inheriting the items of the record
				// read last.
				WDAPIHF.hRAZ(WDAPIHF.getFichierSansCasseNiAccent("configuration"));
			}
			else
			{
				// The file's current record may have moved since the window opened: read it again.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("configuration"), WDAPIHF.getRubriqueSansCasseNiAccent("configurationid"), vWD_gnConfigID);
				// If the record was deleted after the window opened, the error is shown, nothing
				// is written, and the window stays open.
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("configuration")).getBoolean() == false)
				{
					WDAPIDialogue.erreur("Unable to save the configuration.", new String[]{"The configuration no longer exists."});
					return;
				}
			}
			// Every form value is written into the buffer. configurationid is not assigned here,
			// so hModifie keeps the ID found by the lookup above.
			WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("name").setValeur(mWD_EDT_Name.getValeur());
			WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("servername").setValeur(mWD_EDT_ServerName.getValeur());
			WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("port").setValeur(mWD_EDT_Port.getValeur());
			WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("timeout").setValeur(mWD_EDT_Timeout.getValeur());
			// Switch states are stored as booleans.
			WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("authentication").setValeur(mWD_CBOX_Authentication.getValeur().getBoolean());
			WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("user").setValeur(mWD_EDT_User.getValeur());
			WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("password").setValeur(mWD_EDT_Password.getValeur());
			WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("passive").setValeur(mWD_CBOX_Passive.getValeur().getBoolean());
			WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("directory").setValeur(mWD_EDT_Directory.getValeur());
			WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("localdirectory").setValeur(mWD_EDT_LocalDirectory.getValeur());
			// gnConfigID has not changed since the test above, so the choice between add and
			// modify matches how the buffer was prepared.
			if (vWD_gnConfigID.opEgal(0))
			{
				vWDL_bSaved.setValeur(WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("configuration")));
			}
			else
			{
				vWDL_bSaved.setValeur(WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("configuration")));
			}
			// On failure, the error dialog shows the text from erreurInfo and the window stays
			// open. The Name edit may already hold the copied server name.
			if (vWDL_bSaved.getBoolean() == false)
			{
				WDAPIDialogue.erreur("Unable to save the configuration.", new String[]{WDAPIVM.erreurInfo().getString()});
				return;
			}
			// hAjoute gives the new record its automatic ID.
			vWDL_nSavedID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("configuration").getRubriqueSansCasseNiAccent("configurationid"));
			// Worked cases: with current 0 and saved 5, configuration 5 becomes current; with
			// current 3 and saved 3, configuration 3 is applied again and the main window
			// refreshed; with current 3 and saved 5, the current configuration stays 3.
			if ((GWDPFileZillaFtp.vWD_gnConfigurationID.opEgal(0))||(GWDPFileZillaFtp.vWD_gnConfigurationID.opEgal(vWDL_nSavedID)))
			{
				GWDCPGlobalProcedures.fWD_changeConfiguration(vWDL_nSavedID);
				// The main window is refreshed only after fWD_changeConfiguration has taken the
				// saved ID.
				GWDPFileZillaFtp.ms_Project.getWIN_Main().fWD_refreshConfig(new WDBooleen(false));
			}
			// "Reexecute" reruns the list's query so the saved record shows with its new values.
			WDAPIZoneRepetee.zoneRepeteeAffiche(((GWDFIIW_Configurations) GWDPFileZillaFtp.ms_Project.getWIN_Main().mWD_CWIN_Configurations.getFenetreInterne()).mWD_LOOP_Configuration, new WDChaineA("Reexecute"));
			// Closing is reached only after a successful write.
			WDAPIFenetre.ferme();
		}
		finally
		{
			// Runs on every exit, including the three early returns above.
			finExecProcLocale();
		}
	}

}
