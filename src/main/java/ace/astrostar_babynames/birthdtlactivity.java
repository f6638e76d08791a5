/*
 * Shows the rasi and star names for the numbers computed by birthactivity, and offers two buttons
 * that open babynamesactivity with names by rasi or by star. onCreate reads mainmenu, gender, rasi
 * and star once from the intent and sizes the buttons from the screen metrics. The button handlers
 * forward those values.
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
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

public class birthdtlactivity extends Activity {
	int mainmenu;
	int gender;
	int rasi;
	int star;
	public Bundle extras;
	private TextView rasiLabel, starLabel, rasiValueLabel, starValueLabel;
	private Button homeButton, rasiButton, starButton;
	/**
	 * Used here only for its zodiacSigns and nakshatras arrays, and unlike birthactivity's helper
	 * it gets no base context.
	 */
	private BaseAstroActivity nameData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_birthdtl);
		extras = getIntent().getExtras();
		// birthactivity puts no mainmenu extra, so when this screen is opened from there the value
		// stays 0 and is forwarded as 0.
		mainmenu = extras.getInt("mainmenu", 0);
		gender = extras.getInt("gender", 0);
		rasi = extras.getInt("rasi", 0);
		star = extras.getInt("star", 0);
		nameData = new BaseAstroActivity() {
		};
		rasiLabel = (TextView) findViewById(R.id.lblBrasi);
		rasiValueLabel = (TextView) findViewById(R.id.lblBrasi1);
		starLabel = (TextView) findViewById(R.id.lblBstar);
		starValueLabel = (TextView) findViewById(R.id.lblBstar1);

		rasiButton = (Button) findViewById(R.id.btnBDRasi);
		starButton = (Button) findViewById(R.id.btnBDStar);
		rasiButton.setTextColor(Color.YELLOW);
		rasiButton.setTextSize(16);
		starButton.setTextColor(Color.YELLOW);
		starButton.setTextSize(16);
		homeButton = (Button) findViewById(R.id.btnBDHome);
		rasiLabel.setText("Baby's Birth Rasi : ");
		starLabel.setText("Baby's Birth Star : ");

		// rasi runs from 1 to 12 and star from 1 to 27, hence the -1 to index the arrays.
		rasiValueLabel.setText(nameData.zodiacSigns[rasi - 1]);
		starValueLabel.setText(nameData.nakshatras[star - 1]);
		rasiLabel.setTextSize(16);
		rasiValueLabel.setTextSize(16);
		starLabel.setTextSize(16);
		starValueLabel.setTextSize(16);
		rasiButton.setText("Show Name as Per Rasi");
		starButton.setText("Show Name as Per Star");
		// Buttons are a tenth of the screen height. Home takes half the width and the two name
		// buttons fill the parent, so a 1080 x 1920 screen gives 192 high and home 540 wide.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int buttonHeight = (metrics.heightPixels) / 10;
		int buttonWidth = (metrics.widthPixels) / 2;
		LayoutParams lp = new LayoutParams(5, 5);
		lp.height = buttonHeight;
		lp.width = buttonWidth;
		lp.leftMargin = 5;

		homeButton.setLayoutParams(lp);
		lp = new LayoutParams(5, 5);
		lp.topMargin = 5;
		lp.height = buttonHeight;
		lp.width = LayoutParams.MATCH_PARENT;
		starButton.setLayoutParams(lp);
		starButton.setBackgroundResource(R.drawable.gradient);
		starButton.setTextSize(16);
		lp = new LayoutParams(5, 5);
		lp.topMargin = 5;
		lp.height = buttonHeight;
		lp.width = LayoutParams.MATCH_PARENT;
		rasiButton.setLayoutParams(lp);
		rasiButton.setBackgroundResource(R.drawable.gradient);
		rasiButton.setTextSize(16);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	}

	/**
	 * Requests names by rasi and sends star as 0, so only one of the two is set. starname does the
	 * opposite.
	 */
	public void rasiname(View v) {
		Intent i = new Intent(getBaseContext(), babynamesactivity.class);
		i.putExtra("mainmenu", mainmenu);
		i.putExtra("gender", gender);
		i.putExtra("rasi", rasi);
		i.putExtra("star", 0);
		i.putExtra("alphabet", "");
		startActivityForResult(i, 102);
	}

	public void starname(View v) {
		Intent i = new Intent(getBaseContext(), babynamesactivity.class);
		i.putExtra("mainmenu", mainmenu);
		i.putExtra("gender", gender);
		i.putExtra("rasi", 0);
		i.putExtra("star", star);
		i.putExtra("alphabet", "");
		startActivityForResult(i, 102);
	}

	public void closeall(View v) {
		finish();
	}
}
