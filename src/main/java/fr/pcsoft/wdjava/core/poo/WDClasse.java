package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * Base of the application's classes: members by name, and the call context entered by each
 * method and constructor (so a procedure named "Class.method" finds the running object).
 */
public abstract class WDClasse extends WDObjet
{
	/** A member as described by getMembreByIndex. */
	public static class Membre
	{
		public String m_strNomMembre;
		public WDObjet m_refMembre;
		public boolean m_bStatique;
	}

	/** The member of that lower-case name, or null (subclasses add theirs, then ask their parent). */
	protected WDObjet getMembreByName(String nom)
	{
		return null;
	}

	/** Fills membre with the member at that index; false past the last one. */
	protected boolean getMembreByIndex(int indice, Membre membre)
	{
		return false;
	}

	@Override
	public WDObjet get(String nom)
	{
		WDObjet membre = getMembreByName(nom.toLowerCase());
		if (membre == null)
		{
			throw new WDException(getClass().getSimpleName() + " has no member " + nom + ".");
		}
		return membre;
	}

	@Override
	public int getTypeVar()
	{
		return 37;
	}

	@Override
	public String getNomType()
	{
		return getClass().getSimpleName();
	}

	@Override
	public boolean isObjetAPCode()
	{
		return true;
	}

	protected void initExecMethodeClasse(String nom)
	{
		WDAppelContexte.getContexte().debutAppel(this, nom, WDAppelContexte.METHODE);
	}

	protected void finExecMethodeClasse()
	{
		WDAppelContexte.getContexte().finAppel();
	}

	protected void initExecConstructeurClasse()
	{
		WDAppelContexte.getContexte().debutAppel(this, getClass().getSimpleName(), WDAppelContexte.CONSTRUCTEUR);
	}

	protected void finExecConstructeurClasse()
	{
		WDAppelContexte.getContexte().finAppel();
	}
}
