package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

import java.lang.reflect.InvocationTargetException;

/**
 * Thread de rappel d'un traitement wlangage.
 */
final class CallbackThread extends BaseThread
{	
	/**
	 * Clé d'erreur indiquant un problème d'exécution.
	 */
	private final static String errorKey;

	// Décodage de la chaîne interne.
	static
	{
		char[] chars = "".toCharArray();
		if ( chars.length == 1 )
		{
			chars[0] ^= 0x60;
		}
		int length = chars.length;
		for ( int i = 0; length > i; i++ )
		{
			char c = chars[i];
			int key;
			switch ( i % 5 )
			{
				case 0:
					key = 91;
					break;
				case 1:
					key = 80;
					break;
				case 2:
					key = 23;
					break;
				case 3:
					key = 29;
					break;
				default:
					key = 96;
					break;
			}
			chars[i] = (char)( key ^ c );
		}
		errorKey = new String( chars ).intern();
	}

	/**
	 * Méthode à exécuter par le thread.
	 */
	final WDCallback callback;

	/**
	 * Liste des paramètres à transmettre à la méthode.
	 */
	final WDObjet[] params;

	/**
	 * Constructeur.
	 * @param s le nom du thread
	 * @param c le callback à appeler
	 * @param p les paramètres passés au callback
	 */
	CallbackThread( String s, WDCallback c, WDObjet[] p )
	{
		super( s );
		callback = c;
		params = p;
	}
	
	@Override
	public final synchronized void dispose()
	{
		super.dispose();
		
		if(callback!=null)
			callback.release();
	}

	@Override
	protected final void execute() throws InvocationTargetException
	{
		for ( int i = 1; i <= repeatCount; i++ )
		{
			try
			{
				if ( i > 1 )
				{
					if ( repeatDelay > 0 )
					{
						Thread.sleep( repeatDelay );
					}
				}
				callback.execute( params, 2 );

				if ( i == Integer.MAX_VALUE )
				{
					// On recommence le décompte
					i = 1;
				}
			}
			catch ( InvocationTargetException itex )
			{
				// On relance l'exception
				throw itex;
			}
			catch ( Exception ex )
			{
				WDErreurManager.signalErrorDetails( ex.getMessage(), "", Messages.getMessage( errorKey ) );
			}
		}
	}
}
