package fr.pcsoft.wdjava.core.poo;

/** Base of the application's structures: a class of members only. */
public abstract class WDStructure extends WDClasse
{
}
