/*
 * Home screen that first makes sure a bundled raw resource has been copied to a file under
 * external storage, then sizes its header, two button rows and five buttons from the display's
 * pixel metrics. The four menu handlers all lead to startGender. It opens genderactivity with a
 * menu code from 1 to 4 and neutral values in the other extras, but only when networkHelper
 * reports internet access or the ad banner already has a height. Back, from the system key or the
 * exit button, opens contactactivity and then finishes this screen.
 */
package ace.astrostar_babynames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class mainactivity extends Activity {

    private String storageDir;
    /**
     * Anonymous subclass instance used in this file only to call hasInternetAccess from
     * startGender; it is never started as an activity.
     */
    BaseAstroActivity networkHelper = new BaseAstroActivity() {
    };
    private Banner banner;
    public Bundle extras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        extras = getIntent().getExtras();
        // Built on each creation and used as the directory for the data file.
        storageDir = Environment.getExternalStorageDirectory().toString() + "/" + getResources().getString(R.string.app_path);
        File f = new File(storageDir);
        // mkdir makes only the last directory in the path; if it does not succeed, createNewFile
        // below throws and the catch branch shows the toast.
        if (!f.exists())
            f.mkdir();
        // Concatenating the File uses its path string, so this names storageDir plus
        // "/astrosoft.jet".
        File file = new File(f + "/astrosoft.jet");
        // Replace an incomplete copy of the bundled data file
        if (file.exists() && file.length() < 3000000) {
            // A file of 2,500,000 bytes is deleted and rewritten here, while one of 3,000,000
            // bytes or more is kept as it is and nothing is copied.
            file.delete();
            InputStream in = null;
            OutputStream outs = null;
            try {
                in = getResources().openRawResource(R.raw.astrosft);
                file.createNewFile();
                outs = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int len;
                // Each read returns up to 8192 bytes and returns -1 at the end; writing only len
                // bytes keeps the last, shorter chunk from carrying stale bytes left in the
                // buffer.
                while ((len = in.read(buffer, 0, buffer.length)) != -1) {
                    outs.write(buffer, 0, len);
                }
                outs.flush();
                outs.close();
                in.close();

            } catch (IOException e) {
                // A partial copy is removed, so the lists report the data file as missing.
                file.delete();
                Toast.makeText(this, "Data file not copied", Toast.LENGTH_LONG).show();
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e1) {
                    }
                }
                if (outs != null) {
                    try {
                        outs.close();
                    } catch (IOException e1) {
                    }
                }
            } finally {
                // Ensure that the streams are closed even if there's an exception.
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (outs != null) {
                        outs.close();
                    }
                } catch (IOException e1) {
                }
            }

        } else if (!file.exists()) {
            InputStream in = null;
            OutputStream outs = null;
            try {
                in = getResources().openRawResource(R.raw.astrosft);
                file.createNewFile();
                outs = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer, 0, buffer.length)) != -1) {
                    outs.write(buffer, 0, len);
                }
                outs.flush();
                outs.close();
                in.close();

            } catch (IOException e) {
                // A partial copy is removed, so the lists report the data file as missing.
                file.delete();
                Toast.makeText(this, "Data file not copied", Toast.LENGTH_LONG).show();
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e1) {
                    }
                }
                if (outs != null) {
                    try {
                        outs.close();
                    } catch (IOException e1) {
                    }
                }
            } finally {
                // Ensure that the streams are closed even if there's an exception.
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (outs != null) {
                        outs.close();
                    }
                } catch (IOException e1) {
                }
            }
        }
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        // The banner is kept as a field because startGender uses its measured height as a second
        // way through.
        banner = (Banner) findViewById(R.id.startAppBannerMain);

        LinearLayout LLMainr1 = (LinearLayout) findViewById(R.id.LLMainr1),
                LLMainr2 = (LinearLayout) findViewById(R.id.LLMainr2);
        Button btnBirth = (Button) findViewById(R.id.btnBirth),
                btnAlphabet = (Button) findViewById(R.id.btnAlphabet),
                btnRasi = (Button) findViewById(R.id.btnRasi),
                btnStar = (Button) findViewById(R.id.btnStar),
                btnMExit = (Button) findViewById(R.id.btnMexit);
        TextView txtMHead = (TextView) findViewById(R.id.txtMHead);
        // The 5x5 size passed to each LayoutParams constructor is overwritten right after, so only
        // the assigned heights, widths and margins take effect.
        LinearLayout.LayoutParams llParams1 = new LinearLayout.LayoutParams(5, 5);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The header takes a sixth of the display height and the rest goes to the rows: on a
        // 1920-pixel-high screen the header is 320, 1600 is left, and each row is 1600 / 3 - 10 =
        // 523.
        int headerHeight = dm.heightPixels / 6;
        int contentHeight = dm.heightPixels - headerHeight;
        llParams1.height = headerHeight;
        llParams1.width = LinearLayout.LayoutParams.MATCH_PARENT;
        txtMHead.setLayoutParams(llParams1);
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(5, 5);
        lParams.topMargin = 5;
        lParams.height = contentHeight / 3 - 10;
        lParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        LLMainr1.setLayoutParams(lParams);
        LinearLayout.LayoutParams lvParamsbtn = new LinearLayout.LayoutParams(5, 5);
        lvParamsbtn.height = LinearLayout.LayoutParams.MATCH_PARENT;
        // Birth and alphabet share the first row at half the width less 10 each: on 1080 pixels
        // that is 530, then a 5-pixel margin, then 530.
        lvParamsbtn.width = dm.widthPixels / 2 - 10;
        btnBirth.setLayoutParams(lvParamsbtn);
        LinearLayout.LayoutParams lvParamsbtn1 = new LinearLayout.LayoutParams(5, 5);
        lvParamsbtn1.height = LinearLayout.LayoutParams.MATCH_PARENT;
        lvParamsbtn1.leftMargin = 5;
        lvParamsbtn1.width = dm.widthPixels / 2 - 10;
        btnAlphabet.setLayoutParams(lvParamsbtn1);
        LinearLayout.LayoutParams lSParams = new LinearLayout.LayoutParams(5, 5);
        lSParams.topMargin = 5;
        lSParams.height = contentHeight / 3 - 10;
        lSParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        LLMainr2.setLayoutParams(lSParams);
        LinearLayout.LayoutParams lvParamsbtn2 = new LinearLayout.LayoutParams(5, 5);
        lvParamsbtn2.height = LinearLayout.LayoutParams.MATCH_PARENT;
        // The second row splits the width 2:2:1. On 1080 pixels rasi and star get 422 each and
        // exit gets 206; with two 5-pixel margins that is 1060 in total.
        lvParamsbtn2.width = dm.widthPixels * 2 / 5 - 10;
        btnRasi.setLayoutParams(lvParamsbtn2);
        LinearLayout.LayoutParams lvParamsbtn3 = new LinearLayout.LayoutParams(5, 5);
        lvParamsbtn3.leftMargin = 5;
        lvParamsbtn3.height = LinearLayout.LayoutParams.MATCH_PARENT;
        lvParamsbtn3.width = dm.widthPixels * 2 / 5 - 10;
        btnStar.setLayoutParams(lvParamsbtn3);
        LinearLayout.LayoutParams lvParamsbtn4 = new LinearLayout.LayoutParams(5, 5);
        lvParamsbtn4.height = LinearLayout.LayoutParams.MATCH_PARENT;
        lvParamsbtn4.leftMargin = 5;
        lvParamsbtn4.width = dm.widthPixels / 5 - 10;
        btnMExit.setLayoutParams(lvParamsbtn4);
        // Only the exit button gets a listener in code, and it goes through onBackPressed, so exit
        // and the system back key take the same path.
        btnMExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Keeps the display on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    public void onBackPressed() {
        // Order: contactactivity is launched, the StartApp SDK is told of the back press, and then
        // super.onBackPressed and finish close this screen.
        startActivityForResult(new Intent(this, contactactivity.class),
                105);
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
        finish();
    }

    /**
     * Each of these four handlers has the public void name(View) signature that a layout onClick
     * attribute needs. Each passes a fixed menu code: 1 here, 2 for alphapet, 3 for rasi and 4 for
     * star.
     */
    public void horos(View view) {
        startGender(1);
    }

    public void alphapet(View view) {
        startGender(2);
    }

    public void rasi(View view) {
        startGender(3);
    }

    public void star(View view) {
        startGender(4);
    }

    public void startGender(int menuCode) {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getHeight is 0 until the banner has been laid out, so a tap before the first layout pass
        // depends on hasInternetAccess alone.
        if (networkHelper.hasInternetAccess(this, cm) || banner.getHeight() > 0) {

            Intent intent = new Intent(getBaseContext(), genderactivity.class);
            // menuCode records which menu started the flow. Gender, rasi and star start at 0 and
            // alphabet at an empty string; these are the same keys that rasiactivity and
            // staractivity later fill in.
            intent.putExtra("mainmenu", menuCode);
            intent.putExtra("gender", 0);
            intent.putExtra("rasi", 0);
            intent.putExtra("star", 0);
            intent.putExtra("alphabet", "");
            startActivityForResult(intent, 101);
        } else {
            Toast.makeText(this, "\n\tInternet Not Available...,\t\n\t", Toast.LENGTH_LONG).show();
        }
    }
}
