package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.activite.EcouteurActivite;
import fr.pcsoft.wdjava.ui.activite.GestionnaireActivite;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;

/**
 * A window: its controls (created by creerChamps, set up by initialiserObjet), its global
 * variables and its code. Opening it runs its global declarations and initialization, then starts
 * its activity (nested class WDActiviteFenetre), which shows the controls at their places.
 */
public abstract class WDFenetre extends Champ
{
	/** Windows whose code is running on the main thread, innermost first. */
	private static final ArrayDeque<WDFenetre> CONTEXTE = new ArrayDeque<>();

	private final LinkedHashMap<String, Champ> champs = new LinkedHashMap<>();
	private final LinkedHashMap<String, WDObjet> variablesGlobales = new LinkedHashMap<>();
	private final ArrayList<WDMenuContextuel> menus = new ArrayList<>();
	private final ArrayList<EcouteurActivite> ecouteurs = new ArrayList<>();
	private boolean ouverte, champsCrees;
	private Activity activite;
	private ProgressBar sablier;
	private String titre = "", imageFond = "";
	private int animationFenetre;

	protected abstract void creerChamps();

	public abstract boolean isMaximisee();

	/** Global declarations of the window; the base forgets those of a previous opening. */
	public void declarerGlobale(WDObjet[] parametres)
	{
		variablesGlobales.clear();
	}

	/** Initialization code of the window; from here the window is open. */
	public void init()
	{
		ouverte = true;
	}

	/** Creates and sets up the controls, once per opening. */
	protected final void preparerChamps()
	{
		champs.clear();
		menus.clear();
		creerChamps();
		initialiserObjet();
		champsCrees = true;
	}

	/** Opens the window: new controls, global declarations, initialization, then its activity. */
	public void ouvrir(WDObjet[] parametres)
	{
		if (activite != null)
		{
			activite.finish();
		}
		preparerChamps();
		String titreSuivant = fr.pcsoft.wdjava.api.WDAPIFenetre.prendreTitreSuivant();
		if (titreSuivant != null)
		{
			titre = titreSuivant;
		}
		executerEvenement(() -> {
			declarerGlobale(parametres);
			init();
		});
		Context ctx = GestionnaireActivite.getActiviteCourante();
		Intent intent = new Intent();
		intent.setClassName(WDProjet.getInstance().getContexte(), getClass().getName() + "$WDActiviteFenetre");
		if (ctx == null)
		{
			ctx = WDProjet.getInstance().getContexte();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		ctx.startActivity(intent);
	}

	/** Builds the views of the window for its activity. */
	public View attacherActivite(Activity a)
	{
		if (!champsCrees)
		{
			preparerChamps();
		}
		activite = a;
		a.setTitle(titre);
		return creerVue(a);
	}

	public void detacherActivite(Activity a)
	{
		if (activite == a)
		{
			activite = null;
			sablier = null;
			if (a.isFinishing())
			{
				ouverte = false;
			}
		}
	}

	public Activity getActivite()
	{
		return activite;
	}

	protected View construire(Context ctx)
	{
		FrameLayout racine = new FrameLayout(ctx);
		ArrayList<Champ> ordre = new ArrayList<>(champs.values());
		ordre.sort((a, b) -> Integer.compare(a.getAltitude(), b.getAltitude()));
		for (Champ c : ordre)
		{
			c.ajouterA(racine, null);
		}
		racine.setBackgroundResource(WDProjet.getInstance().getIdRessource(imageFond));
		return racine;
	}

	protected void appliquer(View v)
	{
		v.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		if (couleurFond >= 0)
		{
			v.setBackgroundColor(couleurAndroid(couleurFond));
		}
	}

	public void setPositionInitiale(int px, int py)
	{
		x = px;
		y = py;
	}

	/** Closes the window: its activity ends. */
	public void ferme()
	{
		ouverte = false;
		if (activite != null)
		{
			activite.finish();
		}
	}

	/** The device's Back key: presses the window's Cancel-type button, or else closes the window. */
	public void retour()
	{
		for (Champ c : champs.values())
		{
			if (c instanceof WDBouton && ((WDBouton) c).isBoutonAnnuler())
			{
				executerEvenement(c::clicSurBoutonGauche);
				return;
			}
		}
		ferme();
	}

	public boolean estOuverte()
	{
		return ouverte;
	}

	public void verifierOuverte()
	{
		if (!ouverte)
		{
			throw new WDException("The " + nom + " window is not open.");
		}
	}

	public void erreurPassageParametreFenetre(int recus, int attendus)
	{
		throw new WDException("The " + nom + " window expects " + attendus + " parameter(s); " + recus + " passed.");
	}

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	public boolean isFenetre()
	{
		return true;
	}

	public boolean isChamp()
	{
		return false;
	}

	public boolean isObjetAPCode()
	{
		return true;
	}

	public WDFenetre getFenetreMere()
	{
		return this;
	}

	public void ajouter(String nomChamp, Champ champ)
	{
		champs.put(nomChamp.toLowerCase(), champ);
	}

	/** A control, or else a global variable, of the window by name. */
	public WDObjet get(String n)
	{
		if (!champsCrees)
		{
			preparerChamps();
		}
		WDObjet o = champs.get(n.toLowerCase());
		if (o == null)
		{
			o = variablesGlobales.get(n.toLowerCase());
		}
		return o != null ? o : super.get(n);
	}

	public void ajouterVariableGlobale(String n, WDObjet v)
	{
		variablesGlobales.put(n.toLowerCase(), v);
	}

	public void ajouterMenuContextuel(WDMenuContextuel menu)
	{
		menus.add(menu);
	}

	public void ajouterEcouteurActivite(EcouteurActivite e)
	{
		ecouteurs.add(e);
	}

	public void supprimerEcouteurActivite(EcouteurActivite e)
	{
		ecouteurs.remove(e);
	}

	public ArrayList<EcouteurActivite> getEcouteursActivite()
	{
		return new ArrayList<>(ecouteurs);
	}

	// ---- running code
	public void initExecProcLocale(String procedure)
	{
		debut(procedure, WDAppelContexte.PROC_LOCALE);
	}

	public void finExecProcLocale()
	{
		CONTEXTE.remove(this);
		WDAppelContexte.getContexte().finAppel();
	}

	private void debut(String nomAppel, int typeAppel)
	{
		CONTEXTE.push(this);
		WDAppelContexte.getContexte().debutAppel(this, nomAppel, typeAppel);
	}

	/** Runs code of the window (an event) with the window as the current one. */
	public void executerEvenement(Runnable code)
	{
		debut(nom, WDAppelContexte.TRAITEMENT);
		try
		{
			code.run();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/** The window whose code is running, or else the window of the activity in the foreground. */
	public static WDFenetre getFenetreEnCours()
	{
		for (WDFenetre f : CONTEXTE)
		{
			if (!(f instanceof fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne))
			{
				return f;
			}
		}
		Activity a = GestionnaireActivite.getActiviteCourante();
		return a instanceof fr.pcsoft.wdjava.ui.activite.WDActivite ? ((fr.pcsoft.wdjava.ui.activite.WDActivite) a).getFenetreAffichee() : null;
	}

	/** Shows or hides the hourglass over the window. */
	public void setSablier(boolean actif)
	{
		if (activite == null || !(vue instanceof FrameLayout))
		{
			return;
		}
		if (sablier == null)
		{
			sablier = new ProgressBar(activite);
			((FrameLayout) vue).addView(sablier, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		}
		sablier.setVisibility(actif ? View.VISIBLE : View.GONE);
	}

	// ---- window settings
	public void setTitre(String t)
	{
		titre = t;
		if (activite != null)
		{
			activite.setTitle(t);
		}
	}

	public void setGFI(boolean b)
	{
		proprietes.put("gfi", b);
	}

	public void setAnimationFenetre(int a)
	{
		animationFenetre = a;
	}

	public int getAnimationFenetre()
	{
		return animationFenetre;
	}

	public void setImageFond(String chemin, int a, int b, int c)
	{
		imageFond = chemin;
		proprietes.put("imageFond", new int[] {a, b, c});
	}
}
