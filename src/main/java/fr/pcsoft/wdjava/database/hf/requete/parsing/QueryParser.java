package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * Reads a query's SQL for a dialect (SqlDialect.createQueryParser).
 */
public interface QueryParser
{
}
