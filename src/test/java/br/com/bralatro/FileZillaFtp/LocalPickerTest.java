/*
 * Drives the local file picker through the app's real activities under Robolectric. setUp fills
 * the emulated external storage with three files and two folders of known sizes and modification
 * times. It then starts a loopback FTP server holding one file, writes a matching row into the
 * app's configuration database and saves its id as the current configuration. Last, it starts the
 * app and taps Connect. Each test opens the picker from the main window and acts on rows through
 * taps, long-press menus and dialog answers posted in advance. It then reads back the rows, the
 * checked count or the coordinator's transfer queue. tearDown ends the app's threads before the
 * server stops.
 */
package br.com.bralatro.FileZillaFtp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import br.com.bralatro.FileZillaFtp.wdgen.GWDPFileZillaFtp;

import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The local picker (WIN_Radiobutton) on a storage folder the test fills, opened from the main window's Upload
 * (send mode) and Download (download mode) buttons while connected to a loopback FTP server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LocalPickerTest extends AppTestSupport
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private LoopbackFtpServer server;
	private Activity main;
	private File storage;

	/** Storage: folders docs (holding inner.txt) and music, files a.txt, b.bin, c.log of known sizes and dates; a connected server holding r1.txt. */
	@Before
	public void setUp() throws Exception
	{
		// The picker opens on this folder's contents, as the first listing in each test shows.
		storage = Environment.getExternalStorageDirectory();
		storage.mkdirs();
		write(new File(storage, "a.txt"), 1000, 2024, 1, 15, 9, 5);
		write(new File(storage, "b.bin"), 2048, 2020, 6, 1, 14, 30);
		write(new File(storage, "c.log"), 5000, 2022, 3, 3, 23, 59);
		new File(storage, "docs").mkdir();
		write(new File(storage, "docs/inner.txt"), 10, 2021, 1, 1, 0, 0);
		new File(storage, "music").mkdir();
		// Folder times are set after their contents are written, because writing inner.txt into
		// docs would change the folder's time.
		date(new File(storage, "docs"), 2021, 3, 4, 10, 20);
		date(new File(storage, "music"), 2023, 7, 8, 8, 0);

		File home = tmp.newFolder("ftp");
		write(new File(home, "r1.txt"), 300, 2024, 2, 2, 2, 2);
		server = new LoopbackFtpServer(home);
		// Creates the app's configuration table if it is absent and adds one row that targets the
		// loopback server's port.
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("Android FTP Client.db", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS Configuration (ConfigurationID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT(255), ServerName TEXT(255), Port INTEGER, Timeout INTEGER, Authentication BOOLEAN, User TEXT(255), Password TEXT(255), Passive BOOLEAN, Directory TEXT(255), LocalDirectory TEXT(255))");
		db.execSQL("INSERT INTO Configuration (Name, ServerName, Port, Timeout, Authentication, User, Password, Passive, Directory, LocalDirectory) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			new Object[] {"Loop", "127.0.0.1", server.port, 10, 0, LoopbackFtpServer.USER, LoopbackFtpServer.PASSWORD, 1, "", ""});
		// The id of the row just inserted, which is saved below as IDCONFIG.
		long id = DatabaseUtils.longForQuery(db, "SELECT last_insert_rowid()", null);
		db.close();
		// The project (loaded with its class) saves IDCONFIG in its own store: that configuration is current at start.
		GWDPFileZillaFtp.ms_Project.getNomAPK();
		WDProjet.setContexte(RuntimeEnvironment.getApplication());
		WDAPIPersist.sauveParametre("IDCONFIG", String.valueOf(id));
		main = start();
		// Once connected, the main window lists r1.txt, which download mode picks.
		tap(main, "BTN_Connect");
	}

	@After
	public void tearDown()
	{
		// Threads end first because they wait on the main looper and would outlive the test; the
		// server stops only after they are gone.
		endThreads(main);
		server.close();
	}

	private static void write(File f, int size, int y, int mo, int d, int h, int mi) throws Exception
	{
		try (FileOutputStream out = new FileOutputStream(f))
		{
			out.write(new byte[size]);
		}
		date(f, y, mo, d, h, mi);
	}

	private static void date(File f, int y, int mo, int d, int h, int mi)
	{
		Calendar c = Calendar.getInstance();
		// clear zeroes every field, so seconds and milliseconds are 0 and times compare exactly;
		// Calendar months are zero-based, hence mo - 1.
		c.clear();
		c.set(y, mo - 1, d, h, mi, 0);
		// Asserted so that a file system refusing the time fails here rather than in a later order
		// check.
		assertTrue(f.setLastModified(c.getTimeInMillis()));
	}

	/** The names shown by the picker's rows, in order. */
	private static List<String> names(Activity picker)
	{
		ViewGroup rows = rows(picker, "LOOP_Content");
		List<String> names = new ArrayList<>();
		for (int i = 0; i < rows.getChildCount(); i++)
		{
			names.add(text(rows.getChildAt(i), "STC_Element_Name"));
		}
		return names;
	}

	private static String text(View row, String control)
	{
		return ((TextView) row.findViewWithTag(control)).getText().toString();
	}

	private static View row(Activity picker, String name)
	{
		return rows(picker, "LOOP_Content").getChildAt(names(picker).indexOf(name));
	}

	/** Long-presses the row and picks a context menu item: 0 Rename, 1 Delete, 2 Sort by date, 3 Sort by name. */
	private static void menu(View row, int item)
	{
		row.performLongClick();
		// The dialog lists only visible menu options, so item counts visible options of the
		// context menu.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		idle();
	}

	/** Types text in the next input dialog and presses the button (post before the tap opening it). */
	private static void answerNextInput(String text, int button)
	{
		// Posted to the main looper, this runs only when the tap's idle reaches it, after the
		// input dialog has opened.
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			((EditText) shadowOf(d).getView()).setText(text);
			d.getButton(button).performClick();
		});
	}

	private static int selected()
	{
		return GWDPFileZillaFtp.ms_Project.mWD_WIN_Radiobutton.vWD_gnNbSelectedFiles.getInt();
	}

	/** The queued transfers as "file > destination type download". */
	private static List<String> transfers()
	{
		WDObjet list = GWDPFileZillaFtp.vWD_gclFTPCoordinator.getValeur().get("m_arrTransfers");
		List<String> r = new ArrayList<>();
		// The array is 1-based: indices run from 1 to its occurrence count.
		for (int i = 1; i <= list.getOccurrence().getInt(); i++)
		{
			WDObjet t = list.get(i).getValeur();
			r.add(t.get("m_sFile").getString() + " > " + t.get("m_sDestinationDir").getString() + " " + t.get("m_nType").getInt() + " " + t.get("m_bDownload").getBoolean());
		}
		return r;
	}

	private static void back(Activity picker)
	{
		picker.onBackPressed();
		idle();
	}

	private Activity openPicker(boolean download)
	{
		if (download)
		{
			// Checks the first row of the main list, r1.txt, so that Download has a file to fetch.
			tap(rows(main, "LOOP_Content").getChildAt(0));
			tap(main, "BTN_Download");
		}
		else
		{
			tap(main, "BTN_Upload");
		}
		// The picker is the activity that main started last.
		return follow(main);
	}

	@Test
	public void listsFoldersFirstWithDatesTimesSizesAndSorts()
	{
		Activity picker = openPicker(false);
		// Folders come first, and each group is in name order.
		assertEquals(Arrays.asList("docs", "music", "a.txt", "b.bin", "c.log"), names(picker));
		View docs = row(picker, "docs");
		assertEquals("", text(docs, "STC_Size"));
		assertEquals(View.VISIBLE, docs.findViewWithTag("BTN_InFolder").getVisibility());
		View a = row(picker, "a.txt");
		// 1000 bytes stay in bytes, while 5000 shows as 5000 / 1024 = 4.88 KB, with two decimals.
		assertEquals("1000 B", text(a, "STC_Size"));
		assertEquals("1/15/24", text(a, "STC_Date"));
		assertEquals("9:05 AM", text(a, "STC_Time"));
		assertTrue(a.findViewWithTag("BTN_InFolder").getVisibility() != View.VISIBLE);
		assertEquals("4.88 KB", text(row(picker, "c.log"), "STC_Size"));

		menu(row(picker, "a.txt"), 2);
		// Sort by date orders by modification time, oldest first, mixing folders and files;
		// choosing it again reverses the order, and Refresh keeps whichever order is in force.
		assertEquals(Arrays.asList("b.bin", "docs", "c.log", "music", "a.txt"), names(picker));
		menu(row(picker, "a.txt"), 2);
		assertEquals(Arrays.asList("a.txt", "music", "c.log", "docs", "b.bin"), names(picker));
		tap(picker, "BTN_Refresh");
		assertEquals(Arrays.asList("a.txt", "music", "c.log", "docs", "b.bin"), names(picker));
		menu(row(picker, "a.txt"), 3);
		// Sort by name restores folders first in ascending order; a second choice gives the files
		// and then the folders, each descending.
		assertEquals(Arrays.asList("docs", "music", "a.txt", "b.bin", "c.log"), names(picker));
		menu(row(picker, "a.txt"), 3);
		assertEquals(Arrays.asList("c.log", "b.bin", "a.txt", "music", "docs"), names(picker));
		tap(picker, "BTN_Refresh");
		assertEquals(Arrays.asList("c.log", "b.bin", "a.txt", "music", "docs"), names(picker));
	}

	@Test
	public void entersFoldersGoesBackAndUpClosesAtTheTop()
	{
		Activity picker = openPicker(true);
		// In download mode a tap on a folder row enters the folder.
		tap(row(picker, "docs"));
		assertEquals(Arrays.asList("inner.txt"), names(picker));
		assertTrue(text(picker.getWindow().getDecorView(), "STC_CurrentDir").endsWith("/docs/"));
		tap(picker, "BTN_Back");
		assertEquals(Arrays.asList("docs", "music", "a.txt", "b.bin", "c.log"), names(picker));
		tap(picker, "BTN_Cancel");
		assertTrue(picker.isFinishing());

		picker = openPicker(false);
		// In send mode a row tap checks the row, so the row's BTN_InFolder button is what enters
		// the folder.
		tap(row(picker, "docs").findViewWithTag("BTN_InFolder"));
		assertEquals(Arrays.asList("inner.txt"), names(picker));
		assertTrue(text(picker.getWindow().getDecorView(), "STC_CurrentDir").endsWith("/docs/"));
		tap(picker, "BTN_Back");
		assertEquals(Arrays.asList("docs", "music", "a.txt", "b.bin", "c.log"), names(picker));
		// The device's Back key presses the Cancel-type Up: each shows the parent folder; at "/" it closes the window.
		File dir = storage.getAbsoluteFile();
		// Climbs from the storage folder to the root: after each Back, the listing holds the
		// folder just left.
		while (dir.getParentFile() != null)
		{
			back(picker);
			assertTrue(dir.getName(), names(picker).contains(dir.getName()));
			dir = dir.getParentFile();
		}
		assertEquals("/", GWDPFileZillaFtp.vWD_gsCurrentLocalDir.getString());
		assertEquals("/", text(picker.getWindow().getDecorView(), "STC_CurrentDir"));
		assertFalse(picker.isFinishing());
		back(picker);
		assertTrue(picker.isFinishing());
	}

	@Test
	public void checkedRowsDriveTheCountDeleteAndValidate()
	{
		Activity picker = openPicker(false);
		View validate = view(picker, "BTN_Validate");
		View delete = view(picker, "BTN_Delete");
		assertFalse(validate.isEnabled());
		tap(row(picker, "a.txt"));
		tap(row(picker, "docs"));
		// The count follows the checks, folders included.
		assertEquals(2, selected());
		assertTrue(validate.isEnabled());
		assertEquals(View.VISIBLE, delete.getVisibility());
		tap(row(picker, "a.txt"));
		assertEquals(1, selected());
		assertTrue(validate.isEnabled());
		tap(row(picker, "docs"));
		assertEquals(0, selected());
		// Validate follows the count: enabled at 1 or 2, disabled at 0.
		assertFalse(validate.isEnabled());
		assertTrue(delete.getVisibility() != View.VISIBLE);
	}

	@Test
	public void createsRenamesAndDeletes()
	{
		Activity picker = openPicker(false);
		// An empty name confirmed and a name cancelled both create nothing, so five rows remain.
		answerNextInput("", DialogInterface.BUTTON_POSITIVE);
		tap(picker, "BTN_NewFolder");
		answerNextInput("nope", DialogInterface.BUTTON_NEGATIVE);
		tap(picker, "BTN_NewFolder");
		assertEquals(5, names(picker).size());
		answerNextInput("new", DialogInterface.BUTTON_POSITIVE);
		tap(picker, "BTN_NewFolder");
		assertTrue(new File(storage, "new").isDirectory());
		// The new folder joins the other folders, in name order.
		assertEquals(Arrays.asList("docs", "music", "new", "a.txt", "b.bin", "c.log"), names(picker));

		View b = row(picker, "b.bin");
		answerNextInput("z.bin", DialogInterface.BUTTON_POSITIVE);
		menu(b, 0);
		assertTrue(new File(storage, "z.bin").isFile());
		assertFalse(new File(storage, "b.bin").exists());
		// No dialog answer is posted here, yet both the file and the folder are gone afterwards.
		menu(row(picker, "c.log"), 1);
		menu(row(picker, "music"), 1);
		assertEquals(Arrays.asList("docs", "new", "a.txt", "z.bin"), names(picker));
		assertFalse(new File(storage, "music").exists());

		tap(row(picker, "docs"));
		tap(row(picker, "a.txt"));
		answerNextDialog(DialogInterface.BUTTON_POSITIVE);
		// docs still holds inner.txt and is removed all the same; the checked count resets to 0.
		tap(picker, "BTN_Delete");
		assertEquals(Arrays.asList("new", "z.bin"), names(picker));
		assertFalse(new File(storage, "docs").exists());
		assertEquals(0, selected());
	}

	@Test
	public void deletingCheckedRowsStopsAtTheFirstFailure()
	{
		Activity picker = openPicker(false);
		tap(row(picker, "a.txt"));
		tap(row(picker, "b.bin"));
		tap(row(picker, "c.log"));
		// b.bin is removed behind the picker's back, so its row is still listed and checked but
		// its delete fails.
		assertTrue(new File(storage, "b.bin").delete());
		// Confirms, then answers the error once the confirmation's button has been handled.
		new Handler(Looper.getMainLooper()).post(() -> {
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			answerNextDialog(DialogInterface.BUTTON_POSITIVE);
		});
		tap(picker, "BTN_Delete");
		assertTrue(latestDialogMessage(), latestDialogMessage().startsWith("Unable to delete the file.\nb.bin"));
		// Rows are deleted in list order: a.txt goes, b.bin fails and stops the run, so c.log
		// stays.
		assertEquals(Arrays.asList("docs", "music", "c.log"), names(picker));
		assertEquals(0, selected());
	}

	@Test
	public void validateQueuesOneTransferPerCheckedRow()
	{
		Activity picker = openPicker(false);
		String local = GWDPFileZillaFtp.vWD_gsCurrentLocalDir.getString();
		tap(row(picker, "a.txt"));
		tap(row(picker, "docs"));
		// Cancelling the confirmation queues nothing and leaves the picker open.
		answerNextDialog(DialogInterface.BUTTON_NEGATIVE);
		tap(picker, "BTN_Validate");
		assertEquals("Send the 2 files to\n/?", latestDialogMessage());
		assertEquals(0, transfers().size());
		assertFalse(picker.isFinishing());
		answerNextDialog(DialogInterface.BUTTON_POSITIVE);
		tap(picker, "BTN_Validate");
		// One transfer per checked row, each to the remote directory /, in list order (folders
		// first) rather than in tap order.
		assertEquals(Arrays.asList(local + "docs > / 2 false", local + "a.txt > / 1 false"), transfers());
		assertTrue(picker.isFinishing());

		picker = openPicker(true);
		answerNextDialog(DialogInterface.BUTTON_POSITIVE);
		tap(picker, "BTN_Validate");
		assertEquals("Download the file into\n" + local + "?", latestDialogMessage());
		// A name at the server's root is "/name": the optional "/" is not added twice.
		assertEquals("/r1.txt > " + local + " 1 true", transfers().get(2));
		assertTrue(picker.isFinishing());
	}

	@Test
	@Config(qualifiers = "w1024dp-h768dp-large")
	public void downloadOnATabletReadsTheTabletMainList()
	{
		// The larger-screen qualifiers give the main window its tablet layout, and download mode
		// must take the remote row from that list.
		Activity picker = openPicker(true);
		answerNextDialog(DialogInterface.BUTTON_POSITIVE);
		tap(picker, "BTN_Validate");
		assertEquals(Arrays.asList("/r1.txt > " + GWDPFileZillaFtp.vWD_gsCurrentLocalDir.getString() + " 1 true"), transfers());
		assertTrue(picker.isFinishing());
	}
}
