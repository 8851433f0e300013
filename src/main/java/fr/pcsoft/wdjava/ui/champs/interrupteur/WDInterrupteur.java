/*
 * Keeps the box's state as a WDBooleen in valeur: construire makes the CheckBox, appliquer copies
 * caption and state into it, and brancher stores each tap before the click code runs.
 */
package fr.pcsoft.wdjava.ui.champs.interrupteur;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * Check box (a CheckBox): its value is a boolean; a tap changes it, then runs the click code.
 */
public class WDInterrupteur extends Champ
{
	protected View construire(Context ctx)
	{
		return new CheckBox(ctx);
	}

	protected void appliquer(View v)
	{
		super.appliquer(v);
		CheckBox c = (CheckBox) v;
		c.setText(libelle);
		c.setChecked(getBoolean());
	}

	protected void brancher(View v, Runnable avantEvenement)
	{
		v.setOnClickListener(vv -> {
			// The box has already toggled when the listener runs, so isChecked gives the new
			// state, stored before the click code so that code reads it.
			valeur = new WDBooleen(((CheckBox) vv).isChecked());
			if (ecouteClic)
			{
				evenement(avantEvenement, this::clicSurBoutonGauche);
			}
		});
	}

	public WDObjet getValeur()
	{
		// A box never set reads as false instead of failing on a null valeur.
		return new WDBooleen(valeur != null && valeur.getBoolean());
	}

	public void setValeur(WDObjet v)
	{
		valeur = new WDBooleen(v.getValeur().getBoolean());
		modifie();
	}

	public void setValeurInitiale(String v)
	{
		// Only "1" or "true" in any case checks the box; "0", "yes" or null leave it unchecked.
		setValeur(new WDBooleen("1".equals(v) || "true".equalsIgnoreCase(v)));
	}
}
