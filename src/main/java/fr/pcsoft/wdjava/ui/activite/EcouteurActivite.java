package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.view.MenuItem;

/**
 * Listener of a window's activity events.
 */
public interface EcouteurActivite
{
	void onConfigurationChanged();

	void onFinish(Activity activity);

	void onSelectOption(MenuItem item);
}
