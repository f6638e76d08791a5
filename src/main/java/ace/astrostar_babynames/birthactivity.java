/*
 * Collects a birth date, time, place, timezone and coordinates, keeps them as one '!'-separated
 * record in birthDetails, and turns that record into rasi and star numbers for birthdtlactivity.
 * onCreate seeds birthDetails with the current date and time plus a fixed default place.
 * restoreFields then splits the record back into the widgets, and buildBirthDetails does the
 * reverse when a report is requested. The date and time edits are filled only from the pickers.
 * The place fields can be filled from the place table of the astro database through the city
 * spinner. showreport validates the record, converts degrees and minutes to decimal values and
 * passes the derived numbers on.
 */
package ace.astrostar_babynames;

import a.ai;
import a.q;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.DatePicker.OnDateChangedListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.startapp.android.publish.ads.banner.Banner;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
public class birthactivity extends Activity {

	private DatePicker datePicker;
	private TimePicker timePicker;

	private EditText dateEdit, timeEdit, placeEdit;
	private EditText timezoneHourEdit, timezoneMinuteEdit, latitudeDegreesEdit,
			latitudeMinutesEdit, longitudeDegreesEdit, longitudeMinutesEdit;
	private Spinner timezoneSpinner, latitudeSpinner, longitudeSpinner,
			citySpinner;
	private TextView dateLabel, timeLabel, placeLabel, timezoneLabel,
			latitudeLabel, longitudeLabel, datePickerLabel;
	private Button homeButton, showButton;
	private LinearLayout datePickerLayout, timePickerLayout;

	public Bundle extras;
	/**
	 * Record of 16 '!'-separated fields: 0 day, 1 English month abbreviation, 2 year, 3 hour, 4
	 * minute, 5 AM/PM, 6 place, 7 timezone sign, 8 and 9 timezone hours and minutes, 10 to 12
	 * latitude degrees, minutes and N/S, 13 to 15 longitude degrees, minutes and E/W.
	 * restoreFields and showreport both read it by these positions, so a '!' typed into the place
	 * shifts every later field.
	 */
	public String birthDetails;
	/**
	 * Read from the launching intent, 0 when absent, and passed unchanged to birthdtlactivity.
	 */
	private int gender;
	public ai calculator = new ai();
	/**
	 * Degrees, brought into 0 to 360 by showreport before rasi and star are derived from it.
	 */
	public double siderealLongitude;
	private BaseAstroActivity databaseHelper;
	private Banner adBanner;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_birth);
		extras = getIntent().getExtras();
		gender = extras.getInt("gender", 0);
		// The initializer gives the helper this activity as its base context, so the helper's
		// context-based calls, such as opening the database, run against this activity.
		databaseHelper = new BaseAstroActivity() {
			{
				attachBaseContext(birthactivity.this);
			}
		};

		adBanner = (Banner) findViewById(R.id.startAppBannerBirth);

		timezoneSpinner = (Spinner) findViewById(R.id.spnTzone);
		latitudeSpinner = (Spinner) findViewById(R.id.spnLat);
		longitudeSpinner = (Spinner) findViewById(R.id.spnLog);
		citySpinner = (Spinner) findViewById(R.id.spnCity);

		placeLabel = (TextView) findViewById(R.id.lblPlace);
		dateLabel = (TextView) findViewById(R.id.lblDate);
		timeLabel = (TextView) findViewById(R.id.lblTime);
		timezoneLabel = (TextView) findViewById(R.id.lblTzone);
		latitudeLabel = (TextView) findViewById(R.id.lblLatitude);
		longitudeLabel = (TextView) findViewById(R.id.lblLogitude);

		homeButton = (Button) findViewById(R.id.btnHome);
		showButton = (Button) findViewById(R.id.btnShow);

		placeEdit = (EditText) findViewById(R.id.txtPlace);
		timezoneHourEdit = (EditText) findViewById(R.id.txtTzHour);
		timezoneMinuteEdit = (EditText) findViewById(R.id.txtTzMinute);
		latitudeDegreesEdit = (EditText) findViewById(R.id.txtLatitudeD);
		latitudeMinutesEdit = (EditText) findViewById(R.id.txtLatitudeM);
		longitudeDegreesEdit = (EditText) findViewById(R.id.txtLogitudeD);
		longitudeMinutesEdit = (EditText) findViewById(R.id.txtLogitudeM);

		datePickerLayout = (LinearLayout) findViewById(R.id.LLDatepicker);
		datePicker = (DatePicker) findViewById(R.id.DatePicker);

		timePickerLayout = (LinearLayout) findViewById(R.id.LLTimepicker);
		timePicker = (TimePicker) findViewById(R.id.timePicker);

		datePickerLabel = (TextView) findViewById(R.id.lblDatepic);

		dateEdit = (EditText) findViewById(R.id.txtDate);
		// TYPE_NULL keeps the soft keyboard from opening, so these two fields are filled only
		// from the pickers.
		dateEdit.setInputType(InputType.TYPE_NULL);
		timeEdit = (EditText) findViewById(R.id.txtTime);
		timeEdit.setInputType(InputType.TYPE_NULL);

		hidePickers();

		Date date = new Date();
		Calendar myCal = GregorianCalendar.getInstance();
		myCal.setTime(date);
		timezoneSpinner.setSelection(0);
		latitudeSpinner.setSelection(0);
		longitudeSpinner.setSelection(0);

		SimpleDateFormat month_date = new SimpleDateFormat("MMM", Locale.US);
		String month_name = month_date.format(myCal.getTime());

		// Calendar.HOUR is the 12-hour value 0 to 11 and the minute is not zero-padded, so 12:05
		// PM is written as '0!5!PM'. restoreFields parses it with the lenient default and rewrites
		// it in padded form.
		String currentDateTime = myCal.get(Calendar.DAY_OF_MONTH) + "!"
				+ month_name + "!" + myCal.get(Calendar.YEAR) + "!";

		currentDateTime += myCal.get(Calendar.HOUR) + "!"
				+ myCal.get(Calendar.MINUTE) + "!";
		if (myCal.get(Calendar.HOUR_OF_DAY) >= 12)
			currentDateTime += "PM";
		else
			currentDateTime += "AM";
		// The place and the timezone, latitude and longitude numbers are fixed defaults, while the
		// three sign fields come from the spinners' first entries, which were selected just above.
		currentDateTime += "!Chennai,Tamilnadu,India!"
				+ timezoneSpinner.getSelectedItem().toString() + "!05!30!13!05!"
				+ latitudeSpinner.getSelectedItem().toString() + "!80!15!"
				+ longitudeSpinner.getSelectedItem().toString();

		dateLabel.setText("Birth Date");
		timeLabel.setText("Birth Time");
		placeLabel.setText("City");
		timezoneLabel.setText("Timezone");
		latitudeLabel.setText("Latitude");
		longitudeLabel.setText("Longitude");

		databaseHelper.applyTextStyle(dateLabel, timeLabel, placeLabel,
				timezoneLabel, latitudeLabel, longitudeLabel);

		// restoreFields must run after birthDetails is set, because it splits that record into the
		// widgets. It also closes the pickers and fills the time edit through updateTimeField.
		birthDetails = currentDateTime;
		restoreFields();

		// A touch closes the keyboard, refreshes the picker's weekday label and shows the date
		// picker. Returning false lets the EditText still handle the touch.
		dateEdit.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, final MotionEvent m) {
				hideKeyboard(v);
				updateDateFields(1);
				datePickerLayout.setVisibility(View.VISIBLE);
				return false;
			}
		});
		// The picker starts at today and reports each change to onDateChangedListener, which
		// updates only the label. The edit changes only in setbirthdate.
		Calendar calendar = Calendar.getInstance();
		calendar.setLenient(true);
		datePicker.init(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE),
				onDateChangedListener);

		timeEdit.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, final MotionEvent m) {
				hideKeyboard(v);
				timePickerLayout.setVisibility(View.VISIBLE);
				return false;
			}
		});
		// A long press empties the place so that a new city prefix can be typed.
		placeEdit.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View arg0) {
				placeEdit.setText("");
				return false;
			}
		});

		// Picking a city copies it into the place edit. If the place table has a row for that
		// city, state and nation, the first such row fills the timezone and coordinate fields. The
		// blank first entry returns early, so installing a new adapter, which selects position 0,
		// leaves the fields alone.
		citySpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int pos,
					long id) {
				String place;
				place = citySpinner.getSelectedItem().toString();
				if (place.compareTo("") == 0)
					return;
				placeEdit.setText(place);
				SQLiteDatabase database = databaseHelper
						.openAstroDatabase(getResources().getString(
								R.string.app_path));
				// Entries built by loadCities have the form 'city,state,nation', which gives the
				// three query arguments.
				String[] localPlace = place.split(",");
				if (database == null)
					return;
				Cursor cursor = database.query("place", new String[] { "city",
						"State", "Nation", "GMTTim", "LonDeg", "LonMin",
						"LonEW", "LatDeg", "LatMin", "LatNS" },
						"city=? and state=? and nation=?", new String[] {
								localPlace[0], localPlace[1], localPlace[2] },
						null, null, null);
				// Ties the cursor's lifecycle to this activity.
				startManagingCursor(cursor);
				if (cursor.getCount() > 0) {
					cursor.moveToNext();
					String str = cursor.getString(3).toString();
					// GMTTim starts with its sign character. '+' selects spinner entry 0, the same
					// mapping restoreFields uses.
					if (str.substring(0, 1).compareTo("+") == 0)
						timezoneSpinner.setSelection(0);
					else
						timezoneSpinner.setSelection(1);
					// Every occurrence of the first character is removed before the split, so
					// '+05:30' gives hours '05' and minutes '30'.
					String[] time = (str
							.replace(str.substring(0, 1), "")).split(":");
					timezoneHourEdit.setText(time[0]);
					timezoneMinuteEdit.setText(time[1]);
					longitudeDegreesEdit.setText(cursor.getString(4)
							.toString());
					longitudeMinutesEdit
							.setText(cursor.getString(5).toString());
					// Only a trimmed 'E' selects entry 0 and any other value selects entry 1.
					// Latitude below works the same way with 'N'.
					if (cursor.getString(6).toString().trim()
							.compareTo("E") == 0)
						longitudeSpinner.setSelection(0);
					else
						longitudeSpinner.setSelection(1);

					latitudeDegreesEdit.setText(cursor.getString(7)
							.toString());
					latitudeMinutesEdit
							.setText(cursor.getString(8).toString());
					if (cursor.getString(9).toString().trim()
							.compareTo("N") == 0)
						latitudeSpinner.setSelection(0);
					else
						latitudeSpinner.setSelection(1);
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// Touching the city spinner reloads its entries for the text before the first comma in the
		// place edit. With no text, a toast is shown and returning true consumes the touch, so the
		// spinner does not open. Otherwise, returning false lets it open on the new list.
		View.OnTouchListener handleTouch = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				String place = placeEdit.getText().toString().trim();
				String[] localPlace = place.split(",");
				if (localPlace[0].length() > 0) {
					loadCities(localPlace[0]);
				} else {
					Toast.makeText(
							getBaseContext(),
							"Enter atleast first letter of city...",
							Toast.LENGTH_SHORT).show();
					return true;
				}
				return false;
			}
		};
		citySpinner.setOnTouchListener(handleTouch);
		// Both buttons get a twelfth of the screen height and half of the width less 50 px, so a
		// 1080 x 1920 screen gives 160 high and 515 wide.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int buttonHeight = (metrics.heightPixels) / 12;
		int buttonWidth = (metrics.widthPixels - 50) / 2;
		LayoutParams lp = new LayoutParams(5, 5);
		lp.height = buttonHeight;
		lp.width = buttonWidth;
		lp.leftMargin = 5;
		showButton.setLayoutParams(lp);
		// Each button gets its own LayoutParams object.
		lp = new LayoutParams(5, 5);
		lp.height = buttonHeight;
		lp.width = buttonWidth;
		lp.leftMargin = 5;
		homeButton.setLayoutParams(lp);

		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * Fills the city spinner with 'city,state,nation' rows whose city starts with the given text,
	 * sorted by city. Nothing changes if the database cannot be opened, and with no match the
	 * spinner holds only the blank entry.
	 */
	public void loadCities(String city) {
		SQLiteDatabase database = databaseHelper.openAstroDatabase(getResources()
				.getString(R.string.app_path));
		if (database == null)
			return;
		// The prefix is matched with LIKE, so a '%' or '_' in the typed text acts as a wildcard.
		Cursor cursor = database.query("place", new String[] { "city", "State",
				"Nation" }, "city like ?", new String[] { city + "%" }, null,
				null, "city");
		startManagingCursor(cursor);
		// One slot more than the row count, because index 0 holds the blank entry that the
		// selection listener ignores.
		String[] local = new String[cursor.getCount() + 1];
		local[0] = "";
		int i = 1;
		while (cursor.moveToNext()) {
			local[i] = cursor.getString(0) + "," + cursor.getString(1) + ","
					+ cursor.getString(2);
			i++;
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				getBaseContext(), android.R.layout.simple_spinner_item, local) {
			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				View view = super.getDropDownView(position, convertView,
						parent);
				// Padding makes each dropdown row taller.
				view.setPadding(10, 20, 10, 20);

				return view;
			}
		};
		citySpinner.setAdapter(adapter);
	}

	public void closeall(View v) {
		finish();
	}

	public void closedatetime(View v) {
		hidePickers();
	}

	/**
	 * GONE rather than INVISIBLE, so hidden pickers take no layout space.
	 */
	public void hidePickers() {
		datePickerLayout.setVisibility(View.GONE);
		timePickerLayout.setVisibility(View.GONE);

	}

	/**
	 * Click handler that commits the picker's date to the date edit and closes both pickers.
	 */
	public void setbirthdate(View v) {
		updateDateFields(0);
		updateDateFields(0);

	}

	/**
	 * Click handler that writes the picker's time into the time edit and hides the time picker.
	 */
	public void setbirthtime(View v) {
		updateTimeField();
		updateTimeField();
	}

	/**
	 * Keeps the weekday label in step with the picker while the date edit stays unchanged.
	 */
	private OnDateChangedListener onDateChangedListener = new OnDateChangedListener() {
		public void onDateChanged(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			updateDateFields(1);
		}
	};

	/**
	 * Type 0 writes the picked date into dateEdit as dd-MMM-yyyy with English month names, as
	 * showreport and restoreFields parse it and as the time's AM/PM is written, and closes the
	 * pickers. Any other type only updates the label with the weekday and date.
	 */
	@SuppressLint("SimpleDateFormat")
	public void updateDateFields(int type) {
		// Only day, month and year are set. The other fields keep the current time, which neither
		// format prints.
		Calendar calendar = GregorianCalendar.getInstance();
		calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
		calendar.set(Calendar.MONTH, datePicker.getMonth());
		calendar.set(Calendar.YEAR, datePicker.getYear());
		if (type == 0) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
			String tempDate = dateFormat.format(calendar.getTime());
			dateEdit.setText(tempDate);
			hidePickers();
		} else {
			// This label uses the device's default locale, unlike the edit's fixed US format.
			SimpleDateFormat labelFormat = new SimpleDateFormat(
					"EEEE dd-MMM-yyyy");
			String label = labelFormat.format(calendar.getTime());
			datePickerLabel.setText(label);
		}
	}

	/**
	 * Formats the picker's 24-hour time as 'hh:mm AM' or 'hh:mm PM', the form that
	 * buildBirthDetails splits and showreport parses with 'hh:mm aa'. Hours 13 to 23 become 1 to
	 * 11 and 0 becomes 12, while 12 stays 12. So 0:05 gives '12:05 AM' and 13:07 gives '01:07 PM'.
	 */
	public void updateTimeField() {
		Integer actualHour = timePicker.getCurrentHour();
		if (actualHour > 12) {
			actualHour = actualHour % 12;
		}
		String localHour = "" + (actualHour == 0 ? 12 : actualHour);
		if (localHour.length() < 2)
			localHour = "0" + localHour;
		Integer currentMinute = timePicker.getCurrentMinute();
		if (currentMinute < 10)
			localHour += ":0" + currentMinute;
		else
			localHour += ":" + currentMinute;
		// The suffix is decided from the unconverted 24-hour value, so 12 is PM and 0 is AM.
		if (timePicker.getCurrentHour() > 11)
			localHour += " PM";
		else
			localHour += " AM";
		timeEdit.setText(localHour);
		timePickerLayout.setVisibility(View.GONE);
	}

	/**
	 * Click handler that rebuilds the record from the widgets and validates it. When a field is
	 * empty or the date or time does not parse, it shows a toast and calls restoreFields on the
	 * new record. Otherwise it derives rasi and star and opens birthdtlactivity.
	 */
	public void showreport(View v) {
		Date my_date;
		String dateText;
		hidePickers();
		birthDetails = buildBirthDetails();
		// From the timezone sign on, "!!" marks an emptied field; the place may stay empty.
		if (birthDetails.compareTo("") == 0 || birthDetails.split("!", 8)[7].contains("!!")) {
			Toast.makeText(this, "Enter All Details...", Toast.LENGTH_LONG)
					.show();
			restoreFields();
			return;
		} else {
			String[] fields = birthDetails.split("!");
			// Date and time are first checked separately with lenient parsing off, so
			// '31-Feb-2020' or a minute of 70 is refused instead of rolling over.
			dateText = fields[0] + "-" + fields[1] + "-" + fields[2];
			// SimpleDateFormat to decide if the string is valid or not
			// If lenient is set to true, dates like 32nd January could be
			// interpreted
			// as 1st Feb
			DateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
			format.setLenient(false);
			try {
				format.parse(dateText);
			} catch (ParseException ex) {
				// Handle the fact that the date is invalid.
				Toast.makeText(this, dateText + " Invalid Date1...",
						Toast.LENGTH_LONG).show();
				restoreFields();
				return;
			}
			DateFormat format1 = new SimpleDateFormat("hh:mm aa", Locale.US);
			format1.setLenient(false);
			try {
				format1.parse(fields[3] + ":" + fields[4] + " " + fields[5]);
			} catch (ParseException ex) {
				// Handle the fact that the time is invalid.
				Toast.makeText(this, "Invalid Time...", Toast.LENGTH_LONG)
						.show();
				restoreFields();
				return;
			}
			// The combined parse gives the Date used below. It is local clock time, and the
			// timezone fields are applied separately.
			format = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.US);
			try {
				my_date = format.parse(fields[0] + "-" + fields[1] + "-" + fields[2]
						+ " " + fields[3] + ":" + fields[4] + " " + fields[5]);
			} catch (ParseException ex) {
				// Handle the fact that the date is invalid.
				Toast.makeText(this, "Invalid Date2...", Toast.LENGTH_LONG)
						.show();
				restoreFields();
				return;
			}
		}
		calculator.a(1, 0.0, 0.0);
		String[] currentTimeDetails;
		currentTimeDetails = birthDetails.split("!");
		Calendar myCal = GregorianCalendar.getInstance();
		myCal.setTime(my_date);

		// Timezone, latitude and longitude are each the whole part plus minutes over 60, negated
		// for '-', 'S' or 'W'. So '+', 05, 30 gives 5.5 hours, and 13, 05, 'N' gives about 13.083
		// degrees.
		Double localGmt = Double.valueOf(currentTimeDetails[8]);
		localGmt = localGmt
				+ Double.valueOf(currentTimeDetails[9]) / 60;
		if (currentTimeDetails[7].compareTo("-") == 0)
			localGmt = localGmt * (-1);
		Double localLatitude = Double.valueOf(currentTimeDetails[10]);
		localLatitude = localLatitude
				+ Double.valueOf(currentTimeDetails[11]) / 60;
		if (currentTimeDetails[12].compareTo("S") == 0)
			localLatitude = localLatitude * (-1);
		Double localLongitude = Double.valueOf(currentTimeDetails[13]);
		localLongitude = localLongitude
				+ Double.valueOf(currentTimeDetails[14]) / 60;
		if (currentTimeDetails[15].compareTo("W") == 0)
			localLongitude = localLongitude * (-1);
		// Calendar months are 0-based, so one is added before year, month and day are passed to
		// q.a.
		int localmonth = myCal.get(Calendar.MONTH) + 1;
		double currentJulianTime = q.a(myCal.get(Calendar.YEAR), localmonth,
				myCal.get(Calendar.DATE), 0.0d);
		// Hours as a fraction, so 14:45 gives 14.75.
		double timeInHours = (myCal.get(Calendar.HOUR_OF_DAY) + myCal
				.get(Calendar.MINUTE) / 60.0d);
		double moonPosition[] = new double[6];
		double ayanamsa = calculator.b(currentJulianTime);
		// Subtracting localGmt / 24 moves the local clock time to zero offset. An offset of 5.5
		// hours moves it about 0.229 of a day earlier.
		double localJulianDay = q.a(myCal.get(Calendar.YEAR),
				localmonth, myCal.get(Calendar.DATE), timeInHours)
				+ (-1 * localGmt / 24.0d);
		StringBuffer errStr = new StringBuffer();
		calculator.a(localJulianDay, 1, 256, moonPosition, errStr);
		// The first element filled by calculator.a, less the calculator.b value for the date, is
		// brought into range by adding 360 once when negative.
		siderealLongitude = moonPosition[0];
		siderealLongitude = siderealLongitude - ayanamsa;
		if (siderealLongitude < 0)
			siderealLongitude += 360;
		Intent i = new Intent(this, birthdtlactivity.class);
		// Rasi is the 30-degree segment and star the 13 1/3-degree segment, since 0.075 is 1 /
		// 13.333, both numbered from 1. So 100 degrees gives rasi 4 and star 8, and any value in 0
		// to 360 yields 1 to 12 and 1 to 27.
		i.putExtra("rasi", (int) (siderealLongitude / 30 + 1));
		i.putExtra("star", (int) (siderealLongitude * 0.075 + 1));
		i.putExtra("gender", gender);
		i.putExtra("alphabet", "");
		startActivityForResult(i, 1);
	}

	/**
	 * Joins the widgets in the field order described at birthDetails, turning the date's '-' and
	 * the time's ':' and space into '!'. An empty widget leaves an empty field, which showreport
	 * detects as '!!'.
	 */
	public String buildBirthDetails() {
		String localBirthDetails;
		localBirthDetails = dateEdit.getText().toString()
				.replace("-", "!");
		localBirthDetails += "!"
				+ timeEdit.getText().toString().replace(":", "!")
						.replace(" ", "!") + "!";
		localBirthDetails += placeEdit.getText() + "!"
				+ timezoneSpinner.getSelectedItem().toString() + "!"
				+ timezoneHourEdit.getText() + "!"
				+ timezoneMinuteEdit.getText() + "!";
		localBirthDetails += latitudeDegreesEdit.getText().toString()
				+ "!" + latitudeMinutesEdit.getText().toString() + "!"
				+ latitudeSpinner.getSelectedItem().toString() + "!"
				+ longitudeDegreesEdit.getText().toString()
				+ "!" + longitudeMinutesEdit.getText().toString() + "!"
				+ longitudeSpinner.getSelectedItem().toString();
		return localBirthDetails;
	}

	@SuppressLint("SimpleDateFormat")
	public void restoreFields() {
		hidePickers();
		if (birthDetails.compareTo("") == 0)
			return;
		String[] timeDetails = birthDetails.split("!");
		String dateTime = timeDetails[0] + "-" + timeDetails[1] + "-"
				+ timeDetails[2] + " " + timeDetails[3] + ":" + timeDetails[4]
				+ " " + timeDetails[5];
		Date birthDate = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat(
				"dd-MMM-yyyy hh:mm a", Locale.US);
		try {
			birthDate = formatter.parse(dateTime);
		} catch (ParseException e) {
		}
		Calendar myCal = GregorianCalendar.getInstance();
		myCal.setTime(birthDate);
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
		String tempDate = dateFormat.format(myCal.getTime());
		dateEdit.setText(tempDate);
		// Setting the picker and then calling updateTimeField fills the time edit exactly as the
		// picker's OK path would.
		timePicker.setCurrentHour(myCal.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(myCal.get(Calendar.MINUTE));
		updateTimeField();
		placeEdit.setText(timeDetails[6]);
		timezoneSpinner.setSelection(timeDetails[7].compareTo("+") == 0 ? 0
				: 1);
		timezoneHourEdit.setText(timeDetails[8]);
		timezoneMinuteEdit.setText(timeDetails[9]);
		latitudeDegreesEdit.setText(timeDetails[10]);
		latitudeMinutesEdit.setText(timeDetails[11]);
		latitudeSpinner.setSelection(timeDetails[12].compareTo("N") == 0 ? 0
				: 1);
		longitudeDegreesEdit.setText(timeDetails[13]);
		longitudeMinutesEdit.setText(timeDetails[14]);
		// split drops trailing empty strings, so an empty last field leaves 15 elements and the
		// spinner untouched.
		if (timeDetails.length > 15)
			longitudeSpinner
					.setSelection(timeDetails[15].compareTo("E") == 0 ? 0 : 1);
	}

	/**
	 * HIDE_NOT_ALWAYS closes the soft keyboard unless it was forced open.
	 */
	protected void hideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

	}

}
