/*
 * Lets the user pick boy or girl and then opens the screen chosen by the mainmenu extra. It passes
 * gender 1 or 2 along with zeroed rasi and star and an empty alphabet. onCreate sizes the title
 * and buttons from the screen metrics. startNextActivity checks connectivity and the ad banner
 * before moving on, and this screen finishes either way.
 */
package ace.astrostar_babynames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.ads.banner.Banner;

public class genderactivity extends Activity {
	public Bundle extras;
	Banner adBanner;
	/**
	 * Anonymous subclass used only for its hasInternetAccess check.
	 */
	BaseAstroActivity connectionHelper = new BaseAstroActivity() {
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gender);
		extras = getIntent().getExtras();
		Button boy = (Button) findViewById(R.id.btnGboy);
		Button girl = (Button) findViewById(R.id.btnGgirl);
		Button home = (Button) findViewById(R.id.btnGhome);
		adBanner = (Banner) findViewById(R.id.startAppBannerGender);
		TextView mainmenu = (TextView) findViewById(R.id.txtMHead);

		LayoutParams lp = new LayoutParams(5, 5);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The title takes a sixth of the screen height and the rest, contentHeight, sizes the
		// buttons: on a 1920 px tall screen that is 320, leaving 1600, so boy and girl are 390 high
		// and home 256.
		int titleHeight = (metrics.heightPixels) / 6;
		int contentHeight = (metrics.heightPixels - titleHeight);
		lp.height = titleHeight;
		lp.width = LayoutParams.FILL_PARENT;
		mainmenu.setLayoutParams(lp);
		lp = new LayoutParams(5, 5);
		lp.height = contentHeight / 6 - 10;
		lp.width = metrics.widthPixels / 2 - 10;
		home.setLayoutParams(lp);
		lp = new LayoutParams(5, 5);
		lp.height = contentHeight / 4 - 10;
		lp.leftMargin = 5;
		lp.width = metrics.widthPixels / 2 - 10;
		boy.setLayoutParams(lp);
		lp = new LayoutParams(5, 5);
		lp.height = contentHeight / 4 - 10;
		lp.leftMargin = 5;
		lp.width = metrics.widthPixels / 2 - 10;
		girl.setLayoutParams(lp);
		// These params replace the ones set on home above; here its width is derived from
		// contentHeight, not from the screen width.
		lp = new LayoutParams(5, 5);
		lp.height = contentHeight / 6 - 10;
		lp.width = contentHeight / 2 - 10;
		lp.leftMargin = 5;

		home.setLayoutParams(lp);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	public void boy(View v) {
		startNextActivity(1);
	}

	public void girl(View v) {
		startNextActivity(2);
	}

	public void closeall(View v) {
		finish();
	}

	/**
	 * Leaves with a toast only when hasInternetAccess returns false and the banner has no measured
	 * height, so a banner that has already laid out lets the user through. Otherwise mainmenu 4, 3
	 * and 2 open the star, rasi and alphabet screens. Any other value, including a missing extra
	 * read as 0, opens birthactivity.
	 */
	public void startNextActivity(int gender) {
		Intent i = null;
		ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (!connectionHelper.hasInternetAccess(this, connManager) && adBanner.getMeasuredHeight() <= 0) {
			Toast.makeText(this, "\n\tInternet Not Available...,\t\n\t",
					Toast.LENGTH_LONG).show();
			finish();
		} else {
			int mainmenu = extras.getInt("mainmenu");
			if (mainmenu == 4)
				i = new Intent(getBaseContext(), staractivity.class);
			else if (mainmenu == 3)
				i = new Intent(getBaseContext(), rasiactivity.class);
			else if (mainmenu == 2)
				i = new Intent(getBaseContext(), alphabetactivity.class);
			else
				i = new Intent(getBaseContext(), birthactivity.class);
			i.putExtra("mainmenu", mainmenu);
			i.putExtra("gender", gender);
			i.putExtra("rasi", 0);
			i.putExtra("star", 0);
			i.putExtra("alphabet", "");
			startActivityForResult(i, 102);
			// Finishing right after the start takes this screen off the back stack, so going back
			// from the next screen skips it.
			finish();
		}
	}
}
