package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * A procedure found by its name: "Class.method" runs on the object of that class running on the
 * calling thread (found when the name is resolved), "WIN_Name.Proc" on that registered window,
 * "Proc" (or "Collection.Proc") is a global procedure of the project's collections. The method is
 * "fWD_" + the name with its first letter in lower case (names already starting with "fWD_" stay).
 */
public final class WDCallback
{
	private Object hote;
	private final Class<?> classe;
	private final String methode;

	private WDCallback(Object hote, Class<?> classe, String methode)
	{
		this.hote = hote;
		this.classe = classe;
		this.methode = methode;
	}

	/** The procedure of that name taking nbParametres parameters (-1: any count), or null. */
	public static WDCallback find(String nom, int nbParametres)
	{
		int point = nom.lastIndexOf('.');
		String methode = nomMethode(nom.substring(point + 1).trim());
		WDCallback c = null;
		if (point > 0)
		{
			String prefixe = nom.substring(0, point).trim();
			Object hote = WDAppelContexte.getContexte().getObjet(prefixe);
			if (hote == null)
			{
				hote = WDProjet.getInstance().getFenetre(prefixe);
			}
			if (hote != null)
			{
				c = new WDCallback(hote, hote.getClass(), methode);
			}
			else
			{
				Class<?> collection = classeProjet(prefixe);
				c = collection != null ? new WDCallback(null, collection, methode) : null;
			}
		}
		else
		{
			String[] collections = WDProjet.getInstance().getNomCollectionProcedure();
			for (String collection : collections != null ? collections : new String[0])
			{
				Class<?> cl = classeProjet(collection);
				if (cl != null && new WDCallback(null, cl, methode).getMethode(nbParametres) != null)
				{
					return new WDCallback(null, cl, methode);
				}
			}
		}
		return c != null && c.getMethode(nbParametres) != null ? c : null;
	}

	/** Runs the named procedure with those parameters; signals an error when there is none. */
	public static WDObjet call(String nom, WDObjet... parametres)
	{
		WDCallback c = find(nom, parametres.length);
		if (c == null)
		{
			WDErreurManager.raiseError("The procedure " + nom + " does not exist.");
		}
		return c.appeler((Object[]) parametres);
	}

	private static String nomMethode(String nom)
	{
		return nom.startsWith("fWD_") || nom.isEmpty() ? nom : "fWD_" + Character.toLowerCase(nom.charAt(0)) + nom.substring(1);
	}

	private static Class<?> classeProjet(String nom)
	{
		try
		{
			return Class.forName(WDProjet.getInstance().getPackageRacine() + ".wdgen." + nom);
		}
		catch (ClassNotFoundException e)
		{
			return null;
		}
	}

	/** The method for that many parameters (-1: the one taking the most), or null. */
	private Method getMethode(int nbParametres)
	{
		Method trouvee = null;
		for (Class<?> c = classe; c != null; c = c.getSuperclass())
		{
			for (Method m : c.getDeclaredMethods())
			{
				if (m.getName().equalsIgnoreCase(methode) && (hote != null || Modifier.isStatic(m.getModifiers()))
						&& (nbParametres < 0 ? trouvee == null || m.getParameterCount() > trouvee.getParameterCount() : m.getParameterCount() == nbParametres))
				{
					trouvee = m;
				}
			}
		}
		return trouvee;
	}

	/** The object the procedure runs on (a window or a class instance), null for a global procedure. */
	public WDObjet getHost()
	{
		return hote instanceof WDObjet ? (WDObjet) hote : null;
	}

	/** The number of parameters the procedure takes. */
	public int getParameterCount()
	{
		Method m = getMethode(-1);
		return m != null ? m.getParameterCount() : 0;
	}

	/** Drops the object the procedure runs on. */
	public void release()
	{
		hote = null;
	}

	/**
	 * Runs the procedure with those parameters (missing ones are not given, extra ones dropped);
	 * mode tells how it is started (0 called, 1 by a timer, 2 as a thread), named in the error
	 * when the procedure is gone. Returns its result, or null for a procedure returning nothing.
	 */
	public WDObjet execute(WDObjet[] parametres, int mode) throws InvocationTargetException
	{
		int n = parametres != null ? parametres.length : 0;
		Method m = getMethode(n);
		if (m == null)
		{
			m = getMethode(-1);
		}
		if (m == null)
		{
			throw new WDException("The procedure " + methode + " is no longer available (started in mode " + mode + ").");
		}
		Object[] args = new Object[m.getParameterCount()];
		for (int i = 0; i < args.length && i < n; i++)
		{
			args[i] = parametres[i];
		}
		try
		{
			m.setAccessible(true);
			Object r = m.invoke(Modifier.isStatic(m.getModifiers()) ? null : hote, args);
			return r instanceof WDObjet ? (WDObjet) r : r instanceof Boolean ? new WDBooleen((Boolean) r) : null;
		}
		catch (IllegalAccessException e)
		{
			throw new WDException(e.toString());
		}
	}

	/**
	 * Runs the procedure with Java values (numbers, strings, booleans or WDObjet) and returns its
	 * result; an error in the procedure is thrown again as is.
	 */
	public WDObjet appeler(Object... parametres)
	{
		WDObjet[] p = new WDObjet[parametres.length];
		for (int i = 0; i < p.length; i++)
		{
			Object o = parametres[i];
			p[i] = o instanceof WDObjet ? (WDObjet) o : o instanceof Boolean ? new WDBooleen((Boolean) o)
					: o instanceof Double || o instanceof Float ? new WDReel(((Number) o).doubleValue())
					: o instanceof Number ? new WDEntier(((Number) o).longValue()) : new WDChaineU(String.valueOf(o));
		}
		try
		{
			return execute(p, 0);
		}
		catch (InvocationTargetException e)
		{
			Throwable t = e.getTargetException();
			if (t instanceof RuntimeException)
			{
				throw (RuntimeException) t;
			}
			if (t instanceof Error)
			{
				throw (Error) t;
			}
			throw new WDException(t.toString());
		}
	}
}
