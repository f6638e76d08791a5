package ace.astrostar_babynames;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen that the main menu's Exit opens: a header with the app's name.
 */
public class contactactivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
    }
}
