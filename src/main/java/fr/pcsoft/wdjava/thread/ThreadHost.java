package fr.pcsoft.wdjava.thread;

/** 
 * Hébergeur de threads.
 */
public interface ThreadHost
{
	/**
	 * Enregistre un thread dans le composant.
	 * @param thread Le thread à enregistrer.
	 */
	public void enregistrerThread(ThreadControl thread);	
	
	/**
	 * Supprime un thread dans le composant.
	 * @param thread Le thread à supprimer.
	 */
	public void supprimerThread(ThreadControl thread);	
	
}
