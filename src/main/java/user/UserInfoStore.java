/*
 * Keeps the signed-in user's id and membership expiry in fields and in the "userinfo" preferences,
 * beside an account map and combo configs stored as JSON. saveUserInfo is the one write path for
 * uid and expiry, and it also forwards token and platform id to LoginManager; clearUserInfo reuses
 * it with null. queryUserInfo wraps the server request so every answer updates the store before
 * the caller's callback runs, and a 401 clears it. load must run before getUid, isLoggedIn or
 * getVipExpiredTime reflect earlier starts, since the fields begin empty.
 */
package user;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.NewsApplication;
import com.alrelio.brinorix.baseutil.R;
import com.brinorix.compass.loginandpay.beans.ItemCombo;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.dialog.LoginManager;
import callback.ApiCallback;
import config.AppConfig;
import pay.api.GsonHelper;
import pay.api.RetrofitHelper;

/** The signed-in user's info as the server last sent it, kept across starts. */
public class UserInfoStore {
    /** The server's answer to a request without a valid session. */
    public static final int NOT_SIGNED_IN = 401;
    private static UserInfoStore instance;
    private SharedPreferences sp;
    private long vipExpired;
    private String uid = "";

    public static UserInfoStore getInstance() {
        if (instance == null) {
            instance = new UserInfoStore();
        }
        return instance;
    }

    /**
     * Opens the preferences on first use, so NewsApplication.instance must be set by then.
     */
    private SharedPreferences prefs() {
        if (sp == null) {
            sp = NewsApplication.instance.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        }
        return sp;
    }

    /** Reads the stored info. */
    public void load() {
        uid = prefs().getString("uid", "");
        vipExpired = prefs().getLong("vipexpiredtime", 0L);
    }

    public String getUid() {
        return uid;
    }

    public boolean isLoggedIn() {
        return !uid.isEmpty();
    }

    /** Null when the user never was a member. */
    public Date getVipExpiredTime() {
        // 0, the value after clearing or when nothing was kept, maps to null; a positive
        // millisecond count becomes a Date.
        return vipExpired > 0 ? new Date(vipExpired) : null;
    }

    /** Keeps the user info a sign-in or a user-info query answered: uid, token, platformUserId, vipExpiredTime (ms). */
    public void saveUserInfo(Map<?, ?> info) {
        Object id = info == null ? null : info.get("uid");
        Object expired = info == null ? null : info.get("vipExpiredTime");
        uid = id == null ? "" : String.valueOf(id);
        // Parsing the text form accepts both "1.7E12" and "1700000000000", drops any fraction, and
        // throws NumberFormatException on a non-numeric value.
        vipExpired = expired == null ? 0L : (long) Double.parseDouble(String.valueOf(expired));
        // Runs on null info too, storing an empty uid and 0 expiry.
        prefs().edit().putString("uid", uid).putLong("vipexpiredtime", vipExpired).apply();
        // Token and platform id are forwarded only when present, so null info leaves
        // LoginManager's token as it was.
        if (info != null && info.get("token") != null) {
            LoginManager.getInstance().setToken(String.valueOf(info.get("token")));
        }
        if (info != null && info.get("platformUserId") != null) {
            LoginManager.getInstance().setPlatformUserId(String.valueOf(info.get("platformUserId")));
        }
    }

    public void clearUserInfo(Runnable then) {
        saveUserInfo(null);
        // The platform id is cleared here because saveUserInfo(null) skips it; the token stays,
        // and the stored account map under info is removed next.
        LoginManager.getInstance().setPlatformUserId("");
        prefs().edit().remove("info").apply();
        if (then != null) {
            then.run();
        }
    }

    /** Asks the server for the user's info and keeps it; "not signed in" clears what was kept. */
    public <T> void queryUserInfo(ApiCallback<T> callback) {
        RetrofitHelper.getInstance().queryUserInfo(CompassSettings.getInstance().getChannel(), new ApiCallback<T>() {
            @Override
            public void onSuccess(T t) {
                // The content is cast to Map before the caller's onSuccess; any other type throws
                // ClassCastException here.
                saveUserInfo((Map<?, ?>) t);
                callback.onSuccess(t);
            }

            @Override
            public void fail(int errCode, String errMsg) {
                // Only 401 clears the stored user; other codes leave it and just reach the caller.
                if (errCode == NOT_SIGNED_IN) {
                    clearUserInfo(null);
                }
                callback.fail(errCode, errMsg);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    public <T> void loadUserInfo(ApiCallback<T> callback) {
        queryUserInfo(callback);
    }

    /** With a session kept, asks the server whether it still holds; when not, runs expired. */
    public void checkLoginExpired(Activity activity, int from, Runnable expired) {
        // No kept token means no session to check, so no request is made and expired is not run.
        if (LoginManager.getInstance().getToken().isEmpty()) {
            return;
        }
        queryUserInfo(new callback.DefaultCallback<Object>() {
            @Override
            public void fail(int errCode, String errMsg) {
                // clearUserInfo, already run by queryUserInfo on 401, leaves the token, so it is
                // dropped here before expired runs.
                if (errCode == NOT_SIGNED_IN) {
                    LoginManager.getInstance().setToken("");
                    expired.run();
                }
            }
        });
    }

    public List<ItemCombo> getComboConfigs() {
        String json = prefs().getString("comboconfigs", null);
        // Null when nothing was stored yet, as opposed to a stored empty list.
        return json == null ? null : GsonHelper.getInstance().fromJson(json, new TypeToken<List<ItemCombo>>() { }.getType());
    }

    public void setComboConfigs(List<ItemCombo> configs) {
        prefs().edit().putString("comboconfigs", GsonHelper.getInstance().toJson(configs)).apply();
    }

    /** The coin and cash account as the server last sent it. */
    public void saveInfo(Map<?, ?> info) {
        prefs().edit().putString("info", GsonHelper.getInstance().toJson(info)).apply();
    }

    public Map<String, Object> getInfo() {
        // Parses "{}" when nothing is stored, and a null parse result is replaced by an empty map.
        Map<String, Object> info = GsonHelper.getInstance().fromJson(prefs().getString("info", "{}"), new TypeToken<Map<String, Object>>() { }.getType());
        return info == null ? new HashMap<>() : info;
    }

    /** Membership state, user id and a hint, as the VIP page shows them. */
    public void showVipStatus(Activity activity, TextView status, TextView sub, TextView hint) {
        if (!AppConfig.getInstance().isVipExpired()) {
            status.setText(activity.getString(R.string.greendateto) + new SimpleDateFormat("yy年MM月dd日", Locale.CHINA).format(getVipExpiredTime()));
        } else {
            // For an expired membership, a kept expiry picks buygreenagain and none picks
            // notgreen.
            status.setText(getVipExpiredTime() != null ? R.string.buygreenagain : R.string.notgreen);
        }
        sub.setText(isLoggedIn() ? "用户ID：" + uid : "未登录");
        hint.setText(AppConfig.getInstance().isVipExpired() ? "开通会员，免除广告" : "会员有效期内无广告");
    }
}
