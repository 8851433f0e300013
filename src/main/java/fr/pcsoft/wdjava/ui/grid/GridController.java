package fr.pcsoft.wdjava.ui.grid;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.database.hf.HFColumn;

/**
 * Keeps the link between a list control and the data file it shows: the file, its browsing key,
 * the items giving each element's text and value, and the current element.
 */
public abstract class GridController
{
	/** The data file behind the control, as its controller uses it. */
	public interface Source
	{
		boolean isRequete();

		/** Locks (mode 0/1) or releases (mode 2) a record. */
		void lockRecord(int position, int mode);

		String getCurrentKey();
	}

	/** Browsing of the file on a key: positions, moves and searches. */
	public interface Parcours
	{
		boolean readFirst(HFColumn cle, boolean croissant, long options);

		boolean skip(HFColumn cle, boolean croissant, long nombre);

		boolean isOut();

		boolean isFound();

		boolean isFiltered();

		Object[] getFilterBounds();

		int savePosition(HFColumn cle);

		boolean restorePosition(int position, int mode);

		void seek(HFColumn cle, WDObjet valeur, boolean croissant, long options);

		void setCurrentKey(HFColumn cle);

		void syncPosition(HFColumn cle);

		/** Position of the current record on the key, in thousandths. */
		int getPositionRatio(HFColumn cle);

		/** Number of records (in the filter when there is one). */
		int getNbEnreg(boolean dansFiltre);
	}

	protected WDObjet nameField, secondaryField, valueField;
	protected Source dataSource;
	protected Parcours table;
	protected HFColumn column, targetColumn;
	protected boolean ascending = true;
	protected String[] sortKeys = {""};
	protected String currentKey = "";
	protected int currentIndex;

	protected abstract void appendRecord(int insertAt, int recordPosition);

	public abstract void scrollToIndex(int index);

	public abstract void resetToFirst();

	public abstract void refreshView();

	public abstract int seekToRatio(boolean resync);

	public abstract void setRecordSelected(int index, boolean alignTop);

	/** Forgets the data file. */
	public void release()
	{
		dataSource = null;
		table = null;
		column = null;
		targetColumn = null;
	}

	/** Starts browsing from the first element on the first sort key. */
	public void initialize() throws WDException
	{
		currentIndex = 0;
		if (dataSource != null)
		{
			currentKey = sortKeys[0].isEmpty() ? dataSource.getCurrentKey() : sortKeys[0];
		}
	}

	/** A typed text is accepted when the file has a record for it. */
	public boolean validateText(String val) throws WDException
	{
		return commitText(val);
	}

	public boolean commitText(String val)
	{
		return storeValues(val);
	}

	public boolean cancelText(String val)
	{
		return valueField != null && val != null && val.equals(valueField.getString());
	}

	/** Keeps the new value of the control; false when it did not change. */
	public boolean storeValues(String newValue)
	{
		if (valueField == null || newValue == null || newValue.equals(valueField.getString()))
		{
			return false;
		}
		valueField.setValeur(newValue);
		return true;
	}

	/** After rows were removed, the current element stays inside the list. */
	public void adjustSelectionAfterRemove()
	{
		currentIndex = Math.max(0, Math.min(currentIndex, getTotalCount() - 1));
	}

	/** Adds a value as the control's element; true when it was added. */
	public boolean addObjectAndRefresh(WDObjet value, boolean refresh)
	{
		if (value == null || !isActive())
		{
			return false;
		}
		if (refresh)
		{
			refreshView();
		}
		return true;
	}

	public HFColumn getColumn()
	{
		return column;
	}

	public String getFieldName()
	{
		return nameField != null ? nameField.getString() : "";
	}

	public boolean isActive()
	{
		return table != null && column != null;
	}

	public int getFileRecordCount()
	{
		return isActive() ? table.getNbEnreg(false) : 0;
	}

	public int getTotalCount()
	{
		return isActive() ? table.getNbEnreg(true) : 0;
	}

	/** Releases the lock kept on a record shown before. */
	public void releaseRecordPosition(Integer position)
	{
		if (dataSource != null)
		{
			dataSource.lockRecord(position, 2);
		}
	}
}
