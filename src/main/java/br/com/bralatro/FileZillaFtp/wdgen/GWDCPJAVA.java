/*
 * Provides native Android helpers: a locale check, a screen-size check, and schema upgrades that
 * each add one column to the Configuration table of the private SQLite database "Android FTP
 * Client.db". Each UpdateDb_n returns true only when its ALTER TABLE succeeds; failures are
 * logged, not thrown.
 */
package br.com.bralatro.FileZillaFtp.wdgen;

import android.content.Context;
import android.content.res.Configuration;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;

import java.util.Locale;

class GWDCPJAVA extends WDCollProcAndroid
{
	// Code des procédures non locales de la collection
	static public boolean isFrench()
	{
		Log.i("FileZilla Ftp Client", "language: " + Locale.getDefault().getLanguage());
		// Compares language codes only, so any French locale, such as fr-CA, returns true.
		return Locale.getDefault().getLanguage().equals(Locale.FRENCH.getLanguage());
	}
	/**
	 * Adds the Name column; SQLite rejects adding a column that already exists, so a repeated run
	 * logs an error and returns false.
	 */
	static public boolean UpdateDb_2()
	{
		boolean endResult = false;
		String SQLRequest = "";
		try
		{
			// A failure to open lands in the outer catch, which logs it and returns false with no
			// database to close.
			SQLiteDatabase db = getApplicationContext().openOrCreateDatabase("Android FTP Client.db", Context.MODE_PRIVATE, null);
			Log.d("WM FTP Client", "Revision 2");
			try
			{
				SQLRequest = "ALTER TABLE " + "Configuration" + " ADD COLUMN Name TEXT(255); ";
				db.execSQL(SQLRequest);
				Log.d("WM FTP Client", "Revision 2 performed");
				db.close();
				endResult = true;
			}
			catch (SQLException ex)
			{
				// The database is closed on both the success and the failure branch before
				// returning.
				Log.e("WM FTP Client", "Unable to modify the database: " + SQLRequest + " Exception: " + ex.getMessage());
				db.close();
			}
		}
		catch (SQLException ex)
		{
			Log.e("WM FTP Client", ex.getMessage());
		}
		return endResult;
	}
	static public boolean isTablet()
	{
		Context context = getApplicationContext();
		// The mask keeps only the size bits of screenLayout; both LARGE and XLARGE count as a
		// tablet.
		int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
	/**
	 * Adds the Directory column, with the same success and failure rules as UpdateDb_2.
	 */
	static public boolean UpdateDb_3()
	{
		boolean endResult = false;
		String SQLRequest = "";
		try
		{
			SQLiteDatabase db = getApplicationContext().openOrCreateDatabase("Android FTP Client.db", Context.MODE_PRIVATE, null);
			Log.d("WM FTP Client", "Revision 3");
			try
			{
				SQLRequest = "ALTER TABLE " + "Configuration" + " ADD COLUMN Directory TEXT(255); ";
				db.execSQL(SQLRequest);
				Log.d("WM FTP Client", "Revision 3 performed");
				db.close();
				endResult = true;
			}
			catch (SQLException ex)
			{
				Log.e("WM FTP Client", "Unable to modify the database: " + SQLRequest + " Exception: " + ex.getMessage());
				db.close();
			}
		}
		catch (SQLException ex)
		{
			Log.e("WM FTP Client", ex.getMessage());
		}
		return endResult;
	}
	/**
	 * Adds the LocalDirectory column, with the same success and failure rules as UpdateDb_2.
	 */
	static public boolean UpdateDb_4()
	{
		boolean endResult = false;
		String SQLRequest = "";
		try
		{
			SQLiteDatabase db = getApplicationContext().openOrCreateDatabase("Android FTP Client.db", Context.MODE_PRIVATE, null);
			Log.d("WM FTP Client", "Revision 4");
			try
			{
				SQLRequest = "ALTER TABLE " + "Configuration" + " ADD COLUMN LocalDirectory TEXT(255); ";
				db.execSQL(SQLRequest);
				Log.d("WM FTP Client", "Revision 4 performed");
				db.close();
				endResult = true;
			}
			catch (SQLException ex)
			{
				Log.e("WM FTP Client", "Unable to modify the database: " + SQLRequest + " Exception: " + ex.getMessage());
				db.close();
			}
		}
		catch (SQLException ex)
		{
			Log.e("WM FTP Client", ex.getMessage());
		}
		return endResult;
	}
}
