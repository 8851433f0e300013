package fr.pcsoft.wdjava.core.poo;

/** A dynamic instance of a class: starts empty (NULL) until an object is assigned. */
public class WDInstanceDynamique extends WDInstance
{
	private final Class classe;

	public WDInstanceDynamique(Class classe)
	{
		super(null);
		this.classe = classe;
	}

	@Override
	public String getNomType()
	{
		return classe.getSimpleName();
	}
}
