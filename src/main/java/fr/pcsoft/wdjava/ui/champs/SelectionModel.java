package fr.pcsoft.wdjava.ui.champs;

/**
 * The selected rows of a list control.
 */
public interface SelectionModel
{
	void setSelection(int premier, int dernier);

	void removeRange(int premier, int dernier);

	boolean isSelected(int indice);

	int getSelectionMode();
}
