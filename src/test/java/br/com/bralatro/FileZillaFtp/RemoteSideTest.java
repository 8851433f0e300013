/*
 * Runs the RemoteSide tests on a phone-sized screen, where the main window is WIN_Main and the
 * configurations list opens from its top-bar button. It adds two phone-only checks: the advanced
 * settings window, which stores the simultaneous transfer count and the debug flag, and the login
 * window shown when a configuration asks for authentication.
 */
package br.com.bralatro.FileZillaFtp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.EditText;

import br.com.bralatro.FileZillaFtp.wdgen.GWDPFileZillaFtp;

import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The remote side on a phone (WIN_Main), with the advanced configuration and the login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class RemoteSideTest extends RemoteSide
{
	@Override
	WDZoneRepetee content()
	{
		// The cast through Object defers the type check to run time, so a control of another type
		// fails here with a ClassCastException.
		return (WDZoneRepetee) (Object) GWDPFileZillaFtp.ms_Project.mWD_WIN_Main.mWD_LOOP_Content;
	}

	@Override
	void showConfigurations(Activity a)
	{
		tap(a, "BTN_Configurations");
	}

	@Test
	public void advancedConfigurationSavesTransfersRefusesBelowOneAndSwitchesTheTrace()
	{
		Activity a = start();
		tap(a, "BTN_Settings");
		Activity settings = follow(a);
		// On a fresh start the field shows 1.
		assertEquals("1", text(settings, "EDT_NbTransfers"));
		((EditText) view(settings, "EDT_NbTransfers")).setText("0");
		answerNextDialog(DialogInterface.BUTTON_POSITIVE);
		tap(settings, "BTN_Save");
		// Saving 0 must be refused with a dialog and leave NBTRANSFERS as it was; the default
		// passed to chargeParametre is also 1, so this holds whether or not a value was stored.
		assertTrue(latestDialogMessage().startsWith("Invalid number of simultaneous transfers."));
		assertEquals("1", WDAPIPersist.chargeParametre("NBTRANSFERS", "1").getString());
		((EditText) view(settings, "EDT_NbTransfers")).setText("3");
		// Ticking the debug box in the same save lets the reopened window prove the flag was kept;
		// the later tap and save clear it, and a third opening shows it unticked.
		tap(settings, "CBOX_Debug");
		tap(settings, "BTN_Save");
		assertEquals("3", WDAPIPersist.chargeParametre("NBTRANSFERS", "1").getString());
		assertEquals(3, GWDPFileZillaFtp.vWD_gnNbSimultaneousTransfers.getInt());
		tap(a, "BTN_Settings");
		settings = follow(a);
		assertTrue(((CompoundButton) view(settings, "CBOX_Debug")).isChecked());
		tap(settings, "CBOX_Debug");
		tap(settings, "BTN_Save");
		tap(a, "BTN_Settings");
		assertFalse(((CompoundButton) view(follow(a), "CBOX_Debug")).isChecked());
	}

	@Test
	public void authenticationAsksTheLoginThatConnectsWithTheRightPasswordOnly()
	{
		// With authentication on and an empty stored password, Connect opens the login window
		// instead of connecting, prefilled with the stored user.
		Activity a = startWith("", true);
		tap(a, "BTN_Connect");
		Activity login = follow(a);
		assertEquals(LoopbackFtpServer.USER, text(login, "EDT_User"));
		((EditText) view(login, "EDT_Password")).setText("bad");
		answerNextDialog(DialogInterface.BUTTON_POSITIVE);
		tap(login, "BTN_Connect");
		assertEquals("Error during the connection.", latestDialogMessage().split("\n")[0]);
		assertEquals(-1, GWDPFileZillaFtp.vWD_gnConnectionID.getInt());
		// After the refused login no connection ID is held; Connect opens a fresh login window,
		// and only the right password connects and lists the root.
		tap(a, "BTN_Connect");
		login = follow(a);
		((EditText) view(login, "EDT_Password")).setText(LoopbackFtpServer.PASSWORD);
		tap(login, "BTN_Connect");
		assertTrue(GWDPFileZillaFtp.vWD_gnConnectionID.getInt() != -1);
		assertEquals("docs:2 a.txt:1 big.bin:1", names());
	}
}
