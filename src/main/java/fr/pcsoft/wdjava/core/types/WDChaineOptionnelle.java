package fr.pcsoft.wdjava.core.types;

/** A string literal of the code: a string whatever it is added to. */
public class WDChaineOptionnelle extends WDChaine
{
	public WDChaineOptionnelle(String valeur)
	{
		super(valeur);
	}
}
