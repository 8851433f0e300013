/*
 * Reacts to project events: when the project closes, it asks the thread manager to release every
 * registered thread from its context and logs any failure. Title changes and low-memory notices
 * are ignored. The thread manager adds one instance when it is first loaded.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.application.ProjectListener;
import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Listener spécialisé de fermeture de projet.
 */
final class ProjectCloseListener implements ProjectListener {

	private static final String logTag;

	// Décodage de la chaîne interne.
	static {
		char[] chars = "".toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x69;
		}
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			char c = chars[i];
			int key;
			switch (i % 5) {
				case 0:
					key = 27;
					break;
				case 1:
					key = 118;
					break;
				case 2:
					key = 94;
					break;
				case 3:
					key = 114;
					break;
				default:
					key = 105;
					break;
			}
			chars[i] = (char) (key ^ c);
		}
		logTag = new String(chars).intern();
	}
	
	@Override
	public final void onFermetureProjet() {
		// An exception from releasing a thread is logged here, so it does not escape into the
		// project's closing code.
		try {
			ThreadManager.releaseAllThreads();
		} catch (Exception e) {
			DebugLog.logException(logTag,e);
		}
	}
	
	@Override
	public final void onChangementTitre(String titre) {		
	}	
	
	@Override
	public final void onLowMemory() {		
	}

}
