package fr.pcsoft.wdjava.api;

import android.widget.Toast;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.thread.MainThread;

/**
 * Short messages shown over the application (toasts), from any thread.
 */
public final class WDAPIToast
{
	public static void toastAffiche(String message)
	{
		toastAffiche(message, 0);
	}

	/** Duration 0 is short, other values long. */
	public static void toastAffiche(String message, int duree)
	{
		MainThread.runOrPost(() -> Toast.makeText(WDProjet.getInstance().getContexte(), message, duree == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show());
	}
}
