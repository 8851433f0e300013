/*
 * Starts the launcher activity under Robolectric with native graphics, then follows each activity
 * that the current one starts, building it from the started intent and printing its title and a
 * tree of its tagged controls. When no further activity is started, the last one's decor view is
 * drawn into a bitmap and saved as a PNG. The recursive print walks every view group but prints
 * and indents only views whose tag is a String.
 */
package br.com.bralatro.FileZillaFtp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.bralatro.FileZillaFtp.wdgen.GWDPFileZillaFtp;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start example (not part of the test run): starts the launcher, follows the activities
 * it starts, prints each open window's controls with their values and saves a PNG of the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		// setup() takes the activity through create, start and resume, so any activity its startup
		// code starts is already recorded when the loop checks.
		Activity activity = Robolectric.buildActivity(GWDPFileZillaFtp.WDLanceur.class).setup().get();
		Intent next;
		// getNextStartedActivity consumes the recorded intent, so the loop ends once the latest
		// activity started none; the launcher itself is never printed.
		while ((next = shadowOf(activity).getNextStartedActivity()) != null)
		{
			// The class is loaded by name from the intent's component, and asSubclass throws
			// ClassCastException if that class is not an Activity.
			activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			System.out.println("== " + activity.getTitle() + " (" + next.getComponent().getShortClassName() + ")");
			print(activity.getWindow().getDecorView(), "");
		}
		View screen = activity.getWindow().getDecorView();
		// Sized from the decor view's laid-out size, which the qualifiers set to 360x640 dp; a
		// zero width or height would make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The system property "screen" overrides the output path; the parent folder must already
		// exist or the stream fails to open.
		File png = new File(System.getProperty("screen", "target/screen.png"));
		try (FileOutputStream out = new FileOutputStream(png))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved to " + png.getAbsolutePath());
	}

	private static void print(View view, String indent)
	{
		// For example, a checked box tagged "CB_A" prints "CB_A true", a label prints its text in
		// quotes, a progress bar prints "30/100", and an invisible view gets " (hidden)".
		if (view.getTag() instanceof String)
		{
			// CompoundButton is tested before TextView because it extends TextView; in the other
			// order a checkbox would print its label instead of its state.
			String value = view instanceof CompoundButton ? String.valueOf(((CompoundButton) view).isChecked())
				: view instanceof TextView ? "\"" + ((TextView) view).getText() + "\""
				: view instanceof ProgressBar ? ((ProgressBar) view).getProgress() + "/" + ((ProgressBar) view).getMax() : "";
			System.out.println(indent + view.getTag() + " " + value + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
			// Untagged containers add no indent, so nesting in the output follows tagged controls
			// only.
			indent += "  ";
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
