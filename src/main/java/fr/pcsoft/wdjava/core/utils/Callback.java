package fr.pcsoft.wdjava.core.utils;

/** Code run when a job ends. */
public interface Callback<T>
{
	T execute();
}
