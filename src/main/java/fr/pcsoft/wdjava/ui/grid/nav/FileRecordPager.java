/*
 * Supplies elements for records read outside the displayed window. A repeated-zone source gets a
 * FileRow built on the zone and its file-link cell value, loaded at the requested index; any other
 * source falls back to the inherited element creation.
 */
package fr.pcsoft.wdjava.ui.grid.nav;

import fr.pcsoft.wdjava.ui.champs.RepeatableField;
import fr.pcsoft.wdjava.ui.champs.zr.FileRow;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichier;
import fr.pcsoft.wdjava.ui.grid.GridRecordHost;

import java.util.Objects;

public final class FileRecordPager extends RecordPager
{

    public FileRecordPager(GridRecordHost host)
    {
        super(host);
    }

    @Override
	protected final Object createElement(int index)
    {
        Object obj;
        if(((RepeatableField)recordSource).isZoneRepetee())
        {
            WDZoneRepeteeFichier zone = (WDZoneRepeteeFichier)recordSource;
            FileRow row = new FileRow(Objects.requireNonNull(zone), zone.getValeurCelluleLiaisonFichier(), null);
            row.load(index, false);
            obj = row;
        } else
        {
            obj = super.createElement(index);
        }
        return obj;
    }
}
