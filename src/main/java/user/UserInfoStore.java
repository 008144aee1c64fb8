package user;

import android.content.Context;
import android.content.SharedPreferences;

import com.alrelio.brinorix.baseutil.NewsApplication;

import java.util.Date;

/** The signed-in user's info as the server last sent it, kept across starts. */
public class UserInfoStore {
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
        return vipExpired > 0 ? new Date(vipExpired) : null;
    }
}
