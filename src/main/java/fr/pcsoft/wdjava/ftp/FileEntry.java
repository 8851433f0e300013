package fr.pcsoft.wdjava.ftp;

import org.apache.commons.net.ftp.FTPFile;

import java.util.Calendar;

/**
 * An entry (file or folder) of the remote server: its full path, name, size and date.
 */
public final class FileEntry
{
	private final String path;
	private final String name;
	private final boolean directory;
	private final long size;
	private final Calendar date;

	FileEntry(String path, String name, boolean directory, long size, Calendar date)
	{
		this.path = path;
		this.name = name;
		this.directory = directory;
		this.size = size;
		this.date = date;
	}

	/** The entry listed in the remote directory parent. */
	FileEntry(String parent, FTPFile file)
	{
		this(FileHandle.toDirectoryPath(parent) + file.getName(), file.getName(), file.isDirectory(), Math.max(file.getSize(), 0L), file.getTimestamp());
	}

	public String getPath()
	{
		return path;
	}

	public String getName()
	{
		return name;
	}

	public boolean isDirectory()
	{
		return directory;
	}

	public long getSize()
	{
		return size;
	}

	/** The date as "YYYYMMDD" ("" when the server gave none). */
	public String getDate()
	{
		return date == null ? "" : String.format("%04d%02d%02d", date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
	}

	/** The time as "HHMMSSCC" ("" when the server gave none). */
	public String getTime()
	{
		return date == null ? "" : String.format("%02d%02d%02d%02d", date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND), date.get(Calendar.MILLISECOND) / 10);
	}
}
