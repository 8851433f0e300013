package fr.pcsoft.wdjava.ui.champs.zr;

/**
 * Looper filled from a data source in direct access: every record of the source is a row.
 */
public class WDZoneRepeteeFichierAccesDirect extends WDZoneRepeteeFichier
{
}
