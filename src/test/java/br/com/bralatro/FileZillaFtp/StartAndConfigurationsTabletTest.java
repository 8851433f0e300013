/*
 * Checks on a large screen that the tablet main and edit windows open, and that the edit window
 * creates, renames, refuses and cancels configurations as on a phone. It reuses the phone test's
 * static helpers to type, read rows and query the database, so the assertions compare the shown
 * list, the title and the stored row.
 */
package br.com.bralatro.FileZillaFtp;

import static br.com.bralatro.FileZillaFtp.StartAndConfigurationsTest.names;
import static br.com.bralatro.FileZillaFtp.StartAndConfigurationsTest.query;
import static br.com.bralatro.FileZillaFtp.StartAndConfigurationsTest.row;
import static br.com.bralatro.FileZillaFtp.StartAndConfigurationsTest.text;
import static br.com.bralatro.FileZillaFtp.StartAndConfigurationsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import br.com.bralatro.FileZillaFtp.wdgen.GWDFWIN_EditConfiguration_Tablet;
import br.com.bralatro.FileZillaFtp.wdgen.GWDFWIN_Main_Tablet;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start and the edit window on a large screen: WIN_Main_Tablet with IW_Configurations_Tablet
 * and WIN_EditConfiguration_Tablet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-large")
public class StartAndConfigurationsTabletTest extends AppTestSupport
{
	@Test
	public void theTabletWindowsOpenAndTheEditWindowSavesRefusesAnEmptyServerAndCancels()
	{
		Activity main = start();
		assertTrue(main instanceof GWDFWIN_Main_Tablet.WDActiviteFenetre);
		// The configurations panel is always shown here, so its New button is tapped without
		// opening the panel first.
		tap(view(main, "CWIN_Configurations").findViewWithTag("BTN_Config"));
		Activity edit = follow(main);
		assertTrue(edit instanceof GWDFWIN_EditConfiguration_Tablet.WDActiviteFenetre);
		assertEquals("New configuration", text(edit, "STC_Title"));
		type(edit, "EDT_ServerName", "ftp.example.org");
		tap(edit, "BTN_Save");
		assertTrue(edit.isFinishing());
		// A configuration saved with only a server name takes it as its name, which the list and
		// the title then show.
		assertEquals(Arrays.asList("ftp.example.org"), names(main));
		assertEquals("ftp.example.org", text(main, "STC_Title"));

		tap(row(main, 0).findViewWithTag("BTN_ConfigFTp"));
		edit = follow(main);
		type(edit, "EDT_Name", "home");
		tap(edit, "BTN_Save");
		assertEquals(Arrays.asList("home"), names(main));
		assertEquals("home", text(main, "STC_Title"));

		tap(row(main, 0).findViewWithTag("BTN_ConfigFTp"));
		edit = follow(main);
		type(edit, "EDT_Name", "other");
		// Clearing the server name makes Save show a required-field dialog, answered by OK, and
		// keep the window open; Cancel then closes it.
		type(edit, "EDT_ServerName", "");
		answerNextDialog(DialogInterface.BUTTON_POSITIVE);
		tap(edit, "BTN_Save");
		assertTrue(latestDialogMessage(), latestDialogMessage().startsWith("The server name is required."));
		assertFalse(edit.isFinishing());
		tap(edit, "BTN_Cancel");
		assertTrue(edit.isFinishing());
		// The single row keeps the name from the second save and the server from the first, so
		// neither the refused save nor the cancel wrote anything.
		assertEquals(Arrays.asList("home|ftp.example.org"), query("SELECT Name || '|' || ServerName FROM Configuration"));
	}
}
