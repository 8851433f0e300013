/*
 * Runs transfers end to end against a loopback FTP server rooted in a temporary remote folder,
 * with a temporary local folder on the other side. startConnected stores a configuration for that
 * server in the app's database, saves it and a transfer count as persisted parameters, restarts
 * the app and taps Connect. Transfers are queued and cancelled by reflective calls on the
 * coordinator, then observed through each entry's m_nStatus in m_arrTransfers, the global counters
 * and the main window's labels, polled with waitFor. The assertions treat status 1 as pending, 2
 * as in progress, 3 as cancelled, 4 as done and 5 as in error.
 */
package br.com.bralatro.FileZillaFtp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import br.com.bralatro.FileZillaFtp.wdgen.GWDPFileZillaFtp;

import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Transfers end to end: the app connects through its main window, transfers are
 * queued through the coordinator as the picker queues them, and the coordinator, transfer and UI
 * manager threads the app starts carry them out against a loopback FTP server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TransfersTest extends AppTestSupport
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private LoopbackFtpServer server;
	private File remote;
	private File local;
	/**
	 * Set by startConnected; the window whose labels text reads and whose threads stop ends.
	 */
	private Activity main;

	@Before
	public void serve() throws Exception
	{
		remote = tmp.newFolder("remote");
		local = tmp.newFolder("local");
		server = new LoopbackFtpServer(remote);
	}

	@After
	public void stop() throws Exception
	{
		// The app's threads are ended before the server is closed.
		AppTestSupport.endThreads(main);
		server.close();
	}

	@Test
	public void queuedDownloadsAndUploadsArriveAndCountAsDone() throws Exception
	{
		byte[] file = write(new File(remote, "a.bin"), 300_000);
		byte[] nested = write(new File(remote, "dir/sub/y.bin"), 70_000);
		byte[] text = write(new File(remote, "dir/x.txt"), 10);
		byte[] up1 = write(new File(local, "u1.bin"), 200_000);
		byte[] up2 = write(new File(local, "u2.txt"), 5);
		startConnected(1);

		// Both refused calls return false and use no id: the empty path, and type 3 for a file.
		// The four accepted calls bring m_nIDCurrentTransfer to 4.
		assertFalse(queue("", localDir(), 1, true));
		assertFalse(queue(remoteDir() + "/a.bin", localDir(), 3, true));
		assertTrue(download("a.bin", 1));
		// Type 2 queues a whole folder as one transfer, so "dir" brings down dir/x.txt and the
		// nested dir/sub/y.bin.
		assertTrue(download("dir", 2));
		assertTrue(queue(localDir() + "/u1.bin", remoteDir(), 1, false));
		assertTrue(queue(localDir() + "/u2.txt", remoteDir(), 1, false));
		assertEquals(4, coordinator().get("m_nIDCurrentTransfer").getInt());

		// Ids 1 to 4 are a.bin, dir, u1.bin and u2.txt; five files move, but Done counts
		// transfers, so it ends at 4.
		waitFor("Done to show 4", () -> "4".equals(text("STC_Done")));
		for (int id = 1; id <= 4; id++)
		{
			assertEquals(4, status(id));
		}
		assertEquals("0", text("STC_Pending"));
		assertArrayEquals(file, Files.readAllBytes(new File(local, "a.bin").toPath()));
		assertArrayEquals(nested, Files.readAllBytes(new File(local, "dir/sub/y.bin").toPath()));
		assertArrayEquals(text, Files.readAllBytes(new File(local, "dir/x.txt").toPath()));
		assertArrayEquals(up1, Files.readAllBytes(new File(remote, "u1.bin").toPath()));
		assertArrayEquals(up2, Files.readAllBytes(new File(remote, "u2.txt").toPath()));

		// A second batch while the UI manager, asked to stop, ends its last pass: it starts again and the panel follows it.
		waitFor("the UI manager to be asked to stop", () -> !GWDPFileZillaFtp.vWD_gclUIManager.getValeur().get("bInFunction").getBoolean() && alive("UIMANAGER"));
		// This is queued while bInFunction is already false but the UIMANAGER thread is still
		// alive; Done reaching 5 with Pending back at 0 shows the manager ran again.
		assertTrue(download("a.bin", 1));
		waitFor("Done to show 5", () -> "5".equals(text("STC_Done")) && "0".equals(text("STC_Pending")));
	}

	@Test
	public void nbTransfersBoundsTheTransfersRunningAtOnce() throws Exception
	{
		for (int i = 1; i <= 3; i++)
		{
			write(new File(remote, i + ".bin"), 150_000);
		}
		server.limit(0, 300_000);
		assertEquals(1, mostInProgress(1));
		// A second tap disconnects, and the wait for the RUN thread to end keeps the first
		// coordinator from overlapping the round with two slots.
		AppTestSupport.tap(main, "BTN_Connect");
		waitFor("the coordinator to end", () -> !alive("RUN"));
		// Three 150 000-byte downloads are queued each time, so the peak seen equals NBTRANSFERS:
		// 1, then 2.
		assertEquals(2, mostInProgress(2));
	}

	/** In French (nation 5) the transfer keeps the raw message; in English only known runtime texts map. */
	@Test
	@Config(qualifiers = "fr-w360dp-h640dp")
	public void aMissingRemoteFileEndsInErrorWithItsMessageAndAToast() throws Exception
	{
		startConnected(1);
		assertTrue(download("missing.bin", 1));

		waitFor("In error to show 1", () -> "1".equals(text("STC_InError")));
		assertEquals(5, status(1));
		String error = transfer(1).get("m_sError").getString();
		// The message keeps both the file name and the server's 450 reply text.
		assertTrue(error, error.contains("missing.bin") && error.contains("450 Non-existing file"));
		// Runs pending main-looper work so the toast posted by the transfer thread is shown before
		// it is read.
		AppTestSupport.idle();
		assertEquals(error, ShadowToast.getTextOfLatestToast());
		assertEquals("0", text("STC_Done"));
	}

	@Test
	public void cancelStopsATransferAndStopAllCancelsOnlyThoseInProgress() throws Exception
	{
		for (int i = 1; i <= 4; i++)
		{
			write(new File(remote, i + ".bin"), 400_000);
		}
		server.limit(0, 400_000);
		startConnected(2);

		assertTrue(download("1.bin", 1));
		waitFor("transfer 1 to run", () -> moving(1));
		// The status turns 3 as soon as cancel returns, while the transfer thread is still winding
		// down.
		assertTrue(cancel(1));
		assertEquals(3, status(1));
		waitFor("transfer 1 to stop", () -> !alive("TC_TRANSFER_1"));
		// A cancel is no error, and the transfer's own connection is closed.
		assertEquals(3, status(1));
		assertEquals(1, Collections.frequency(server.commands, "QUIT"));
		// The partial file is shorter than the 400 000 bytes served, so the download stopped
		// midway.
		assertTrue(new File(local, "1.bin").length() < 400_000);
		// An id that was never queued is refused.
		assertFalse(cancel(99));

		assertTrue(download("2.bin", 1));
		assertTrue(download("3.bin", 1));
		assertTrue(download("4.bin", 1));
		// With NBTRANSFERS 2, transfers 2 and 3 take both slots while 4 waits at status 1.
		waitFor("transfers 2 and 3 to run", () -> moving(2) && moving(3));
		AppTestSupport.view(main, "BTN_StopAll").performClick();
		// performClick runs Stop All synchronously, so the statuses can be checked right after.
		assertEquals(3, status(2));
		assertEquals(3, status(3));
		// The pending transfer is left alone, then runs in a freed slot and completes.
		assertEquals(1, status(4));
		waitFor("the pending transfer to complete", () -> status(4) == 4);
		assertTrue(new File(local, "2.bin").length() < 400_000);
		// A transfer that is already done cannot be cancelled.
		assertFalse(cancel(4));
	}

	@Test
	public void aRefusedSecondLoginUsesTheCheckedMainConnection() throws Exception
	{
		byte[] first = write(new File(remote, "a.bin"), 100_000);
		byte[] second = write(new File(remote, "b.bin"), 100_000);
		server.limit(1, 0);
		startConnected(1);
		int connection = GWDPFileZillaFtp.vWD_gnConnectionID.getInt();

		// The asserts below expect this download over the main connection: a NOOP reached the
		// server and gnConnectionID is unchanged.
		assertTrue(download("a.bin", 1));
		waitFor("transfer 1 to end", () -> status(1) >= 4);
		assertEquals(4, status(1));
		assertArrayEquals(first, Files.readAllBytes(new File(local, "a.bin").toPath()));
		assertTrue(server.commands.contains("NOOP"));
		assertEquals(connection, GWDPFileZillaFtp.vWD_gnConnectionID.getInt());

		// The main connection is lost at the check: it reconnects and the transfer still runs.
		server.dropOn = "NOOP";
		assertTrue(download("b.bin", 1));
		waitFor("transfer 2 to end", () -> status(2) >= 4);
		// A changed ID that is not -1 means a new main connection, not a disconnected state.
		assertNotEquals(connection, GWDPFileZillaFtp.vWD_gnConnectionID.getInt());
		assertNotEquals(-1, GWDPFileZillaFtp.vWD_gnConnectionID.getInt());
		assertEquals(4, status(2));
		assertArrayEquals(second, Files.readAllBytes(new File(local, "b.bin").toPath()));
	}

	@Test
	public void theUIManagerStopsWhenIdleAndDisconnectingEndsTheCoordinator() throws Exception
	{
		write(new File(remote, "a.bin"), 300_000);
		server.limit(0, 300_000);
		startConnected(1);
		assertTrue(alive("RUN"));

		assertTrue(download("a.bin", 1));
		// Only the last name is compared, since the label may hold a full path.
		waitFor("the current transfer to show", () -> "a.bin".equals(new File(text("STC_FileCurrentlyTransferred")).getName()));
		assertTrue(alive("UIMANAGER"));
		View current = AppTestSupport.view(main, "STC_FileCurrentlyTransferred");
		assertEquals(View.VISIBLE, current.getVisibility());
		// The UI manager thread ends once the transfer is done, and the current-file label is then
		// hidden.
		waitFor("the UI manager to stop", () -> status(1) == 4 && !alive("UIMANAGER"));
		assertEquals("1", text("STC_Done"));
		assertNotEquals(View.VISIBLE, current.getVisibility());
		// The coordinator keeps running while connected, even with no transfers left.
		assertTrue(alive("RUN"));

		AppTestSupport.tap(main, "BTN_Connect");
		// Disconnecting sets gnConnectionID to -1 at once, while the coordinator thread ends
		// later.
		assertEquals(-1, GWDPFileZillaFtp.vWD_gnConnectionID.getInt());
		waitFor("the coordinator to end", () -> !alive("RUN"));
	}

	/** Starts the app on a configuration of the loopback server and connects through Connect. */
	private void startConnected(int nbTransfers)
	{
		// The app is started once before the database is opened, so the insert relies on the
		// Configuration table it creates.
		AppTestSupport.start();
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("Android FTP Client.db", Context.MODE_PRIVATE, null);
		// Points at the loopback server's port with a 10-second timeout, Authentication 0, Passive
		// 1, an empty remote directory and the temporary local folder.
		db.execSQL("INSERT INTO Configuration (Name, ServerName, Port, Timeout, Authentication, User, Password, Passive, Directory, LocalDirectory)"
			+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] {"loop", "127.0.0.1", server.port, 10, 0, LoopbackFtpServer.USER,
				LoopbackFtpServer.PASSWORD, 1, "", local.getAbsolutePath()});
		long id;
		// MAX(ConfigurationID) picks the row just inserted, provided IDs grow with each insert.
		try (Cursor c = db.rawQuery("SELECT MAX(ConfigurationID) FROM Configuration", null))
		{
			c.moveToFirst();
			id = c.getLong(0);
		}
		db.close();
		WDAPIPersist.sauveParametre("IDCONFIG", String.valueOf(id));
		WDAPIPersist.sauveParametre("NBTRANSFERS", String.valueOf(nbTransfers));
		// The second start reads the saved IDCONFIG and NBTRANSFERS.
		main = AppTestSupport.start();
		AppTestSupport.tap(main, "BTN_Connect");
		// -1 means not connected.
		assertNotEquals(-1, GWDPFileZillaFtp.vWD_gnConnectionID.getInt());
	}

	/** Connects with NBTRANSFERS nb, downloads 1.bin to 3.bin and returns the most transfers seen in progress at once. */
	private int mostInProgress(int nb)
	{
		startConnected(nb);
		for (int i = 1; i <= 3; i++)
		{
			assertTrue(download(i + ".bin", 1));
		}
		int[] most = {0};
		// The peak is the largest count seen at a poll, so a short-lived count between polls can
		// be missed. Waiting for UIMANAGER to end also keeps this round apart from the next.
		waitFor("the downloads to end", () ->
		{
			most[0] = Math.max(most[0], GWDPFileZillaFtp.vWD_gnNbTransfersInProgress.getInt());
			return status(1) == 4 && status(2) == 4 && status(3) == 4 && !alive("UIMANAGER");
		});
		return most[0];
	}

	private static WDObjet coordinator()
	{
		return GWDPFileZillaFtp.vWD_gclFTPCoordinator.getValeur();
	}

	private static WDObjet transfer(int id)
	{
		// The array is indexed by transfer id directly, so id 1 is the first queued transfer.
		return coordinator().get("m_arrTransfers").get(id).getValeur();
	}

	private static int status(int id)
	{
		return transfer(id).get("m_nStatus").getInt();
	}

	/** In progress with bytes already received. */
	private static boolean moving(int id)
	{
		// Requiring bytes as well as status 2 makes a cancel hit a transfer that is already moving
		// data.
		return status(id) == 2 && transfer(id).get("m_nTransferredBytes").getInt() > 0;
	}

	private static String remoteDir()
	{
		return GWDPFileZillaFtp.vWD_gsCurrentFTPDir.getString();
	}

	private static String localDir()
	{
		return GWDPFileZillaFtp.vWD_gsCurrentLocalDir.getString();
	}

	/** Queues the download of an entry of the current remote folder into the local one, as the picker does. */
	private static boolean download(String name, int type)
	{
		return queue(remoteDir() + "/" + name, localDir(), type, true);
	}

	private static boolean queue(String file, String destination, int type, boolean download)
	{
		return call(coordinator(), "fWD_addTransfer", new WDChaineA(file), new WDChaineA(destination), new WDEntier(type), new WDBooleen(download)).getBoolean();
	}

	private static boolean cancel(int id)
	{
		return call(coordinator(), "fWD_cancelTransfer", new WDEntier(id)).getBoolean();
	}

	/** Calls a method of the app's (package-private) classes. */
	private static WDObjet call(Object target, String method, WDObjet... args)
	{
		try
		{
			Class<?>[] types = new Class<?>[args.length];
			Arrays.fill(types, WDObjet.class);
			// getMethod finds only public methods, and every parameter must be declared exactly as
			// WDObjet. setAccessible is needed to invoke a public method of a package-private
			// class.
			Method m = target.getClass().getMethod(method, types);
			m.setAccessible(true);
			return (WDObjet) m.invoke(target, (Object[]) args);
		}
		catch (ReflectiveOperationException e)
		{
			// Any reflection failure fails the test rather than being thrown as a checked
			// exception.
			throw new AssertionError(e);
		}
	}

	private String text(String control)
	{
		return ((TextView) AppTestSupport.view(main, control)).getText().toString();
	}

	private static byte[] write(File file, int size) throws Exception
	{
		byte[] data = new byte[size];
		// Seeding with the size makes the content repeatable for each size; mkdirs creates nested
		// folders such as dir/sub.
		new Random(size).nextBytes(data);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), data);
		return data;
	}
}
