/*
 * Drives the app on a phone from its start through the configurations list and the edit window,
 * checking both what the screens show and what lands in the app's SQLite file and persisted
 * parameters. Tests seed the Configuration table directly through the static helpers at the end,
 * then start the app, tap real controls and arrange a dialog's answer with answerNextDialog before
 * the tap that raises it. Each database helper opens and closes its own handle, so it can run
 * between app actions; several helpers are reused by the tablet test.
 */
package br.com.bralatro.FileZillaFtp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.bralatro.FileZillaFtp.wdgen.GWDFWIN_EditConfiguration;
import br.com.bralatro.FileZillaFtp.wdgen.GWDFWIN_Main;
import br.com.bralatro.FileZillaFtp.wdgen.GWDPFileZillaFtp;

import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.ui.champs.Champ;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * On a phone: the start, the boot start, the configurations list (IW_Configurations in
 * WIN_Main) and the edit window, driven through the real controls and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StartAndConfigurationsTest extends AppTestSupport
{
	/**
	 * Serves as the empty home of the loopback FTP server in the connect-after test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void startOnANewInstallRunsTheRevisionsCreatesTheTableAndOpensTheMainWindow()
	{
		Activity main = start();
		assertTrue(main instanceof GWDFWIN_Main.WDActiviteFenetre);
		// A new install is upgraded through revision 4, and that number is stored in the UPDATED
		// parameter.
		assertEquals(4, WDAPIPersist.chargeParametre("UPDATED", "0").getInt());
		List<String> errors = new ArrayList<>();
		for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("WM FTP Client"))
		{
			if (l.type == Log.ERROR)
			{
				errors.add(l.msg);
			}
		}
		// Exactly three errors are logged under the app's tag, each about the Configuration table
		// not existing yet; any other logged error fails the test.
		assertEquals(3, errors.size());
		for (String e : errors)
		{
			assertTrue(e, e.contains("no such table: Configuration"));
		}
		// The created table has these eleven columns in this order, the ones RemoteSide's insert
		// fills.
		assertEquals(Arrays.asList("ConfigurationID", "Name", "ServerName", "Port", "Timeout", "Authentication", "User", "Password", "Passive", "Directory", "LocalDirectory"), columns());
		assertEquals(1, GWDPFileZillaFtp.vWD_gnNbSimultaneousTransfers.getInt());
		assertEquals("No configuration", text(main, "STC_Title"));
	}

	@Test
	public void startOnARevision1DatabaseAddsTheColumnsAndNamesEachRowAfterItsServer()
	{
		SQLiteDatabase db = db();
		// This table lacks Name, Directory and LocalDirectory; two rows are inserted so the
		// upgrade must copy each row's own ServerName into its Name, not one value for all.
		db.execSQL("CREATE TABLE Configuration (ConfigurationID INTEGER PRIMARY KEY AUTOINCREMENT, ServerName TEXT(255), Port INTEGER, Timeout INTEGER, Authentication BOOLEAN, User TEXT(255), Password TEXT(255), Passive BOOLEAN)");
		for (String server : new String[] {"ftp.one.example", "ftp.two.example"})
		{
			db.execSQL("INSERT INTO Configuration (ServerName, Port, Timeout, Authentication, User, Password, Passive) VALUES (?, 21, 10, 0, ?, ?, 1)", new Object[] {server, "u", "p"});
		}
		db.close();
		start();
		assertTrue(columns().containsAll(Arrays.asList("Name", "Directory", "LocalDirectory")));
		// The WHERE clause keeps only rows whose Name equals their ServerName, so both rows must
		// come back, in insertion order.
		assertEquals(Arrays.asList("ftp.one.example", "ftp.two.example"), query("SELECT Name FROM Configuration WHERE Name = ServerName ORDER BY ConfigurationID"));
	}

	@Test
	public void bootCompletedStartsTheLauncherAsABootStart()
	{
		Application app = RuntimeEnvironment.getApplication();
		// Setting the package makes the broadcast reach the app's own receiver; idle runs it
		// before the started activity is read.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
		idle();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(GWDPFileZillaFtp.WDLanceur.class.getName(), started.getComponent().getClassName());
		// getBooleanExtra defaults to false, so true proves the launcher was started as a boot
		// start.
		assertTrue(started.getBooleanExtra("EXTRA_BOOT_START", false));
	}

	@Test
	public void theListShowsTheConfigurationsSortedByNameWithTheirIDs()
	{
		// Seeded as b, a, c so that a list showing a, b, c proves a sort by name rather than
		// insertion order.
		seed("ftp.example", 21, "b", "a", "c");
		Activity main = start();
		tap(main, "BTN_Configurations");
		assertEquals(Arrays.asList("a", "b", "c"), names(main));
		for (int i = 1; i <= 3; i++)
		{
			// Looper rows count from 1; row i must hold the ID the database gives the i-th shown
			// name.
			assertEquals(id(names(main).get(i - 1)), loop().get(i).get("ATT_ID").getInt());
		}
		// The panel's background takes a tap that lands on it over Download, which would ask for checked files.
		View background = view(main, "CWIN_Configurations").findViewWithTag("IMG_Background");
		int[] at = new int[2];
		background.getLocationInWindow(at);
		// The point is 10 px in from the background's left edge and 5 px above its bottom; the
		// assertion below shows it lies lower than the Download button's top edge, where Download
		// could also be hit.
		float x = at[0] + 10, y = at[1] + background.getHeight() - 5;
		view(main, "BTN_Download").getLocationInWindow(at);
		assertTrue(y > at[1]);
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
		{
			// A down and an up dispatched to the decor view go through real hit testing; no toast
			// afterwards means Download never got the tap.
			main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		}
		idle();
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aRowTapMakesItCurrentOutsideConnectAfterMode()
	{
		seed("ftp.example", 21, "a", "b", "c");
		Activity main = start();
		tap(main, "BTN_Configurations");
		// Tapping row 1 (b) outside connect-after mode stores its ID as IDCONFIG, loads it with a
		// root remote folder and external storage as local folder (seed sets neither) and closes
		// the panel.
		tap(row(main, 1));
		assertEquals(id("b"), WDAPIPersist.chargeParametre("IDCONFIG", "0").getInt());
		assertEquals("b", GWDPFileZillaFtp.vWD_gstConfiguration.get("sName").getString());
		assertEquals("/", GWDPFileZillaFtp.vWD_gstConfiguration.get("sFTPDirectory").getString());
		assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/", GWDPFileZillaFtp.vWD_gstConfiguration.get("sLocalDirectory").getString());
		assertEquals("b", text(main, "STC_Title"));
		assertFalse(view(main, "CWIN_Configurations").isShown());
	}

	@Test
	public void inConnectAfterModeAnotherRowAsksBeforeSwitching() throws Exception
	{
		// The server stays up for the whole test because the confirmed switch connects to it;
		// try-with-resources closes it even on failure.
		try (LoopbackFtpServer server = new LoopbackFtpServer(folder.getRoot()))
		{
			seed("127.0.0.1", server.port, "a", "b");
			Activity main = start();
			tap(main, "BTN_Configurations");
			// Making a current and connecting puts the window in connect-after mode, which is what
			// makes another row ask before switching.
			tap(row(main, 0));
			tap(main, "BTN_Connect");
			assertTrue(GWDPFileZillaFtp.vWD_gnConnectionID.getInt() != -1);
			tap(main, "BTN_Configurations");
			View b = row(main, 1);
			// Answering No must leave IDCONFIG and the title on a.
			answerNextDialog(DialogInterface.BUTTON_NEGATIVE);
			tap(b);
			assertEquals("Connect to this FTP server?", latestDialogMessage());
			assertEquals(id("a"), WDAPIPersist.chargeParametre("IDCONFIG", "0").getInt());
			assertEquals("a", text(main, "STC_Title"));
			b = row(main, 1);
			answerNextDialog(DialogInterface.BUTTON_POSITIVE);
			// Yes switches to b and connects again, so a connection ID is held.
			tap(b);
			assertEquals(id("b"), WDAPIPersist.chargeParametre("IDCONFIG", "0").getInt());
			assertEquals("b", text(main, "STC_Title"));
			assertTrue(GWDPFileZillaFtp.vWD_gnConnectionID.getInt() != -1);
		}
	}

	@Test
	public void modifyAndTheRowSettingsButtonOpenTheEditWindowOnThatRow()
	{
		seed("ftp.example", 21, "a", "b", "c");
		Activity main = start();
		tap(main, "BTN_Configurations");
		// Option 0 of the third row's context menu opens the edit window filled from c; the row's
		// settings button opens it for b.
		Activity edit = menu(main, 2, 0);
		assertTrue(edit instanceof GWDFWIN_EditConfiguration.WDActiviteFenetre);
		assertEquals("Modify the configuration", text(edit, "STC_Title"));
		assertEquals("c", text(edit, "EDT_Name"));
		assertEquals("ftp.example", text(edit, "EDT_ServerName"));
		tap(row(main, 1).findViewWithTag("BTN_ConfigFTp"));
		edit = follow(main);
		assertEquals("b", text(edit, "EDT_Name"));
	}

	@Test
	public void deleteRemovesTheRecordAndTheCurrentOneGivesWayToTheFirstRemaining()
	{
		seed("ftp.example", 21, "a", "b", "c", "d");
		Activity main = start();
		tap(main, "BTN_Configurations");
		// Making a current sets up the second deletion, which removes the current configuration.
		tap(row(main, 0));
		tap(main, "BTN_Configurations");
		int a = id("a");
		// Option 1 deletes; removing b, which is not current, keeps IDCONFIG on a.
		menu(main, 1, 1);
		assertEquals(Arrays.asList("a", "c", "d"), query("SELECT Name FROM Configuration ORDER BY Name"));
		assertEquals(Arrays.asList("a", "c", "d"), names(main));
		assertEquals(a, WDAPIPersist.chargeParametre("IDCONFIG", "0").getInt());
		// Deleting a, the current one, moves IDCONFIG and the title to c, the first name left.
		menu(main, 0, 1);
		assertEquals(Arrays.asList("c", "d"), query("SELECT Name FROM Configuration ORDER BY Name"));
		assertEquals(Arrays.asList("c", "d"), names(main));
		assertEquals(id("c"), WDAPIPersist.chargeParametre("IDCONFIG", "0").getInt());
		assertEquals("c", text(main, "STC_Title"));
	}

	@Test
	public void newConfigurationOpensAnEmptyEditWindowAndTheTopBarRefreshesTheMainWindow()
	{
		seed("ftp.example", 21, "a");
		Activity main = start();
		tap(main, "BTN_Configurations");
		tap(view(main, "CWIN_Configurations").findViewWithTag("BTN_Config"));
		Activity edit = follow(main);
		assertEquals("New configuration", text(edit, "STC_Title"));
		assertEquals("", text(edit, "EDT_Name"));
		assertEquals("", text(edit, "EDT_ServerName"));
		// A new configuration starts empty except for port 21.
		assertEquals("21", text(edit, "EDT_Port"));
		tap(edit, "BTN_Cancel");
		tap(row(main, 0));
		// A stale title: the top bar brings back the current configuration and leaves the panel open.
		((Champ) GWDPFileZillaFtp.ms_Project.mWD_WIN_Main.get("STC_Title")).setValeur("");
		tap(main, "BTN_Configurations");
		tap(view(main, "CWIN_Configurations").findViewWithTag("IMG_TopBar"));
		assertEquals("a", text(main, "STC_Title"));
		assertTrue(view(main, "CWIN_Configurations").isShown());
	}

	@Test
	public void theEditWindowSavesNewAndModifiedConfigurationsRefusesAnEmptyServerAndCancels()
	{
		Activity main = start();
		tap(main, "BTN_Configurations");
		tap(view(main, "CWIN_Configurations").findViewWithTag("BTN_Config"));
		Activity edit = follow(main);
		// Only the server name is typed, so the saved row's Name is copied from it.
		type(edit, "EDT_ServerName", "ftp.example.org");
		tap(edit, "BTN_Save");
		assertTrue(edit.isFinishing());
		assertEquals(Arrays.asList("ftp.example.org"), query("SELECT Name FROM Configuration WHERE ServerName = 'ftp.example.org'"));
		assertEquals(Arrays.asList("ftp.example.org"), names(main));
		assertEquals("ftp.example.org", text(main, "STC_Title"));

		tap(row(main, 0).findViewWithTag("BTN_ConfigFTp"));
		edit = follow(main);
		type(edit, "EDT_Name", "home");
		tap(edit, "BTN_Save");
		assertEquals(Arrays.asList("home"), query("SELECT Name FROM Configuration"));
		assertEquals(Arrays.asList("home"), names(main));
		assertEquals("home", text(main, "STC_Title"));

		tap(row(main, 0).findViewWithTag("BTN_ConfigFTp"));
		edit = follow(main);
		type(edit, "EDT_Name", "other");
		type(edit, "EDT_ServerName", "");
		answerNextDialog(DialogInterface.BUTTON_POSITIVE);
		tap(edit, "BTN_Save");
		assertTrue(latestDialogMessage(), latestDialogMessage().startsWith("The server name is required."));
		assertFalse(edit.isFinishing());
		tap(edit, "BTN_Cancel");
		assertTrue(edit.isFinishing());
		// Neither the refused save nor the cancel may change the stored row.
		assertEquals(Arrays.asList("home|ftp.example.org"), query("SELECT Name || '|' || ServerName FROM Configuration"));
	}

	// ---- helpers

	static SQLiteDatabase db()
	{
		// Opens the same file the app uses; each caller closes the handle it gets.
		return RuntimeEnvironment.getApplication().openOrCreateDatabase("Android FTP Client.db", Context.MODE_PRIVATE, null);
	}

	/** The Configuration table of the app's own schema, with one row per name on that server. */
	static void seed(String server, int port, String... names)
	{
		SQLiteDatabase db = db();
		try
		{
			// Runs the app's bundled schema script first so the table matches what the app
			// creates; an unreadable asset fails the test as an AssertionError.
			db.execSQL(new String(RuntimeEnvironment.getApplication().getAssets().open("android_ftp_client.sql").readAllBytes(), StandardCharsets.UTF_8));
		}
		catch (java.io.IOException e)
		{
			throw new AssertionError(e);
		}
		for (String n : names)
		{
			// Every row shares the server, the port and the loopback server's login, with timeout
			// 10, no authentication and passive mode; Directory and LocalDirectory stay unset.
			db.execSQL("INSERT INTO Configuration (Name, ServerName, Port, Timeout, Authentication, User, Password, Passive) VALUES (?, ?, ?, 10, 0, ?, ?, 1)",
				new Object[] {n, server, port, LoopbackFtpServer.USER, LoopbackFtpServer.PASSWORD});
		}
		db.close();
	}

	static List<String> query(String sql)
	{
		List<String> r = new ArrayList<>();
		SQLiteDatabase db = db();
		try (Cursor c = db.rawQuery(sql, null))
		{
			while (c.moveToNext())
			{
				// Only the first column is kept, so callers needing several values join them in
				// SQL with ||.
				r.add(c.getString(0));
			}
		}
		db.close();
		return r;
	}

	static List<String> columns()
	{
		List<String> r = new ArrayList<>();
		SQLiteDatabase db = db();
		try (Cursor c = db.rawQuery("PRAGMA table_info(Configuration)", null))
		{
			while (c.moveToNext())
			{
				// table_info gives one row per column, in declaration order, with the column name
				// at index 1.
				r.add(c.getString(1));
			}
		}
		db.close();
		return r;
	}

	static int id(String name)
	{
		SQLiteDatabase db = db();
		try (Cursor c = db.rawQuery("SELECT ConfigurationID FROM Configuration WHERE Name = ?", new String[] {name}))
		{
			// A missing name fails with the name as message; if names repeat, the first row found
			// is used.
			assertTrue(name, c.moveToFirst());
			return c.getInt(0);
		}
		finally
		{
			// The handle is closed even when the assertion throws.
			db.close();
		}
	}

	static fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee loop()
	{
		fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterne cwin = GWDPFileZillaFtp.ms_Project.mWD_WIN_Main.mWD_CWIN_Configurations;
		// The looper sits inside WIN_Main's internal window, so it is fetched from that window;
		// this helper serves the phone main window only.
		return (fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee) cwin.getFenetreInterne().get("LOOP_Configuration");
	}

	static View row(Activity main, int i)
	{
		// Index i counts shown children from 0, whereas loop().get counts from 1.
		return rows(main, "LOOP_Configuration").getChildAt(i);
	}

	/** The names the rows show. */
	static List<String> names(Activity main)
	{
		List<String> r = new ArrayList<>();
		ViewGroup rows = rows(main, "LOOP_Configuration");
		for (int i = 0; i < rows.getChildCount(); i++)
		{
			// Reads each row's STC_Server text, so the list is what is shown, not what is stored.
			r.add(((TextView) rows.getChildAt(i).findViewWithTag("STC_Server")).getText().toString());
		}
		return r;
	}

	/** Long-presses row i and picks option n of its context menu; returns the activity it started, if any. */
	static Activity menu(Activity main, int i, int n)
	{
		row(main, i).performLongClick();
		// The long-press opens the context menu as an alert dialog; clicking item n picks the
		// option, and idle lets its handler run.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(n);
		idle();
		// peek leaves the started intent queued; when nothing was started, as with delete, null is
		// returned without following.
		return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null ? null : follow(main);
	}

	static String text(Activity a, String control)
	{
		return ((TextView) view(a, control)).getText().toString();
	}

	static void type(Activity a, String control, String text)
	{
		((TextView) view(a, control)).setText(text);
		// idle lets handlers bound to the field run before the next action.
		idle();
	}
}
