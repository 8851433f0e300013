/*
 * Stores field values in Android SharedPreferences, in one file named after the application
 * package. Each field gets a node key built from its window, its enclosing fields and its own
 * name. saveValue writes the value, QUID and checksum under that key, and loadValue returns the
 * value only while the stored QUID and checksum still match the field. getValue and setValue work
 * on a raw key string instead, which splitKey turns into a section and a field name.
 */
package fr.pcsoft.wdjava.persistence;

import android.content.SharedPreferences;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.utils.StringUtil;
import fr.pcsoft.wdjava.ui.ElementUI;
import fr.pcsoft.wdjava.ui.champs.Champ;

import java.util.StringTokenizer;

public final class SharedPreferencesStore extends AbstractPersistence {

    public SharedPreferencesStore() {
        super();
    }

    /**
     * A window gives its own name. A field that is not a column gives its window's name, then its
     * enclosing fields' names via buildParentPath, then its own name. Any other element gives an
     * empty key. The result is normalized, lowercased and recorded on the element with support
     * type 0.
     */
    private static String buildNodeKey(ElementUI _oElement) {
        StringBuffer oSbNode = new StringBuffer("");
        if (_oElement.isFenetre()) {
            oSbNode.append(_oElement.getNom());
        } else if (!_oElement.isColonne() && _oElement.isChamp()) {
            oSbNode.append(_oElement.getFenetreMere().getNom());
            oSbNode.append(buildParentPath("", ((Champ) _oElement), ""));
            oSbNode.append("").append(_oElement.getNom());
        }
        final String sSection = StringUtil.normalize(oSbNode.toString()).toLowerCase();
        _oElement.setNomNoeudPersistance(sSection, 0);
        return sSection;
    }

    /**
     * Splits a raw key into {section, field}: the last token becomes the field and earlier tokens
     * go into the section, both normalized and lowercased. A null key counts as empty.
     */
    private static String[] splitKey(String _sNS) {
        String sNS = (_sNS == null ? "" : _sNS).replaceAll(strings[3], "");
        StringTokenizer oSt = new StringTokenizer(sNS, "");
        StringBuffer oSb = new StringBuffer("");
        String sField = "";
        while (oSt.hasMoreElements()) {
            final String sTmp = oSt.nextToken();
            // countTokens() counts the tokens still left after this one, so zero marks the last
            // one: for tokens a, b, c, the section takes a and b and the field is c.
            if (oSt.countTokens() == 0) {
                sField = sTmp;
            } else {
                if (!oSb.equals("")) {
                    oSb.append("");
                }
                oSb.append(sTmp);
            }
        }
        return new String[]{
                StringUtil.normalize(oSb.toString()).toLowerCase(),
                StringUtil.normalize(sField).toLowerCase()
        };
    }

    /**
     * Callers check the result for null before reading or writing.
     */
    private static SharedPreferences getPreferences() {
        return WDAppManager.getSharedPreferences(WDProjet.getInstance().getNomAPK());
    }


    /**
     * Index 0 suffixes the value entry, 1 the checksum and 2 the QUID; index 3 is removed from raw
     * keys in splitKey.
     */
    private static final String[] strings = {/* 0 **/decode(toChars("")),
/* 1 **/decode(toChars("")), /* 2 **/ decode(toChars("")),/* 3 **/ decode(toChars("")) };

    private static char[] toChars(String _sValue) {
        final char[] chars = _sValue.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x35;
        }
        return chars;
    }

    private static String decode(char[] chars) {
        for (int iBcl = 0, iLength = chars.length; iLength > iBcl; iBcl++) {
            char c = chars[iBcl];
            switch (iBcl % 5) {
                case 0:
                    c ^= 0x43;
                    break;
                case 1:
                    c ^= 0x5;
                    break;
                case 2:
                    c ^= 0x43;
                    break;
                case 3:
                    c ^= 0x0D;
                    break;
                default:
                    c ^= 0x35;
                    break;
            }
            chars[iBcl] = c;
        }
        return new String(chars).intern();
    }


    @Override
    public final String getValue(String _sNodeKeyField) {
        // Builds the same section-plus-field key that setValue writes. Returns null when the file
        // or the entry is missing.
        final String[] aSplitNS = splitKey(_sNodeKeyField);
        String sResult = null;
        final SharedPreferences pre = getPreferences();
        if (pre != null) {
            sResult = pre.getString(aSplitNS[0] + "" + aSplitNS[1], null);
        }
        return sResult;
    }

    @Override
    public final void saveValue(Champ _oChamp, String _sValue) {
        String sNS = _oChamp.getNomNoeudPersistance();
        // The cached key is rebuilt when none is set or when the support type is not 0, so the
        // saved key always has buildNodeKey's format.
        if (sNS.equals("") || _oChamp.getTypeSupportPersistance() != 0) {
            sNS = buildNodeKey(_oChamp);
            _oChamp.setNomNoeudPersistance(sNS, 0);
        }
        String sValue = _sValue;
        // A null value is saved as an empty string, so loadValue can tell a saved empty value from
        // a missing entry, which reads as null.
        if (sValue == null) {
            sValue = "";
        }
        final SharedPreferences oPref = getPreferences();
        if (oPref != null) {
            final SharedPreferences.Editor edit = oPref.edit();
            // All three entries go through one editor and one synchronous commit, whose result is
            // ignored.
            edit.putString(sNS + "" + strings[0], sValue);
            edit.putLong(sNS + "" + strings[2], _oChamp.getQUID());
            edit.putString(sNS + "" + strings[1], _oChamp.getChecksum());
            edit.commit();
        }
    }

    @Override
    public final void setValue(String _sNodeKeyField, String _sValue) {
        final String[] aSplitNS = splitKey(_sNodeKeyField);
        final SharedPreferences pre = getPreferences();
        if (pre != null) {
            final SharedPreferences.Editor edit = pre.edit();
            edit.putString(aSplitNS[0] + "" + aSplitNS[1], _sValue);
            edit.commit();
        }
    }

    @Override
    public final String loadValue(Champ _oChamp) {
        final String sNS = buildNodeKey(_oChamp);
        String sValue = null;
        final SharedPreferences pref = getPreferences();
        if (pref != null) {
            final long lQuid = pref.getLong(sNS + "" + strings[2], 0);
            final String sChecksum = pref.getString(sNS + "" + strings[1], "");
            // Missing entries read as QUID 0 and an empty checksum. A field whose QUID or checksum
            // changed since saving reads back null instead of a stale value.
            if (lQuid == _oChamp.getQUID() && sChecksum.equals(_oChamp.getChecksum())) {
                sValue = pref.getString(sNS + "" + strings[0], null);
            }
        }
        return sValue;
    }
}
