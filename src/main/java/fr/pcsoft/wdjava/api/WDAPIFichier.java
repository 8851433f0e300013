package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Functions on local files and folders (java.io.File); a failure records the last error and
 * returns false (-1 for counts and sizes, "" for dates).
 */
public final class WDAPIFichier
{
	private WDAPIFichier()
	{
	}

	/** Calls procedure (directory, name) for each folder of dir (option 1: their sub-folders too); the number found, or -1. */
	public static WDObjet fListeRepertoire(String dir, WDObjet procedure, WDObjet pointer, int option)
	{
		return lister(dir, procedure, true, (option & 1) != 0);
	}

	/** Calls procedure (directory, name) for each file of dir (option 1: in its sub-folders too); the number found, or -1. */
	public static WDObjet fListeFichier(String dir, WDObjet procedure, WDObjet pointer, int option)
	{
		return lister(dir, procedure, false, (option & 1) != 0);
	}

	private static WDObjet lister(String dir, WDObjet procedure, boolean dossiers, boolean recursif)
	{
		WDCallback callback = WDCallback.find(procedure.getString(), -1);
		if (callback == null)
		{
			return echec("The procedure " + procedure.getString() + " does not exist.", new WDEntier(-1));
		}
		int n = parcourir(FileUtils.toFile(dir), callback, dossiers, recursif);
		return n < 0 ? echec("Unable to list the directory " + dir, new WDEntier(-1)) : new WDEntier(n);
	}

	/** Entries in name order; a false result of the procedure ends the listing. */
	private static int parcourir(File dir, WDCallback callback, boolean dossiers, boolean recursif)
	{
		File[] fichiers = dir.listFiles();
		if (fichiers == null)
		{
			return -1;
		}
		Arrays.sort(fichiers);
		int n = 0;
		for (File f : fichiers)
		{
			if (f.isDirectory() == dossiers)
			{
				n++;
				WDObjet r = callback.appeler(dir.getPath(), f.getName());
				if (r != null && !r.getBoolean())
				{
					break;
				}
			}
			if (recursif && f.isDirectory())
			{
				n += Math.max(parcourir(f, callback, dossiers, true), 0);
			}
		}
		return n;
	}

	/** Date of last change, "YYYYMMDD". */
	public static WDObjet fDate(String path)
	{
		Calendar c = modification(path);
		return new WDChaineU(c == null ? "" : String.format("%04d%02d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
	}

	/** Time of last change, "HHMMSSCC". */
	public static WDObjet fHeure(String path)
	{
		Calendar c = modification(path);
		return new WDChaineU(c == null ? "" : String.format("%02d%02d%02d%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND), c.get(Calendar.MILLISECOND) / 10));
	}

	private static Calendar modification(String path)
	{
		File f = FileUtils.toFile(path);
		if (!f.exists())
		{
			WDErreurManager.setLastError("File not found: " + path);
			return null;
		}
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(f.lastModified());
		return c;
	}

	/** Size in bytes, or -1. */
	public static WDObjet fTaille(String path)
	{
		File f = FileUtils.toFile(path);
		return f.isFile() ? new WDEntier(f.length()) : echec("File not found: " + path, new WDEntier(-1));
	}

	public static WDObjet fRenomme(String source, String destination)
	{
		return resultat(FileUtils.toFile(source).renameTo(FileUtils.toFile(destination)), "Unable to rename " + source + " to " + destination);
	}

	public static WDObjet fSupprime(String path)
	{
		File f = FileUtils.toFile(path);
		return resultat(f.isFile() && f.delete(), "Unable to delete the file " + path);
	}

	/** Deletes the folder with its content. */
	public static WDObjet fRepSupprime(String path)
	{
		File f = FileUtils.toFile(path);
		return resultat(f.isDirectory() && supprimer(f), "Unable to delete the directory " + path);
	}

	private static boolean supprimer(File f)
	{
		File[] contenu = f.listFiles();
		for (File c : contenu != null ? contenu : new File[0])
		{
			if (!(c.isDirectory() ? supprimer(c) : c.delete()))
			{
				return false;
			}
		}
		return f.delete();
	}

	/** Creates the folder and its missing parents. */
	public static WDObjet fRepCree(String path)
	{
		File f = FileUtils.toFile(path);
		return resultat(f.mkdirs() || f.isDirectory(), "Unable to create the directory " + path);
	}

	/** Parts of path: 2 the directory (ending with "/"), 4 the name; added up for several. */
	public static WDObjet fExtraitChemin(String path, int parts)
	{
		int i = path.lastIndexOf('/');
		return new WDChaineU(((parts & 2) != 0 ? path.substring(0, i + 1) : "") + ((parts & 4) != 0 ? path.substring(i + 1) : ""));
	}

	private static WDObjet resultat(boolean ok, String erreur)
	{
		return ok ? new WDBooleen(true) : echec(erreur, new WDBooleen(false));
	}

	private static WDObjet echec(String erreur, WDObjet valeur)
	{
		WDErreurManager.setLastError(erreur);
		return valeur;
	}
}
