/*
 * Gate screen that opens mainactivity only once WRITE_EXTERNAL_STORAGE is granted, then finishes
 * itself so it does not stay on the back stack. It checks the permission at creation, after the
 * permission dialog answers and on return through onRestart. While the permission is missing it
 * shows an indefinite snackbar. The snackbar's action first asks for the permission and, after a
 * denial, opens this app's system settings page.
 */
package ace.astrostar_babynames;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;

public class permissionactivity extends Activity {

    /**
     * As a final field set from a literal, this is a constant that the switch in
     * onRequestPermissionsResult can use as a case label.
     */
    private final int permissionRequestCode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Snackbar.make(findViewById(android.R.id.content), "Please Grant Permissions", Snackbar.LENGTH_INDEFINITE).setAction("ENABLE", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request is made only when the user taps the action, not automatically at
                    // creation.
                    ActivityCompat.requestPermissions(permissionactivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                }
            }).show();
        } else {
            startActivityForResult(new Intent(this, mainactivity.class),
                    100);
            finish();
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case permissionRequestCode:
                // An empty grantResults, as when the dialog is dismissed without an answer, is
                // handled the same as a denial.
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Snackbar.make(findViewById(android.R.id.content), "Enable Permissions from settings", Snackbar.LENGTH_INDEFINITE).setAction("ENABLE", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            // The package: URI with this app's package name makes the details
                            // screen show this app.
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(intent);
                        }
                    }).show();
                    // Leaves before mainactivity is launched, so the gate stays in place until the
                    // permission is granted.
                    break;
                }
                startActivityForResult(new Intent(this, mainactivity.class),
                        100);
                finish();
                break;
        }
    }

    /** Back from the settings page, where the permission may have been granted. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // If the permission is still missing, the screen stays as it is.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(this, mainactivity.class),
                    100);
            finish();
        }
    }
}
