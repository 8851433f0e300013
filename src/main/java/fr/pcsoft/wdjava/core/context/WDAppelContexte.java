package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.ElementActif;

import java.util.ArrayList;

/**
 * Call context of a thread: the stack of the procedures, methods and constructors running on it,
 * each with the object it runs on (null for a global procedure).
 */
public final class WDAppelContexte
{
	public static final int PROC_GLOBALE = 1;
	public static final int PROC_LOCALE = 2;
	public static final int METHODE = 4;
	public static final int CONSTRUCTEUR = 8;
	public static final int TRAITEMENT = 16;

	private static final ThreadLocal<WDAppelContexte> contextes = ThreadLocal.withInitial(WDAppelContexte::new);

	private final ArrayList<Object> objets = new ArrayList<>();
	private final ArrayList<Integer> types = new ArrayList<>();

	/** The current thread's context. */
	public static WDAppelContexte getContexte()
	{
		return contextes.get();
	}

	/** A procedure, method or constructor of the given kind starts running on objet. */
	public void debutAppel(Object objet, String nom, int type)
	{
		objets.add(objet);
		types.add(type);
	}

	/** The last started call ends. */
	public void finAppel()
	{
		int n = objets.size() - 1;
		if (n >= 0)
		{
			objets.remove(n);
			types.remove(n);
		}
	}

	/** The innermost running object of class classe (simple name, case ignored, "GWDC" prefix optional), or null. */
	public Object getObjet(String classe)
	{
		for (int i = objets.size() - 1; i >= 0; i--)
		{
			Object o = objets.get(i);
			for (Class<?> c = o != null ? o.getClass() : null; c != null; c = c.getSuperclass())
			{
				if (c.getSimpleName().equalsIgnoreCase(classe) || c.getSimpleName().equalsIgnoreCase("GWDC" + classe))
				{
					return o;
				}
			}
		}
		return null;
	}

	/** The innermost window running code on this thread, or null. */
	public WDObjet getCurrentWindow()
	{
		for (int i = objets.size() - 1; i >= 0; i--)
		{
			if (objets.get(i) instanceof WDObjet && ((WDObjet) objets.get(i)).isFenetre())
			{
				return (WDObjet) objets.get(i);
			}
		}
		return null;
	}

	/** The innermost interface element running code on this thread, or null. */
	public ElementActif getElementActif()
	{
		for (int i = objets.size() - 1; i >= 0; i--)
		{
			if (objets.get(i) instanceof ElementActif)
			{
				return (ElementActif) objets.get(i);
			}
		}
		return null;
	}

	/** True when objet is running a call of one of the kinds given (bits of PROC_GLOBALE...TRAITEMENT). */
	public boolean estEnAppel(int typesAppel, Object objet)
	{
		for (int i = objets.size() - 1; i >= 0; i--)
		{
			if (objets.get(i) == objet && (types.get(i) & typesAppel) != 0)
			{
				return true;
			}
		}
		return false;
	}
}
