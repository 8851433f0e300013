package br.com.bralatro.FileZillaFtp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.bralatro.FileZillaFtp.wdgen.GWDFWIN_Radiobutton;
import br.com.bralatro.FileZillaFtp.wdgen.GWDPFileZillaFtp;

import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

/**
 * The remote side of a main window (connect, browse, download and upload pickers, the transfers
 * panel, switching server) against a loopback FTP server; RemoteSideTest runs it on a phone,
 * RemoteSideTabletTest on a tablet.
 */
abstract class RemoteSide extends AppTestSupport
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	LoopbackFtpServer server;
	File local;

	/** A home with a folder holding a file, a small file and a big one that takes seconds at the server's rate. */
	@Before
	public void serve() throws Exception
	{
		File home = tmp.newFolder("home");
		new File(home, "docs").mkdir();
		Files.write(new File(home, "docs/inner.txt").toPath(), "inner".getBytes());
		Files.write(new File(home, "a.txt").toPath(), "hello".getBytes());
		Files.write(new File(home, "big.bin").toPath(), new byte[256 * 1024]);
		local = tmp.newFolder("local");
		server = new LoopbackFtpServer(home);
		server.limit(0, 32 * 1024);
	}

	@After
	public void stop() throws Exception
	{
		// The coordinator's loop runs while a connection ID is held.
		GWDPFileZillaFtp.vWD_gnConnectionID.setValeur(-1);
		endThreads(null);
		server.close();
	}

	/** Inserts a configuration of the server with plain SQLite; its ID. */
	static long insert(String name, LoopbackFtpServer server, String password, boolean authentication, File local)
	{
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("Android FTP Client.db", Context.MODE_PRIVATE, null);
		ContentValues v = new ContentValues();
		v.put("Name", name);
		v.put("ServerName", "127.0.0.1");
		v.put("Port", server.port);
		v.put("Timeout", 10);
		v.put("Authentication", authentication);
		v.put("User", LoopbackFtpServer.USER);
		v.put("Password", password);
		v.put("Passive", true);
		v.put("Directory", "/");
		v.put("LocalDirectory", local.getAbsolutePath());
		long id = db.insert("Configuration", null, v);
		db.close();
		return id;
	}

	/** Starts the app (creating the data files), saves a configuration as the current one (IDCONFIG) and starts again. */
	Activity startWith(String password, boolean authentication)
	{
		start();
		WDAPIPersist.sauveParametre("IDCONFIG", String.valueOf(insert("Loop", server, password, authentication, local)));
		return start();
	}

	/** The open main window's LOOP_Content. */
	abstract WDZoneRepetee content();

	/** Shows the configurations list (the phone's top bar button; always shown on a tablet). */
	abstract void showConfigurations(Activity a);

	String names()
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 1; i <= content().getOccurrence().getInt(); i++)
		{
			sb.append(content().get(i).get("ATT_Name").getString()).append(':').append(content().get(i).get("ATT_Type").getInt()).append(' ');
		}
		return sb.toString().trim();
	}

	static String text(Activity a, String control)
	{
		return ((TextView) view(a, control)).getText().toString();
	}

	static View rowControl(Activity a, String looper, int row, String control)
	{
		return rows(a, looper).getChildAt(row).findViewWithTag(control);
	}

	@Test
	public void connectListsAndDisconnectEmpties()
	{
		Activity a = startWith(LoopbackFtpServer.PASSWORD, false);
		tap(a, "BTN_Connect");
		assertEquals("docs:2 a.txt:1 big.bin:1", names());
		assertEquals(3, rows(a, "LOOP_Content").getChildCount());
		assertEquals("/", text(a, "STC_CurrentDir"));
		assertEquals("Disconnect", text(a, "BTN_Connect"));
		tap(a, "BTN_Connect");
		assertEquals(-1, GWDPFileZillaFtp.vWD_gnConnectionID.getInt());
		assertEquals(0, rows(a, "LOOP_Content").getChildCount());
		assertEquals("Connect", text(a, "BTN_Connect"));
	}

	@Test
	public void wrongPasswordShowsTheConnectionErrorWithTheServerReply()
	{
		Activity a = startWith("wrong", false);
		answerNextDialog(DialogInterface.BUTTON_POSITIVE);
		tap(a, "BTN_Connect");
		assertEquals("Error during the connection.", latestDialogMessage().split("\n")[0]);
		// The reason is fWD_fTPError's mapping of the last error, which keeps the server's reply.
		assertTrue(WDAPIVM.erreurInfo().getString().contains("530"));
		assertTrue(GWDPFileZillaFtp.vWD_gbInConnectionError.getBoolean());
		assertEquals(-1, GWDPFileZillaFtp.vWD_gnConnectionID.getInt());
		assertEquals(0, rows(a, "LOOP_Content").getChildCount());
	}

	@Test
	public void folderButtonEntersUpListsTheParentRefreshListsAgainAndATapChecks() throws Exception
	{
		Activity a = startWith(LoopbackFtpServer.PASSWORD, false);
		tap(a, "BTN_Connect");
		tap(rowControl(a, "LOOP_Content", 0, "BTN_InFolder"));
		assertEquals("/docs/", text(a, "STC_CurrentDir"));
		assertEquals("inner.txt:1", names());
		tap(a, "BTN_Up");
		assertEquals("/", text(a, "STC_CurrentDir"));
		assertEquals("docs:2 a.txt:1 big.bin:1", names());
		Files.write(new File(server.home, "b.txt").toPath(), "b".getBytes());
		tap(a, "BTN_Refresh");
		assertEquals("docs:2 a.txt:1 b.txt:1 big.bin:1", names());
		tap(rows(a, "LOOP_Content").getChildAt(1));
		assertTrue(content().get(2).get("ATT_Check").getBoolean());
		tap(rows(a, "LOOP_Content").getChildAt(1));
		assertFalse(content().get(2).get("ATT_Check").getBoolean());
	}

	@Test
	public void downloadOpensThePickerInDownloadModeAndUploadInSendMode()
	{
		Activity a = startWith(LoopbackFtpServer.PASSWORD, false);
		tap(a, "BTN_Connect");
		tap(a, "BTN_Download");
		assertEquals("Select the files to download.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		tap(rows(a, "LOOP_Content").getChildAt(1));
		tap(a, "BTN_Download");
		Activity picker = follow(a);
		GWDFWIN_Radiobutton win = GWDPFileZillaFtp.ms_Project.mWD_WIN_Radiobutton;
		assertTrue(win.vWD_gbDownload.getBoolean());
		assertEquals(local.getAbsolutePath() + "/", GWDPFileZillaFtp.vWD_gsCurrentLocalDir.getString());
		tap(picker, "BTN_Cancel");
		tap(a, "BTN_Upload");
		picker = follow(a);
		assertFalse(win.vWD_gbDownload.getBoolean());
		assertEquals("Select the files to send", text(picker, "STC_Title"));
		tap(picker, "BTN_Cancel");
	}

	@Test
	public void transfersPanelShowsTheRunningTransferTheChosenListAndStopAllCancels()
	{
		Activity a = startWith(LoopbackFtpServer.PASSWORD, false);
		// With no coordinator yet, Stop all does nothing; its caption is set not shown.
		tap(a, "BTN_StopAll");
		assertEquals("", text(a, "BTN_StopAll"));
		tap(a, "BTN_Connect");
		tap(rows(a, "LOOP_Content").getChildAt(2));
		tap(a, "BTN_Download");
		Activity picker = follow(a);
		answerNextDialog(DialogInterface.BUTTON_POSITIVE);
		tap(picker, "BTN_Validate");
		waitFor("the transfers panel", () -> ((ProgressBar) view(a, "PROGBAR_Progbar")).getProgress() > 0 && view(a, "PROGBAR_Progbar").isShown());
		assertEquals("1", text(a, "STC_Pending"));
		assertTrue(text(a, "STC_FileCurrentlyTransferred").endsWith("/big.bin"));
		assertTrue(text(a, "STC_SizeCurrentlyTransferred"), text(a, "STC_SizeCurrentlyTransferred").contains("/"));
		String pct = text(a, "STC_PercentageDuringTransfer");
		assertTrue(pct, pct.matches("\\d+ %"));
		// The bar runs over the file's size; its view shows the same share on a scale of 10000.
		assertEquals(Integer.parseInt(pct.split(" ")[0]), ((ProgressBar) view(a, "PROGBAR_Progbar")).getProgress() / 100, 5);
		assertEquals(R.drawable.ic_lpr_download_39, shadowOf(((ImageView) view(a, "IMG_InProgress_Direction")).getDrawable()).getCreatedFromResId());
		assertEquals(1, rows(a, "LOOP_Transfers").getChildCount());
		tap(a, "STC_Done");
		waitFor("the transfers panel", () -> rows(a, "LOOP_Transfers").getChildCount() == 0);
		tap(a, "STC_Pending");
		waitFor("the transfers panel", () -> rows(a, "LOOP_Transfers").getChildCount() == 1);
		tap(a, "BTN_StopAll");
		waitFor("the transfers panel", () -> !alive("TC_TRANSFER_") && "0".equals(text(a, "STC_Pending")) && !view(a, "PROGBAR_Progbar").isShown());
		assertEquals("0", text(a, "STC_Done"));
		assertEquals("0", text(a, "STC_InError"));

		// Once a download is done the coordinator stops the UI manager: a count tapped during its last pass switches the list at once.
		tap(rows(a, "LOOP_Content").getChildAt(2));
		tap(rows(a, "LOOP_Content").getChildAt(1));
		tap(a, "BTN_Download");
		picker = follow(a);
		answerNextDialog(DialogInterface.BUTTON_POSITIVE);
		tap(picker, "BTN_Validate");
		waitFor("the UI manager to be asked to stop", () -> "1".equals(text(a, "STC_Done"))
			&& !GWDPFileZillaFtp.vWD_gclUIManager.getValeur().get("bInFunction").getBoolean() && alive("UIMANAGER"));
		// Should the tap's wait hang on the main clock, a watchdog moves that clock after 5 s to free it, and the test fails.
		boolean[] hung = {false};
		Thread watchdog = new Thread(() ->
		{
			try
			{
				Thread.sleep(5000);
				hung[0] = true;
				while (true)
				{
					SystemClock.sleep(50);
					Thread.sleep(10);
				}
			}
			catch (InterruptedException e)
			{
				// The tap returned.
			}
		});
		watchdog.start();
		tap(a, "STC_Done");
		watchdog.interrupt();
		assertFalse("The tap on a count hung", hung[0]);
		waitFor("the done list", () -> rows(a, "LOOP_Transfers").getChildCount() == 1);
	}

	@Test
	public void switchingConfigurationInConnectAfterModeConnectsToTheNewServerAndListsIt() throws Exception
	{
		File otherHome = tmp.newFolder("other");
		Files.write(new File(otherHome, "other.txt").toPath(), "o".getBytes());
		try (LoopbackFtpServer other = new LoopbackFtpServer(otherHome))
		{
			start();
			insert("Other", other, LoopbackFtpServer.PASSWORD, false, local);
			WDAPIPersist.sauveParametre("IDCONFIG", String.valueOf(insert("Loop", server, LoopbackFtpServer.PASSWORD, false, local)));
			Activity a = start();
			tap(a, "BTN_Connect");
			int first = GWDPFileZillaFtp.vWD_gnConnectionID.getInt();
			showConfigurations(a);
			View row = rows(a, "LOOP_Configuration").getChildAt(1);
			answerNextDialog(DialogInterface.BUTTON_POSITIVE);
			tap(row);
			assertEquals("Other", text(a, "STC_Title"));
			assertTrue(GWDPFileZillaFtp.vWD_gnConnectionID.getInt() != -1 && GWDPFileZillaFtp.vWD_gnConnectionID.getInt() != first);
			assertEquals("other.txt:1", names());
			// The new connection has a running coordinator: a download queued now arrives.
			tap(rows(a, "LOOP_Content").getChildAt(0));
			tap(a, "BTN_Download");
			Activity picker = follow(a);
			answerNextDialog(DialogInterface.BUTTON_POSITIVE);
			tap(picker, "BTN_Validate");
			waitFor("the download after the switch", () -> new File(local, "other.txt").length() == 1);
		}
	}

}
