/*
 * Reads a reflected field from a given WDObjet and returns its value as a WDObjet, as one
 * MemberAccessor implementation. The static initializer builds the log message once at class load,
 * before any getValue call can log it.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.lang.reflect.Field;

final class FieldAccessor implements MemberAccessor {
	private static final String MESSAGE;

	// Decodes the hidden message
	static {
		char[] chars = "".toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x34;
		}
		int length = chars.length;
		// Each char is XORed with a key picked by its index modulo 5, so index 7 gives 7 % 5 = 2
		// and uses key 70.
		for (int i = 0; length > i; i++) {
			char ch = chars[i];
			int key;
			switch (i % 5) {
				case 0:
					key = 34;
					break;
				case 1:
					key = 40;
					break;
				case 2:
					key = 70;
					break;
				case 3:
					key = 54;
					break;
				default:
					key = 52;
					break;
			}
			chars[i] = (char) (key ^ ch);
		}
		MESSAGE = new String(chars).intern();
	}

	final WDTableauSimple tableau;
	final Field membreFinal;

	FieldAccessor(WDTableauSimple tableau, Field membreFinal) {
		this.tableau = tableau;
		this.membreFinal = membreFinal;
	}

	@Override
	public final WDObjet getValue(WDObjet objet) {
		WDObjet value;
		try {
			value = (WDObjet) this.membreFinal.get(objet);
		} catch (IllegalAccessException e) {
			DebugLog.logError(MESSAGE, e);
			// An access refusal and a field that holds null both return null, so callers cannot
			// tell them apart.
			value = null;
		}
		return value;
	}
}
