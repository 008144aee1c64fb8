/*
 * Relaunches the app's launcher activity in a fresh task after delayMs, then finishes the calling
 * activity. If the package has no launch intent, it does nothing.
 */
package helpers;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/** Starts the app anew from its launcher page, after a delay. */
public class AppRestarter {
    public void restart(Activity activity, int delayMs) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent == null) {
            return;
        }
        // CLEAR_TASK together with NEW_TASK wipes the existing back stack, so the relaunched page
        // is the only one left.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            activity.startActivity(intent);
            activity.finish();
        }, delayMs);
    }
}
