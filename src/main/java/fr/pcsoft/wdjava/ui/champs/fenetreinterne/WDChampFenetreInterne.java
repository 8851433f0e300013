package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * Internal-window control: shows an internal window (class GWDFI + its name in the project's
 * generated package) in a frame at the control's place.
 */
public class WDChampFenetreInterne extends Champ
{
	private WDFenetreInterne fenetreInterne;

	/** Creates and loads the internal window of that name. */
	public void setFenetreInterne(String nomFenetre)
	{
		try
		{
			String classe = WDProjet.getInstance().getPackageRacine() + ".wdgen.GWDFI" + nomFenetre;
			fenetreInterne = (WDFenetreInterne) Class.forName(classe).getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new WDException("Unknown internal window " + nomFenetre + ".");
		}
		fenetreInterne.ouvrir(null);
		modifie();
	}

	public WDFenetreInterne getFenetreInterne()
	{
		return fenetreInterne;
	}

	protected View construire(Context ctx)
	{
		FrameLayout cadre = new FrameLayout(ctx);
		if (fenetreInterne != null)
		{
			cadre.addView(fenetreInterne.creerVue(ctx), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		}
		return cadre;
	}
}
