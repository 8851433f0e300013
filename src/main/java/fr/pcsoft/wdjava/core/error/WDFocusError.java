package fr.pcsoft.wdjava.core.error;

/** Stops a processing that gave the focus to a control; the target is dropped once handled. */
public class WDFocusError extends Error
{
	private Object target;

	public WDFocusError(Object target)
	{
		this.target = target;
	}

	public Object getTarget()
	{
		return target;
	}

	public void clearTarget()
	{
		target = null;
	}
}
