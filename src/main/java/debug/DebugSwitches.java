/*
 * Sets the debug flag on AppConfig's shared instance and keeps a separate static log switch, read
 * back through isLogEnabled.
 */
package debug;

import config.AppConfig;

public final class DebugSwitches {
    private static boolean logEnabled;

    public static void setDebug(boolean debug) {
        AppConfig.getInstance().debug = debug;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }
}
