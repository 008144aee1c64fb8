/*
 * Wraps the private "loginpay" SharedPreferences of NewsApplication.instance, fetched on the first
 * getInstance call, so the application instance must exist before that call. Getters fall back to
 * an empty string or the caller's default. Every write uses apply, which updates the in-memory
 * values at once and writes to disk in the background.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;

import com.alrelio.brinorix.baseutil.NewsApplication;

/** The signed-in session (token, platform user id) and the small flags kept beside it. */
public class LoginManager {
    private static LoginManager instance;
    private final SharedPreferences sp;

    private LoginManager(Context context) {
        sp = context.getSharedPreferences("loginpay", Context.MODE_PRIVATE);
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager(NewsApplication.instance);
        }
        return instance;
    }

    /**
     * Gives "" when no token has been stored.
     */
    public String getToken() {
        return sp.getString("token", "");
    }

    public void setToken(String token) {
        sp.edit().putString("token", token).apply();
    }

    public String getPlatformUserId() {
        return sp.getString("platformuserid", "");
    }

    public void setPlatformUserId(String id) {
        sp.edit().putString("platformuserid", id).apply();
    }

    /** The page to open once a sign-in started for it has finished; empty when none. */
    public String getPendingRoute() {
        return sp.getString("pendingroute", "");
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    /**
     * Same as getInt under a second name.
     */
    public int getIntPref(String key, int def) {
        return getInt(key, def);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
