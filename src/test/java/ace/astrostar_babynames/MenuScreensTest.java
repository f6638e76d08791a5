/*
 * Covers the screens between launch and the names list: the main menu, the gender choice, the
 * contact screen that Exit opens, and the letter, rasi and star pickers. Each test starts a screen
 * with the extras its predecessor sends, clicks a button and checks the intent started next. The
 * menu passes a code from 1 to 4 under "mainmenu", and the gender screen turns that code into the
 * birth, letter, rasi or star screen, adding gender 1 for boy or 2 for girl. Two tests remove the
 * active network to reach the refusal path.
 */
package ace.astrostar_babynames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MenuScreensTest extends AppScreens {
    /**
     * Captions in button order: the n-th caption belongs to the button whose id name ends in n,
     * and n is the value that button sends.
     */
    private static final String ZODIAC_SIGNS = "Aries,Taurus,Gemini,Cancer,Leo,Virgo,Libra,Scorpio,Sagittarius,Capricorn,Aquarius,Pisces";
    private static final String NAKSHATRAS = "Ashwini,Bharani,Krittika,Rohini,Mrigashirsha,Ardra,Punarvasu,Pushya,"
            + "Ashlesha,Magha,Purva Phalguni,Uttara Phalguni,Hasta,Chitra,Swati,Vishakha,Anuradha,Jyeshta,Mula,"
            + "Purvashadha,Uttarashadha,Shravana,Dhanistha,Shatabhisha,Purva Bhadrapada,Uttara Bhadrapada,Revati";

    private static void noActiveNetwork() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app sees no connection when the menu and gender screens
        // check for one.
        shadowOf(network).setActiveNetworkInfo(null);
    }

    @Test
    public void mainMenuCopiesTheDataFileAndOpensGenderWithItsCode() {
        mainactivity menu = start(mainactivity.class);
        // A non-empty file shows that starting the menu finished copying the data file.
        assertTrue(dataFile().length() > 0);

        // A button's code is its index plus one: Birth 1, Alphabet 2, Rasi 3, Star 4.
        int[] buttons = {R.id.btnBirth, R.id.btnAlphabet, R.id.btnRasi, R.id.btnStar};
        for (int code = 1; code <= 4; code++) {
            click(menu, buttons[code - 1]);
            assertEquals(code, next(menu, genderactivity.class).getIntExtra("mainmenu", 0));
        }
    }

    @Test
    public void mainMenuWithoutNetworkOpensOnlyOnceTheBannerHasAHeight() {
        noActiveNetwork();
        // The menu is only created, never laid out, so the banner has no height yet.
        ActivityController<mainactivity> controller = Robolectric.buildActivity(mainactivity.class).create();
        mainactivity menu = controller.get();

        click(menu, R.id.btnStar);
        assertEquals("\n\tInternet Not Available...,\t\n\t", toast());
        // Without a network and with a banner of zero height, the click only shows the toast.
        assertNull(shadowOf(menu).getNextStartedActivity());

        controller.start().resume().visible();
        // Making the screen visible and idling lays out the banner with a height, and from then on
        // the same click opens the gender screen even though the network is still absent.
        shadowOf(Looper.getMainLooper()).idle();
        click(menu, R.id.btnStar);
        next(menu, genderactivity.class);
    }

    @Test
    public void exitOpensTheContactScreenAndClosesTheMenu() {
        mainactivity menu = start(mainactivity.class);
        click(menu, R.id.btnMexit);
        next(menu, contactactivity.class);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void genderOpensTheScreenTheMenuCodeNames() {
        Class<?>[] screens = {birthactivity.class, alphabetactivity.class, rasiactivity.class, staractivity.class};
        for (int code = 1; code <= 4; code++) {
            genderactivity gender = start(genderactivity.class, "mainmenu", code);
            // Odd codes press the boy button and even codes the girl button, so both buttons are
            // covered; code 3, for example, clicks boy and expects gender 1 on the rasi screen.
            click(gender, code % 2 == 1 ? R.id.btnGboy : R.id.btnGgirl);
            Intent opened = next(gender, screens[code - 1].asSubclass(Activity.class));
            assertEquals(code % 2 == 1 ? 1 : 2, opened.getIntExtra("gender", 0));
            assertTrue(gender.isFinishing());
        }
    }

    @Test
    public void genderWithoutNetworkOrBannerClosesItself() {
        noActiveNetwork();
        // Created but not laid out, so the banner has no height; with no network the click toasts,
        // opens nothing and finishes the screen.
        genderactivity gender = Robolectric.buildActivity(genderactivity.class,
                new Intent().putExtra("mainmenu", 2)).create().get();
        click(gender, R.id.btnGboy);
        assertEquals("\n\tInternet Not Available...,\t\n\t", toast());
        assertNull(shadowOf(gender).getNextStartedActivity());
        assertTrue(gender.isFinishing());
    }

    @Test
    public void letterButtonsOpenTheNamesForTheirLetter() {
        alphabetactivity letters = start(alphabetactivity.class, "gender", 2);
        // The counter runs across all four rows, so the buttons must read A to Z in order, 26 in
        // total.
        int button = 0;
        for (int row : new int[]{R.id.LLAlphar1, R.id.LLAlphar2, R.id.LLAlphar3, R.id.LLAlphar4}) {
            LinearLayout layout = letters.findViewById(row);
            for (int i = 0; i < layout.getChildCount(); i++, button++)
                assertEquals(String.valueOf((char) ('A' + button)), text(letters, layout.getChildAt(i).getId()));
        }
        assertEquals(26, button);

        click(letters, R.id.btnAlpK);
        Intent names = next(letters, babynamesactivity.class);
        assertEquals("K", names.getStringExtra("alphabet"));
        assertEquals(2, names.getIntExtra("gender", 0));
    }

    /** Checks that the n-th button (id button + n) shows the n-th caption and lists names for n. */
    private static void buttonsOpenTheirNames(Activity screen, String button, String captions, String chosen, String other) {
        String[] names = captions.split(",");
        for (int n = 1; n <= names.length; n++) {
            // The id is resolved by name: "btnRasi" plus 3 finds the button that must read Gemini
            // and send rasi 3.
            int id = screen.getResources().getIdentifier(button + n, "id", screen.getPackageName());
            assertEquals(names[n - 1], text(screen, id));
            click(screen, id);
            Intent list = next(screen, babynamesactivity.class);
            assertEquals(n, list.getIntExtra(chosen, 0));
            // The other extra must be present as 0; the default of -1 tells it apart from an extra
            // that is missing.
            assertEquals(0, list.getIntExtra(other, -1));
        }
    }

    @Test
    public void rasiButtonsOpenTheNamesForTheirRasi() {
        buttonsOpenTheirNames(start(rasiactivity.class, "gender", 1), "btnRasi", ZODIAC_SIGNS, "rasi", "star");
    }

    @Test
    public void starButtonsOpenTheNamesForTheirStar() {
        buttonsOpenTheirNames(start(staractivity.class, "gender", 1), "btnStar", NAKSHATRAS, "star", "rasi");
    }
}
