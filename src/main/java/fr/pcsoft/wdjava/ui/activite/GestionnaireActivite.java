package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;

/**
 * Keeps the activity in the foreground, from which dialogs and new windows are started.
 */
public final class GestionnaireActivite
{
	private static Activity courante;

	public static Activity getActiviteCourante()
	{
		return courante;
	}

	public static void setActiviteCourante(Activity activite)
	{
		courante = activite;
	}

	public static void oublier(Activity activite)
	{
		if (courante == activite)
		{
			courante = null;
		}
	}
}
