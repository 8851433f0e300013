package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.WDPolice;

/**
 * Button (a Button): its value is its caption; its background and image come from the project's
 * image resources, so an image-only button shows its image.
 */
public class WDBouton extends Champ
{
	private String image = "", imageFond = "";
	private int typeBouton;

	protected View construire(Context ctx)
	{
		Button b = new Button(ctx);
		// The control's own size holds the caption: no platform minimum, padding or capitals.
		b.setMinHeight(0);
		b.setMinimumHeight(0);
		b.setPadding(4, 0, 4, 0);
		b.setAllCaps(false);
		// The controls' altitudes order them: no platform elevation lifts a button over a control above it.
		b.setStateListAnimator(null);
		return b;
	}

	protected void appliquer(View v)
	{
		super.appliquer(v);
		Button b = (Button) v;
		// A caption set not shown (setPresenceLibelle(false)) stays the button's value but is not drawn.
		b.setText(Boolean.FALSE.equals(proprietes.get("presenceLibelle")) ? "" : libelle);
		int fond = WDProjet.getInstance().getIdRessource(imageFond);
		if (fond != 0)
		{
			b.setBackgroundResource(fond);
		}
		b.setCompoundDrawablesWithIntrinsicBounds(WDProjet.getInstance().getIdRessource(image), 0, 0, 0);
	}

	public WDObjet getValeur()
	{
		return new WDChaineU(libelle);
	}

	public void setValeur(WDObjet v)
	{
		setLibelle(v.getString());
	}

	public void setImage(String chemin, int a, int b)
	{
		image = chemin;
		modifie();
	}

	public void setImageFond(String chemin, int a, int b, int c, int d)
	{
		imageFond = chemin;
		proprietes.put("imageFond", new int[] {a, b, c, d});
		modifie();
	}

	public void setStyleLibelleRepos(int c, WDPolice p)
	{
		couleur = c;
		police = p;
	}

	public void setStyleLibelleSurvol(int c, WDPolice p)
	{
		proprietes.put("libelleSurvol", new Object[] {c, p});
	}

	public void setStyleLibelleEnfonce(int c, WDPolice p)
	{
		proprietes.put("libelleEnfonce", new Object[] {c, p});
	}

	public void setStyleCadreRepos(int a, int b, int c, int d, int e, int f)
	{
		proprietes.put("cadreRepos", new int[] {a, b, c, d, e, f});
	}

	public void setStyleCadreSurvol(int a, int b, int c, int d, int e, int f)
	{
		proprietes.put("cadreSurvol", new int[] {a, b, c, d, e, f});
	}

	public void setStyleCadreEnfonce(int a, int b, int c, int d, int e, int f)
	{
		proprietes.put("cadreEnfonce", new int[] {a, b, c, d, e, f});
	}

	public void setImageFond9Images(int[] modes, int a, int b, int c, int d)
	{
		proprietes.put("fond9Images", new Object[] {modes, a, b, c, d});
	}

	public void setImageEtat(int n)
	{
		proprietes.put("imageEtat", n);
	}

	public void setImageFondEtat(int n)
	{
		proprietes.put("imageFondEtat", n);
	}

	public void setTypeBouton(int t)
	{
		typeBouton = t;
	}

	/** A Cancel-type button (3): the device's Back key presses it. */
	public boolean isBoutonAnnuler()
	{
		return typeBouton == 3;
	}

	public void setTypeActionPredefinie(int t)
	{
		proprietes.put("actionPredefinie", t);
	}

	public void setBoutonOnOff(boolean b)
	{
		proprietes.put("onOff", b);
	}

	public void setLibelleVAlign(int a)
	{
		cadrageV = a;
	}

	public void setLibelleHAlign(int a)
	{
		cadrageH = a == 5 ? 1 : a;
	}
}
