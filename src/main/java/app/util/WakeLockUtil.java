/*
 * Keeps one process-wide PowerManager wake lock in a static field. acquireWakeLock releases and
 * clears any held lock, builds a lock through createWakeLock if none is stored, then acquires it.
 * createWakeLock returns the stored lock when one exists, ignoring the flags passed in.
 */
package app.util;

import android.content.Context;
import android.os.PowerManager;

import com.alrelio.brinorix.baseutil.Logger;

public abstract class WakeLockUtil {
    private static PowerManager.WakeLock wakeLock;

    public static void acquireWakeLock(Context context, int levelAndFlags) {
        // A lock that exists but is not held survives this call, so it is reused with its original
        // flags.
        releaseWakeLock();
        if (wakeLock == null) {
            wakeLock = createWakeLock(context, levelAndFlags);
        }
        if (wakeLock != null) {
            Logger.getInstance().info("WakeLockUtil", "call acquireWakeLock");
            wakeLock.acquire();
        }
    }

    public static PowerManager.WakeLock createWakeLock(Context context, int levelAndFlags) {
        if (wakeLock == null) {
            // "power" is the POWER_SERVICE name; the lock tag is the caller context's class name.
            wakeLock = ((PowerManager) context.getSystemService("power")).newWakeLock(levelAndFlags, context.getClass().getCanonicalName());
        }
        return wakeLock;
    }

    public static void releaseWakeLock() {
        PowerManager.WakeLock current = wakeLock;
        if (current != null && current.isHeld()) {
            Logger.getInstance().info("WakeLockUtil", "call releaseWakeLock");
            wakeLock.release();
            // Clearing the field makes the next acquire build a fresh lock.
            wakeLock = null;
        }
    }
}
