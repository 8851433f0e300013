package fr.pcsoft.wdjava.core.f;

/** An error description carried by a runtime exception. */
public interface ErrorInfo
{
}
