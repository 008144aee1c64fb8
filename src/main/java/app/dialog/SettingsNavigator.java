/*
 * Passes a permission result to the callback, calling beforeResult first and then onGranted or
 * onDenied. On a refusal it then shows a dialog with helpTextRes whose positive button opens the
 * app details settings.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.alrelio.brinorix.baseutil.PrivacyDialogs;

/** After a permission request: reports a grant, or explains a refusal and offers the app's settings page. */
public class SettingsNavigator {
    public void handleResult(FragmentActivity activity, boolean granted, int helpTextRes, PermissionCallback callback) {
        callback.beforeResult();
        if (granted) {
            callback.onGranted();
            return;
        }
        callback.onDenied();
        // The dialog comes after onDenied and is skipped when the activity is no longer alive,
        // since a dialog cannot be shown on a finished activity.
        if (!new PrivacyDialogs().isActivityAlive(activity)) return;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(helpTextRes)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (d, w) -> activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null))))
                .create();
        new PrivacyDialogs().showDialogSafely(dialog, null);
    }
}
