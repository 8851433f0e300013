package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * Static text control (a TextView): its value is its text.
 */
public class WDLibelle extends Champ
{
	protected View construire(Context ctx)
	{
		return new TextView(ctx);
	}

	protected void appliquer(View v)
	{
		super.appliquer(v);
		((TextView) v).setText(libelle);
	}

	public WDObjet getValeur()
	{
		return new WDChaineU(libelle);
	}

	public void setValeur(WDObjet v)
	{
		setLibelle(v.getString());
	}
}
