package fr.pcsoft.wdjava.core;

/** Properties of an object that can be read or bound by code (value, caption, visibility). */
public enum EWDPropriete
{
	PROP_VALEUR,
	PROP_LIBELLE,
	PROP_VISIBLE
}
