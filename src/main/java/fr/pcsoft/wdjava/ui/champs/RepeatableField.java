package fr.pcsoft.wdjava.ui.champs;

/**
 * A list-like control that may be a looper.
 */
public interface RepeatableField
{
	boolean isZoneRepetee();
}
