/*
 * Opens the application's private shared preferences file of a given name, through the context the
 * project holds.
 */
package fr.pcsoft.wdjava.core.application;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Access to the application's Android services.
 */
public final class WDAppManager
{
	public static SharedPreferences getSharedPreferences(String nom)
	{
		Context ctx = WDProjet.getInstance().getContexte();
		// Null while no context has been set yet.
		return ctx != null ? ctx.getSharedPreferences(nom, Context.MODE_PRIVATE) : null;
	}
}
