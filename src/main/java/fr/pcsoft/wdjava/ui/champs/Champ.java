package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.ElementUI;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;

/**
 * Base of every control: it holds the control's name, place, size, label, value and state, builds
 * its Android view and keeps that view in step with them. A control placed in a looper row writes
 * its changes into the looper's loaded row.
 */
public abstract class Champ extends WDObjet implements ElementUI, RepeatedZoneField
{
	protected String nom = "";
	protected int type;
	protected String libelle = "";
	protected WDObjet valeur;
	protected int x, y, largeur, hauteur, altitude;
	protected boolean visible = true;
	protected int etat;
	protected int couleur = -1, couleurFond = -1, cadrageH, cadrageV;
	protected WDPolice police;
	protected WDFenetre fenetre;
	protected Champ superChamp;
	protected WDZoneRepetee zoneParent;
	protected WDMenuContextuel menuContextuel;
	protected View vue;
	protected boolean ecouteClic;
	private long quid;
	private String checksum = "", noeudPersistance = "";
	private int supportPersistance;
	/** Values of the settings that change nothing on screen here (notes, anchors, tab order...). */
	protected final HashMap<String, Object> proprietes = new HashMap<>();

	/** A font (see {@link WDPolice#creerPolice}). */
	protected static WDPolice creerPolice(String nomPolice, double taille, int style)
	{
		return WDPolice.creerPolice(nomPolice, taille, style);
	}

	/** Creates the Android widget of the control. */
	protected abstract View construire(Context ctx);

	/** Builds a new view of the control showing its current state. */
	public final View creerVue(Context ctx)
	{
		View v = construire(ctx);
		v.setTag(getNom());
		appliquer(v);
		return v;
	}

	/** Builds the view, places it at the control's position in the frame and wires its events. */
	public void ajouterA(FrameLayout parent, Runnable avantEvenement)
	{
		View v = creerVue(parent.getContext());
		brancher(v, avantEvenement);
		parent.addView(v, placement(parent.getContext(), x, y, largeur, hauteur));
		vue = v;
	}

	public static FrameLayout.LayoutParams placement(Context ctx, int x, int y, int l, int h)
	{
		float d = ctx.getResources().getDisplayMetrics().density;
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Math.round(l * d), Math.round(h * d));
		lp.leftMargin = Math.round(x * d);
		lp.topMargin = Math.round(y * d);
		return lp;
	}

	/** Applies the state (visibility, availability, colors, text style) to a view of the control. */
	protected void appliquer(View v)
	{
		v.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		v.setEnabled(etat != 4 && etat != 5);
		if (couleurFond >= 0)
		{
			v.setBackgroundColor(couleurAndroid(couleurFond));
		}
		if (v instanceof TextView)
		{
			TextView t = (TextView) v;
			if (couleur >= 0)
			{
				t.setTextColor(couleurAndroid(couleur));
			}
			if (police != null)
			{
				police.appliquer(t);
			}
			t.setGravity((cadrageH == 1 ? Gravity.CENTER_HORIZONTAL : cadrageH == 2 ? Gravity.END : Gravity.START) | (cadrageV == 1 ? Gravity.CENTER_VERTICAL : cadrageV == 2 ? Gravity.BOTTOM : Gravity.TOP));
		}
	}

	/** Wires the view's events to the control's handlers; avantEvenement runs first (a looper sets its row). */
	protected void brancher(View v, Runnable avantEvenement)
	{
		if (ecouteClic)
		{
			v.setOnClickListener(vv -> evenement(avantEvenement, this::clicSurBoutonGauche));
		}
	}

	/** Runs an event handler of the control in its window's context. */
	protected final void evenement(Runnable avant, Runnable traitement)
	{
		if (avant != null)
		{
			avant.run();
		}
		if (fenetre != null)
		{
			fenetre.executerEvenement(traitement);
		}
		else
		{
			traitement.run();
		}
		if (zoneParent != null)
		{
			zoneParent.aRafraichir();
		}
	}

	/** Colors are stored as 0xBBGGRR; negative values mean the default color. */
	public static int couleurAndroid(int c)
	{
		return Color.rgb(c & 0xFF, (c >> 8) & 0xFF, (c >> 16) & 0xFF);
	}

	/** Called after each change of state: updates the view, or the looper row the control belongs to. */
	protected final void modifie()
	{
		if (zoneParent != null)
		{
			zoneParent.celluleModifiee(this);
		}
		else if (vue != null)
		{
			appliquer(vue);
		}
	}

	/** The per-row state of a control placed in a looper. */
	public Object[] sauverEtat()
	{
		return new Object[] {valeur, libelle, visible, etat};
	}

	public void restaurerEtat(Object[] e)
	{
		valeur = (WDObjet) e[0];
		libelle = (String) e[1];
		visible = (Boolean) e[2];
		etat = (Integer) e[3];
	}

	/** Copies a value into a new variable of the same type (a string when the type has no empty constructor). */
	public static WDObjet copier(WDObjet v)
	{
		WDObjet src = v.getValeur();
		try
		{
			WDObjet c = src.getClass().getDeclaredConstructor().newInstance();
			c.setValeur(src);
			return c;
		}
		catch (ReflectiveOperationException | RuntimeException e)
		{
			return new WDChaineU(src.getString());
		}
	}

	// ---- events
	/** Wires the listeners activated so far on the view already built. */
	public void activerEcoute()
	{
		if (vue != null)
		{
			brancher(vue, null);
		}
	}

	public void activerEcouteurClic()
	{
		ecouteClic = true;
	}

	/** Base of a click: the control takes the focus. */
	public void clicSurBoutonGauche()
	{
		prendreFocus();
	}

	public void initialiserObjet()
	{
		proprietes.clear();
		vue = null;
	}

	/** Ends the setup: the initial state becomes the current state. */
	public void terminerInitialisation()
	{
		modifie();
	}

	// ---- value
	@Override
	public WDObjet getValeur()
	{
		return valeur != null ? valeur : new WDChaineU("");
	}

	@Override
	public void setValeur(WDObjet v)
	{
		valeur = copier(v);
		modifie();
	}

	// ---- identity and place
	public void setFenetre(WDFenetre f)
	{
		fenetre = f;
	}

	public void setFenetreInterne(WDFenetreInterne f)
	{
		fenetre = f;
	}

	public void setNom(String n)
	{
		nom = n;
	}

	public String getNom()
	{
		return nom;
	}

	public void setType(int t)
	{
		type = t;
	}

	public void setQuid(long q)
	{
		quid = q;
	}

	public long getQUID()
	{
		return quid;
	}

	public void setChecksum(String c)
	{
		checksum = c;
	}

	public String getChecksum()
	{
		return checksum;
	}

	public void setPositionInitiale(int px, int py)
	{
		x = px;
		y = py;
		if (vue != null && vue.getLayoutParams() instanceof FrameLayout.LayoutParams)
		{
			vue.setLayoutParams(placement(vue.getContext(), x, y, largeur, hauteur));
		}
	}

	public void setTailleInitiale(int l, int h)
	{
		largeur = l;
		hauteur = h;
		setPositionInitiale(x, y);
	}

	public int getAltitude()
	{
		return altitude;
	}

	public void setAltitude(int a)
	{
		altitude = a;
	}

	public void setVisibleInitial(boolean v)
	{
		setVisible(v);
	}

	public void setVisible(boolean v)
	{
		visible = v;
		modifie();
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setEtatInitial(int e)
	{
		setEtat(e);
	}

	public void setEtat(int e)
	{
		etat = e;
		modifie();
	}

	public int getEtat()
	{
		return etat;
	}

	public void setLibelle(String l)
	{
		libelle = l;
		modifie();
	}

	public String getLibelle()
	{
		return libelle;
	}

	public void setValeurInitiale(String v)
	{
		valeur = new WDChaineU(v);
		modifie();
	}

	public void setCouleur(int c)
	{
		couleur = c;
		modifie();
	}

	public void setCouleurFond(int c)
	{
		couleurFond = c;
		modifie();
	}

	public void setCadrageHorizontal(int c)
	{
		cadrageH = c;
	}

	public void setCadrageVertical(int c)
	{
		cadrageV = c;
	}

	/** Text color and font of a label (the other values are the background and the text effects). */
	public void setStyleLibelle(int c, int fond, WDPolice p, int effet)
	{
		couleur = c;
		police = p;
		proprietes.put("effetLibelle", new int[] {fond, effet});
	}

	public void setStyleLibelle(int c, WDPolice p, int effet)
	{
		setStyleLibelle(c, -1, p, effet);
	}

	public void setMenuContextuel(WDMenuContextuel m)
	{
		menuContextuel = m;
	}

	public void setMenuContextuelSysteme()
	{
		menuContextuel = null;
	}

	public void setZoneParent(WDZoneRepetee zone)
	{
		zoneParent = zone;
	}

	public void setSuperChamp(Champ parent)
	{
		superChamp = parent;
	}

	public Champ getSuperChamp()
	{
		return superChamp;
	}

	// ---- settings kept as values
	public void setNote(String n)
	{
		proprietes.put("note", n);
	}

	public void setNavigable(boolean b)
	{
		proprietes.put("navigable", b);
	}

	public void setPlan(int p)
	{
		proprietes.put("plan", p);
	}

	public void setTailleMin(int l, int h)
	{
		proprietes.put("tailleMin", new int[] {l, h});
	}

	public void setTailleMax(int l, int h)
	{
		proprietes.put("tailleMax", new int[] {l, h});
	}

	public void setAncrageInitial(int a, int b, int c, int d, int e)
	{
		proprietes.put("ancrage", new int[] {a, b, c, d, e});
	}

	public void setPresenceLibelle(boolean b)
	{
		proprietes.put("presenceLibelle", b);
	}

	/** The outer frame: its fill b (negative: none) shows as the control's background. */
	public void setCadreExterieur(int a, int b, int c, int d, int e, int f)
	{
		proprietes.put("cadre", new int[] {a, b, c, d, e, f});
		if (b >= 0)
		{
			couleurFond = b;
		}
	}

	public void setNumTab(int n)
	{
		proprietes.put("numTab", n);
	}

	public void setLettreAppel(int l)
	{
		proprietes.put("lettreAppel", l);
	}

	public void setPersistant(boolean b)
	{
		proprietes.put("persistant", b);
	}

	public void setLiaisonFichier(String fichier, String rubrique)
	{
		proprietes.put("liaison", new String[] {fichier, rubrique});
	}

	/** The file item the control is bound to, or null. */
	public String[] getLiaisonFichier()
	{
		return (String[]) proprietes.get("liaison");
	}

	public void setTypeSaisie(int t)
	{
		proprietes.put("typeSaisie", t);
	}

	public void setMasqueSaisie(WDObjet m)
	{
		proprietes.put("masque", m.getString());
	}

	public void setFormatMemorise(String f)
	{
		proprietes.put("formatMemorise", f);
	}

	public void setEllipse(int e)
	{
		proprietes.put("ellipse", e);
	}

	// ---- ElementUI / focus / parents
	public boolean isFenetre()
	{
		return false;
	}

	public boolean isChamp()
	{
		return true;
	}

	public boolean isColonne()
	{
		return false;
	}

	public WDFenetre getFenetreMere()
	{
		return fenetre;
	}

	public void setNomNoeudPersistance(String node, int support)
	{
		noeudPersistance = node;
		supportPersistance = support;
	}

	public String getNomNoeudPersistance()
	{
		return noeudPersistance;
	}

	public int getTypeSupportPersistance()
	{
		return supportPersistance;
	}

	public void prendreFocus()
	{
		if (vue != null)
		{
			vue.requestFocus();
		}
	}

	public <T> T checkType(Class<T> t)
	{
		return t.isInstance(this) ? t.cast(this) : null;
	}

	public <T> T getChampParent(Class<T> t)
	{
		for (Champ p = superChamp != null ? superChamp : zoneParent; p != null; p = p.superChamp != null ? p.superChamp : p.zoneParent)
		{
			if (t.isInstance(p))
			{
				return t.cast(p);
			}
		}
		return null;
	}
}
