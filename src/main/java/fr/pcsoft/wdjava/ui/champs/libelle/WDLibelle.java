/*
 * Shows its caption as text; when the typeSaisie property is 2 or 3 and the caption has the
 * expected digits, texteAffiche reformats it as a date or time, otherwise the raw caption shows.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * Static text control (a TextView): its value is its text, shown through its mask when it is a
 * date (type 2, "YYYYMMDD") or a time (type 3, "HHMMSSCC").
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
		((TextView) v).setText(texteAffiche());
	}

	private String texteAffiche()
	{
		Object type = proprietes.get("typeSaisie");
		String masque = String.valueOf(proprietes.get("masque"));
		boolean date = Integer.valueOf(2).equals(type);
		// Dates need exactly 8 digits; times take 4 to 8, of which only the first four (hours and
		// minutes) are read, e.g. "143005" reads as 14:30.
		if (!(date || Integer.valueOf(3).equals(type)) || !libelle.matches(date ? "\\d{8}" : "\\d{4,8}"))
		{
			return libelle;
		}
		SimpleDateFormat lu = new SimpleDateFormat(date ? "yyyyMMdd" : "HHmm", Locale.ROOT);
		// Strict parsing rejects values such as month 13 or hour 25, which then fall back to the
		// raw caption.
		lu.setLenient(false);
		try
		{
			// Dates use the device's short date format; times turn the mask into a pattern (MM to
			// mm, SS to ss, AP to a, and every H to h when AP asks for a 12-hour clock).
			return (date ? DateFormat.getDateInstance(DateFormat.SHORT)
				: new SimpleDateFormat(masque.replace("MM", "mm").replace("SS", "ss").replace("AP", "a").replace('H', masque.contains("AP") ? 'h' : 'H'), Locale.getDefault()))
				.format(lu.parse(libelle.substring(0, date ? 8 : 4)));
		}
		catch (ParseException e)
		{
			return libelle;
		}
	}

	public WDObjet getValeur()
	{
		// The value is the raw caption, never the formatted text.
		return new WDChaineU(libelle);
	}

	public void setValeur(WDObjet v)
	{
		setLibelle(v.getString());
	}
}
