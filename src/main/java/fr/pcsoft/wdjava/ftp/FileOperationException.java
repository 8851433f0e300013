package fr.pcsoft.wdjava.ftp;

/**
 * A remote operation failed; the message tells which one and the server's last reply.
 */
public class FileOperationException extends Exception
{
	public FileOperationException(String message)
	{
		super(message);
	}
}
