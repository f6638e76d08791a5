package ace.astrostar_babynames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Starts the app's screens as the screens before them do, and reads what they show. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppScreens {

    /** Starts a screen with extras given as name, value pairs, and lays it out. */
    static <T extends Activity> T start(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2)
            if (extras[i + 1] instanceof Integer)
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            else
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that the given one started last, checked to be of the given class. */
    static Intent next(Activity activity, Class<? extends Activity> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view under root that shows the text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()))
            return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }

    /** The data file that the main menu copies to external storage. */
    static File dataFile() {
        return new File(Environment.getExternalStorageDirectory(), "BabyNames/astrosoft.jet");
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
