/*
 * Builds and runs an Android window that edits two app-wide settings: how many transfers run at
 * once, and the debug trace switch. creerChamps only constructs the seven field objects, so it has
 * to run before initialiserObjet, which configures the window and then initialises each field and
 * registers it by name. Each time the window opens, init copies the current globals into the edit
 * and the switch. A Save click reaches fWD_save, which checks the count, persists it, updates the
 * globals and closes the window. A refused count keeps the window open with nothing changed, and
 * Cancel closes with the globals untouched.
 */
package br.com.bralatro.FileZillaFtp.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.WDObjet;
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
 * Advanced settings: the number of simultaneous transfers and the debug trace switch. Save keeps
 * them, Cancel closes without change.
 */
public class GWDFWIN_AdvancedConfig extends WDFenetre
{
	/**
	 * Control fields of the window. They stay null until creerChamps assigns them, and each one is
	 * configured only when initialiserObjet reaches it.
	 */
	public GWDIMG_TopBar mWD_IMG_TopBar;
	public GWDSTC_Title mWD_STC_Title;
	public GWDSTC_NbTransfers mWD_STC_NbTransfers;
	public GWDEDT_NbTransfers mWD_EDT_NbTransfers;
	public GWDCBOX_Debug mWD_CBOX_Debug;
	public GWDBTN_Cancel mWD_BTN_Cancel;
	public GWDBTN_Save mWD_BTN_Save;

	/**
	 * Decorative top bar image. Its activerEcoute is empty, so it reacts to no input.
	 */
	class GWDIMG_TopBar extends WDChampImage
	{
		/**
		 * Every field's initialiserObjet follows the same order: base initialisation, attachment
		 * to the enclosing window through getWDFenetreThis, the design properties, activerEcoute,
		 * and terminerInitialisation last, so that every property is set before initialisation
		 * ends.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AdvancedConfig.this.getWDFenetreThis());
			super.setQuid(2510309496400065536L);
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
	 * Title label placed over the image: it sits at x 10 inside the 320-wide bar, and its altitude
	 * of 2 is one above the image's 1, so it is drawn on top.
	 */
	class GWDSTC_Title extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AdvancedConfig.this.getWDFenetreThis());
			super.setQuid(2510309496400131072L);
			super.setNom("STC_Title");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setLibelle("Advanced configuration");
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
	 * Static caption above the transfer count edit; its activerEcoute is empty and it reacts to no
	 * input.
	 */
	class GWDSTC_NbTransfers extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AdvancedConfig.this.getWDFenetreThis());
			super.setQuid(2510309496400196608L);
			super.setNom("STC_NbTransfers");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setLibelle("Number of simultaneous transfers");
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 60);
			super.setTailleInitiale(300, 24);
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

	/**
	 * Number of transfers run at once; saved as the NBTRANSFERS parameter.
	 */
	class GWDEDT_NbTransfers extends WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AdvancedConfig.this.getWDFenetreThis());
			super.setQuid(2510309496400262144L);
			super.setNom("EDT_NbTransfers");
			super.setType(2);
			super.setTypeSaisie(1);
			super.setLibelle("Simultaneous transfers");
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 88);
			super.setTailleInitiale(300, 40);
			// Starts empty; init replaces it with the current global each time the window opens.
			super.setValeurInitiale("");
			super.setVisibleInitial(true);
			super.setAltitude(4);
			// Tab order runs edit 1, switch 2, Save 3, Cancel 4. Keyboard focus therefore reaches
			// Save before Cancel, even though Cancel sits on the left.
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
	 * Switches the debug trace of GWDCPGlobalProcedures.fWD_trace.
	 */
	class GWDCBOX_Debug extends WDInterrupteur
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AdvancedConfig.this.getWDFenetreThis());
			super.setQuid(2510309496400327680L);
			super.setNom("CBOX_Debug");
			super.setType(6);
			super.setLibelle("Debug trace");
			// Whatever state the design gives here, init sets the switch from gbInDebugMode when
			// the window opens.
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 140);
			super.setTailleInitiale(300, 32);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setNumTab(2);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(7829367, -1, WDPolice.creerPolice("Roboto", -9d, 0), 3);
		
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
			super.setFenetre(GWDFWIN_AdvancedConfig.this.getWDFenetreThis());
			super.setQuid(2510309496400393216L);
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

		/**
		 * Only the two buttons register a click listener; every other field's activerEcoute is
		 * empty.
		 */
		public void activerEcoute()
		{
			// Ajout d'un gestionnaire de clic sur le bouton : BTN_Cancel
			super.activerEcouteurClic();
		}

		public void clicSurBoutonGauche()
		{
			// Nothing is written before closing. Values typed in this visit are dropped, and the
			// next opening reloads the globals in init.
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
			super.setFenetre(GWDFWIN_AdvancedConfig.this.getWDFenetreThis());
			super.setQuid(2510309496400458752L);
			super.setNom("BTN_Save");
			super.setType(4);
			super.setLibelle("Save");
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
			// Ajout d'un gestionnaire de clic sur le bouton : BTN_Save
			super.activerEcouteurClic();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// All checking and saving happens in the enclosing window's fWD_save, so a refused
			// count returns here with the window still open.
			fWD_save();
		
		}
	}

	/**
	 * Constructs the field objects without setting any property. initialiserObjet dereferences
	 * every one of them, so this method must have run first.
	 */
	protected void creerChamps()
	{
		mWD_IMG_TopBar = new GWDIMG_TopBar();
		mWD_STC_Title = new GWDSTC_Title();
		mWD_STC_NbTransfers = new GWDSTC_NbTransfers();
		mWD_EDT_NbTransfers = new GWDEDT_NbTransfers();
		mWD_CBOX_Debug = new GWDCBOX_Debug();
		mWD_BTN_Cancel = new GWDBTN_Cancel();
		mWD_BTN_Save = new GWDBTN_Save();
	}

	/**
	 * Sets the window properties first. Each field is then initialised and added under the same
	 * name its setNom gives it, and the window's own terminerInitialisation comes only after all
	 * seven have been added.
	 */
	public void initialiserObjet()
	{
		super.setQuid(2510309496400524288L);
		super.setNom("WIN_AdvancedConfig");
		super.setType(1);
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 455);
		super.setTitre("Advanced configuration");
		super.setVisibleInitial(true);
		super.setImageFond("", 4, 0, 1);
	
		activerEcoute();
		/* On initialise les champs de la fenêtre */
		mWD_IMG_TopBar.initialiserObjet();
		super.ajouter("IMG_TopBar", mWD_IMG_TopBar);
		mWD_STC_Title.initialiserObjet();
		super.ajouter("STC_Title", mWD_STC_Title);
		mWD_STC_NbTransfers.initialiserObjet();
		super.ajouter("STC_NbTransfers", mWD_STC_NbTransfers);
		mWD_EDT_NbTransfers.initialiserObjet();
		super.ajouter("EDT_NbTransfers", mWD_EDT_NbTransfers);
		mWD_CBOX_Debug.initialiserObjet();
		super.ajouter("CBOX_Debug", mWD_CBOX_Debug);
		mWD_BTN_Cancel.initialiserObjet();
		super.ajouter("BTN_Cancel", mWD_BTN_Cancel);
		mWD_BTN_Save.initialiserObjet();
		super.ajouter("BTN_Save", mWD_BTN_Save);
		super.terminerInitialisation();
	}

	/**
	 * The window opens maximised. The fields fit its 455-pixel height, since the buttons end at
	 * 404 + 44 = 448.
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

	public String getNomGabarit()
	{
		return "170 ActivAndroid 4-HoloLight";
	}

	/**
	 * Activity wrapper that always shows this project's single instance of the window.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		/**
		 * Returns the window held by the project object rather than building a new one, so the
		 * activity and the project share the same field state.
		 */
		protected WDFenetre getFenetre()
		{
			return GWDPFileZillaFtp.ms_Project.mWD_WIN_AdvancedConfig;
		}
	}

	/**
	 * Runs when the window opens: shows the current settings.
	 */
	public void init()
	{
		// Base init runs first. The two reads below then refresh both fields from the globals on
		// every opening, discarding anything left from a cancelled visit.
		super.init();
		mWD_EDT_NbTransfers.setValeur(GWDPFileZillaFtp.vWD_gnNbSimultaneousTransfers);
		// The debug global is turned into a Java boolean because the switch takes a plain true or
		// false.
		mWD_CBOX_Debug.setValeur(GWDCPGlobalProcedures.vWD_gbInDebugMode.getBoolean());
	}

	/**
	 * Saves the number of simultaneous transfers (refused below 1, nothing saved then) and the
	 * debug trace switch, then closes the window.
	 */
	public void fWD_save()
	{
		// Opens the local procedure context. The finally block closes it on every exit, including
		// the early return after the error dialog.
		initExecProcLocale("Save");
		try
		{
			WDObjet vWDL_nNbTransfers = new WDEntier();
			// The edit's value is converted to an integer before the comparison, so the check and
			// the saved text both use the number.
			vWDL_nNbTransfers.setValeur(mWD_EDT_NbTransfers.getValeur());
			// Any value below 1 is refused. For example, 0 or -3 shows the error and returns
			// before anything is saved, leaving the stored parameter, the global and the debug
			// mode as they were; 4 passes and is stored as "4".
			if (vWDL_nNbTransfers.opInf(1))
			{
				WDAPIDialogue.erreur("Invalid number of simultaneous transfers.", new String[]{"Enter a number greater than or equal to 1."});
				return;
			}
			// Read back by initProjet at the next start; the coordinator uses the global at once.
			WDAPIPersist.sauveParametre(new WDChaineA("NBTRANSFERS").getString(), vWDL_nNbTransfers.getString());
			// The global receives the checked count only after the parameter is stored, so the two
			// hold the same number.
			GWDPFileZillaFtp.vWD_gnNbSimultaneousTransfers.setValeur(vWDL_nNbTransfers);
			// The switch state goes to fWD_debugMode as a new WDBooleen. This call is made on
			// every successful save, whether or not the switch changed.
			GWDCPGlobalProcedures.fWD_debugMode(new WDBooleen(mWD_CBOX_Debug.getValeur().getBoolean()));
			// Reached only when the count passed the check, so a refused entry leaves the window
			// open for correction.
			WDAPIFenetre.ferme();
		}
		finally
		{
			finExecProcLocale();
		}
	}

}
