/*
 * Connects a GridController's file or query binding to a GridRecordHost control. Record appends
 * and element creation are forwarded to the host, and after validated, committed or cancelled text
 * an empty action is dispatched through the subclass's handleAction. The subclasses supply
 * scrolling, command handling, element access and the end-of-data test. The page arithmetic here
 * combines their visible row count with the host's column count. recordSource is shared from
 * construction until release() clears it, so methods that use it must not run after release.
 */
package fr.pcsoft.wdjava.ui.grid.nav;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.database.hf.HFColumn;
import fr.pcsoft.wdjava.ui.champs.ListControl;
import fr.pcsoft.wdjava.ui.grid.GridController;
import fr.pcsoft.wdjava.ui.grid.GridRecordHost;

/**
 * Classe gérant la navigation dans les enregistrements affichés par un champ lié à un fichier.
 */
public abstract class GridNavigator extends GridController {

	protected GridRecordHost recordSource = null;
	/**
	 * Set only through setUpdating in the code shown; subclasses can read it.
	 */
	protected boolean        updating= false;
	// ---------------------------------------------------------------------------------------------

	public GridNavigator(GridRecordHost recordSource) {
		super();
		this.recordSource = recordSource;
	}

	// ---------------------------------------------------------------------------------------------

	@Override
	public final void release() {
		super.release();
		this.recordSource = null;
	}

	// ---------------------------------------------------------------------------------------------

	@Override
	protected void appendRecord(int insertAt, int recordPosition) {
		// A bound secondary field supplies the request name, otherwise null is passed; the
		// overload taking a value is used only when a value field exists.
		String fieldName = nameField.getString();
		String requestName = secondaryField != null ? secondaryField.getString() : null;

		if (valueField != null)
			recordSource.ajouterEnreg(fieldName, requestName, valueField.getValeur(), insertAt, recordPosition);
		else
			recordSource.ajouterEnreg(fieldName, requestName, insertAt, recordPosition);
	}

	// ---------------------------------------------------------------------------------------------

	public abstract int resetPosition(boolean defaultValue);

	public abstract void scrollTo(int index, boolean defaultVal);

	public abstract void handleAction(String action);

	// ---------------------------------------------------------------------------------------------

	@Override
	public final void initialize() throws WDException {
		super.initialize();
		// The host's file link is built only when a data source is bound, and only after the
		// controller's own initialization.
		if (dataSource != null)
			recordSource.initLiaisonFichier();
	}

	@Override
	public final boolean validateText(String val) throws WDException {
		// After a successful validation the file link is rebuilt before the empty action runs, so
		// that action sees the new binding; the action is skipped until the host reports
		// isExecCodeInit.
		boolean result = super.validateText(val);
		if (result) {
			recordSource.initLiaisonFichier();
			if (recordSource.isExecCodeInit())
				handleAction("");
		}
		return result;
	}

	@Override
	public final boolean commitText(String val) {
		boolean result = super.commitText(val);
		if (result) {
			if (recordSource.isExecCodeInit())
				handleAction("");
		}
		return result;
	}

	@Override
	public final boolean cancelText(String val) {
		boolean result = super.cancelText(val);
		if (result) {
			if (recordSource.isExecCodeInit())
				handleAction("");
		}
		return result;
	}

	// ---------------------------------------------------------------------------------------------

	@Override
	public final boolean storeValues(String newValue) {
		boolean val = super.storeValues(newValue);
		int i;
		if (val) {
			// Each displayed element backed by a record (position not -1) has its record locked
			// with argument 2 and receives the secondary field's value as its remembered value;
			// elements without a record keep theirs.
			if (recordSource.isExecCodeInit() && secondaryField != null) {
				for (i = 0; i < recordSource.getNbEnregAffiche(); i++) {
					int position = recordSource.getPositionHFEnreg(i);
					if (position != -1) {
						dataSource.lockRecord(position, 2);
						recordSource.setValeurMemoriseeElement(i, secondaryField.getValeur());
					}
				}
			}
		}
		return val;
	}

	// ---------------------------------------------------------------------------------------------

	@Override
	public void adjustSelectionAfterRemove() {
		super.adjustSelectionAfterRemove();
	}

	// ---------------------------------------------------------------------------------------------

	/**
	 * @param index indice de l'élément affiché.
	 */
	public final void releaseRecordAt(int index) {
		// This applies only when the host positions the file on selection; negative positions mean
		// no record and are ignored.
		if (recordSource.isPositionnementDansFichierEnSelection()) {
			int position = recordSource.getPositionHFEnreg(index);
			if (position >= 0)
				dataSource.lockRecord(position, 2);
		}
	}

	// ---------------------------------------------------------------------------------------------

	public final WDObjet getCurrentValue() {
		// The current index is one-based here: idx 3 reads element 2.
		int idx = ((ListControl) recordSource).getIndiceElementCourant();
		HFColumn column = null;

		// With a bound column and no value adjustment in progress, the result is the element's
		// remembered value, or an empty WDChaine when idx is not positive or the element is null.
		// Otherwise the index is returned as a WDEntier, with any idx of 0 or less given as -1.
		if (!((ListControl) recordSource).isValeurEnAjustement() && (column = getColumn()) != null) {
			if (idx > 0) {
				WDObjet val = (WDObjet) getElementAt(idx - 1);
				if (val != null)
					return val.getValeurMemorisee();
			}
			return new WDChaine();
		}
		return idx > 0 ? new WDEntier(idx) : new WDEntier(-1);
	}

	/**
	 * Gives the number of records in the last, possibly partial row. With 10 records and 3
	 * columns, 10 % 3 = 1; with 9 records the remainder is 0, so the full width 3 is returned.
	 */
	protected final int getLastColumnIndex() {
		int maxCol = recordSource.getNbMaxColonneVisible();
		int nbRec = getTotalCount() % recordSource.getNbMaxColonneVisible();
		return nbRec != 0 ? nbRec : maxCol;
	}

	// ---------------------------------------------------------------------------------------------

	public abstract int getFirstVisibleIndex();

	public abstract int getVisibleRowCount();

	public int getPageRecordCount(boolean complete) {
		// With complete true, the last row holds only getLastColumnIndex records. For 4 rows, 3
		// columns and 10 records that is (4-1)*3+1 = 10, against 4*3 = 12 otherwise. Either value
		// is capped at getTotalCount().
		int nbMaxEnregVisible = complete ? (getVisibleRowCount() - 1) * recordSource.getNbMaxColonneVisible() + getLastColumnIndex() : getVisibleRowCount() * recordSource.getNbMaxColonneVisible();
		return Math.min(nbMaxEnregVisible, getTotalCount());
	}

	public abstract Object getElementAt(int index);

	public abstract boolean acceptValue( WDObjet val);

	public final boolean isRecordVisible(int index) {
		int premierVisible = getFirstVisibleIndex();
		// The shorter, partial-last-row page size is used only once the subclass reports the end
		// of data.
		return index >= premierVisible && index < premierVisible + getPageRecordCount(isEndReached());
	}

	protected abstract boolean isEndReached();

	protected final int getFirstRecordPosition() {
		return recordSource.getPositionHFEnreg(0);
	}

	protected final int getLastRecordPosition() {
		return recordSource.getPositionHFEnreg(recordSource.getNbEnregAffiche() - 1);
	}

	protected Object createElement(int posHFEnreg) {
		// Unlike appendRecord, the field name comes from getFieldName() rather than nameField.
		String fieldName = getFieldName();
		String requestName = secondaryField != null ? secondaryField.getString() : null;
		if (valueField != null)
			return recordSource.creerElement(fieldName, requestName, valueField.getValeur(), posHFEnreg);
		return recordSource.creerElement(fieldName, requestName, posHFEnreg);
	}

	/**
	 * Supprime jusqu'à count éléments affichés, depuis le début ou depuis la fin.
	 * @return le nombre d'éléments supprimés.
	 */
	public final int removeRecords(int count, boolean fromStart) {
		int position;
		int removed = 0;
		// Programmatic selection stays on while elements are deleted, and the finally block
		// restores the previous flag even if a removal throws.
		boolean selectionParProgrammation = recordSource.isSelectionParProgrammation();
		recordSource.setSelectionParProgrammation(true);
		try {
			for (; removed < count; removed++) {
				// Stops early when nothing is left, so the result can be below count; a count of 0
				// or less removes nothing.
				if (recordSource.getNbEnregAffiche() <= 0)
					break;

				// Each pass takes index 0 or the current last index. The record behind that index
				// is released before the element is deleted.
				position = fromStart ? 0 : recordSource.getNbEnregAffiche() - 1;
				Integer positionHF = new Integer(recordSource.getPositionHFEnreg(position));

				if (positionHF.intValue() >= 0)
					releaseRecordPosition(positionHF);
				recordSource.supprimerEnreg(position);
			}
		} finally {
			recordSource.setSelectionParProgrammation(selectionParProgrammation);
		}
		return removed;
	}

	public final void setUpdating(boolean update) {
		updating = update;
	}

}
