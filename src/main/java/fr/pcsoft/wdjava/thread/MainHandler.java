package fr.pcsoft.wdjava.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler interne spécialisé pour utilisation avec le thread principal de
 * l'application.
 */
public final class MainHandler extends Handler
{
	/**
	 * Constructeur.
	 */
	public MainHandler()
	{
		super(Looper.getMainLooper());
	}	
}
