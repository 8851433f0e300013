package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.utils.StringUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Gestionnaire de Threads.
 * 
 */
public final class ThreadManager
{	
	/**
	 * Nom réservé pour les threads.
	 */
	private final static String reservedName = decode(toChars(""));

	public static final String defaultName = decode(toChars(""));
	
	/**
	 * Préfixe de nom pour les threads.
	 */
	private final static String prefixName = decode(toChars(""));
	
	private final static String[] messages = new String[]
	{
		decode(toChars(""))/*0*/,
		decode(toChars(""))/*1*/,	
		decode(toChars(""))/*2*/,	
		decode(toChars(""))/*3*/,
		decode(toChars(""))/*4*/,
		decode(toChars(""))/*5*/,
		decode(toChars(""))/*6*/,
		decode(toChars(""))/*7*/,	
		decode(toChars(""))/*8*/,	
		decode(toChars(""))/*9*/	
	};

	/**
	 * Liste des threads. Null si aucun.
	 */
	private static HashMap threadMap = null;


	/**
	 * Objet de synchronisation interne.
	 */
	public final static Object lock = new Object();
	
	/**
	 * Initialisation des écouteurs sur le projet.
	 */
	static
	{
		WDProjet.getInstance().ajouterEcouteurProjet( new ProjectCloseListener() );
	}

	/**
	 * Suppression d'un thread de la liste des threads en cours.
	 */
	public static synchronized void unregisterThread( BaseThread thread )
	{		
		if(thread.getOwner()!=null)
			thread.getOwner().supprimerThread(thread);
		
		String lName = StringUtil.normalize(thread.getThreadName().toLowerCase());
		
		if ( threadMap != null )
		{
			threadMap.remove( lName );
		}
	}

	/**
	 * Création d'un nouveau thread.
	 * 
	 * @param threadName
	 *            Nom du thread.
	 * @param callback
	 *            The callback to invoke.
	 * @param params
	 *            An array of {@link WDObjet} parameters. These parameters can
	 *            be by value or by reference.
	 * @param iOptions
	 *            Launch options.
	 * @return {@link BaseThread} Le thread créé.
	 */
	private static synchronized BaseThread startThread( String threadName, WDCallback callback, WDObjet[] params, int iOptions ) throws IllegalArgumentException
	{
		BaseThread createdThread = null;
			
		String lName = StringUtil.normalize(threadName.toLowerCase());
		
		if ( !isValidThreadName( lName ) )
		{
			throw new IllegalArgumentException( Messages.getMessage( messages[4], threadName ) );
		}

		if ( threadMap == null )
		{
			threadMap = new HashMap();
		}
		else if ( threadMap.containsKey( lName ) )
		{
			throw new IllegalArgumentException( Messages.getMessage( messages[3], threadName ) );
		}
		
		DebugLog.check( true, messages[2] );
		
		// Traitement du paramètre non bloquant.
		WDParametre.traiterParametreTraitementNonBloquant( params );

		createdThread = new CallbackThread( threadName, callback, params );
		createdThread.setNormalPriority();

		boolean isUserThread = ( iOptions & 1 ) > 0;

		if ( isUserThread )
		{
			// Notification de la création du thread par réflexion.
			Class notifierClass = null;

			try
			{
				notifierClass = Class.forName( messages[6] );
			}
			catch ( ClassNotFoundException cnfe )
			{
				DebugLog.log( messages[5] );
			}

			if ( notifierClass != null )
			{				
				try
				{
					notifierClass.getMethod(messages[1],ThreadControl.class).invoke(null,createdThread);
				}
				catch ( Exception e )
				{
					WDErreurManager.signalErrorWithTrace( messages[0], e.getStackTrace() );
				}
			}
		}

		// On ajoute le thread crée dans la table de Hashage des threads.
		threadMap.put( lName, createdThread );

		// On signale la création au projet
		WDProjet.getInstance().notifCreationThreadWLSecondaire();

		// Le thread est-il affecté à une fenêtre ?
		WDObjet hostObject = callback.getHost();
		if ( ( iOptions & 2 ) <= 0 && hostObject != null && hostObject.isFenetre() )
		{
			( (ThreadHost)hostObject ).enregistrerThread( createdThread );
			createdThread.setOwner( (ThreadHost)hostObject );
			if ( ( iOptions & 4 ) == 0 )
			{
				createdThread.begin();
			}
		}
		else // Le thread n'est lié à aucune fenêtre : il est confié au service local s'il existe.
		{
			fr.pcsoft.wdjava.core.service.LocalService service = WDProjet.getInstance().getServiceLocal( true );
			if ( service != null )
			{
				service.launchThread( createdThread );
			}
			else
			{
				createdThread.begin();
			}
		}
		
		return createdThread;
	}

	/**
	 * Création d'un thread de callback
	 * 
	 * @param {@link String} name: nom du thread
	 * @param {@link String} methodName: nom de la méthode de callback
	 * @param {@link WDObjet}[] params: paramètres passès à la méthode
	 * @param {@link Integer} options: options de lancement du threads
	 * @return {@link BaseThread} Thread crée
	 */
	public static BaseThread launchThread( String name, String methodName, WDObjet[] params, int options ) throws IllegalArgumentException
	{
		WDCallback callback = WDCallback.find( methodName, ( params != null ? params.length : 0 ) );

		if ( callback == null )
		{
			WDErreurManager.signalErrors( new String[] { Messages.getMessage( messages[9], methodName ) } );
			return null;
		}

		return startThread( name, callback, params, options );
	}

	/**
	 * Indique si un thread de ce nom est en cours.
	 */
	public static synchronized boolean isThreadEnCours( String threadName )
	{
		return threadMap != null && threadMap.containsKey( StringUtil.normalize( threadName.toLowerCase() ) );
	}

	/**
	 * Indique si parmi les threads actifs, certains sont déclarés non bloquants.
	 * 
	 * @return true si un des threads est non bloquant, false sinon.
	 */
	public static synchronized boolean hasNonBlockingThread()
	{
		boolean bRet = false;
		if ( threadMap == null )
		{
			return bRet;
		}

		Collection threads = threadMap.values();
		for ( Iterator iter = threads.iterator(); iter.hasNext(); )
		{
			if ( ( (BaseThread)iter.next() ).isPendingFinish() )
			{
				bRet = true;
				break;
			}
		}

		return bRet;
	}

	/**
	 * Arrêt de tous les threads existant.
	 */
	public static synchronized void releaseAllThreads()
	{
		if ( threadMap != null )
		{
			Object[] threads = threadMap.values().toArray();
			
			for ( int i = 0; i < threads.length; i++ )
			{
				BaseThread thread = (BaseThread)threads[i];
				
				if ( thread != null )
				{
					thread.releaseFromContext();
				}
			}
		}
	}

	/**
	 * Vérifie si le nom donné pour un nouveau thread est valide ou pas
	 * 
	 * @param string : le nom du thread à vérifier
	 * @return boolean indiquant si le nom du thread est valide ou pas
	 */
	private static boolean isValidThreadName( String string )
	{
		boolean bRet = ( !reservedName.isEmpty() && string.equals( reservedName ) ) || ( !prefixName.isEmpty() && string.startsWith( prefixName ) );		
		return !bRet;
	}

	/**
	 * Décodage d'une chaîne interne.
	 */
	private static String decode( char[] chars )
	{
		int length = chars.length;
		for ( int index = 0; length > index; index++ )
		{
			char c = chars[index];
			int key;
			switch ( index % 5 )
			{
				case 0:
					key = 14;
					break;
				case 1:
					key = 34;
					break;
				case 2:
					key = 71;
					break;
				case 3:
					key = 7;
					break;
				default:
					key = 3;
					break;
			}
			chars[index] = (char)( key ^ c );
		}
		return new String( chars ).intern();
	}

	/**
	 * Préparation d'une chaîne interne avant décodage.
	 */
	private static char[] toChars( String s )
	{
		char[] chars = s.toCharArray();
		if ( chars.length == 1 )
		{
			chars[0] ^= 3;
		}
		return chars;
	}
}
