package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * One connection to an FTP server (commons-net's FTPClient): login, listings, commands, and
 * transfers that report their progress to a procedure as (total, transferred), stopping when it
 * returns false.
 */
public final class FileHandle
{
	private FTPClient client = new FTPClient();
	private final boolean passive;
	private final int timeout;
	private String description = "";
	private String failure;
	private long total;
	private long transferred;

	/** passive: passive data connections; timeout: seconds for each reply (0: none). */
	FileHandle(boolean passive, int timeout)
	{
		this.passive = passive;
		this.timeout = timeout;
	}

	/** Connects to server:port (0: 21) and logs in (an empty user logs in as anonymous); false when refused. */
	boolean open(String server, String user, String password, int port) throws IOException, FileAccessException
	{
		description = user + "@" + server + ":" + port;
		if (timeout > 0)
		{
			client.setConnectTimeout(timeout * 1000);
			client.setDefaultTimeout(timeout * 1000);
			client.setDataTimeout(Duration.ofSeconds(timeout));
		}
		client.setControlEncoding("UTF-8");
		try
		{
			client.connect(server, port > 0 ? port : FTP.DEFAULT_PORT);
			if (!FTPReply.isPositiveCompletion(client.getReplyCode()) || !client.login(user.isEmpty() ? "anonymous" : user, password))
			{
				failure = client.getReplyString();
				client.disconnect();
				return false;
			}
		}
		catch (IOException e)
		{
			failure = e.getMessage() != null ? e.getMessage() : e.toString();
			if (client.isConnected())
			{
				client.disconnect();
			}
			throw e;
		}
		if (passive)
		{
			client.enterLocalPassiveMode();
		}
		client.setFileType(FTP.BINARY_FILE_TYPE);
		return true;
	}

	boolean isOpen()
	{
		return client != null && client.isConnected();
	}

	String getDescription()
	{
		return description;
	}

	/** The server's last reply, or the text of the failure that left none. */
	String getLastMessage()
	{
		String reply = client != null ? client.getReplyString() : null;
		return reply != null ? reply.trim() : failure;
	}

	/** The class of the last reply: 1 to 3 positive, 4 and 5 negative, 0 none. */
	int getLastStatus()
	{
		return client != null ? client.getReplyCode() / 100 : 0;
	}

	private FTPClient client() throws FileAccessException
	{
		if (!isOpen())
		{
			throw new FileAccessException("Not connected: " + description);
		}
		return client;
	}

	private FileAccessException refused()
	{
		return new FileAccessException(getLastMessage());
	}

	void close() throws IOException, FileAccessException
	{
		FTPClient c = client();
		try
		{
			if (!c.logout())
			{
				throw refused();
			}
		}
		finally
		{
			c.disconnect();
		}
	}

	void release()
	{
		client = null;
	}

	/** Sends a raw command; timeout: seconds to wait for its reply (-1: the connection's). */
	void sendCommand(int timeout, String command, String arguments) throws IOException, FileAccessException
	{
		FTPClient c = client();
		int previous = c.getSoTimeout();
		if (timeout >= 0)
		{
			c.setSoTimeout(timeout * 1000);
		}
		try
		{
			c.sendCommand(command, arguments);
		}
		finally
		{
			c.setSoTimeout(previous);
		}
	}

	void deleteFile(String path) throws IOException, FileAccessException
	{
		if (!client().deleteFile(path))
		{
			throw refused();
		}
	}

	void rename(String oldName, String newName) throws IOException, FileAccessException
	{
		if (!client().rename(oldName, newName))
		{
			throw refused();
		}
	}

	void createDirectory(String path) throws IOException, FileAccessException
	{
		if (!client().makeDirectory(path))
		{
			throw refused();
		}
	}

	void removeDirectory(String path) throws IOException, FileAccessException
	{
		if (!client().removeDirectory(path))
		{
			throw refused();
		}
	}

	/** The remote path ending with "/" (an empty path stays empty: the current directory). */
	static String toDirectoryPath(String path)
	{
		return path.isEmpty() || path.endsWith("/") ? path : path + "/";
	}

	/** The remote file or folder at path, or null when there is none. */
	FileEntry getEntry(String path) throws IOException, FileAccessException
	{
		FTPClient c = client();
		String trimmed = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
		String name = trimmed.substring(trimmed.lastIndexOf('/') + 1);
		String current = c.printWorkingDirectory();
		if (c.changeWorkingDirectory(trimmed))
		{
			c.changeWorkingDirectory(current);
			return new FileEntry(trimmed, name, true, 0L, null);
		}
		for (FTPFile file : c.listFiles(trimmed))
		{
			if (file != null && file.isFile())
			{
				return new FileEntry(trimmed, name, false, Math.max(file.getSize(), 0L), file.getTimestamp());
			}
		}
		return null;
	}

	/**
	 * The entries of the remote directory (no "." and ".."); mask 1 keeps the files, 2 the folders,
	 * any other value both. The callback, when given, gets (name, size, "D" for a folder or "",
	 * date YYYYMMDD, time HHMMSSCC, pointer) for each entry; a false result ends the listing.
	 */
	List<FileEntry> listEntries(String path, int mask, WDCallback callback, WDObjet pointer) throws IOException, FileAccessException
	{
		FTPClient c = client();
		FTPFile[] files = c.listFiles(path);
		if (!FTPReply.isPositiveCompletion(c.getReplyCode()))
		{
			throw refused();
		}
		List<FileEntry> entries = new ArrayList<>();
		for (FTPFile file : files)
		{
			if (file == null || file.getName().equals(".") || file.getName().equals("..") || (mask == 1 && file.isDirectory()) || (mask == 2 && !file.isDirectory()))
			{
				continue;
			}
			FileEntry entry = new FileEntry(path, file);
			entries.add(entry);
			if (callback != null)
			{
				WDObjet result = callback.appeler(entry.getName(), entry.getSize(), entry.isDirectory() ? "D" : "", entry.getDate(), entry.getTime(), pointer);
				if (result != null && !result.getBoolean())
				{
					break;
				}
			}
		}
		return entries;
	}

	/** The size of a file, or of all the files under a remote folder. */
	long computeSize(FileEntry entry) throws IOException, FileAccessException
	{
		if (!entry.isDirectory())
		{
			return entry.getSize();
		}
		long size = 0L;
		for (FileEntry child : listEntries(entry.getPath(), 0, null, null))
		{
			size += computeSize(child);
		}
		return size;
	}

	/** Starts a transfer of total bytes; mode 1 transfers as text, any other as binary. */
	void initProgress(int mode, long total) throws IOException, FileAccessException
	{
		client().setFileType(mode == 1 ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
		this.total = total;
		transferred = 0L;
	}

	/** Downloads the remote file into the local folder destination (or as the local file destination): 0 done, 1 stopped, 2 local file not writable. */
	int downloadEntry(FileEntry entry, String destination, WDCallback callback) throws IOException, FileAccessException
	{
		File target = FileUtils.toFile(destination);
		if (target.isDirectory())
		{
			target = new File(target, entry.getName());
		}
		FTPClient c = client();
		InputStream in = c.retrieveFileStream(entry.getPath());
		if (in == null)
		{
			throw refused();
		}
		OutputStream out;
		try
		{
			out = new FileOutputStream(target);
		}
		catch (IOException e)
		{
			in.close();
			c.completePendingCommand();
			return 2;
		}
		return transfer(in, out, callback);
	}

	/** Downloads the remote entries (folders with their content) into the local folder. */
	int downloadEntries(List<FileEntry> entries, String localDirectory, WDCallback callback) throws IOException, FileAccessException, FileException
	{
		for (FileEntry entry : entries)
		{
			int result;
			if (entry.isDirectory())
			{
				String directory = FileUtils.addSeparator(localDirectory) + entry.getName();
				FileUtils.createDirectories(directory);
				result = downloadEntries(listEntries(entry.getPath(), 0, null, null), directory, callback);
			}
			else
			{
				result = downloadEntry(entry, localDirectory, callback);
			}
			if (result != 0)
			{
				return result;
			}
		}
		return 0;
	}

	/** Uploads the local file as the remote file destination: 0 done, 1 stopped. */
	int uploadFile(File file, String destination, WDCallback callback) throws IOException, FileAccessException
	{
		FTPClient c = client();
		InputStream in = new FileInputStream(file);
		OutputStream out = c.storeFileStream(destination);
		if (out == null)
		{
			in.close();
			throw refused();
		}
		return transfer(in, out, callback);
	}

	/** Uploads the local files (folders with their content) into the remote folder. */
	int uploadFiles(File[] files, String remoteDirectory, WDCallback callback) throws IOException, FileAccessException
	{
		for (File file : files != null ? files : new File[0])
		{
			String target = toDirectoryPath(remoteDirectory) + file.getName();
			int result;
			if (file.isDirectory())
			{
				client().makeDirectory(target);
				result = uploadFiles(file.listFiles(), target, callback);
			}
			else
			{
				result = uploadFile(file, target, callback);
			}
			if (result != 0)
			{
				return result;
			}
		}
		return 0;
	}

	/** Copies the data stream, telling the callback after each block; 1 when it asked to stop. */
	private int transfer(InputStream in, OutputStream out, WDCallback callback) throws IOException, FileAccessException
	{
		boolean stopped = false;
		try
		{
			byte[] buffer = new byte[65536];
			int n;
			while (!stopped && (n = in.read(buffer)) != -1)
			{
				out.write(buffer, 0, n);
				transferred += n;
				WDObjet result = callback != null ? callback.appeler(total, transferred) : null;
				stopped = result != null && !result.getBoolean();
			}
		}
		finally
		{
			in.close();
			out.close();
		}
		if (!client().completePendingCommand() && !stopped)
		{
			throw refused();
		}
		return stopped ? 1 : 0;
	}
}
