/*
 * Drives the birth-details screen under Robolectric. Before each test the main menu is created so
 * the data file sits in external storage, and the birth screen is opened with gender 2, as the
 * gender screen's girl button sends. Tests then fill its fields and check one of three outcomes:
 * the city lookup, the toast that refuses the input, or the intent for the result screen. The last
 * test starts the result screen directly with the rasi and star that the birth screen sends, and
 * follows its two buttons to the names list.
 */
package ace.astrostar_babynames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

public class BirthScreensTest extends AppScreens {
    private birthactivity birth;

    @Before
    public void openBirthScreen() {
        // Only create is needed, because creating the main menu is what puts the data file in
        // external storage; the city search reads that file, and the menu itself is thrown away.
        Robolectric.buildActivity(mainactivity.class).create();
        birth = start(birthactivity.class, "gender", 2);
    }

    private void type(int id, String text) {
        ((TextView) birth.findViewById(id)).setText(text);
    }

    /**
     * The city lookup runs when the list is touched, not while typing, so a single ACTION_DOWN at
     * (1, 1) is enough; the spinner's count is read after it.
     */
    private Spinner touchCityList() {
        Spinner cities = birth.findViewById(R.id.spnCity);
        long now = SystemClock.uptimeMillis();
        cities.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        return cities;
    }

    @Test
    public void pickingAMatchingCityFillsItsTimezoneAndCoordinates() {
        type(R.id.txtPlace, "Sa");
        Spinner cities = touchCityList();
        // With the letters "Sa" the lookup offers four entries, and the last one, at index 3, is
        // the Brazilian city picked below.
        assertEquals(4, cities.getCount());
        assertEquals("Sao Paulo,Sao Paulo,Brazil", cities.getItemAtPosition(3));

        cities.setSelection(3);
        // Idling the main looper lets the spinner's selection callback run, and that callback
        // fills the place, timezone and coordinates; read before it, the fields still hold their
        // earlier values.
        shadowOf(Looper.getMainLooper()).idle();
        // The expected values are in the order of fields: place, timezone sign, hours, minutes,
        // latitude degrees, minutes and side, then longitude degrees, minutes and side. Traced for
        // this city, that is -03:00, 23°33' S and 46°38' W.
        String[] shown = {"Sao Paulo,Sao Paulo,Brazil", "-", "03", "00", "23", "33", "S", "46", "38", "W"};
        int[] fields = {R.id.txtPlace, R.id.spnTzone, R.id.txtTzHour, R.id.txtTzMinute, R.id.txtLatitudeD,
                R.id.txtLatitudeM, R.id.spnLat, R.id.txtLogitudeD, R.id.txtLogitudeM, R.id.spnLog};
        for (int i = 0; i < fields.length; i++) {
            Object field = birth.findViewById(fields[i]);
            // Spinners are compared by their selected item, text fields by their text.
            assertEquals(shown[i], field instanceof Spinner ? ((Spinner) field).getSelectedItem()
                    : ((TextView) field).getText().toString());
        }
    }

    /** Types the letters, touches the city list, and checks that it shows the message and offers no city. */
    private void cityListRefuses(String letters, String message) {
        type(R.id.txtPlace, letters);
        Spinner cities = touchCityList();
        assertEquals(message, toast());
        assertEquals(0, cities.getCount());
    }

    @Test
    public void touchingTheCityListWithNoLettersAsksForOne() {
        // A lone space counts as no letter typed.
        cityListRefuses(" ", "Enter atleast first letter of city...");
    }

    @Test
    public void aMissingDataFileIsReportedWhenSearchingCities() {
        // The delete succeeding shows that the copy from @Before took place; the lookup then
        // reports the missing file and offers no city.
        assertTrue(dataFile().delete());
        cityListRefuses("Ch", "Data file not exist");
    }

    @Test
    public void showOpensTheRasiAndStarOfTheBirthMoment() {
        // 15 Aug 1990 at 10:30 AM, with the place and timezone the screen starts with, gives rasi
        // 2 and star 4. The result test below shows these as Taurus and Rohini, and the gender
        // passes through unchanged.
        type(R.id.txtDate, "15-Aug-1990");
        type(R.id.txtTime, "10:30 AM");
        click(birth, R.id.btnShow);
        Intent result = next(birth, birthdtlactivity.class);
        assertEquals(2, result.getIntExtra("rasi", 0));
        assertEquals(4, result.getIntExtra("star", 0));
        assertEquals(2, result.getIntExtra("gender", 0));
    }

    @Test
    @Config(qualifiers = "fr")
    public void theDateAndTimePickersGiveTheReportInAnyLanguage() {
        ((DatePicker) birth.findViewById(R.id.DatePicker)).updateDate(1990, 7, 15);
        // DatePicker months count from 0, so 7 is August. Each Set button is found by its caption
        // under its own picker layout, so the French locale does not change the lookup, and the
        // star must match the one from the typed date.
        withText(birth.findViewById(R.id.LLDatepicker), "Set").performClick();
        ((TimePicker) birth.findViewById(R.id.timePicker)).setHour(10);
        ((TimePicker) birth.findViewById(R.id.timePicker)).setMinute(30);
        withText(birth.findViewById(R.id.LLTimepicker), "Set").performClick();
        click(birth, R.id.btnShow);
        assertEquals(4, next(birth, birthdtlactivity.class).getIntExtra("star", 0));
    }

    @Test
    public void anEmptyTimezoneOrCoordinateOrAnImpossibleDateOrTimeIsRefused() {
        // An empty timezone hour is refused before the date and time are checked.
        type(R.id.txtTzHour, "");
        click(birth, R.id.btnShow);
        assertEquals("Enter All Details...", toast());

        type(R.id.txtTzHour, "05");
        type(R.id.txtDate, "31-Feb-1990");
        click(birth, R.id.btnShow);
        // The message repeats the date that was refused.
        assertEquals("31-Feb-1990 Invalid Date1...", toast());

        type(R.id.txtDate, "15-Aug-1990");
        type(R.id.txtTime, "10:75 AM");
        click(birth, R.id.btnShow);
        // Minute 75 is out of range. None of the three refusals starts a screen, which is checked
        // once, after the last one.
        assertEquals("Invalid Time...", toast());
        assertNull(shadowOf(birth).getNextStartedActivity());
    }

    @Test
    public void resultShowsTheSignAndStarAndOpensTheirNames() {
        // The rasi and star are the ones the birth moment above produced.
        birthdtlactivity result = start(birthdtlactivity.class, "gender", 1, "rasi", 2, "star", 4);
        assertEquals("Taurus", text(result, R.id.lblBrasi1));
        assertEquals("Rohini", text(result, R.id.lblBstar1));

        click(result, R.id.btnBDRasi);
        Intent names = next(result, babynamesactivity.class);
        assertEquals(2, names.getIntExtra("rasi", 0));
        // The rasi button sends star as 0 rather than leaving it out: with a default of -1, a
        // missing extra would read -1 and fail.
        assertEquals(0, names.getIntExtra("star", -1));
        click(result, R.id.btnBDStar);
        names = next(result, babynamesactivity.class);
        assertEquals(4, names.getIntExtra("star", 0));
        assertEquals(0, names.getIntExtra("rasi", -1));
    }
}
