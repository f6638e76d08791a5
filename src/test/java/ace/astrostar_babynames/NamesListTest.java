/*
 * Checks the names list, which reads the data file and lists the names that match a letter prefix,
 * a rasi or a star for the given gender. Each test first creates the main menu so the file is in
 * external storage, then starts the list with extras. The helper reads the adapter rows back as a
 * map from name to meaning, sorted by name.
 */
package ace.astrostar_babynames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;
import java.util.TreeMap;

public class NamesListTest extends AppScreens {

    @Before
    public void copyDataFile() {
        Robolectric.buildActivity(mainactivity.class).create();
    }

    /** The names the list shows, each with its meaning. */
    private static TreeMap<String, String> names(babynamesactivity screen) {
        ListAdapter rows = ((ListView) screen.findViewById(R.id.lstBaby)).getAdapter();
        // A TreeMap sorts the names, so the assertions do not depend on row order; a name that
        // appears twice would show only once.
        TreeMap<String, String> names = new TreeMap<>();
        for (int i = 0; i < rows.getCount(); i++) {
            Map<?, ?> row = (Map<?, ?>) rows.getItem(i);
            // Each row is a map in which "detail" holds the name and "data1" its meaning.
            names.put((String) row.get("detail"), (String) row.get("data1"));
        }
        return names;
    }

    @Test
    public void listsTheNamesOfALetterWithTheirMeanings() {
        // The alphabet extra can hold several letters; "Dee" matches the names by prefix.
        babynamesactivity screen = start(babynamesactivity.class, "gender", 1, "alphabet", "Dee");
        assertEquals("[Deenadayal, Deepak, Deepesh]", names(screen).keySet().toString());
        assertEquals("Lamp", names(screen).get("Deepak"));
    }

    @Test
    public void listsTheNamesOfARasiOrAStarForTheGender() {
        babynamesactivity rasi = start(babynamesactivity.class, "gender", 2, "rasi", 1);
        assertEquals("[Aasha, Chetana, Lakshmi, Latha, Lipika, Lochana, Lolaksi]", names(rasi).keySet().toString());
        babynamesactivity star = start(babynamesactivity.class, "gender", 1, "star", 4);
        assertEquals("[Om, Varun, Vasant, Veer]", names(star).keySet().toString());
    }

    @Test
    public void showListsByTheTypedLettersAlone() {
        babynamesactivity screen = start(babynamesactivity.class, "gender", 2, "star", 4);
        ((TextView) screen.findViewById(R.id.txtBabyletter)).setText("Ko");
        click(screen, R.id.btnBabyshow);
        assertEquals("[Kokila]", names(screen).keySet().toString());
    }

    @Test
    public void withoutLettersRasiOrStarItShowsInvalid() {
        babynamesactivity screen = start(babynamesactivity.class, "gender", 1);
        assertEquals("Invalid Rasi / Star / letter...", toast());
        // With no letter, rasi or star, no adapter is ever set.
        assertEquals(null, ((ListView) screen.findViewById(R.id.lstBaby)).getAdapter());
    }

    @Test
    public void aMissingDataFileIsReportedAndTheScreenStaysOpen() {
        assertTrue(dataFile().delete());
        babynamesactivity screen = start(babynamesactivity.class, "gender", 1, "alphabet", "A");
        assertEquals("Data file not exist", toast());
        // The missing file is reported, and the screen stays open rather than closing.
        assertFalse(screen.isFinishing());
    }
}
