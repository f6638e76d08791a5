/*
 * Shared helpers for the name-listing screens. They resize and restyle table-like rows, open the
 * name database from external storage, and check connectivity. applyColumnWidths walks a row's
 * view tree and gives each text cell a width taken from an array by the cell's position.
 * openAstroDatabase returns a database handle, or null after telling the user the file is absent.
 * The class is abstract but has no abstract methods, so the shown activities hold anonymous
 * subclasses of it as helper objects.
 */
package ace.astrostar_babynames;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public abstract class BaseAstroActivity extends Activity {
    /**
     * Each array is built by splitting a comma-separated literal, giving 12 and 27 entries.
     */
    public String[] zodiacSigns = "Aries,Taurus,Gemini,Cancer,Leo,Virgo,Libra,Scorpio,Sagittarius,Capricorn,Aquarius,Pisces".split(",");
    public String[] nakshatras = "Ashwini,Bharani,Krittika,Rohini,Mrigashirsha,Ardra,Punarvasu,Pushya,Ashlesha,Magha,Purva Phalguni,Uttara Phalguni,Hasta,Chitra,Swati,Vishakha,Anuradha,Jyeshta,Mula,Purvashadha,Uttarashadha,Shravana,Dhanistha,Shatabhisha,Purva Bhadrapada,Uttara Bhadrapada,Revati".split(",");

    /**
     * The method recurses into nested groups, so the index into columnWidths is the child's
     * position within its own parent and restarts at 0 in each group. columnWidths needs at least
     * as many entries as any group has children, or the lookup throws. Text starting with
     * whitespace is trimmed. Every non-empty cell gets the default typeface at size 14, while
     * empty cells keep their style but still get a width.
     */
    public void applyColumnWidths(int[] columnWidths, ViewGroup layout) {
        for (int index = 0; index < layout.getChildCount(); ++index) {
            if (layout.getChildAt(index) instanceof ViewGroup)
                applyColumnWidths(columnWidths, (ViewGroup) layout.getChildAt(index));
            else if (layout.getChildAt(index) instanceof TextView) {
                TextView cell = (TextView) layout.getChildAt(index);
                if (cell.getText().toString().length() > 0) {
                    if (Character.isSpace(cell.getText().toString().charAt(0))) {
                        cell.setText(cell.getText().toString().trim());
                        cell.setTypeface(Typeface.DEFAULT);
                        cell.setTextSize(14);
                    } else {
                        cell.setTypeface(Typeface.DEFAULT);
                        cell.setTextSize(14);
                    }
                }
                // The constructor sizes are overwritten: the width comes from the array and the
                // height wraps the text.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(5, 5);
                params.width = columnWidths[index];
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                cell.setLayoutParams(params);
            }
        }
    }

    public void applyTextStyle(TextView... controls) {
        for (TextView control : controls) {
            control.setTypeface(Typeface.DEFAULT);
            control.setTextSize(14);
        }
    }

    /**
     * mode is a folder name under the external storage root, so "x" gives <root>/x/astrosoft.jet.
     * Callers must handle null, which is returned after a toast when the file is absent. The
     * existence check keeps openOrCreateDatabase from creating an empty file.
     */
    public SQLiteDatabase openAstroDatabase(String mode) {
        String path = "/" + mode + "/astrosoft.jet";
        File dataFile = new File(Environment.getExternalStorageDirectory(), path);
        if (!dataFile.exists()) {
            Toast.makeText(this, "Data file not exist", Toast.LENGTH_LONG).show();
            return null;
        } else
            return SQLiteDatabase.openOrCreateDatabase(dataFile, null);
    }

    /**
     * Both a missing active network and any exception from the manager yield false.
     */
    public Boolean isNetworkAvailable(ConnectivityManager mgr) {
        try {
            NetworkInfo networkInfo = mgr.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean hasInternetAccess(Context context, ConnectivityManager mgr) {
        try {
            if (isNetworkAvailable(mgr)) {
                // Sends two pings with a two-second wait and blocks the calling thread until the
                // process exits; exit code 0 means a reply came back.
                Process ipProcess = Runtime.getRuntime().exec("ping -c 2 -W 2 www.google.com");
                ipProcess.waitFor();
                return ipProcess.exitValue() == 0;
            } else
                return false;

        } catch (IOException e) {
            return true;
        } catch (InterruptedException e) {
            return true;
        }
    }
}
