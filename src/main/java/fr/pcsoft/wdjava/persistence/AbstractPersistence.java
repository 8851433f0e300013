package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.ui.champs.Champ;

public abstract class AbstractPersistence implements PersistenceStore
{
	/**
	 * Constructeur par défaut.
	 */
	protected AbstractPersistence()
	{
		super();
	}
	
	/**
	 * Permet de construire le noeud de chaque champ selon son parent.
	 * @param _sNode {@link String} Le noeud d'origine.
	 * @param _headerChamp {@link Champ} Le champ que l'on traite.
	 * @param _sSeparator {@link String} Le séparateur inter-node.
	 * @return {@link String} le noeud de persistance recomposé.
	 */
	public static String buildParentPath(String _sNode, Champ _headerChamp, String _sSeparator)
	{
		String sNodeTemp = _sNode;
		Champ oParent = _headerChamp;
		while((oParent = oParent.getSuperChamp()) != null)
		{
			sNodeTemp = _sSeparator + oParent.getNom() + sNodeTemp;
		}
		return sNodeTemp;
	}
	
	/**
	 * Fabrique le handler de sauvegarde.
	 * @param _sCustomAppKey la clef particulière de l'application en cours...
	 * @return PersistenceStore Le handler de persistance.
	 */
	public static PersistenceStore createStore(Object _sCustomAppKey)
	{
		_sCustomAppKey.toString();
		return new SharedPreferencesStore();
	}
	
	
	private static final String[] strings = {
			/* 0 **/decode(toChars("")),
			/* 1 **/decode(toChars("")) };

	private static char[] toChars(String _sValue) {
		final char[] chars = _sValue.toCharArray();
		if(chars.length == 1) {
			chars[0] ^= 0x2f;
		}
		return chars;
	}

	private static String decode(char[] chars)
	{
		for(int iBcl=0,iLength=chars.length;iLength>iBcl;iBcl++)
		{
			char c = chars[iBcl];
			switch (iBcl % 5) {
				case 0:
					c ^= 0x27;
					break;
				case 1:
					c ^= 0x5d;
					break;
				case 2:
					c ^= 0x62;
					break;
				case 3:
					c ^= 0x13;
					break;
				default:
					c ^= 0x2f;
					break;
			}
			chars[iBcl] = c;
		}
		return new String(chars).intern();
	}
}
