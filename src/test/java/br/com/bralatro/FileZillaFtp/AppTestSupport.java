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
}
