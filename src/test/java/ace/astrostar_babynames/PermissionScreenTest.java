/*
 * Walks the storage-permission screen. It shows a prompt with an ENABLE action, and pressing it
 * requests WRITE_EXTERNAL_STORAGE. A grant opens the main menu and finishes the screen. A denial
 * changes the prompt so that ENABLE opens the app's details page in Settings, and on coming back
 * with the permission granted the screen opens the main menu. When the permission is already held,
 * it goes straight on.
 */
package ace.astrostar_babynames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class PermissionScreenTest extends AppScreens {
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Checks that the prompt is showing under the content view, presses the ENABLE view, and
     * returns the last permission request recorded for the screen; the settings path ignores that
     * return value.
     */
    private ShadowActivity.PermissionsRequest pressEnable(permissionactivity screen, String prompt) {
        View content = screen.findViewById(android.R.id.content);
        assertNotNull(withText(content, prompt));
        withText(content, "ENABLE").performClick();
        return shadowOf(screen).getLastRequestedPermission();
    }

    @Test
    public void allowingStorageOpensTheMainMenu() {
        permissionactivity screen = start(permissionactivity.class);
        ShadowActivity.PermissionsRequest request = pressEnable(screen, "Please Grant Permissions");
        assertArrayEquals(STORAGE, request.requestedPermissions);

        // The result is delivered by calling onRequestPermissionsResult directly, as the platform
        // would after the user's choice.
        screen.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        next(screen, mainactivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void denyingStorageOffersTheSettingsPageAndAGrantThereOpensTheMainMenu() {
        ActivityController<permissionactivity> controller = Robolectric.buildActivity(permissionactivity.class).setup();
        permissionactivity screen = controller.get();
        ShadowActivity.PermissionsRequest request = pressEnable(screen, "Please Grant Permissions");
        screen.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});

        pressEnable(screen, "Enable Permissions from settings");
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page is opened for this app's own package, as a "package:" URI.
        assertEquals("package:ace.astrostar_babynames", settings.getDataString());

        // The screen is stopped while Settings is in front, and the grant is made there. The
        // settings intent is then cleared so that next() sees only what the restart starts, and
        // the restart is what makes the screen check the permission again.
        controller.pause().stop();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        shadowOf(screen).clearNextStartedActivities();
        controller.restart();
        next(screen, mainactivity.class);
    }

    @Test
    public void grantedStorageOpensTheMainMenuAtOnce() {
        // The grant comes before the screen is created, so no prompt is needed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        permissionactivity screen = start(permissionactivity.class);
        next(screen, mainactivity.class);
        assertTrue(screen.isFinishing());
    }
}
