/*
 * Selection screen for one of twelve entries of nameData.zodiacSigns. It reads the gender extra,
 * sizes a header, six rows and the home button from the display metrics, then labels and styles
 * the twelve buttons. Tapping one calls rasiname, which maps the button id to 1 to 12. It then
 * opens babynamesactivity with that number, the gender and menu code 3, leaving the other extras
 * at zero or empty. The home button only finishes the screen.
 */
package ace.astrostar_babynames;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class rasiactivity extends Activity {
    private int gender;
    /**
     * contentHeight and screenWidth are set in onCreate before setupLayouts and styleButtons run,
     * because both helpers read them; calling either helper earlier would size views from 0.
     */
    private int contentHeight;
    private int screenWidth;
    /**
     * Used here only for its zodiacSigns array, which supplies the button labels.
     */
    BaseAstroActivity nameData = new BaseAstroActivity() {
    };
    public Bundle extras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rasi);
        extras = getIntent().getExtras();
        // getExtras returns null when the starting intent has no extras, so this screen must be
        // started with an intent that carries them; a missing gender key falls back to 0.
        gender = extras.getInt("gender", 0);
        LinearLayout LLRasir1 = (LinearLayout) findViewById(R.id.LLRasir1),
                LLRasir2 = (LinearLayout) findViewById(R.id.LLRasir2),
                LLRasir3 = (LinearLayout) findViewById(R.id.LLRasir3),
                LLRasir4 = (LinearLayout) findViewById(R.id.LLRasir4),
                LLRasir5 = (LinearLayout) findViewById(R.id.LLRasir5),
                LLRasir6 = (LinearLayout) findViewById(R.id.LLRasir6);
        Button btnRasiHome = (Button) findViewById(R.id.btnRasihome),
                btnRasi1 = (Button) findViewById(R.id.btnRasi1),
                btnRasi2 = (Button) findViewById(R.id.btnRasi2),
                btnRasi3 = (Button) findViewById(R.id.btnRasi3),
                btnRasi4 = (Button) findViewById(R.id.btnRasi4),
                btnRasi5 = (Button) findViewById(R.id.btnRasi5),
                btnRasi6 = (Button) findViewById(R.id.btnRasi6),
                btnRasi7 = (Button) findViewById(R.id.btnRasi7),
                btnRasi8 = (Button) findViewById(R.id.btnRasi8),
                btnRasi9 = (Button) findViewById(R.id.btnRasi9),
                btnRasi10 = (Button) findViewById(R.id.btnRasi10),
                btnRasi11 = (Button) findViewById(R.id.btnRasi11),
                btnRasi12 = (Button) findViewById(R.id.btnRasi12);
        TextView txtRHead = (TextView) findViewById(R.id.txtRHead);
        LinearLayout.LayoutParams llParams1 = new LinearLayout.LayoutParams(5, 5);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int headerHeight = dm.heightPixels / 6;
        contentHeight = dm.heightPixels - headerHeight;
        screenWidth = dm.widthPixels;
        llParams1.height = headerHeight;
        llParams1.width = LinearLayout.LayoutParams.MATCH_PARENT;
        txtRHead.setLayoutParams(llParams1);
        // Views are passed in id order, so styleButtons gives the k-th button zodiacSigns entry k
        // - 1.
        setupLayouts(LLRasir1, LLRasir2, LLRasir3, LLRasir4, LLRasir5, LLRasir6);
        styleButtons(btnRasi1, btnRasi2, btnRasi3, btnRasi4, btnRasi5, btnRasi6, btnRasi7, btnRasi8, btnRasi9, btnRasi10, btnRasi11, btnRasi12);
        LinearLayout.LayoutParams lvParamsbtn1 = new LinearLayout.LayoutParams(5, 5);
        // With 1600 pixels of content, the home button is 160 high and, on a 1080-wide screen,
        // 1080 / 2 - 10 = 530 wide.
        lvParamsbtn1.height = contentHeight / 10;
        lvParamsbtn1.leftMargin = 5;
        lvParamsbtn1.topMargin = 5;
        lvParamsbtn1.width = (dm.widthPixels / 2) - 10;
        btnRasiHome.setLayoutParams(lvParamsbtn1);
        btnRasiHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void setupLayouts(LinearLayout... layouts) {
        for (LinearLayout layout : layouts) {
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(5, 5);
            lParams.topMargin = 3;
            // Each row gets a ninth of the content height less 10, for example 1600 / 9 - 10 = 167
            // pixels, with a 3-pixel gap above it.
            lParams.height = contentHeight / 9 - 10;
            lParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layout.setLayoutParams(lParams);
        }
    }

    private void styleButtons(Button... buttons) {
        // i walks zodiacSigns in step with the button list, so the array needs at least as many
        // entries as there are buttons, twelve here, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        int i = 0;
        for (Button button : buttons) {
            LinearLayout.LayoutParams lvParamsbtn1 = new LinearLayout.LayoutParams(5, 5);
            lvParamsbtn1.height = LinearLayout.LayoutParams.MATCH_PARENT;
            // Half the screen width less 10, for example 530 on a 1080-pixel screen, with a
            // 5-pixel right margin.
            lvParamsbtn1.width = (screenWidth / 2 - 10);
            lvParamsbtn1.rightMargin = 5;
            button.setLayoutParams(lvParamsbtn1);
            button.setBackgroundResource(R.drawable.gradient);
            button.setText(nameData.zodiacSigns[i]);
            button.setTextColor(Color.YELLOW);
            button.setTextSize(20.0f);
            i++;
        }
    }

    /**
     * Has the View-argument signature that layout onClick attributes call; no listener is set on
     * the numbered buttons in code.
     */
    public void rasiname(View view) {
        int rasi = 0;
        // An id outside the twelve cases leaves rasi at 0. The numbers are 1-based, so btnRasi5,
        // labelled with zodiacSigns[4], sends 5.
        switch (view.getId()) {
            case R.id.btnRasi1:
                rasi = 1;
                break;
            case R.id.btnRasi2:
                rasi = 2;
                break;
            case R.id.btnRasi3:
                rasi = 3;
                break;
            case R.id.btnRasi4:
                rasi = 4;
                break;
            case R.id.btnRasi5:
                rasi = 5;
                break;
            case R.id.btnRasi6:
                rasi = 6;
                break;
            case R.id.btnRasi7:
                rasi = 7;
                break;
            case R.id.btnRasi8:
                rasi = 8;
                break;
            case R.id.btnRasi9:
                rasi = 9;
                break;
            case R.id.btnRasi10:
                rasi = 10;
                break;
            case R.id.btnRasi11:
                rasi = 11;
                break;
            case R.id.btnRasi12:
                rasi = 12;
                break;
        }
        Intent intent = new Intent(getBaseContext(), babynamesactivity.class);
        // Uses the same extra keys that mainactivity sends; here rasi carries the choice and star
        // stays 0.
        intent.putExtra("mainmenu", 3);
        intent.putExtra("gender", gender);
        intent.putExtra("rasi", rasi);
        intent.putExtra("star", 0);
        intent.putExtra("alphabet", "");
        startActivityForResult(intent, 102);
    }
}
