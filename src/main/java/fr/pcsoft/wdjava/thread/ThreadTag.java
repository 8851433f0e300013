package fr.pcsoft.wdjava.thread;

/**
 * Interface d'enregistrement d'une callback automatisé sur un thread.
 */
public interface ThreadTag {
}
