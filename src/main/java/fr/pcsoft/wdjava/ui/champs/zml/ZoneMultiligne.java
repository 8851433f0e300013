package fr.pcsoft.wdjava.ui.champs.zml;

import fr.pcsoft.wdjava.ui.champs.RepeatedZoneField;

/**
 * A multiline zone: rows of controls of different kinds.
 */
public interface ZoneMultiligne extends RepeatedZoneField
{
}
