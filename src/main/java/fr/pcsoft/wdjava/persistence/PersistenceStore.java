package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * Permet de définir l'interface d'un service de persistance de l'application.
 */
public interface PersistenceStore {
    /**
     * Permet de récupérer la valeur d'un champ.<br>
     *
     * @param _sNodeKeyField nom du champ.
     * @return String la valeur.
     */
    abstract String getValue(String _sNodeKeyField);

    /**
     * Permet de persister la valeur d'un champ.<br>
     *
     * @param _oChamp {@link Champ} le champ que l'on traite.
     * @param _sValue  la valeur du tag (au format string).
     */
    abstract void saveValue(Champ _oChamp, String _sValue);

    /**
     * Permet de restituer la valeur d'un champ.<br>
     *
     * @param _oChamp {@link Champ} le champ que l'on traite.
     * @return String la valeur restituée.
     */
    abstract String loadValue(Champ _oChamp);

    /**
     * Positionne la valeur d'une clef-nom.<br>
     *
     * @param _sNodeKeyField {@link String} le nom de la clé.
     * @param _sValue {@link String} la nouvelle valeur
     */
    abstract void setValue(String _sNodeKeyField, String _sValue);
}
