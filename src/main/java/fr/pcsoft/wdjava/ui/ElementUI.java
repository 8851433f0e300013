package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * A window or control as seen by the persistence of values.
 */
public interface ElementUI extends k
{
	boolean isFenetre();

	boolean isChamp();

	boolean isColonne();

	WDFenetre getFenetreMere();

	void setNomNoeudPersistance(String node, int supportType);
}
