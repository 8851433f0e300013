package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.application.ProjectListener;

/**
 * Closes the open connections when the project ends.
 */
final class ProjectEventListener implements ProjectListener
{
	@Override
	public void onFermetureProjet()
	{
		FileHandles.closeAll();
	}

	@Override
	public void onChangementTitre(String titre)
	{
	}

	@Override
	public void onLowMemory()
	{
	}
}
