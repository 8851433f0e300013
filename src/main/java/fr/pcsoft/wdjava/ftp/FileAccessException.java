package fr.pcsoft.wdjava.ftp;

/**
 * The server refused an operation (negative reply), or the connection is closed.
 */
public class FileAccessException extends Exception
{
	public FileAccessException(String message)
	{
		super(message);
	}
}
