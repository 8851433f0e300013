/*
 * Adds two checks to a collection traversal over an array. Each override runs the inherited
 * validation first and then its own check, so the base rules are applied before these ones. Both
 * errors use message keys taken from a table that is built at class load.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.TypeUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.collection.ICollection;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.collection.CollectionTraversal;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

final class TableauTypeCheck extends CollectionTraversal {
	/**
	 * Each entry goes through prepare and then decode, so a one-char string is XORed twice: first
	 * with 0x73, then with the index-0 key 8.
	 */
	private static final String[] MESSAGES = {decode(prepare("")), decode(prepare(""))};

	final TableauTraversal traversal;

	TableauTypeCheck(TableauTraversal traversal, ICollection collection, WDObjet variable, WDObjet indice, WDObjet debut, boolean depuisFin, boolean parReference) {
		this.traversal = traversal;
		super(collection, variable, indice, debut, depuisFin, parReference);
	}

	// Decodes a hidden message
	private static String decode(char[] chars) {
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			char ch = chars[i];
			int key;
			switch (i % 5) {
				case 0:
					key = 8;
					break;
				case 1:
					key = 96;
					break;
				case 2:
					key = 50;
					break;
				case 3:
					key = 53;
					break;
				default:
					key = 115;
					break;
			}
			chars[i] = (char) (key ^ ch);
		}
		return new String(chars).intern();
	}

	private static char[] prepare(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x73;
		}
		return chars;
	}

	@Override
	protected final void validateVariable() {
		super.validateVariable();
		// The loop variable's type must equal the element type exactly, and the raised message
		// names the expected type.
		if (this.traversal.getElementType() != variable.getTypeVar()) {
			WDErreurManager.raiseError(Messages.getMessage(MESSAGES[0], TypeUtils.getTypeName(this.traversal.getElementType())));
		}
	}

	@Override
	protected final void validateCollection() {
		super.validateCollection();
		// An array that the traversal reports as not traversable stops the loop before any element
		// is visited.
		if (!this.traversal.isTraversable()) {
			WDErreurManager.raiseError(Messages.getMessage(MESSAGES[1]));
		}
	}
}
