/*
 * Checks the remote operations of FileHandles against an in-process FTP server that serves a
 * temporary folder. One connection handle is opened and passed to every call. Each success is
 * checked both by the return value and by the files on disk. Each failure is checked by finding
 * the server's reply text in the exception message. The handle is closed before the server, and a
 * final call on the closed handle must throw.
 */
package br.com.bralatro.FileZillaFtp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.bralatro.FileZillaFtp.wdgen.GWDPFileZillaFtp;

import fr.pcsoft.wdjava.ftp.FileHandles;
import fr.pcsoft.wdjava.ftp.FileOperationException;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The remote operations of FileHandles that no app screen calls (rename, delete, create and remove
 * a folder) and the listing's masks, against a loopback server; each failure carries the server's reply.
 */
@RunWith(RobolectricTestRunner.class)
public class FileHandlesTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** An operation that must fail. */
	private interface Failing
	{
		/**
		 * Declared so that lambdas may throw the checked FileOperationException.
		 */
		void run() throws FileOperationException;
	}

	@Test
	public void remoteOperationsWorkAndEachFailureCarriesTheServersReply() throws Exception
	{
		// FileHandles registers with the project when it loads.
		GWDPFileZillaFtp.ms_Project.getClass();
		File home = tmp.newFolder();
		Files.write(new File(home, "a.txt").toPath(), new byte[] {1, 2, 3});
		try (LoopbackFtpServer server = new LoopbackFtpServer(home))
		{
			int c = FileHandles.connect("127.0.0.1", LoopbackFtpServer.USER, LoopbackFtpServer.PASSWORD, server.port, true, 10);

			assertTrue(FileHandles.createDirectory(c, "/d"));
			assertTrue(new File(home, "d").isDirectory());
			assertTrue(FileHandles.renameFile(c, "/a.txt", "/d/b.txt"));
			assertTrue(new File(home, "d/b.txt").isFile());
			// After the rename only d is left at the root, so listing / counts 1 with the fourth
			// argument 0 and 0 with it set to 1.
			assertEquals(1, FileHandles.listDirectory(c, "/", null, 0, null));
			assertEquals(0, FileHandles.listDirectory(c, "/", null, 1, null));
			assertEquals(1, FileHandles.listDirectory(c, "/d", null, 0, null));
			assertTrue(FileHandles.deleteFile(c, "/d/b.txt"));
			assertFalse(new File(home, "d/b.txt").exists());
			assertTrue(FileHandles.removeDirectory(c, "/d"));
			assertFalse(new File(home, "d").exists());

			fails("553 : No such file or directory.", () -> FileHandles.renameFile(c, "/none.txt", "/other.txt"));
			fails("450 Can't delete file /none.txt.", () -> FileHandles.deleteFile(c, "/none.txt"));
			fails("550 Not a valid directory", () -> FileHandles.removeDirectory(c, "/none"));
			// Created without a check so that the next call meets an existing folder.
			FileHandles.createDirectory(c, "/e");
			fails("550 /e: already exists.", () -> FileHandles.createDirectory(c, "/e"));
			fails("450 Non-existing file", () -> FileHandles.listDirectory(c, "/none", null, 0, null));
			fails("530 Authentication failed.", () -> FileHandles.connect("127.0.0.1", LoopbackFtpServer.USER, "wrong", server.port, true, 10));

			assertTrue(FileHandles.disconnect(c));
			try
			{
				FileHandles.deleteFile(c, "/e");
				fail("A closed connection was used");
			}
			catch (FileOperationException expected)
			{
				// The failed delete left the folder in place.
				assertTrue(new File(home, "e").isDirectory());
			}
		}
	}

	private static void fails(String reply, Failing operation)
	{
		try
		{
			operation.run();
			// fail throws an AssertionError, which the catch below does not take, so an operation
			// that succeeds fails the test.
			fail("No failure, expected the reply " + reply);
		}
		catch (FileOperationException e)
		{
			// The actual message is the assertion's text, so a mismatch shows the reply that was
			// received.
			assertTrue(e.getMessage(), e.getMessage().contains(reply));
		}
	}
}
