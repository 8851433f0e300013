package fr.pcsoft.wdjava.api;

import android.os.Environment;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * System functions: the storage card directory.
 */
public final class WDAPISys
{
	/** The external storage directory without its leading slash (e.g. "storage/emulated/0"). */
	public static WDObjet sysRepCarteStockage()
	{
		String chemin = Environment.getExternalStorageDirectory().getAbsolutePath();
		return new WDChaineU(chemin.startsWith("/") ? chemin.substring(1) : chemin);
	}
}
