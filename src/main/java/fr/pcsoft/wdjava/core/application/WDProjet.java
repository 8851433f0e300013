package fr.pcsoft.wdjava.core.application;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.TreeMap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.service.LocalService;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * The project: its windows, internal windows, queries, global variables, image resources and
 * settings. There is one, created with the application and kept for its whole life.
 */
public abstract class WDProjet
{
	private static WDProjet instance;
	private static Context contexte;

	private final LinkedHashMap<String, WDFenetre> fenetres = new LinkedHashMap<>();
	private final ArrayList<String> fenetresInternes = new ArrayList<>();
	private final ArrayList<WDDescRequeteWDR> requetes = new ArrayList<>();
	private final LinkedHashMap<String, WDObjet> variablesGlobales = new LinkedHashMap<>();
	private final ArrayList<ProjectListener> ecouteurs = new ArrayList<>();
	private final TreeMap<String, Integer> ressources = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	private final LinkedHashMap<String, Object> parametres = new LinkedHashMap<>();
	private boolean ressourcesDeclarees;
	private String nom = "", nomAnalyse = "";
	private String[] collections = new String[0];
	private int threadsSecondaires;

	protected WDProjet()
	{
		instance = this;
	}

	public static WDProjet getInstance()
	{
		return instance;
	}

	/** The application context. */
	public Context getContexte()
	{
		return contexte;
	}

	public static void setContexte(Context ctx)
	{
		contexte = ctx.getApplicationContext();
	}

	public abstract void initProjet();

	public abstract String getNomAPK();

	public abstract String getPackageRacine();

	/** Maps image paths to drawables (ajouterFichierAssocie); run once, when an image is first needed. */
	protected abstract void declarerRessources();

	public void initialiserProjet(String nomProjet, String nomAffiche, Object options)
	{
		nom = nomProjet;
		parametres.put("nomAffiche", nomAffiche);
	}

	/** Starts the project: its initialization code runs (and opens the first window). */
	public void lancerProjet(Object parametre)
	{
		initProjet();
	}

	public String getNom()
	{
		return nom;
	}

	// ---- windows, queries, variables
	public void ajouterFenetre(String nomFenetre, WDFenetre fenetre)
	{
		fenetres.put(nomFenetre.toLowerCase(), fenetre);
	}

	/** The registered window of that name (case ignored), or null. */
	public Object getFenetre(String nomFenetre)
	{
		return fenetres.get(nomFenetre.toLowerCase());
	}

	public void ajouterFenetreInterne(String nomFenetre)
	{
		fenetresInternes.add(nomFenetre);
	}

	public void ajouterRequeteWDR(WDDescRequeteWDR requete)
	{
		requetes.add(requete);
	}

	/** The query of that logical name (case ignored), or null. */
	public WDDescRequeteWDR getRequete(String nomRequete)
	{
		for (WDDescRequeteWDR r : requetes)
		{
			if (r.getNomLogique().equalsIgnoreCase(nomRequete))
			{
				return r;
			}
		}
		return null;
	}

	public void ajouterVariableGlobale(String nomVariable, WDObjet variable)
	{
		variablesGlobales.put(nomVariable.toLowerCase(), variable);
	}

	// ---- images
	protected void ajouterFichierAssocie(String chemin, int idRessource, String options)
	{
		ressources.put(chemin, idRessource);
	}

	/** The drawable of an image path (case ignored, the "?..." tail included), or 0. */
	public int getIdRessource(String chemin)
	{
		if (!ressourcesDeclarees)
		{
			ressourcesDeclarees = true;
			declarerRessources();
		}
		Integer id = chemin != null ? ressources.get(chemin) : null;
		return id != null ? id : 0;
	}

	// ---- settings
	public void setLangueProjet(int[] langues, int[] alphabets, int langueDefaut)
	{
		parametres.put("langues", langues);
		parametres.put("langueDefaut", langueDefaut);
	}

	public void setNomAnalyseProjet(String n)
	{
		nomAnalyse = n;
	}

	public String getNomAnalyseProjet()
	{
		return nomAnalyse;
	}

	public void setModeGestionFichier(boolean b)
	{
		parametres.put("modeGestionFichier", b);
	}

	public void setCreationAutomatiqueFichierDonnees(boolean b)
	{
		parametres.put("creationAutomatique", b);
	}

	public void setNomCollectionProcedure(String[] noms)
	{
		collections = noms;
	}

	public String[] getNomCollectionProcedure()
	{
		return collections;
	}

	// ---- life
	public void ajouterEcouteurProjet(ProjectListener ecouteur)
	{
		ecouteurs.add(ecouteur);
	}

	/** A thread of the application other than the main one was started. */
	public void notifCreationThreadWLSecondaire()
	{
		threadsSecondaires++;
	}

	/** The local service hosting the threads no window owns: this application runs none. */
	public LocalService getServiceLocal(boolean creer)
	{
		return null;
	}

	/** Ends the project when no window is open any more: the listeners are told. */
	public void checkFinApplication(Object origine)
	{
		for (WDFenetre f : fenetres.values())
		{
			if (f.estOuverte())
			{
				return;
			}
		}
		for (ProjectListener e : new ArrayList<>(ecouteurs))
		{
			e.onFermetureProjet();
		}
	}
}
