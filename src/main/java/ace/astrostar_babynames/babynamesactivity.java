/*
 * Lists baby names with their meanings from the namelist table, filtered by gender, typed starting
 * letters, and optionally a star or rasi. onCreate reads those filters from the intent, sizes the
 * buttons and list to the display, fills a one-row column header, then runs the first query. A
 * star number selects four starting syllables from namePrefixes and a rasi number selects nine.
 * The syllables, letters and gender are joined into one SQL where clause. Both list adapters size
 * their cells from the shared columnWidths field through the helper's applyColumnWidths, reading
 * it as each row is drawn.
 */
package ace.astrostar_babynames;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class babynamesactivity extends Activity {
	
	public Bundle extras;
	/**
	 * Gender 1 selects male names and any other value female; rasi and star are 1-based, with 0
	 * meaning no filter.
	 */
	private int gender,rasi,star;
	private String alphabet;
	private TextView header;
	private EditText letterInput; 
	private TextView letterLabel;
	private Button showButton,homeButton;
	private ListView nameList,headerList;
	/**
	 * Both adapters read this field at draw time, so the values from whichever populate method ran
	 * last apply to the header row as well as the name rows.
	 */
	int[] columnWidths;
	DisplayMetrics metrics = new DisplayMetrics();
	private BaseAstroActivity helper; 
	// Starting syllables: four per star, nine per rasi
	String[] namePrefixes =  {"Chu","Che","Cho","La","Li","Lu","Ley","Lo",
			                  "Aa","Ee","U","A","O","Va","Vee","Vo","Vay","Vo",
			                  "Kaa","Ke","Koo","Gha","Ja","Che",
			                  "Kay","Ko","Haa","Hee","Hoo","Hay","Ho",
			                  "Daa","Dee","Doo","Day","Do",
			                  "Maa","Mee","Mo","May","Mo",
			                  "Taa","Tee","Too","Tay","To",
			                  "Paa","Pee","Pu","Shaa","Noo","Thaa","Pay","Po",
			                  "Raa","Ree","Ru","Ray","Raa",
			                  "Tha","Thee","Thoo","They","Tho","Naa","Nee","Noo","Nay","No",
			                  "Yaa","Yee","Yoo","Yay","Yo",
			                  "Baa","Bee","Bu","Dhaa","Bha","Dha","Bay","Bo",
			                  "Jaa","Jee","Ju","Jay","Jo",
			                  "Gha","Gaa","Gee","Goo","Gay","Go",
			                  "Saa","See","Soo","Say","So",
			                  "Daa","Dee","Du","Tha","Gna","Jna","De","Do","Chaa","Chee"};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_babynames);
		extras = getIntent().getExtras();
		// A missing gender defaults to 1, which is male, and a missing alphabet to an empty
		// string.
		this.gender = extras.getInt("gender",1);
		this.rasi   = extras.getInt("rasi",0);
		this.star   = extras.getInt("star",0);
		this.alphabet   = extras.getString("alphabet","");
		// The instance initializer attaches this activity as the helper's base context.
		// openAstroDatabase uses the helper as the Context for its toast, which needs one.
		helper = new BaseAstroActivity(){{ attachBaseContext(babynamesactivity.this); }};
		header = (TextView) findViewById(R.id.txtBabyheader);
		letterLabel=(TextView) findViewById(R.id.lblBabyletter);
		letterInput = (EditText) findViewById(R.id.txtBabyletter);
		showButton=(Button) findViewById(R.id.btnBabyshow);
		homeButton=(Button) findViewById(R.id.btnBabyhome);
		letterInput.setText(alphabet);
		letterLabel.setText("Name-Letter");
		helper.applyTextStyle(letterLabel);
		header.setText("Baby Names");
		nameList = (ListView) findViewById(R.id.lstBaby);
		headerList = (ListView) findViewById(R.id.lstBabyHdr);
		// The header list only shows column captions, so it is kept from taking touches or focus.
		headerList.setEnabled(false);
		headerList.setFocusable(false);
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int btnWidth;
		int btnHeight=metrics.heightPixels/15;
		LinearLayout.LayoutParams btnparams = new LinearLayout.LayoutParams(5, 5);
		// Width is a fifth of the display after 40 pixels of margin, with minimums of 45 wide and
		// 40 tall; 1080x1920 gives 208 by 128.
		btnWidth=(metrics.widthPixels-40)/5;
		if (btnWidth<45) btnWidth=45;
		if (btnHeight<40) btnHeight=40;
		btnparams.height= btnHeight;
		btnparams.width=btnWidth;
		btnparams.leftMargin=5;
		showButton.setLayoutParams(btnparams);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(5, 5);
		 params.height = btnHeight;
	     params.width = btnWidth;
	     params.leftMargin=5;
	     homeButton.setLayoutParams(params);
	     params = new LinearLayout.LayoutParams(5, 5);
	     // The name list takes half the display height.
	     params.height = metrics.heightPixels/2;
	     params.width = LinearLayout.LayoutParams.FILL_PARENT;
	     params.leftMargin=5;
	     nameList.setLayoutParams(params);
		// populateHeader runs first, so its column widths are replaced once populateNameList
		// reaches its width step.
		populateHeader();
		populateNameList();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	public void closeall(View view)
	{
	     finish();
	}
	  
	  /**
	   * Clears star and rasi so a new search uses only the typed letters. If the field is empty,
	   * populateNameList shows the invalid-input toast and returns.
	   */
	  public void namelist(View view)
      { 
		 this.star = 0;
		 this.rasi = 0;
		 populateNameList();
	  }
	  
	  private void populateNameList()
		{
		       HashMap<String, String> row;
		       List<HashMap<String, String>> rowList;
		       int rasiIndex,starIndex;
		       String[] Fields = new String[] { "detail","data0","data1" };
			   int[] Views = new int[] { R.id.DETAIL_CELL,R.id.DATAdtl0_CELL,R.id.DATAdtl1_CELL };
			   // Commas, spaces and apostrophes are removed, so "A, B" becomes "AB" and matches
			   // names starting with AB. Dropping apostrophes also stops the text from ending the
			   // quoted SQL literal.
			   String alphaList = this.letterInput.getText().toString().trim();
			   alphaList = alphaList.replace(",", "");
			   alphaList = alphaList.replace(" ", "");
			   alphaList = alphaList.replace("'","");
			   // Refuses a query that has no filter beyond gender.
			   if ((this.rasi + this.star + alphaList.length()) == 0) {
				   Toast.makeText(this, "Invalid Rasi / Star / letter...", Toast.LENGTH_LONG).show();
				   return;
			   }
			   rowList = new ArrayList<HashMap<String, String>>();
			   SQLiteDatabase database=helper.openAstroDatabase(getResources().getString(R.string.app_path));
			   // openAstroDatabase has already shown a toast when it returns null.
			   if(database == null) return;
			   // Gender 1 with letters "A" gives sex='M' and name like 'A%'.
			   String sWhere="sex='"+(this.gender==1 ? "M":"F")+"'";
			   if (alphaList.length()>0)
					sWhere=sWhere+" and name like '"+alphaList+"%'";
			   String prefixList="";
			   // Star wins over rasi when both are set. Star 2 gives indices 4 to 7 (Li, Lu, Ley,
			   // Lo), and rasi 2 gives indices 9 to 17. With 108 entries, star must be 1 to 27 and
			   // rasi 1 to 12, or the index runs past the array.
			   if (this.star > 0) {
				   starIndex= (this.star - 1) * 4;
			       prefixList=namePrefixes[starIndex]+","+namePrefixes[starIndex + 1]+","+namePrefixes[starIndex + 2]+","+namePrefixes[starIndex + 3];
			   } else if (this.rasi > 0) {
				  rasiIndex=(this.rasi - 1) * 9;
				  prefixList=namePrefixes[rasiIndex]+","+namePrefixes[rasiIndex + 1]+","+namePrefixes[rasiIndex + 2]+","+namePrefixes[rasiIndex + 3]+","+namePrefixes[rasiIndex + 4]+","+namePrefixes[rasiIndex + 5]+","+namePrefixes[rasiIndex + 6]+","+namePrefixes[rasiIndex + 7]+","+namePrefixes[rasiIndex + 8];
		       }
			   // An empty prefixList still splits into one empty element, so the clause becomes
			   // (name like '%') and the length check always passes.
			   String[] prefixes=prefixList.split(",");
			   // The syllables are ORed inside one bracketed group that is ANDed to the rest, so a
			   // name must match both the letters and one syllable.
			   if(prefixes.length > 0){
				   sWhere= sWhere+" and (";
				   for (int r = 0; r < prefixes.length; r++)
					   if (r > 0)
						   sWhere= sWhere+" or "+" name like '"+prefixes[r]+"%'" ;
					   else
						   sWhere= sWhere+" name like '"+prefixes[r]+"%'" ;
				   sWhere= sWhere+")";
			   }
			   Cursor cursor = database.query("namelist",new String[] {  "name","meaning" }, sWhere, null, null,null, null); 
			   // Ties the cursor to the activity's lifecycle, so the activity deactivates and
			   // closes it.
			   startManagingCursor(cursor);
		  
			   // The cursor starts before the first row, so the first moveToNext lands on row 0.
			   for (int rnames = 0; rnames < cursor.getCount(); rnames++) {
				   cursor.moveToNext();
				   row = new HashMap<String, String>();
				   row.put("detail", cursor.getString(0));
				   // The middle column holds a blank spacer.
				   row.put("data0", " ");
				   row.put("data1", cursor.getString(1));
				   rowList.add(row);
			   }
			   // Widths are scaled from a 400-pixel design width; at 800 pixels the factor is 2
			   // and the widths are 300, 10 and 460.
			   double scaleFactor=metrics.widthPixels/400.0;
			   columnWidths = new int[]{(int)(150*scaleFactor),(int)(5*scaleFactor),(int)(230*scaleFactor),1};
			   SimpleAdapter nAdapter = new SimpleAdapter(this, rowList, R.layout.rowdetails, Fields, Views)
			   {
				   @Override
				   public View getView(int position, View convertView, ViewGroup parent) {
				      View view = super.getView(position, convertView, parent);
				      // Widths are reapplied on every call because convertView may be a recycled
				      // row.
				      helper.applyColumnWidths(columnWidths, (ViewGroup) view); 
				      // Both branches set a color, so a recycled row does not keep the previous
				      // row's background and rows alternate.
				      if (position % 2 == 1) {
					      view.setBackgroundColor(Color.rgb(184,204,228));
					   } 
					   else {
					      view.setBackgroundColor(Color.rgb(255,235,156));
				          }
				      return view;
				   }
			   
				   @Override
				    public View getDropDownView(int position, View convertView, ViewGroup parent) {
				       // Drop-down rows reuse the ordinary row view and the same widths.
				       View view = super.getView(position, convertView, parent);
				       helper.applyColumnWidths(columnWidths, (ViewGroup) view); 
				       return view;  
				    }
			   };
			   nameList.setAdapter(nAdapter);
		}

	  /**
	   * Builds a single caption row, Name and Details, using the same row layout and column keys
	   * as the name list.
	   */
	  private void populateHeader()
	  {
		     HashMap<String, String> row;
		     List<HashMap<String, String>> rowList;
			 rowList = new ArrayList<HashMap<String, String>>();
		     row = new HashMap<String, String>();
		     row.put("detail", "Name");
		     row.put("data0", " ");
		     row.put("data1", "Details");
		     rowList.add(row);
		     double scaleFactor=metrics.widthPixels/400.0;
		     // At 800 pixels wide these widths are 350, 20 and 400.
		     columnWidths = new int[]{(int)(175*scaleFactor),(int)(10*scaleFactor),(int)(200*scaleFactor),1};
		     String[] Fields = new String[] { "detail","data0","data1"};
		     int[] Views = new int[] { R.id.DETAIL_CELL,R.id.DATAdtl0_CELL,R.id.DATAdtl1_CELL};	
		     SimpleAdapter nAdapter = new SimpleAdapter(this, rowList, R.layout.rowdetails, Fields, Views)
			   {
				   @Override
				    public View getView(int position, View convertView, ViewGroup parent) {
				       View view = super.getView(position, convertView, parent);
				       helper.applyColumnWidths(columnWidths, (ViewGroup) view); 
				       return view; 
				    }
				   
				   @Override
				    public View getDropDownView(int position, View convertView, ViewGroup parent) {
				       View view = super.getView(position, convertView, parent);
				       helper.applyColumnWidths(columnWidths, (ViewGroup) view); 
				       return view;  
				    }
			   };
			   headerList.setAdapter(nAdapter);
	  }
}
