package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.CallbackValue;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ftp.FileHandles;
import fr.pcsoft.wdjava.ftp.FileOperationException;

/**
 * FTP functions on the connections of FileHandles; a failure records the message (with the
 * server's reply) as the last error and returns -1 or false.
 */
public final class WDAPIFtp
{
	private WDAPIFtp()
	{
	}

	/** Opens a connection; its identifier, or -1. timeout in seconds. */
	public static WDObjet ftpConnecte(String server, String user, String password, int port, boolean passive, int timeout)
	{
		try
		{
			return new WDEntier(FileHandles.connect(server, user, password, port, passive, timeout));
		}
		catch (FileOperationException e)
		{
			WDErreurManager.setLastError(e.getMessage());
			return new WDEntier(-1);
		}
	}

	public static WDObjet ftpDeconnecte(int connection)
	{
		try
		{
			return new WDBooleen(FileHandles.disconnect(connection));
		}
		catch (FileOperationException e)
		{
			WDErreurManager.setLastError(e.getMessage());
			return new WDBooleen(false);
		}
	}

	/** Sends a raw command; answer receives the server's reply. */
	public static WDObjet ftpCommande(int connection, String command, WDObjet answer)
	{
		try
		{
			return new WDBooleen(FileHandles.sendCommand(connection, command, answer));
		}
		catch (FileOperationException e)
		{
			WDErreurManager.setLastError(e.getMessage());
			return new WDBooleen(false);
		}
	}

	/** Downloads a remote file or folder into the local folder; procedure gets (total, transferred), false stops. */
	public static WDObjet ftpRecupere(int connection, String remote, String localDirectory, WDObjet procedure)
	{
		try
		{
			return new WDBooleen(FileHandles.download(connection, remote, localDirectory, new CallbackValue(procedure), 0));
		}
		catch (FileOperationException e)
		{
			WDErreurManager.setLastError(e.getMessage());
			return new WDBooleen(false);
		}
	}

	/** Uploads a local file or folder into the remote folder; procedure as for ftpRecupere. */
	public static WDObjet ftpEnvoie(int connection, String local, String remoteDirectory, WDObjet procedure)
	{
		try
		{
			return new WDBooleen(FileHandles.upload(connection, local, remoteDirectory, new CallbackValue(procedure), 0));
		}
		catch (FileOperationException e)
		{
			WDErreurManager.setLastError(e.getMessage());
			return new WDBooleen(false);
		}
	}

	/**
	 * Calls procedure (name, size, "D" or "", date, time, pointer) for each entry of the remote
	 * directory; the number of entries, or -1. option: 1 files only, 2 folders only, 0 both.
	 */
	public static WDObjet ftpListeFichier(int connection, String path, WDObjet procedure, WDObjet pointer, int option)
	{
		try
		{
			return new WDEntier(FileHandles.listDirectory(connection, path, new CallbackValue(procedure), option, pointer));
		}
		catch (FileOperationException e)
		{
			WDErreurManager.setLastError(e.getMessage());
			return new WDEntier(-1);
		}
	}
}
