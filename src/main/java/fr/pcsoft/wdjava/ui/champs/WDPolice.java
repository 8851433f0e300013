package fr.pcsoft.wdjava.ui.champs;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A font: family name, size in points (negative in the generated code) and style bits (1 bold,
 * 2 italic).
 */
public final class WDPolice
{
	private final String nom;
	private final double taille;
	private final int style;

	private WDPolice(String nom, double taille, int style)
	{
		this.nom = nom;
		this.taille = Math.abs(taille);
		this.style = style;
	}

	public static WDPolice creerPolice(String nom, double taille, int style)
	{
		return new WDPolice(nom, taille, style);
	}

	/** Applies the font to a text view. */
	public void appliquer(TextView vue)
	{
		vue.setTypeface(Typeface.create(nom, style & 3));
		if (taille > 0)
		{
			vue.setTextSize(TypedValue.COMPLEX_UNIT_PT, (float) taille);
		}
	}
}
