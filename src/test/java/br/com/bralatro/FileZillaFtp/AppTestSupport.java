package br.com.bralatro.FileZillaFtp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import br.com.bralatro.FileZillaFtp.wdgen.GWDPFileZillaFtp;

import fr.pcsoft.wdjava.core.WDObjet;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * What the tests share: starting the app through its launcher, following the activities it starts,
 * finding controls by name, tapping them and answering the dialogs they open.
 */
abstract class AppTestSupport
{
	/** Starts the launcher and returns the window activity it opens. */
	static Activity start()
	{
		return follow(Robolectric.buildActivity(GWDPFileZillaFtp.WDLanceur.class).setup().get());
	}

	/** The activity that {@code from} started last, created and resumed. */
	static Activity follow(Activity from)
	{
		Intent next = shadowOf(from).getNextStartedActivity();
		try
		{
			return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		}
		catch (ClassNotFoundException e)
		{
			throw new AssertionError(e);
		}
	}

	static View view(Activity activity, String control)
	{
		View v = activity.getWindow().getDecorView().findViewWithTag(control);
		if (v == null)
		{
			throw new AssertionError("No control " + control);
		}
		return v;
	}

	/** Taps a control and lets the main thread run what the tap posted. */
	static void tap(Activity activity, String control)
	{
		tap(view(activity, control));
	}

	static void tap(View v)
	{
		v.performClick();
		idle();
	}

	/** The row views of a looper. */
	static ViewGroup rows(Activity activity, String looper)
	{
		idle();
		return (ViewGroup) ((ViewGroup) view(activity, looper)).getChildAt(0);
	}

	/** Presses the given button of the next dialog that opens (post this before the tap opening it). */
	static void answerNextDialog(int button)
	{
		new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
	}

	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String latestDialogMessage()
	{
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d == null ? null : shadowOf(d).getMessage().toString();
	}

	/** Lets the main looper run (the background threads wait on it) until done holds, for at most 10 s. */
	static void waitFor(String what, BooleanSupplier done)
	{
		long end = System.currentTimeMillis() + 10_000;
		while (!done.getAsBoolean())
		{
			if (System.currentTimeMillis() > end)
			{
				throw new AssertionError("Timed out waiting for " + what);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try
			{
				Thread.sleep(2);
			}
			catch (InterruptedException e)
			{
				throw new AssertionError(e);
			}
		}
	}

	static boolean alive(String threadName)
	{
		return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.isAlive() && (t.getName().equals(threadName) || threadName.endsWith("_") && t.getName().startsWith(threadName)));
	}

	/**
	 * Threads and their names outlive a test in the sandbox, and they wait on the main looper: disconnects
	 * through the main window and lets the coordinator, the transfers and the UI manager end.
	 */
	static void endThreads(Activity main)
	{
		if (main != null && GWDPFileZillaFtp.vWD_gnConnectionID.getInt() != -1)
		{
			tap(main, "BTN_Connect");
		}
		waitFor("the transfer threads to end", () -> !alive("RUN") && !alive("TC_TRANSFER_"));
		if (alive("UIMANAGER"))
		{
			try
			{
				java.lang.reflect.Method stop = GWDPFileZillaFtp.vWD_gclUIManager.getValeur().getClass().getMethod("fWD_stopAll");
				stop.setAccessible(true);
				stop.invoke(GWDPFileZillaFtp.vWD_gclUIManager.getValeur());
			}
			catch (ReflectiveOperationException e)
			{
				throw new AssertionError(e);
			}
		}
		waitFor("the UI manager to end", () -> !alive("UIMANAGER"));
	}
}
