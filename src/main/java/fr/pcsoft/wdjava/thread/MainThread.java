package fr.pcsoft.wdjava.thread;

import android.os.Looper;
import android.os.Message;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.utils.CompletionTask;

/**
 * Thread principal de l'application.
 */
public final class MainThread
{

	/**
	 * Clé d'erreur utilisée lors de la non existence de la fonction souhaitée.
	 */
	private final static String errorKey;

	// Décodage de la chaîne interne.
	static
	{
		char[] chars = "".toCharArray();
		if ( chars.length == 1 )
		{
			chars[0] ^= 0x6f;
		}
		int length = chars.length;
		for ( int i = 0; length > i; i++ )
		{
			char c = chars[i];
			int key;
			switch ( i % 5 )
			{
				case 0:
					key = 57;
					break;
				case 1:
					key = 41;
					break;
				case 2:
					key = 7;
					break;
				case 3:
					key = 80;
					break;
				default:
					key = 111;
					break;
			}
			chars[i] = (char)( key ^ c );
		}
		errorKey = new String( chars ).intern();
	}

	
	/**
	 * Exécution d'une méthode sur le thread principal de l'application.
	 * 
	 * @param functionName
	 *            Nom de la méthode
	 * @param args
	 *            Arguments à passer
	 * @return Valeur de retour de la fonction
	 */
	public static WDObjet callFunction( final String functionName, final WDObjet... args )
	{
		WDObjet resultObject = null;

		if ( isMainThread() )
		{
			resultObject = WDCallback.call( functionName, args );
		}
		else
		{
			// On confectionne une tache pour retourner le résultat de la fonction
			// exécutée sur le thread principal.
			final WDCallback callback = WDCallback.find( functionName, args.length );

			if ( callback == null )
			{
				WDErreurManager.signalError( Messages.getMessage( errorKey, functionName ) );	
			}

			//On publie l'action à réaliser à travers une tâche spécialisée
			resultObject = runOnMainThread( new CallbackTask( callback, args ) );
			
			if( resultObject==null )
				resultObject = new WDVoid( functionName );
		}
		return resultObject;
	}
	
	/**
	 * Exécute le traitement sur le thread principal et attend son résultat.
	 * 
	 * @param task Traitement à exécuter.
	 */
	public static <T> T runOnMainThread(CompletionTask<T> task)
	{
		T t = null;
				
		if( isMainThread() )
		{
			task.run();	
		}
		else
		{	
			try
			{
				synchronized(task)
				{	
					MainThread.getMainHandler().postDelayed(task, 50);
					task.wait();					
				}
			}
			catch (InterruptedException ie)
			{
				Thread.currentThread().interrupt();
				return t;
			}
		}
		
		try
		{
			t = task.getResult();	
		} 
		catch (Exception e)
		{
			WDErreurManager.handleException(e);			
		}	
		
		return t;
	}
	
	/**
	 * Publie une action à réaliser de façon asynchrone à travers la queue de message du thread principal.
	 * 
	 * @param r Runnable à exécuter.
	 */
	public static void postMessage( Runnable r ) 
	{		
		MainHandler annexHandler = getMainHandler();
				
		Message msg = Message.obtain(annexHandler,r);
		msg.what = 1108;
		annexHandler.sendMessageDelayed(msg, 0);
	}
	
	
	
	/** 
	 * Retourne si le thread courant est le thread principal ou non.
	 * @return True si c'est le thread principal, false sinon.
	 */
	public static final boolean isMainThread()
	{
		return (Looper.getMainLooper().getThread() == Thread.currentThread());
	}
	
	
	/**
	 * Handler interne du thread principal.
	 */
	private static MainHandler mainHandler = null;
	
	/**
	 * Retourne le handler lié au thread principal.
	 * @return Le handler.
	 */
	public static final MainHandler getMainHandler()
	{
		if( mainHandler==null )
			mainHandler = new MainHandler();
		return mainHandler;
	}
	
	
	public static void runOrPost( Runnable r )
	{
		if ( MainThread.isMainThread() )
		{
			r.run();
		}
		else
		{
			MainThread.getMainHandler().post( r );			
		}		
	}	
	
}
