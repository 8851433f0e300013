package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.ui.champs.RepeatedZoneField;

/**
 * A looper: a list of rows built from row controls.
 */
public interface ZoneRepetee extends RepeatedZoneField
{
	int getNbLignes();
}
