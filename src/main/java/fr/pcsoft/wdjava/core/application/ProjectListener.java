package fr.pcsoft.wdjava.core.application;

/**
 * Listener of the project's life events.
 */
public interface ProjectListener
{
	void onFermetureProjet();

	void onChangementTitre(String titre);

	void onLowMemory();
}
