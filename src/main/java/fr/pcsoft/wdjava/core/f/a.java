package fr.pcsoft.wdjava.core.f;

import fr.pcsoft.wdjava.core.erreur.WDException;

/** Base of the runtime's error exceptions. */
public class a extends WDException
{
	public a(String message)
	{
		super(message);
	}
}
