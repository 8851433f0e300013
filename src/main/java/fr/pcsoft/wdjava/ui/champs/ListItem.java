package fr.pcsoft.wdjava.ui.champs;

/**
 * An element of a list: shown text and stored value.
 */
public interface ListItem
{
	String getText();

	String getValue();
}
