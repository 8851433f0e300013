package fr.pcsoft.wdjava.thread;

/** 
 * Hébergeur de threads.
 */
public interface ThreadHost
{
	/**
	 * Enregistre un thread dans le composant.
	 * @param qt Le thread à enregistrer.
	 */
	public void enregistrerThread(ThreadControl qt);	
	
	/**
	 * Supprime un thread dans le composant.
	 * @param qt Le thread à supprimer.
	 */
	public void supprimerThread(ThreadControl qt);	
	
}
