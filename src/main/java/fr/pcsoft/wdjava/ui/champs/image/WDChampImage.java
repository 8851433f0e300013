package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * Image control (an ImageView): its value is the image path, shown through the project's image
 * resources. Assigning another image control copies its image.
 */
public class WDChampImage extends Champ
{
	private int modeAffichage;
	private boolean zoneClicage;

	protected View construire(Context ctx)
	{
		return new ImageView(ctx);
	}

	protected void appliquer(View v)
	{
		super.appliquer(v);
		ImageView img = (ImageView) v;
		img.setScaleType(modeAffichage == 1 || modeAffichage == 3 ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
		img.setImageResource(WDProjet.getInstance().getIdRessource(getValeur().getString()));
		// A click zone takes the taps that land on it instead of letting them through.
		if (zoneClicage)
		{
			img.setClickable(true);
		}
	}

	public void setValeur(WDObjet v)
	{
		super.setValeur(v instanceof WDChampImage ? ((WDChampImage) v).getValeur() : v);
	}

	public void setParamImage(int mode, int b, boolean c, int d)
	{
		modeAffichage = mode;
		proprietes.put("paramImage", new Object[] {b, c, d});
	}

	public void setTransparence(int t)
	{
		proprietes.put("transparence", t);
	}

	public void setSymetrie(int s)
	{
		proprietes.put("symetrie", s);
	}

	public void setZoneClicage(boolean b)
	{
		zoneClicage = b;
	}

	public void setPCodeMultitouch(boolean b)
	{
		proprietes.put("multitouch", b);
	}

	public void setChargementEnTacheDeFond(boolean b)
	{
		proprietes.put("chargementFond", b);
	}

	public void setOrientationExif(boolean b)
	{
		proprietes.put("exif", b);
	}
}
