package fr.pcsoft.wdjava.persistence;

/**
 * Entrée de persistance d'un champ.
 */
public final class PersistenceEntry {
    /**
     * La valeur associée au champ.
     */
    public String value = "";

    /**
     * Le type de tag - le type d'interprétation....
     */
    public int kind = 0;
    /**
     * La valeur QUID du champ...
     */
    public long quid = 0;

    /**
     * le checksum associé...
     */
    public String checksum = "0";
}
