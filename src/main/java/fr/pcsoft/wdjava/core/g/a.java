package fr.pcsoft.wdjava.core.g;

/** An error description carried by a runtime exception. */
public interface a
{
}
