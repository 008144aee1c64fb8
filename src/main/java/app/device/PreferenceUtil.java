/*
 * Reads and writes string values in one private SharedPreferences file named by PREFERENCE_NAME.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PreferenceUtil {
    public static String PREFERENCE_NAME = "CrlPreference";

    public static String getString(Context context, String key) {
        // Returns null when the key has never been stored.
        return getStringWithDefault(context, key, null);
    }

    public static String getStringWithDefault(Context context, String key, String defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preferences.getString(key, defaultValue);
    }

    public static boolean putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes synchronously and returns whether the write reached storage, so this
        // blocks the calling thread.
        return editor.commit();
    }
}
