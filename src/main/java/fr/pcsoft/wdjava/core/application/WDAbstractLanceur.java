package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.os.Bundle;

import fr.pcsoft.wdjava.ui.activite.GestionnaireActivite;

/**
 * Launcher activity of the project: it initializes the project, runs it (which opens the first
 * window) and ends.
 */
public abstract class WDAbstractLanceur extends Activity
{
	public abstract void init();

	public abstract void run();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WDProjet.setContexte(getApplicationContext());
		GestionnaireActivite.setActiviteCourante(this);
		try
		{
			init();
			run();
		}
		finally
		{
			GestionnaireActivite.oublier(this);
		}
		finish();
	}
}
