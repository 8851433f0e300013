package fr.pcsoft.wdjava.core.application;

import android.content.Context;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;

/** Base of the project's global procedure collections: each procedure enters the call context. */
public abstract class WDCollProcAndroid
{
	protected static void initExecProcGlobale(String nom)
	{
		WDAppelContexte.getContexte().debutAppel(null, nom, WDAppelContexte.PROC_GLOBALE);
	}

	protected static void finExecProcGlobale()
	{
		WDAppelContexte.getContexte().finAppel();
	}

	/** The application's context, for the Java procedures. */
	protected static Context getApplicationContext()
	{
		return WDProjet.getInstance().getContexte();
	}
}
