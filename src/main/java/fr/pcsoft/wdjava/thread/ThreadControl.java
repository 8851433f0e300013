package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.context.ThreadContext;
import fr.pcsoft.wdjava.database.hf.DataBuffer;

/**
 * Interface de contrôle sur un thread.
 */
public interface ThreadControl
{
	/**
	 * Démarre l'exécution du thread.
	 */
	public void begin();

	/**
	 * Spécifie la zone de données de travail.
	 * 
	 * @param dataBuffer
	 *            Zone de données.
	 * 
	 * @see DataBuffer
	 */
	public void setDataSource( DataBuffer dataBuffer );

	/**
	 * Libère le thread de son lien avec son contexte.
	 */
	public boolean releaseFromContext();
		
	/**
	 * Retourne le thread parent, s'il existe.
	 * @return Le thread parent, sinon null.
	 */
	public ThreadControl getParent();	
	
	
	/**
	 * Retourne la zone de données de travail propre au thread.
	 * @return La zone de données.
	 */
	public <T extends DataBuffer> T getData();
	
	/**
	 * Retourne la structure de contexte associée au thread.
	 * @return La structure de contexte.
	 */
	public ThreadContext getContext();	
}
