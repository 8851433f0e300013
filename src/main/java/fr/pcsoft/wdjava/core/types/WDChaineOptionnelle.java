package fr.pcsoft.wdjava.core.types;

/** An optional string of the code ([...]): added only where the string it is joined to lacks it (see WDObjet.opPlus). */
public class WDChaineOptionnelle extends WDChaine
{
	public WDChaineOptionnelle(String valeur)
	{
		super(valeur);
	}
}
