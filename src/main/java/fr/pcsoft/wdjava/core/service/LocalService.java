package fr.pcsoft.wdjava.core.service;

/** The project's local service, which hosts the threads no window owns. */
public interface LocalService
{
	void launchThread(Thread thread);

	void onThreadsFinished();
}
