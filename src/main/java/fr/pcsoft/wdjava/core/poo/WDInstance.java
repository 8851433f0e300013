package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

/** A variable holding a class instance: getValeur() is the instance (null while empty), assignment replaces it. */
public class WDInstance extends WDObjet
{
	private WDObjet objet;

	public WDInstance(WDObjet objet)
	{
		this.objet = objet;
	}

	@Override
	public WDObjet getValeur()
	{
		return objet;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		objet = valeur == null || (valeur instanceof WDInstance && ((WDInstance) valeur).objet == null) ? null : valeur.getValeur();
	}

	@Override
	public int getTypeVar()
	{
		return 37;
	}
}
