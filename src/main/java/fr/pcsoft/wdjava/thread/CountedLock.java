package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/**
 * Implémentation d'une sémaphore de comptage.
 */
public final class CountedLock
{
	/**
	 * Tableau de messages internes de la classe.
	 */
	private final static String[] messages = new String[] { decode(toChars("")), decode(toChars("")) };

	/**
	 * Limite fixée pour accès simultanés au verrou.
	 */
	private int limit = 1;

	/**
	 * Compteur de lock simultanés.
	 */
	protected int count = 0;

	/**
	 * Constructeur.
	 */
	public CountedLock()
	{
		limit = 1;
		count = 0;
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
					key = 14;
					break;
				case 1:
					key = 33;
					break;
				case 2:
					key = 64;
					break;
				case 3:
					key = 81;
					break;
				default:
					key = 124;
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
			chars[0] ^= 0x7c;
		}
		return chars;
	}

	/**
	 * Réalise la libération d'un accès simultané au verrou.
	 * 
	 * @return Le nombre de 'releases' restant.
	 */
	public final synchronized int release()
	{
		if ( count <= 0 )
		{
			throw new IllegalArgumentException( Messages.getMessage( messages[1] ) );
		}

		if ( count == limit )
		{
			for ( int i = 0; i < 2; i++ )
			{
				notify();
			}
		}

		count--;

		// On signale le lock comme n'étant plus en cours
		Thread currentThread = Thread.currentThread();
		if ( currentThread instanceof BaseThread )
		{
			( (BaseThread)currentThread ).unregisterLock( this );
		}

		return count;
	}

}
