package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.utils.CompletionTask;

/**
 * CompletionTask spécialisée pour l'exécution d'un
 * callback en fonction des paramètres passés en entrée.
 */
final class CallbackTask extends CompletionTask<WDObjet>
{
	final WDCallback callback;
	final WDObjet[] params;

	CallbackTask( WDCallback c, WDObjet[] p )
	{
		super();
		callback = c;
		params = p;
	}

	@Override
	public final WDObjet call() throws Exception
	{
		return callback.execute( params, 0 );
	}
	
	
}
