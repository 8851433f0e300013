package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * A window or control: its name, the focus, and what the persistence of values needs.
 */
public interface ElementUI
{
	String getNom();

	void prendreFocus();

	boolean isFenetre();

	boolean isChamp();

	boolean isColonne();

	WDFenetre getFenetreMere();

	void setNomNoeudPersistance(String node, int supportType);
}
