package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.application.WDProjet;

/**
 * La classe de management du processus de persistance de l'application.<br>
 */
public final class PersistenceManager {

    public static final String tag;

    /**
     * Les textes utilisées.
     */
    private static final String[] strings;

    private static int state = 0;

    static {
        String texts[] = new String[3];
        tag = decode(toChars(""));
        texts[0] = decode(toChars(""));
        texts[1] = decode(toChars(""));
        texts[2] = decode(toChars(""));
        strings = texts;

        // Initialisation du lien de persistance.
        instance = AbstractPersistence.createStore(WDProjet.getInstance().getNom());
    }

    /**
     * Mémorise l'instance de méthode de persistance que l'on va utiliser dans le processus d'accès de l'application.
     */
    private static PersistenceStore instance;

    /**
     * Restitue la méthode de persistance courante...
     *
     * @return PersistenceStore
     */
    public static PersistenceStore getInstance() {
        return instance;
    }

    public static void checkState() {
        if (state == 1 || state == 2) {
            PersistenceStore store = instance;
        }
    }

    private static char[] toChars(String _sValue) {
        final char[] chars = _sValue.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x53;
        }
        return chars;
    }

    private static String decode(char[] chars) {
        for (int iBcl = 0, iLength = chars.length; iLength > iBcl; iBcl++) {
            char c = chars[iBcl];
            switch (iBcl % 5) {
                case 0:
                    c ^= 0x28;
                    break;
                case 1:
                    c ^= 0x25;
                    break;
                case 2:
                    c ^= 0x3d;
                    break;
                case 3:
                    c ^= 0x4c;
                    break;
                default:
                    c ^= 0x53;
                    break;
            }
            chars[iBcl] = c;
        }
        return new String(chars).intern();
    }


}
