package fr.pcsoft.wdjava.file;

/**
 * A local file or folder could not be read or created.
 */
public class FileException extends Exception
{
	public FileException(String message)
	{
		super(message);
	}
}
