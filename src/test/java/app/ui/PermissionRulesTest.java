/*
 * Asks the shared dialog helper for the location, phone and storage set with only chosen
 * permissions granted, and reads which callback answers. Phone state alone is refused, while both
 * location permissions pass with storage never granted.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog.PermissionCallback;

/** The map's permission set on a platform past the manifest's storage limit (API 28). */
@RunWith(RobolectricTestRunner.class)
public class PermissionRulesTest {
    private static String answerWith(String... granted) {
        // Grants the listed permissions before the activity that the helper checks against is
        // built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StringBuilder answer = new StringBuilder();
        // Each callback appends one word, so the returned text names the answer. It stays empty if
        // neither callback has run by the time requestPermissionsWithCount returns.
        new PermissionDialogHelper().requestPermissionsWithCount(activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                answer.append("granted");
            }

            @Override
            public void onDenied() {
                answer.append("denied");
            }
        }, PermissionDialogHelper.locationPhoneStoragePermissions, "");
        return answer.toString();
    }

    @Test
    public void storageThePlatformNoLongerGrantsIsNotNeededButLocationStillIs() {
        assertEquals("denied", answerWith(Manifest.permission.READ_PHONE_STATE));
        assertEquals("granted", answerWith(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION));
    }
}
