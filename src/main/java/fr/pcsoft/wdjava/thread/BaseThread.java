package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.ThreadContext;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.DataBuffer;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;

/**
 * Classe de base d'un 'WLangage-Thread'.
 */
public abstract class BaseThread extends Thread implements ThreadControl
{
	/**
	 * Table des messages interne du thread de base.
	 */
	private final static String[] messages = new String[]
	{
		decode(toChars(""))/*0*/,
		decode(toChars(""))/*1*/,
		decode(toChars(""))/*2*/,
	};

	/**
	 * Callback interne enregistrée sur le thread.
	 */
	private ThreadTag listener = null;

	/**
	 * Zone de travail de l'utilisateur. Initialisé à null si non utilisé.
	 */
	private DataBuffer dataSource = null;

	/**
	 * Contexte du thread
	 */
	private ThreadContext context = null;

	
	
	/**
	 * Flag indiquant si le thread est non bloquant.
	 */
	private boolean pendingFinish = false;

	/**
	 * Fenêtre à laquelle le thread est associé, null si pas associé à une
	 * fenêtre.
	 */
	private ThreadHost owner = null;
	
	/**
	 * Propriété recevant le lien vers un éventuel thread parent.
	 */
	private BaseThread parentThread = null;

	/**
	 * Flag indiquant si le thread est en cours d'exécution.
	 */
	private boolean active = false;

	/**
	 * Nombre d'itérations du traitement.
	 */
	protected int repeatCount = 1;

	/**
	 * Délai d'itération du traitement.
	 */
	protected long repeatDelay = 0L;

	/**
	 * Moniteur interne de synchronisation.
	 */
	private final Object monitor = new Object();

	/**
	 * Liste des verrous en cours détenus par le thread.
	 */
	private LinkedList pendingLocks = null;

	

	/**
	 * Constructeur.
	 */
	public BaseThread( String threadName )
	{
		super();

		setName( threadName );

		Thread threadCurrent = Thread.currentThread();		
		if ( threadCurrent instanceof BaseThread )
			parentThread = (BaseThread)threadCurrent;

		repeatCount = Math.abs( 1 );
		repeatDelay = Math.abs( 0L );
	}

	/**
	 * Décodage d'une chaîne interne.
	 */
	private static String decode( char[] chars )
	{
		int length = chars.length;
		for ( int i = 0; length > i; i++ )
		{
			char c = chars[i];
			int key;
			switch ( i % 5 )
			{
				case 0:
					key = 118;
					break;
				case 1:
					key = 38;
					break;
				case 2:
					key = 81;
					break;
				case 3:
					key = 18;
					break;
				default:
					key = 67;
					break;
			}
			chars[i] = (char)( key ^ c );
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
			chars[0] ^= 0x43;
		}
		return chars;
	}

	/**
	 * Lance l'exécution du thread.
	 */
	@Override
	public final synchronized void begin()
	{
		start();
	}

	/**
	 * Spécifie la zone de données de travail.
	 * 
	 * @param dataBuffer
	 *            Zone de données.
	 * 
	 * @see DataBuffer
	 */
	@Override
	public final void setDataSource( DataBuffer dataBuffer )
	{
		dataSource = dataBuffer;
	}

	/**
	 * Spécifie le hote de rattachement du thread.
	 * 
	 * @param wdParent
	 *            Hote de rattachement.
	 */
	public final void setOwner( ThreadHost wdParent )
	{
		owner = wdParent;
	}
	
	
	/**
	 * Libère le thread de son lien avec son contexte.
	 */
	@Override
	public final synchronized boolean releaseFromContext()
	{
		boolean thisRemoved = false;
		
		WDContexte ctx = getContext().get( WDContexte.class );
		if(ctx.detachThread(this))
		{
			thisRemoved = true;
			ThreadManager.unregisterThread(this);
		}
		
		return thisRemoved;
	}

	/**
	 * Retourne le thread parent, s'il existe.
	 * 
	 * @return Le thread parent, sinon null.
	 */
	@Override
	public final ThreadControl getParent()
	{
		return parentThread;
	}

	/**
	 * Positionne la priorité du thread à 'normal'.
	 */
	public final void setNormalPriority()
	{
		setPriority( Thread.NORM_PRIORITY );
	}

	/**
	 * Retourne la zone de données de travail propre au thread.
	 * 
	 * @return Le buffer de données
	 * @see DataBuffer
	 */
	@Override
	@SuppressWarnings("unchecked")
	public final <T extends DataBuffer> T getData()
	{
		return (T)dataSource;
	}

	
	/**
	 * Enlève un verrou de la liste des locks en cours dans le thread.
	 * 
	 * @param lock
	 *            {@link CountedLock}.
	 */
	public final void unregisterLock( CountedLock lock )
	{
		if ( pendingLocks != null )
		{
			pendingLocks.remove( lock );
		}
	}

	/**
	 * Nettoyage du thread après exécution.
	 */
	private void cleanUp()
	{
		if ( pendingLocks != null )
		{
			while ( pendingLocks.size() > 0 )
			{
				( (CountedLock)pendingLocks.removeLast() ).release();
			}
		}

		if ( pendingFinish )
		{
			pendingFinish = false;
			if ( !ThreadManager.hasNonBlockingThread() )
			{
				final WDProjet proj = WDProjet.getInstance();

				final fr.pcsoft.wdjava.core.service.LocalService service = proj.getServiceLocal( false );
				if ( service != null )
				{
					service.onThreadsFinished();
				}

				proj.checkFinApplication( null );
			}
		}
	}

	/**
	 * Action à réaliser lors du run.
	 * 
	 * @throws InvocationTargetException
	 */
	protected abstract void execute() throws InvocationTargetException;

	/**
	 * Gestion du traitement et état du traitement.
	 */
	@Override
	public void run()
	{
		try
		{
			execute();
		}
		catch( InvocationTargetException itex )
		{
			Throwable cause = itex.getTargetException();
			if( !(cause instanceof ThreadDeath) )
			{
				WDErreurManager.handleException( cause );	
			}
		}
		finally
		{
			try
			{
				cleanUp();
			}
			finally
			{
				ThreadManager.unregisterThread( this );
				parentThread = null;
				dispose();
			}
		}
	}

	/**
	 * Libère les ressources liés au thread.
	 */
	public synchronized void dispose()
	{	
		owner = null;
		parentThread = null;
				
		if ( context != null )
		{			
			context.release();
			context = null;
		}
		
		dataSource = null;

		if ( pendingLocks != null )
		{
			pendingLocks.clear();
			pendingLocks = null;
		}
		listener = null;
	}

	@Override
	public int hashCode()
	{
		return getName().hashCode();
	}
	
	@Override
	public boolean equals(Object obj)
	{
		boolean bRet = false;
		
		if(obj instanceof BaseThread)
			bRet = ((BaseThread)obj).getName().equals(getName());			
		
				
		return bRet;
	}
	
	/**
	 * Retourne l'état non bloquant on non du thread.
	 * 
	 * @return true si non bloquant, false sinon.
	 */
	public final boolean isPendingFinish()
	{
		return pendingFinish;
	}

	/**
	 * Retourne le nom du thread.
	 * 
	 * @return Son nom.
	 */
	public final String getThreadName()
	{
		return getName();
	}

	/**
	 * Retourne le parent du thread.
	 * 
	 * @return Le parent, sinon null.
	 */
	public final ThreadHost getOwner()
	{
		return owner;
	}

	@Override
	public final ThreadContext getContext()
	{
		if(context==null)
			context = new ThreadContext();
		return context;
	}
	
}
