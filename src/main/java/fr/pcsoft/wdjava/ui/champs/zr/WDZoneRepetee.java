package fr.pcsoft.wdjava.ui.champs.zr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.function.Supplier;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * Looper: a scrolling list of rows built from its row controls. Each row keeps the values of the
 * attributes and the state of every row control; the row controls show the loaded row (the
 * current one, or the one being drawn). A tap makes a row current and runs selectionLigne, each
 * drawn row runs affichageLigne, a long press opens the context menu on that row.
 */
public class WDZoneRepetee extends Champ implements ZoneRepetee
{
	/** One row: attribute values by name and the state of each row control. */
	public final class Ligne extends WDObjet
	{
		final HashMap<String, WDObjet> valeurs = new HashMap<>();
		final HashMap<Champ, Object[]> etats = new HashMap<>(etatsInitiaux);

		public WDObjet get(String n)
		{
			String cle = n.toLowerCase();
			WDObjet v = valeurs.get(cle);
			if (v != null)
			{
				return v;
			}
			Champ c = champsLigne.get(cle);
			return c != null ? new Cellule(this, c) : super.get(n);
		}

		public boolean isObjetAPCode()
		{
			return true;
		}
	}

	/** A row control in one row, as a variable: its value in that row. */
	final class Cellule extends WDObjet
	{
		private final Ligne ligne;
		private final Champ champ;

		Cellule(Ligne ligne, Champ champ)
		{
			this.ligne = ligne;
			this.champ = champ;
		}

		public WDObjet getValeur()
		{
			return dans(ligne, champ::getValeur);
		}

		public void setValeur(WDObjet v)
		{
			dans(ligne, () -> {
				champ.setValeur(v);
				return null;
			});
		}
	}

	protected final ArrayList<WDAttributZR> attributs = new ArrayList<>();
	protected final LinkedHashMap<String, Champ> champsLigne = new LinkedHashMap<>();
	public final ArrayList<Ligne> lignes = new ArrayList<>();
	private final HashMap<Champ, Object[]> etatsInitiaux = new HashMap<>();
	private int courante, hauteurLigne = 48, couleurSelection = -1;
	private Ligne chargee;
	private boolean ecouteSelection, ecouteAffichage, rafraichissementPrevu, enRendu;
	private LinearLayout liste;

	public void initialiserSousObjets()
	{
		attributs.clear();
		champsLigne.clear();
		lignes.clear();
		etatsInitiaux.clear();
		courante = 0;
		chargee = null;
	}

	public void ajouterAttributZR(WDAttributZR attribut)
	{
		attribut.zone = this;
		attributs.add(attribut);
	}

	public void ajouterChamp(String n, Champ c)
	{
		c.setZoneParent(this);
		champsLigne.put(n.toLowerCase(), c);
	}

	/** Keeps the set-up state of every row control: each new row starts from it. */
	public void creerAttributAuto()
	{
		for (Champ c : champsLigne.values())
		{
			etatsInitiaux.put(c, c.sauverEtat());
		}
	}

	public void activerEcouteurSelection()
	{
		ecouteSelection = true;
	}

	public void activerEcouteurAffichageLigne()
	{
		ecouteAffichage = true;
	}

	/** Base of a row tap: the current row is shown selected. */
	public void selectionLigne()
	{
		aRafraichir();
	}

	/** Base of the drawing of a row: the attributes are shown in their controls. */
	public void affichageLigne()
	{
		lier(getLigneCourante());
	}

	// ---- rows
	public int getNbLignes()
	{
		return lignes.size();
	}

	public WDObjet getOccurrence()
	{
		return new WDEntier(lignes.size());
	}

	public WDObjet get(int indice)
	{
		if (indice < 1 || indice > lignes.size())
		{
			throw new WDException("Row " + indice + " does not exist in the looper " + nom + ".");
		}
		return lignes.get(indice - 1);
	}

	public WDObjet get(String n)
	{
		return getLigneCourante().get(n);
	}

	public Ligne getLigneCourante()
	{
		if (courante < 1 || courante > lignes.size())
		{
			throw new WDException("The looper " + nom + " has no current row.");
		}
		return lignes.get(courante - 1);
	}

	/** The looper's value is its current row (0 when none). */
	public WDObjet getValeur()
	{
		return new WDEntier(courante);
	}

	public void setValeur(WDObjet v)
	{
		setCourante(v.getInt());
	}

	public int getCourante()
	{
		return courante;
	}

	public void setCourante(int n)
	{
		courante = n >= 1 && n <= lignes.size() ? n : 0;
		charger(courante > 0 ? lignes.get(courante - 1) : null);
		aRafraichir();
	}

	/** Adds a row; the values go to the attributes in their order. Returns the row number. */
	public int ajouterLigne(WDObjet[] valeurs)
	{
		Ligne l = new Ligne();
		for (int i = 0; i < attributs.size(); i++)
		{
			l.valeurs.put(attributs.get(i).getNom().toLowerCase(), valeurs != null && i < valeurs.length ? copier(valeurs[i]) : new WDChaineU(""));
		}
		lignes.add(l);
		dans(l, () -> {
			lier(l);
			return null;
		});
		aRafraichir();
		return lignes.size();
	}

	public void supprimerTout()
	{
		lignes.clear();
		setCourante(0);
	}

	/** Sorts the rows on tab-separated criteria "+ATT_x" (ascending) or "-ATT_x" (descending). */
	public void trier(String criteres)
	{
		Ligne cour = courante > 0 ? lignes.get(courante - 1) : null;
		String[] cles = criteres.split("\t");
		lignes.sort((a, b) -> {
			for (String c : cles)
			{
				String cle = c.trim();
				int sens = cle.startsWith("-") ? -1 : 1;
				cle = cle.replaceFirst("^[+-]", "").toLowerCase();
				int r = WDObjet.comparer(a.valeurs.get(cle), b.valeurs.get(cle));
				if (r != 0)
				{
					return sens * r;
				}
			}
			return 0;
		});
		courante = cour != null ? lignes.indexOf(cour) + 1 : 0;
		aRafraichir();
	}

	// ---- loading rows into the row controls
	private <T> T dans(Ligne l, Supplier<T> code)
	{
		Ligne avant = chargee;
		charger(l);
		try
		{
			return code.get();
		}
		finally
		{
			charger(avant);
		}
	}

	private void charger(Ligne l)
	{
		chargee = null;
		for (Champ c : champsLigne.values())
		{
			Object[] e = l != null ? l.etats.get(c) : etatsInitiaux.get(c);
			if (e != null)
			{
				c.restaurerEtat(e);
			}
		}
		chargee = l;
	}

	/** Shows the attributes of the loaded row l in their controls. */
	private void lier(Ligne l)
	{
		for (WDAttributZR a : attributs)
		{
			Champ c = a.getChampAssocie();
			WDObjet v = l.valeurs.get(a.getNom().toLowerCase());
			if (c == null || v == null)
			{
				continue;
			}
			switch (a.getProprieteAssocie())
			{
				case PROP_LIBELLE:
					c.setLibelle(v.getString());
					break;
				case PROP_VISIBLE:
					c.setVisible(v.getBoolean());
					break;
				default:
					c.setValeur(v);
					break;
			}
		}
	}

	/** A row control changed: the loaded row keeps its new state. */
	public void celluleModifiee(Champ c)
	{
		if (chargee != null)
		{
			chargee.etats.put(c, c.sauverEtat());
			aRafraichir();
		}
	}

	// ---- views
	protected View construire(Context ctx)
	{
		ScrollView defilement = new ScrollView(ctx);
		liste = new LinearLayout(ctx);
		liste.setOrientation(LinearLayout.VERTICAL);
		defilement.addView(liste);
		remplirVues();
		return defilement;
	}

	/** Redraws the rows once the running code has ended. */
	public void aRafraichir()
	{
		if (liste != null && !enRendu && !rafraichissementPrevu)
		{
			rafraichissementPrevu = true;
			new Handler(Looper.getMainLooper()).post(this::remplirVues);
		}
	}

	private void remplirVues()
	{
		rafraichissementPrevu = false;
		if (liste == null)
		{
			return;
		}
		enRendu = true;
		int cour = courante;
		try
		{
			liste.removeAllViews();
			Context ctx = liste.getContext();
			ArrayList<Champ> ordre = new ArrayList<>(champsLigne.values());
			ordre.sort((a, b) -> Integer.compare(a.getAltitude(), b.getAltitude()));
			for (int i = 0; i < lignes.size(); i++)
			{
				final int n = i + 1;
				charger(lignes.get(i));
				courante = n;
				if (ecouteAffichage && fenetre != null)
				{
					fenetre.executerEvenement(this::affichageLigne);
				}
				else
				{
					affichageLigne();
				}
				courante = cour;
				FrameLayout ligne = new FrameLayout(ctx);
				for (Champ c : ordre)
				{
					c.ajouterA(ligne, () -> setCourante(n));
				}
				ligne.setOnClickListener(v -> selectionner(n));
				ligne.setOnLongClickListener(v -> ouvrirMenu(n, v.getContext()));
				if (n == cour && couleurSelection >= 0)
				{
					ligne.setBackgroundColor(couleurAndroid(couleurSelection));
				}
				liste.addView(ligne, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.round(hauteurLigne * ctx.getResources().getDisplayMetrics().density)));
			}
		}
		finally
		{
			courante = cour;
			charger(cour > 0 ? lignes.get(cour - 1) : null);
			enRendu = false;
		}
	}

	/** A tap on row n: it becomes current and the selection code runs. */
	public void selectionner(int n)
	{
		setCourante(n);
		if (ecouteSelection)
		{
			evenement(null, this::selectionLigne);
		}
	}

	/** A long press on row n: it becomes current and the context menu opens. */
	public boolean ouvrirMenu(int n, Context ctx)
	{
		setCourante(n);
		if (menuContextuel == null)
		{
			return false;
		}
		menuContextuel.afficher(ctx);
		return true;
	}

	// ---- settings
	public void setParamAffichage(int a, int b, int largeur, int hauteur)
	{
		hauteurLigne = hauteur;
		proprietes.put("affichage", new int[] {a, b, largeur});
	}

	public void setRectCompPrincipal(int a, int b, int largeur, int hauteur)
	{
		hauteurLigne = hauteur;
	}

	public void setCouleurCellule(int fond, int fondAlterne, int texteSelection, int fondSelection)
	{
		couleurSelection = fondSelection;
		proprietes.put("couleurCellule", new int[] {fond, fondAlterne, texteSelection});
	}

	public void setModeAscenseur(int a, int b)
	{
		proprietes.put("ascenseur", new int[] {a, b});
	}

	public void setModeSelection(int m)
	{
		proprietes.put("modeSelection", m);
	}

	public void setSaisieEnCascade(boolean b)
	{
		proprietes.put("cascade", b);
	}

	public void setEnregistrementSortieLigne(boolean b)
	{
		proprietes.put("sortieLigne", b);
	}

	public void setBtnEnrouleDeroule(boolean b)
	{
		proprietes.put("enrouleDeroule", b);
	}

	public void setScrollRapide(boolean b, Object o)
	{
		proprietes.put("scrollRapide", b);
	}

	public void setDeplacementParDnd(int d)
	{
		proprietes.put("dnd", d);
	}

	public void setSwipe(int s)
	{
		proprietes.put("swipe", s);
	}

	public void setCadreCelluleSelection9Images(String image, int[] modes, int[] marges, int a, int b)
	{
		proprietes.put("cadreSelection", new Object[] {image, modes, marges, a, b});
	}

	public void setStyleSeparateurVerticaux(boolean b, int c)
	{
		proprietes.put("separateurV", new Object[] {b, c});
	}

	public void setStyleSeparateurHorizontaux(int a, int c)
	{
		proprietes.put("separateurH", new int[] {a, c});
	}

	public void setDessinerLigneVide(boolean b)
	{
		proprietes.put("ligneVide", b);
	}
}
