/*
 * A lazily created singleton wrapping one Gson for parsing and serialising. It also stores the
 * last withdrawal result as JSON in the "userinfo" preferences.
 */
package pay.api;

import android.content.Context;

import com.alrelio.brinorix.baseutil.NewsApplication;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/** The app's one Gson. */
public class GsonHelper {
    private static GsonHelper instance;
    private final Gson gson = new Gson();

    public static GsonHelper getInstance() {
        if (instance == null) {
            instance = new GsonHelper();
        }
        return instance;
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public String toJson(Object o) {
        return gson.toJson(o);
    }

    /** Keeps the server's answer to the last withdrawal. */
    public void saveWithdrawResult(Object result) {
        // The result is written under the key "withdrawresult", replacing any earlier one. apply()
        // commits the write in the background.
        NewsApplication.instance.getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().putString("withdrawresult", toJson(result)).apply();
    }
}
