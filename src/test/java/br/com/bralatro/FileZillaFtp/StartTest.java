package br.com.bralatro.FileZillaFtp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.bralatro.FileZillaFtp.wdgen.GWDFWIN_Main;
import br.com.bralatro.FileZillaFtp.wdgen.GWDPFileZillaFtp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start: the launcher runs the project's initialisation, which creates the data files and opens
 * the main window of a phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StartTest
{
	@Test
	public void launcherOpensMainWindowAndCreatesTheConfigurationTable()
	{
		Activity launcher = Robolectric.buildActivity(GWDPFileZillaFtp.WDLanceur.class).setup().get();
		Intent next = shadowOf(launcher).getNextStartedActivity();
		assertEquals(GWDFWIN_Main.WDActiviteFenetre.class.getName(), next.getComponent().getClassName());

		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("Android FTP Client.db", 0, null);
		try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[] {"Configuration"}))
		{
			assertTrue(c.moveToFirst());
		}
		db.close();
	}
}
