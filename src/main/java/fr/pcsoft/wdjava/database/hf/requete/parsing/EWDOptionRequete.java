package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * Options of an item in a query's tree: sort direction (TRI) and the item's rank in the select
 * list (INDEX_RUB).
 */
public enum EWDOptionRequete
{
	TRI,
	INDEX_RUB
}
