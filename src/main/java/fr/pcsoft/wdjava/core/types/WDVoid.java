package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;

/** The result of a procedure that returns nothing: reading it is an error naming the procedure. */
public class WDVoid extends WDObjet
{
	private final String procedure;

	public WDVoid(String procedure)
	{
		this.procedure = procedure;
	}

	@Override
	public WDObjet getValeur()
	{
		throw new WDException(procedure + " returns no value.");
	}
}
