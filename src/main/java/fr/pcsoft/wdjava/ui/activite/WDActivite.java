/*
 * Hosts one window in an activity: creation registers it as the current activity, shows the
 * window's views and plays its opening animation. Configuration changes, menu choices and
 * finishing go to the window's listeners, Back goes to the window, and destruction unregisters and
 * detaches it.
 */
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.transition.ActivityTransitions;

/**
 * Activity showing one window: it builds the window's views when created and closes the window
 * when it ends.
 */
public abstract class WDActivite extends Activity
{
	/**
	 * Hands the transition player both this activity and its window.
	 */
	private final ActiviteFenetre activiteFenetre = new ActiviteFenetre()
	{
		public WDFenetre getFenetre()
		{
			return WDActivite.this.getFenetre();
		}

		public Activity getActivite()
		{
			return WDActivite.this;
		}
	};

	protected abstract WDFenetre getFenetre();

	/** The window this activity shows. */
	public final WDFenetre getFenetreAffichee()
	{
		return getFenetre();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WDProjet.setContexte(getApplicationContext());
		GestionnaireActivite.setActiviteCourante(this);
		WDFenetre fenetre = getFenetre();
		setContentView(fenetre.attacherActivite(this));
		ActivityTransitions.playActivityTransition(activiteFenetre, fenetre.getAnimationFenetre());
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Registered again because another activity may have become current meanwhile.
		GestionnaireActivite.setActiviteCourante(this);
	}

	@Override
	public void onConfigurationChanged(Configuration config)
	{
		super.onConfigurationChanged(config);
		// getEcouteursActivite returns a copy, so a listener may remove itself during the loop.
		for (EcouteurActivite ecouteur : getFenetre().getEcouteursActivite())
		{
			ecouteur.onConfigurationChanged();
		}
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item)
	{
		for (EcouteurActivite ecouteur : getFenetre().getEcouteursActivite())
		{
			ecouteur.onSelectOption(item);
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public void onBackPressed()
	{
		// No super call: the window presses its Cancel-type button or closes itself, which
		// finishes this activity.
		getFenetre().retour();
	}

	@Override
	public void finish()
	{
		for (EcouteurActivite ecouteur : getFenetre().getEcouteursActivite())
		{
			ecouteur.onFinish(this);
		}
		super.finish();
	}

	@Override
	protected void onDestroy()
	{
		// Clears the current activity only if it is still this one.
		GestionnaireActivite.oublier(this);
		getFenetre().detacherActivite(this);
		super.onDestroy();
	}
}
