/*
 * Adapts GridNavigator to repeated zones and list controls driven by named actions. handleAction
 * matches an action name case-insensitively and runs the host's init code, re-executes a bound
 * query, rescrolls, or readjusts after removal. It then selects the first row when the list was
 * reset to the top. Page figures come from the host's first visible record and its maximum visible
 * rows plus one. Unknown action names raise an error built from a message key.
 */
package fr.pcsoft.wdjava.ui.grid.nav;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.database.hf.requete.HFQuery;
import fr.pcsoft.wdjava.ui.champs.ListControlBase;
import fr.pcsoft.wdjava.ui.champs.zr.RepeatedZoneControl;
import fr.pcsoft.wdjava.ui.grid.GridRecordHost;

// -------------------------------------------------------------------------------------------------
public abstract class RepeatedZoneNavigator extends GridNavigator {

	/** The command that runs the bound query again (the hidden names may be empty). */
	private static final String REEXECUTE = "Reexecute";

	/**
	 * Computed once at class load. Index 0 is the message key for unknown actions, index 1 is
	 * handled like REEXECUTE, and index 2 runs the host's init code.
	 */
	private static final String COMMANDS[] = {
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
	};

	// déchiffrement des chaînes par XOR sur une clé de 5 caractères
	private static String decode( char[] val) {
		// Each character is XORed in place with a mask picked by its index modulo 5, and the
		// resulting string is interned.
		final int size= val.length;
		for (int i= 0; size > i; i++) {
			final char c= val[i];
			int mask;
			switch (i % 5) {
				case 0:
					mask= 0x6d;
					break;
				case 1:
					mask= 0x75;
					break;
				case 2:
					mask= 0x06;
					break;
				case 3:
					mask= 0x63;
					break;
				default:
					mask= 0x42;
					break;
			}
			val[i]= (char) (c ^ mask);
		}
		return new String(val).intern();
	}
	
	private static char [] prepareChars(String val) {
	  char[] result= val.toCharArray();
	  // Only a one-character input is altered; longer or empty input is returned as its plain char
	  // array.
	  if( result.length == 1 ) {
	    result[0]^= 0x42;
	  }
	  return result;
	}
	
	
	// ---------------------------------------------------------------------------------------------

	public RepeatedZoneNavigator(GridRecordHost recordSource) {
		super(recordSource);
	}

	// ---------------------------------------------------------------------------------------------

	@Override
	public final int getFirstVisibleIndex() {
		return recordSource.getPremierEnregVisible();
	}

	@Override
	public final int getVisibleRowCount() {
		// The +1 makes a page one row taller than the host's maximum: 5 rows and 3 columns give
		// getPageRecordCount(false) = 18.
		return recordSource.getNbMaxLigneVisible()+1;
	}

	// ---------------------------------------------------------------------------------------------

	@Override
	public final void adjustSelectionAfterRemove() {
		// Selection entries beyond the new total are dropped: a count falling from 10 to 7 removes
		// selected indices 7 through 9.
		int initialCount = getTotalCount();
		super.adjustSelectionAfterRemove();
		int finalCount = getTotalCount();
		if (initialCount > finalCount && finalCount >= 0)
			recordSource.getModeleSelection().removeRange(finalCount, initialCount-1);
	}

	// ---------------------------------------------------------------------------------------------

	@Override
	protected final boolean isEndReached() {
		// The end counts as reached when the last index of a full page is at or past the total:
		// first 10, page 18 and total 25 give 27 >= 25.
		return getFirstVisibleIndex() + getPageRecordCount(false)-1 >= getTotalCount();
	}

	// ---------------------------------------------------------------------------------------------

	@Override
	protected final void appendRecord(int insertAt, int recordPosition) {
		// Repeated zones pass their file-link cell values and the secondary field's value object;
		// other hosts take the base name and request-name path.
		if (((ListControlBase) recordSource).isZoneRepetee()) {
			WDObjet[] liaisonFichier = ((RepeatedZoneControl) recordSource).getValeurCelluleLiaisonFichier();
			WDObjet requestName = secondaryField != null ? secondaryField.getValeur() : null;

			recordSource.ajouterEnreg(liaisonFichier, requestName, insertAt, recordPosition);
		} else
			super.appendRecord(insertAt, recordPosition);
	}

	// ---------------------------------------------------------------------------------------------

	@Override
	public final void handleAction(String val) {
		boolean resetToFirstRow = false;
		if (val.equalsIgnoreCase(COMMANDS[2])) {
			recordSource.execCodeInit();
			scrollToIndex( 0 );
			resetToFirstRow= true;
		} else if (val.equalsIgnoreCase("")) {
			// A query that still has a pending execution is re-executed instead of just scrolling
			// back to the top.
			if (dataSource != null && dataSource.isRequete() && ((HFQuery) dataSource).hasPendingQuery())
				handleAction(REEXECUTE);
			else {
				scrollToIndex( 0 );
				resetToFirstRow= true;
			}
		} else if (val.equalsIgnoreCase(COMMANDS[1]) || val.equalsIgnoreCase(REEXECUTE)) {
			// Without a query data source this falls back to the empty action. With one, the
			// position is reset first, and a failed execution raises the HF error message and
			// detail.
			if (dataSource == null || !dataSource.isRequete()) {
				handleAction("");
			} else {
				resetToFirst();

				if (!((HFQuery) dataSource).executeQuery("", true))
					WDErreurManager.raiseErrorWithDetail(WDAPIHF.hErreurInfo(WDAPIHF.ERREUR_MESSAGE).getString(), WDAPIHF.hErreurInfo(WDAPIHF.ERREUR_DETAIL).getString());
				else {
					// When the first sort key is empty, the current key is taken from the data
					// source after execution.
					if (sortKeys[0].equals("")) currentKey= dataSource.getCurrentKey();
					scrollToIndex( 0 );
					resetToFirstRow= true;
				}
			}
		} else if (val.equalsIgnoreCase("")) {
		  scrollToIndex( getFirstVisibleIndex() );
		} else if (val.equalsIgnoreCase("")) {
			adjustSelectionAfterRemove();
			resetPosition(true);
		} else
			WDErreurManager.raiseError(Messages.getMessage(COMMANDS[0], val));

		// sélection du premier enregistrement
		if (resetToFirstRow && getTotalCount() > 0) {
			// After a reset with at least one record, row 0 is selected. appelPCode(33) runs only
			// if the selection mode is not 99 and row 0 actually ended up selected.
			recordSource.getModeleSelection().setSelection(0, 0);
			if (recordSource.getModeleSelection().getSelectionMode() != 99 && recordSource.getModeleSelection().isSelected(0))
				((ListControlBase) recordSource).appelPCode(33);
		}
	}

	// ---------------------------------------------------------------------------------------------

	public void setFirstVisibleRecord(int index, boolean force) {
		// Only moves the host's first visible record; no selection change or action follows.
		recordSource.setPremierEnregVisible(index);
	}

	// ---------------------------------------------------------------------------------------------

}
