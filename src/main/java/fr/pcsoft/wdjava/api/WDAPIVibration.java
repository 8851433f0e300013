package fr.pcsoft.wdjava.api;

import android.os.VibrationEffect;
import android.os.Vibrator;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;

/**
 * Vibration of the device.
 */
public final class WDAPIVibration
{
	/** Vibrates for the given duration in hundredths of a second. */
	public static void vibrationDeclenche(WDObjet duree)
	{
		Vibrator v = WDProjet.getInstance().getContexte().getSystemService(Vibrator.class);
		if (v != null && v.hasVibrator())
		{
			v.vibrate(VibrationEffect.createOneShot(Math.max(1, duree.getLong() * 10), VibrationEffect.DEFAULT_AMPLITUDE));
		}
	}
}
