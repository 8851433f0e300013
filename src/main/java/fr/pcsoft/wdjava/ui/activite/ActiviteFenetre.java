package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * An activity that shows a window.
 */
public interface ActiviteFenetre
{
	WDFenetre getFenetre();

	Activity getActivite();
}
