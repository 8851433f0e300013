/*
 * Holds the typed text as a WDChaineU in valeur: appliquer pushes input type, focusability, hint
 * and text into the EditText, and the watcher added in brancher copies each edit back into valeur.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * Edit control (an EditText): its value is the typed text.
 */
public class WDChampSaisieSimple extends Champ
{
	private boolean motDePasse;
	private int typeSaisie;

	protected View construire(Context ctx)
	{
		EditText e = new EditText(ctx);
		e.setSingleLine(true);
		return e;
	}

	protected void appliquer(View v)
	{
		super.appliquer(v);
		EditText e = (EditText) v;
		// Type 1 accepts signed integers only; any other type is text, masked when motDePasse is
		// set.
		e.setInputType(typeSaisie == 1 ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED : InputType.TYPE_CLASS_TEXT | (motDePasse ? InputType.TYPE_TEXT_VARIATION_PASSWORD : 0));
		// Only state 0 lets the field take focus.
		e.setFocusable(etat == 0);
		// The caption shows as a hint while the field is empty.
		e.setHint(libelle);
		String texte = getValeur().getString();
		// setText moves the cursor and fires the watcher, so the view is written only when the
		// value differs.
		if (!texte.equals(e.getText().toString()))
		{
			e.setText(texte);
		}
	}

	protected void brancher(View v, Runnable avantEvenement)
	{
		super.brancher(v, avantEvenement);
		((EditText) v).addTextChangedListener(new TextWatcher()
		{
			public void beforeTextChanged(CharSequence s, int a, int b, int c)
			{
			}

			public void onTextChanged(CharSequence s, int a, int b, int c)
			{
			}

			public void afterTextChanged(Editable s)
			{
				// Each edit stores the whole current text as the value.
				valeur = new WDChaineU(s.toString());
			}
		});
	}

	public void setTypeSaisie(int t)
	{
		typeSaisie = t;
		// Kept here for the input type chosen in appliquer, then passed on to the base class.
		super.setTypeSaisie(t);
	}

	public void setMotDePasse(boolean b)
	{
		motDePasse = b;
		modifie();
	}
}
