/*
 * Selection screen for one of twenty-seven entries of nameData.nakshatras, built like rasiactivity
 * but with nine rows, three-column button widths and smaller text. onCreate reads the gender extra
 * and derives contentHeight and screenWidth from the display. It then sizes the rows and labels
 * the buttons with those values, so the fields must be set before the helpers run. starname maps
 * the tapped button's id to 1 to 27 and opens babynamesactivity with that number, the gender and
 * menu code 3, leaving rasi at 0 and alphabet empty.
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

public class staractivity extends Activity {
    private int gender;
    /**
     * Label position used only by styleButtons, which resets it to 0 on each call.
     */
    private int nameIndex;
    private int screenWidth;
    private int contentHeight;
    /**
     * Used here only for the nakshatras array that labels the buttons.
     */
    BaseAstroActivity nameData = new BaseAstroActivity() {
    };
    public Bundle extras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star);
        extras = getIntent().getExtras();
        // The starting intent must carry extras, since getExtras returns null otherwise; a missing
        // gender key falls back to 0.
        gender = extras.getInt("gender", 0);
        LinearLayout LLStarr1 = (LinearLayout) findViewById(R.id.LLStarr1),
                LLStarr2 = (LinearLayout) findViewById(R.id.LLStarr2),
                LLStarr3 = (LinearLayout) findViewById(R.id.LLStarr3),
                LLStarr4 = (LinearLayout) findViewById(R.id.LLStarr4),
                LLStarr5 = (LinearLayout) findViewById(R.id.LLStarr5),
                LLStarr6 = (LinearLayout) findViewById(R.id.LLStarr6),
                LLStarr7 = (LinearLayout) findViewById(R.id.LLStarr7),
                LLStarr8 = (LinearLayout) findViewById(R.id.LLStarr8),
                LLStarr9 = (LinearLayout) findViewById(R.id.LLStarr9);
        Button btnStarHome = (Button) findViewById(R.id.btnStarhome),
                btnStar1 = (Button) findViewById(R.id.btnStar1),
                btnStar2 = (Button) findViewById(R.id.btnStar2),
                btnStar3 = (Button) findViewById(R.id.btnStar3),
                btnStar4 = (Button) findViewById(R.id.btnStar4),
                btnStar5 = (Button) findViewById(R.id.btnStar5),
                btnStar6 = (Button) findViewById(R.id.btnStar6),
                btnStar7 = (Button) findViewById(R.id.btnStar7),
                btnStar8 = (Button) findViewById(R.id.btnStar8),
                btnStar9 = (Button) findViewById(R.id.btnStar9),
                btnStar10 = (Button) findViewById(R.id.btnStar10),
                btnStar11 = (Button) findViewById(R.id.btnStar11),
                btnStar12 = (Button) findViewById(R.id.btnStar12),
                btnStar13 = (Button) findViewById(R.id.btnStar13),
                btnStar14 = (Button) findViewById(R.id.btnStar14),
                btnStar15 = (Button) findViewById(R.id.btnStar15),
                btnStar16 = (Button) findViewById(R.id.btnStar16),
                btnStar17 = (Button) findViewById(R.id.btnStar17),
                btnStar18 = (Button) findViewById(R.id.btnStar18),
                btnStar19 = (Button) findViewById(R.id.btnStar19),
                btnStar20 = (Button) findViewById(R.id.btnStar20),
                btnStar21 = (Button) findViewById(R.id.btnStar21),
                btnStar22 = (Button) findViewById(R.id.btnStar22),
                btnStar23 = (Button) findViewById(R.id.btnStar23),
                btnStar24 = (Button) findViewById(R.id.btnStar24),
                btnStar25 = (Button) findViewById(R.id.btnStar25),
                btnStar26 = (Button) findViewById(R.id.btnStar26),
                btnStar27 = (Button) findViewById(R.id.btnStar27);
        TextView txtStarHead = (TextView) findViewById(R.id.txtStarHead);
        LinearLayout.LayoutParams llParams1 = new LinearLayout.LayoutParams(5, 5);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int headerHeight = dm.heightPixels / 6;
        // On a 1920 by 1080 display this gives a 320-pixel header, 1600 pixels of content and a
        // screen width of 1080, the values the helpers below read.
        contentHeight = dm.heightPixels - headerHeight;
        screenWidth = dm.widthPixels;
        llParams1.height = headerHeight;
        llParams1.width = LinearLayout.LayoutParams.MATCH_PARENT;
        txtStarHead.setLayoutParams(llParams1);
        // Nine rows are sized and twenty-seven buttons are styled in id order, so btnStarK gets
        // nakshatras entry K - 1.
        setupLayouts(LLStarr1, LLStarr2, LLStarr3, LLStarr4, LLStarr5, LLStarr6, LLStarr7, LLStarr8, LLStarr9);
        styleButtons(btnStar1, btnStar2, btnStar3, btnStar4, btnStar5, btnStar6, btnStar7, btnStar8, btnStar9, btnStar10, btnStar11, btnStar12, btnStar13, btnStar14, btnStar15, btnStar16, btnStar17, btnStar18, btnStar19, btnStar20, btnStar21, btnStar22, btnStar23, btnStar24, btnStar25, btnStar26, btnStar27);
        LinearLayout.LayoutParams lvParamsbtn1 = new LinearLayout.LayoutParams(5, 5);
        // The home button is a twelfth of the content height, for example 1600 / 12 = 133 pixels,
        // and half the width less 10.
        lvParamsbtn1.height = contentHeight / 12;
        lvParamsbtn1.leftMargin = 5;
        lvParamsbtn1.topMargin = 3;
        lvParamsbtn1.width = (dm.widthPixels / 2) - 10;
        btnStarHome.setLayoutParams(lvParamsbtn1);
        btnStarHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setting a result means a starter that asked for one receives
                // RESULT_CANCELED.
                finish();
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void setupLayouts(LinearLayout... layouts) {
        for (LinearLayout layout : layouts) {
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(5, 5);
            lParams.topMargin = 3;
            // Each row gets a thirteenth of the content height less 10: 1600 / 13 - 10 = 113
            // pixels, plus a 3-pixel top margin, so nine rows take 1044 of the 1600.
            lParams.height = contentHeight / 13 - 10;
            lParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layout.setLayoutParams(lParams);
        }
    }

    private void styleButtons(Button... buttons) {
        // Reset here so that a second call starts labelling from the first entry again.
        nameIndex = 0;
        for (Button button : buttons) {
            LinearLayout.LayoutParams lvParamsbtn1 = new LinearLayout.LayoutParams(5, 5);
            lvParamsbtn1.height = LinearLayout.LayoutParams.MATCH_PARENT;
            // A third of the width less 10, for example 350 on 1080 pixels; with 5-pixel right
            // margins, three buttons need 1065.
            lvParamsbtn1.width = (screenWidth / 3 - 10);
            lvParamsbtn1.rightMargin = 5;
            button.setLayoutParams(lvParamsbtn1);
            button.setBackgroundResource(R.drawable.gradient);
            // nakshatras needs at least as many entries as there are buttons, twenty-seven here,
            // or this lookup throws ArrayIndexOutOfBoundsException.
            button.setText(nameData.nakshatras[nameIndex]);
            button.setTextColor(Color.YELLOW);
            // setTextSize(float) is in scaled pixels; 12 here against 20 on the rasiactivity
            // buttons, which are half the screen wide rather than a third.
            button.setTextSize(12.0f);
            nameIndex++;
        }
    }

    /**
     * Has the View-argument signature that layout onClick attributes call; no listener is set on
     * the numbered buttons in code.
     */
    public void starname(View view) {
        int star = 0;
        // An id outside the 27 cases leaves star at 0. The numbers are 1-based, so btnStar10 sends
        // 10 while its label is nakshatras[9].
        switch (view.getId()) {
            case R.id.btnStar1:
                star = 1;
                break;
            case R.id.btnStar2:
                star = 2;
                break;
            case R.id.btnStar3:
                star = 3;
                break;
            case R.id.btnStar4:
                star = 4;
                break;
            case R.id.btnStar5:
                star = 5;
                break;
            case R.id.btnStar6:
                star = 6;
                break;
            case R.id.btnStar7:
                star = 7;
                break;
            case R.id.btnStar8:
                star = 8;
                break;
            case R.id.btnStar9:
                star = 9;
                break;
            case R.id.btnStar10:
                star = 10;
                break;
            case R.id.btnStar11:
                star = 11;
                break;
            case R.id.btnStar12:
                star = 12;
                break;
            case R.id.btnStar13:
                star = 13;
                break;
            case R.id.btnStar14:
                star = 14;
                break;
            case R.id.btnStar15:
                star = 15;
                break;
            case R.id.btnStar16:
                star = 16;
                break;
            case R.id.btnStar17:
                star = 17;
                break;
            case R.id.btnStar18:
                star = 18;
                break;
            case R.id.btnStar19:
                star = 19;
                break;
            case R.id.btnStar20:
                star = 20;
                break;
            case R.id.btnStar21:
                star = 21;
                break;
            case R.id.btnStar22:
                star = 22;
                break;
            case R.id.btnStar23:
                star = 23;
                break;
            case R.id.btnStar24:
                star = 24;
                break;
            case R.id.btnStar25:
                star = 25;
                break;
            case R.id.btnStar26:
                star = 26;
                break;
            case R.id.btnStar27:
                star = 27;
                break;
        }
        Intent intent = new Intent(getBaseContext(), babynamesactivity.class);
        // Uses the same keys as the rasi screen, with rasi fixed at 0 and star carrying the
        // choice; request code 102 matches the one rasiactivity uses.
        intent.putExtra("mainmenu", 3);
        intent.putExtra("gender", gender);
        intent.putExtra("rasi", 0);
        intent.putExtra("star", star);
        intent.putExtra("alphabet", "");
        startActivityForResult(intent, 102);
    }
}
