package fr.pcsoft.wdjava.timer;

/**
 * Empty interface; TimerTask keeps a field of this type and clears it in release.
 */
public interface TimerListener {

}
