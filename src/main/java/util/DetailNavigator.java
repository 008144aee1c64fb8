package util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;

/** Opens this app's system settings page, where a permission asked for before can be granted. */
public class DetailNavigator {
    private final Activity activity;

    public DetailNavigator(Activity activity) {
        this.activity = activity;
    }

    public void requestPermission(ActivityResultLauncher<Intent> launcher) {
        launcher.launch(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
