package fr.pcsoft.wdjava.ui.grid.nav;

/**
 * Runs after a scroll without selection has been drawn: the pager selects automatically again.
 */
final class RecordPagerTask implements Runnable
{
	private final RecordPager pager;

	RecordPagerTask(RecordPager pager)
	{
		this.pager = pager;
	}

	public void run()
	{
		pager.autoSelect = true;
	}
}
