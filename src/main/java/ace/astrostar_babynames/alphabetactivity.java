/*
 * Shows a screen-sized grid of 26 letter buttons from which the user picks a first letter for baby
 * names. onCreate reads the gender passed in and measures the display. It reserves a sixth of the
 * height for the header and derives one square size used for the four row layouts and the letter
 * buttons. Tapping a letter calls alphaname, which forwards the gender and the chosen letter to
 * babynamesactivity with rasi and star left at 0, so that screen filters by letter only. The home
 * button just finishes the activity.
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

public class alphabetactivity extends Activity {
	
	/**
	 * Gender code from the launching intent, defaulting to 0, passed on unchanged to the name
	 * list.
	 */
	private int gender;
	/**
	 * Height shared by the letter rows; it must be set before styleLayouts runs, since that method
	 * reads it.
	 */
	private int layoutHeight;
	/**
	 * Display height below the header, and full display width, both in pixels.
	 */
	private int screenHeight, screenWidth;
	public Bundle extras;
	BaseAstroActivity helper = new BaseAstroActivity() {};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alphabet);
		// The launching intent must carry extras; without them getExtras returns null and the next
		// line throws.
		extras = getIntent().getExtras();
		this.gender   	= extras.getInt("gender",0);
		LinearLayout R1  	= (LinearLayout) findViewById(R.id.LLAlphar1);
        LinearLayout R2 	= (LinearLayout) findViewById(R.id.LLAlphar2);
        LinearLayout R3 	= (LinearLayout) findViewById(R.id.LLAlphar3);
        LinearLayout R4 	= (LinearLayout) findViewById(R.id.LLAlphar4);
        Button btnHome = (Button) findViewById(R.id.btnAlphome);
        Button btnA = (Button) findViewById(R.id.btnAlpA);
        Button btnB = (Button) findViewById(R.id.btnAlpB);
        Button btnC = (Button) findViewById(R.id.btnAlpC);
        Button btnD = (Button) findViewById(R.id.btnAlpD);
        Button btnE = (Button) findViewById(R.id.btnAlpE);
        Button btnF = (Button) findViewById(R.id.btnAlpF);
        Button btnG = (Button) findViewById(R.id.btnAlpG);
        Button btnH = (Button) findViewById(R.id.btnAlpH);
        Button btnI = (Button) findViewById(R.id.btnAlpI);
        Button btnJ = (Button) findViewById(R.id.btnAlpJ);
        Button btnK = (Button) findViewById(R.id.btnAlpK);
        Button btnL = (Button) findViewById(R.id.btnAlpL);
        
        Button btnM = (Button) findViewById(R.id.btnAlpM);
        Button btnN = (Button) findViewById(R.id.btnAlpN);
        Button btnO = (Button) findViewById(R.id.btnAlpO);
        Button btnP = (Button) findViewById(R.id.btnAlpP);
        Button btnQ = (Button) findViewById(R.id.btnAlpQ);
        Button btnR = (Button) findViewById(R.id.btnAlpR);
        Button btnS = (Button) findViewById(R.id.btnAlpS);
        Button btnT = (Button) findViewById(R.id.btnAlpT);
        Button btnU = (Button) findViewById(R.id.btnAlpU);
        Button btnV = (Button) findViewById(R.id.btnAlpV);
        Button btnW = (Button) findViewById(R.id.btnAlpW);
        Button btnX = (Button) findViewById(R.id.btnAlpX);
        Button btnY = (Button) findViewById(R.id.btnAlpY);
        Button btnZ = (Button) findViewById(R.id.btnAlpZ);
        TextView txtHead = (TextView) findViewById(R.id.txtMHead);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(5, 5);
        DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// On a 1080x1920 display the header is 320 pixels and screenHeight is 1600.
		int headerHeight = metrics.heightPixels / 6;
		screenHeight = metrics.heightPixels - headerHeight;
		screenWidth=metrics.widthPixels;
		params.height = headerHeight;
	    params.width = LinearLayout.LayoutParams.FILL_PARENT;
	    txtHead.setLayoutParams(params);
	    // Takes the smaller of a sixth of the remaining height minus 10 and an eighth of the
	    // width. For 1080x1920 that is min(256, 135) = 135, so square buttons fit both across and
	    // down.
	    if (((screenHeight / 6) - 10) > (screenWidth / 8))
	    	this.layoutHeight = screenWidth / 8;
		else
			this.layoutHeight = (screenHeight / 6) - 10;
		// Order matters: styleLayouts reads layoutHeight, and styleLetterButtons reads
		// screenHeight and screenWidth, all set above.
		styleLayouts(R1,R2,R3,R4);
		// Buttons must be passed in alphabetical order, because each caption is assigned by
		// argument position.
		styleLetterButtons(btnA, btnB, btnC, btnD,btnE,btnF,btnG,btnH,btnI,btnJ,btnK, btnL, btnM, btnN, btnO,btnP,btnQ, btnR, btnS, btnT, btnU,btnV,btnW,btnX,btnY,btnZ);
		params = new LinearLayout.LayoutParams(5, 5);
        params.height = screenHeight / 10;
        params.leftMargin = 5;
        params.topMargin=5;
        // The home button is a tenth of the remaining height tall and half the width less 10
        // pixels wide.
        params.width = (metrics.widthPixels / 2) - 10;
        btnHome.setLayoutParams(params);
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
		// Keeps the display on while this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	/**
	 * Each row layout fills the width, with a 3-pixel gap above it.
	 */
	private void styleLayouts(LinearLayout... layouts) {
		for (LinearLayout layout : layouts) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(5, 5);
			params.topMargin = 3;
			params.height = this.layoutHeight;
			params.width =  LinearLayout.LayoutParams.FILL_PARENT;
			layout.setLayoutParams(params);
		}
	}
	
	/**
	 * Recomputes the same square size as onCreate rather than reading layoutHeight, and labels the
	 * n-th button with the n-th letter. More than 26 buttons would run past Caption.
	 */
	private void styleLetterButtons(Button... buttons)
	{
		String[] Caption = "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z".split(",");
		int buttonSize;
		int index = 0;
		if (((screenHeight / 6) - 10) > (screenWidth / 8))
			buttonSize =  screenWidth / 8;
		else
			buttonSize = (screenHeight / 6) - 10;
		for (Button button : buttons)
		{	
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(5, 5);
			params.height = buttonSize;
			params.width = buttonSize;
			params.rightMargin=5;
			button.setLayoutParams(params);
			button.setBackgroundResource(R.drawable.gradient);
			button.setText(Caption[index]);
			button.setTextColor(Color.YELLOW);
			button.setTextSize(20);
			index++;
		}
	}
	
	/**
	 * Reads the letter from the clicked button's caption set in styleLetterButtons, so one handler
	 * serves all 26 buttons. A rasi and star of 0 make babynamesactivity filter by the letter
	 * alone. This screen's default gender of 0 selects sex 'F' there, since only 1 maps to 'M'.
	 */
	public void alphaname(View view){
	    Button letterButton  = (Button) findViewById(view.getId());
	    String letter= letterButton.getText().toString();
	    Intent intent = new Intent(getBaseContext(),babynamesactivity.class);
		intent.putExtra("mainmenu",3);
		intent.putExtra("gender", this.gender);
		intent.putExtra("rasi", 0);
		intent.putExtra("star", 0);
		intent.putExtra("alphabet", letter);
		startActivityForResult(intent, 102);
	  }	

}
