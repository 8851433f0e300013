package fr.pcsoft.wdjava.file;

import java.io.File;

/**
 * Helpers on local paths: separator, folder creation, total size.
 */
public final class FileUtils
{
	private FileUtils()
	{
	}

	/** The path ending with a separator. */
	public static String addSeparator(String path)
	{
		return path.endsWith(File.separator) ? path : path + File.separator;
	}

	public static File toFile(String path)
	{
		return new File(path);
	}

	/** Creates the folder and its missing parents. */
	public static void createDirectories(String path) throws FileException
	{
		File dir = toFile(path);
		if (!dir.mkdirs() && !dir.isDirectory())
		{
			throw new FileException("Unable to create the directory " + path);
		}
	}

	/** The size of a file, or of all the files under a folder. */
	public static long getTotalSize(String path) throws FileException
	{
		File file = toFile(path);
		if (!file.exists())
		{
			throw new FileException("File not found: " + path);
		}
		if (!file.isDirectory())
		{
			return file.length();
		}
		long total = 0L;
		File[] children = file.listFiles();
		if (children == null)
		{
			throw new FileException("Unable to list the directory " + path);
		}
		for (File child : children)
		{
			total += getTotalSize(child.getPath());
		}
		return total;
	}
}
