package fr.pcsoft.wdjava.ui;

/** A named element of the interface that can take the focus. */
public interface k
{
	String _getNom();

	void prendreFocus();
}
