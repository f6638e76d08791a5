/*
 * Rather than asserting anything, launches the app from the package manager's launch intent and
 * presses ENABLE on the first screen. It then grants whatever that screen asked for, reports the
 * grant back to it, starts the screen it opened next, and prints every text under that screen's
 * content view, parents before their children.
 */
package ace.astrostar_babynames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Starts the app as Android would, allows the storage permission, and prints the screen it opens. */
public class StartApp extends AppScreens {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent names the launcher screen that the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity first = start(launch);
        withText(first.getWindow().getDecorView(), "ENABLE").performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(first).getLastRequestedPermission();
        // The grant is made at app level before the result is delivered, so any later permission
        // check also passes.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        first.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Activity next = start(shadowOf(first).getNextStartedActivity());
        print(next.findViewById(android.R.id.content));
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class named in the intent is loaded, so whatever screen an intent names can be built
        // and set up.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Buttons print too, since they are TextViews; a plain TextView is not a ViewGroup, so the
     * child loop is skipped for it.
     */
    private static void print(View view) {
        if (view instanceof TextView)
            System.out.println(((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            print(((ViewGroup) view).getChildAt(i));
    }
}
