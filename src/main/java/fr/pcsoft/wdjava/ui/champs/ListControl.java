package fr.pcsoft.wdjava.ui.champs;

/**
 * A list control as its navigator sees it.
 */
public interface ListControl
{
	/** The current element, 1-based (0 when none). */
	int getIndiceElementCourant();

	boolean isValeurEnAjustement();

	void listeAffiche(int mode);
}
