/*
 * Concrete pager that sends every scroll through scrollToIndex and notifies the source of a value
 * change afterwards. It resizes the displayed window to the page size on request. A scroll that
 * must not select clears autoSelect and posts a RecordPagerTask on the main component's handler.
 */
package fr.pcsoft.wdjava.ui.grid.nav;

import fr.pcsoft.wdjava.ui.grid.GridRecordHost;
import fr.pcsoft.wdjava.ui.utils.UiHandlers;

public class RecordPager extends AbstractRecordPager
{

    public RecordPager(GridRecordHost host)
    {
        super(host);
    }

    /**
     * Example: 500 file records with first visible index 480 give 20.
     */
    @Override
	protected final int computeVisibleCount()
    {
        return getFileRecordCount() - getFirstVisibleIndex();
    }

    /**
     * Grows the window by loading after the last shown record, or shrinks it by removing one
     * record at a time from the end while keeping at least one. The targetColumn position and the
     * selection flag are restored afterwards.
     */
    public final void synchronizeCount()
    {
        if(isActive())
        {
            recordSource.invalidateDrawCache();
            boolean selection = recordSource.isSelectionParProgrammation();
            recordSource.setSelectionParProgrammation(true);
            int savedPosition = table.savePosition(targetColumn);
            try
            {
                int currentItems = recordSource.getNbEnregAffiche();
                int maxItems = getPageRecordCount(isEndReached());
                if(currentItems < maxItems)
                {
                    int lastPosition = getLastRecordPosition();
                    if(lastPosition >= 0)
                    {
                        // Without a valid last position, loading starts from wherever the cursor
                        // already is.
                        table.restorePosition(lastPosition, 2);
                        table.skip(column, ascending, 1L);
                    }
                    loadRecords(true, true);
                } else
                if(currentItems > maxItems)
                {
                    while(currentItems > maxItems && recordSource.getNbEnregAffiche() > 1)
                    {
                        removeRecords(1, false);
                        currentItems = recordSource.getNbEnregAffiche();
                    }
                }
            }
            finally
            {
                // A saved position of 0 or less is not restored.
                if(savedPosition > 0)
                    table.restorePosition(savedPosition, 0);
                recordSource.setSelectionParProgrammation(selection);
            }
        }
    }

    /**
     * Every scroll, including those from scrollTo and resetPosition, ends with the source's
     * value-change notification.
     */
    @Override
    public final void scrollToIndex(int index)
    {
        super.scrollToIndex(index);
        recordSource.onValueChanged();
    }

    @Override
    public final void scrollTo(int index, boolean select)
    {
        if(select)
        {
            scrollToIndex(index);
            return;
        } else
        {
            // Selection is suppressed for this scroll, and the posted task runs later on the main
            // component's UI handler.
            autoSelect = false;
            scrollToIndex(index);
            UiHandlers.of(recordSource.getCompPrincipal()).post(new RecordPagerTask(this));
            return;
        }
    }

    /**
     * true scrolls to index 0; false reloads at the current first visible index. Either way, the
     * new first visible index is returned.
     */
    @Override
    public final int resetPosition(boolean toFirst)
    {
        scrollToIndex(toFirst ? 0 : getFirstVisibleIndex());
        return getFirstVisibleIndex();
    }

    @Override
    public final void setRecordSelected(int index, boolean alignTop)
    {
        int totalRecords = getTotalCount();
        if(index >= 0 && index < totalRecords)
        {
            int firstVisible = getFirstVisibleIndex();
            // With alignTop, it scrolls unless index is already first; without it, it scrolls only
            // when index lies outside the shown window, e.g. first 10 with 5 shown scrolls for 15
            // but not for 12.
            if((!alignTop || index != firstVisible) && (alignTop || index < firstVisible || index >= firstVisible + recordSource.getNbEnregAffiche()))
                scrollTo(index, true);
        }
    }

    @Override
    public final void moveToLast()
    {
        isEndReached();
        // Math.max keeps the target at 0 when the pager is empty.
        scrollTo(Math.max(0, getTotalCount() - 1), true);
    }

    /**
     * Returns whether it scrolled; AbstractRecordPager.scrollToIndex loads records itself when
     * this returns false.
     */
    @Override
	public final boolean scrollIfNeeded(int index)
    {
        boolean scrolled = true;
        if(index != recordSource.getPremierEnregVisible())
            scrollTo(index, true);
        else
            scrolled = false;
        return scrolled;
    }
}
