package fr.pcsoft.wdjava.ui.champs;

/**
 * A list or looper control whose events its navigator can run.
 */
public interface ListControlBase extends RepeatableField
{
	/** Runs the control's code of the given event. */
	void appelPCode(int evenement);
}
