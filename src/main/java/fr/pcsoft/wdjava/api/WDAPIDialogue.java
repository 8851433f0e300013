package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.widget.EditText;

import java.lang.reflect.Method;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.utils.CompletionTask;
import fr.pcsoft.wdjava.thread.MainThread;
import fr.pcsoft.wdjava.ui.activite.GestionnaireActivite;

/**
 * Modal dialogs: the message shows over the current activity and the call returns the value of
 * the pressed button, running the main thread's messages meanwhile (a nested message loop).
 * Buttons 1, 2, 3 are the positive, negative and neutral buttons; "&" marks are dropped.
 */
public final class WDAPIDialogue
{
	public static WDObjet dialogue(String message, String[] boutons, int[] valeurs, int icone, int defaut, int echap, String id)
	{
		return dialogue(message, boutons, valeurs, icone, defaut, echap, id, new String[0]);
	}

	public static WDObjet dialogue(String message, String[] boutons, int[] valeurs, int icone, int defaut, int echap, String id, String[] parametres)
	{
		return new WDEntier(afficher(remplacer(message, parametres), boutons, valeurs, echap, null));
	}

	/** Input dialog: the variable is shown in an edit and receives the typed text. */
	public static WDObjet saisie(String message, String[] boutons, int[] valeurs, int icone, int defaut, int echap, String id, WDObjet variable)
	{
		EditText edit = new EditText(contexte());
		edit.setText(variable.getString());
		int r = afficher(message, boutons, valeurs, echap, edit);
		variable.setValeur(edit.getText().toString());
		return new WDEntier(r);
	}

	public static void erreur(String message)
	{
		erreur(message, new String[0]);
	}

	/** Error message: the message, then each detail on its own line, with an OK button. */
	public static void erreur(String message, String[] details)
	{
		StringBuilder texte = new StringBuilder(message);
		for (String d : details)
		{
			texte.append('\n').append(d);
		}
		afficher(texte.toString(), new String[] {"OK"}, new int[] {1}, 1, null);
	}

	/** Replaces %1, %2... by the parameters. */
	private static String remplacer(String message, String[] parametres)
	{
		String r = message;
		for (int i = parametres.length; i >= 1; i--)
		{
			r = r.replace("%" + i, parametres[i - 1]);
		}
		return r;
	}

	private static Context contexte()
	{
		Activity a = GestionnaireActivite.getActiviteCourante();
		return a != null ? a : WDProjet.getInstance().getContexte();
	}

	private static int afficher(String message, String[] boutons, int[] valeurs, int echap, android.view.View vue)
	{
		if (!MainThread.isMainThread())
		{
			// A thread's message shows on the main thread; the thread waits for the answer.
			Integer r = MainThread.runOnMainThread(new CompletionTask<Integer>()
			{
				public Integer call()
				{
					return afficher(message, boutons, valeurs, echap, vue);
				}
			});
			return r != null ? r : 0;
		}
		final int[] reponse = {0};
		final boolean[] fini = {false};
		AlertDialog.Builder b = new AlertDialog.Builder(contexte()).setMessage(message.replace("\r\n", "\n"));
		String titre = WDAPIFenetre.prendreTitreSuivant();
		if (titre != null)
		{
			b.setTitle(titre);
		}
		if (vue != null)
		{
			b.setView(vue);
		}
		int[] types = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
		for (int i = 0; i < boutons.length && i < 3; i++)
		{
			final int valeur = valeurs[i];
			DialogInterface.OnClickListener l = (d, w) -> {
				reponse[0] = valeur;
				fini[0] = true;
			};
			String libelle = boutons[i].replace("&", "");
			if (i == 0)
			{
				b.setPositiveButton(libelle, l);
			}
			else if (i == 1)
			{
				b.setNegativeButton(libelle, l);
			}
			else
			{
				b.setNeutralButton(libelle, l);
			}
		}
		b.setOnCancelListener(d -> {
			reponse[0] = echap >= 1 && echap <= valeurs.length ? valeurs[echap - 1] : 0;
			fini[0] = true;
		});
		AlertDialog dialogue = b.create();
		dialogue.show();
		boucler(fini);
		return reponse[0];
	}

	/** Runs the main thread's messages until the dialog is answered. */
	private static void boucler(boolean[] fini)
	{
		try
		{
			Method suivant = MessageQueue.class.getDeclaredMethod("next");
			suivant.setAccessible(true);
			MessageQueue file = Looper.myQueue();
			while (!fini[0])
			{
				Message m = (Message) suivant.invoke(file);
				if (m == null)
				{
					return;
				}
				m.getTarget().dispatchMessage(m);
			}
		}
		catch (ReflectiveOperationException e)
		{
			throw new WDException("The dialog cannot wait for its answer: " + e);
		}
	}
}
