/*
 * Runs every RemoteSide test on a large landscape screen, where the tablet main window is used and
 * the configurations list needs no step to open.
 */
package br.com.bralatro.FileZillaFtp;

import android.app.Activity;

import br.com.bralatro.FileZillaFtp.wdgen.GWDPFileZillaFtp;

import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The remote side on a tablet: WIN_Main_Tablet, with IW_Configurations_Tablet always shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-large")
public class RemoteSideTabletTest extends RemoteSide
{
	@Override
	WDZoneRepetee content()
	{
		return (WDZoneRepetee) (Object) GWDPFileZillaFtp.ms_Project.mWD_WIN_Main_Tablet.mWD_LOOP_Content;
	}

	/**
	 * Nothing to tap: on this layout the configurations list is already on screen.
	 */
	@Override
	void showConfigurations(Activity a)
	{
	}
}
