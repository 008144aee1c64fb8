/*
 * Acts as a process-wide helper for the news app: a lazily created singleton that wraps one
 * SharedPreferences file, reads the app's manifest meta-data, and answers device checks for
 * permissions, network, GPS and version. Ad placement IDs come from enums keyed by distribution
 * channel. Their getters read the BaiduMobAd_CHANNEL meta-data value through the cached
 * ApplicationInfo, match it case-insensitively against each constant's name field, and fall back
 * to the huawei constant. A getInstance overload must run before any instance method, since it
 * sets the static context and preferences that the other methods use. The typed save methods write
 * with apply(), and reads through the same preferences see the new value at once.
 */
package com.brinorix.news.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.pm.PackageInfoCompat;

import com.alrelio.brinorix.baseutil.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrelio.brinorix.baseutil.NewsApplication;

import java.util.ArrayList;
import java.util.List;


public class ApplicationUtils {
    public String GDT_InterteristalPosID = "1040604633844816";
    private String myAdPlaceID = "";
    private String accountid = "YOUR_BAIDU_APP_SID";
    private String adPlaceID = "2060110";
    private String adInterstitialPlaceID = "2071984";
    private String GDT_APPID = "YOUR_GDT_APP_ID";
    private String GDT_BannerPosID = "3071009404224786";
    /**
     * Cached copy of the exit-page preference, filled on the first getExitPage call and kept in
     * step by saveExitPage.
     */
    private String mExitPage;

    /**
     * Channel table for one ad network: each constant pairs an index with a channel name, and
     * getChannel looks constants up by that name.
     */
    public enum ChannelIDGDT {
        //渠道ID和渠道名称
        xiaomi(10, "xiaomi"),  baidu(12, "baidu"), QQapp(9, "QQapp"), huawei(8, "huawei"), vivo(7, "vivo"), oppo(6, "oppo"), defaultID(999, "defaultID");
        private int index;
        private String name;

        ChannelIDGDT(int index, String name) {
            this.index = index;
            this.name = name;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        /**
         * Setters change the shared enum constant itself, so the new value is seen by every caller
         * for the rest of the process.
         */
        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Matches case-insensitively, so "XiaoMi" returns xiaomi; an unmatched or null name
         * returns null rather than defaultID.
         */
        public static ChannelIDGDT getChannel(String chName) {
            for (ChannelIDGDT c : ChannelIDGDT.values()) {
                if (c.getName().equalsIgnoreCase(chName))
                    return c;
            }
            return null;
        }
    }

    /**
     * Banner placement IDs per channel, read by getAdPlaceID. Lookup uses the name field, not the
     * constant name, so the jyMarket entry matches only the channel string "91Market".
     */
    enum ADPLACEID {
        xiaomi(1, "xiaomi", "4716679"), baidu(2, "baidu", "4716680"),
        wandoujia(3, "wandoujia", "4716681"), jyMarket(4, "91Market", "4716682"), hiapk(5, "hiapk", "4716683"),
        QQapp(6, "QQapp", "4716684"),  huawei(7, "huawei", "4716685"),
        vivo(8, "vivo", "4716686"), oppo(9, "oppo", "4716687"), samsung(10, "samsung", "4716688"),
        defaultID(11, "defaultID", "2060110"), qihoo360(12, "qihoo360", "5847322");
        private int index;
        private String name;
        private String value;

        ADPLACEID(int index, String name, String value) {
            this.index = index;
            this.name = name;
            this.value = value;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Splash placement IDs per channel, read by getKaipingAdPlaceID. Channels absent here, such as
     * hiapk, get the huawei entry.
     */
    enum KAIPINGADPLACEID {
        xiaomi(1, "xiaomi", "5866571"), baidu(2, "baidu", "5866572"),
        wandoujia(3, "wandoujia", "5866573"), QQapp(6, "QQapp", "5866574"), huawei(7, "huawei", "5866729"),
        vivo(8, "vivo", "5866129"), oppo(9, "oppo", "5866576"), samsung(10, "samsung", "5866577"),
        qihoo360(12, "qihoo360", "5866578"), defaultID(11, "defaultID", "5866130");
        private int index;
        private String name;
        private String value;

        KAIPINGADPLACEID(int index, String name, String value) {
            this.index = index;
            this.name = name;
            this.value = value;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }


    /**
     * Splash placement IDs per channel for the GDT network, read by getKaipingAdPlaceIDGDT with
     * the same name match and huawei fallback.
     */
    enum KAIPINGADPLACEIDGDT {
        xiaomi(1, "xiaomi", "8050135791023710"), baidu(2, "baidu", "3060237761723731"),
        wandoujia(3, "wandoujia", "6020333721020772"),
        QQapp(6, "QQapp", "5050239731426733"), huawei(7, "huawei", "1040232731726744"),
        vivo(8, "vivo", "8040934771902606"), oppo(9, "oppo", "9070532761522765"), samsung(10, "samsung", "8080036701723776"),
        qihoo360(12, "qihoo360", "9070438791722757"),
        defaultID(11, "defaultID", "3040037791806687");
        private int index;
        private String name;
        private String value;

        KAIPINGADPLACEIDGDT(int index, String name, String value) {
            this.index = index;
            this.name = name;
            this.value = value;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
    public static final String LOG_FILE = "";
    /**
     * Set lazily by getADModel, whose result does not depend on it.
     */
    private Integer ADModel;
    /**
     * Application context shared by all instance methods and set by whichever getInstance overload
     * runs first.
     */
    private static NewsApplication context;
    private static ApplicationUtils instance;
    /**
     * Backing store for every typed get/save pair here, the file named APP_PREFERENCES;
     * loginCounting uses a separate file.
     */
    private static SharedPreferences preferences;

    /**
     * The argument is cast to NewsApplication, so callers must pass the application object; an
     * Activity would throw ClassCastException. Only the first call uses its argument, and later
     * calls ignore it.
     */
    public static ApplicationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ApplicationUtils();
            ApplicationUtils.context = (NewsApplication) context;
            preferences = ApplicationUtils.context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
        }
        return instance;
    }

    /**
     * Reads NewsApplication.instance, so that field must be set before the first call through this
     * overload.
     */
    public static ApplicationUtils getInstance() {
        // Unlike the other overload, context and preferences are assigned before instance, so a
        // non-null instance here implies both are set.
        if (instance == null) {
            context = NewsApplication.instance;
            preferences = context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
            instance = new ApplicationUtils();
        }
        return instance;
    }

    public boolean m_bKeyRight = true;

    /**
     * Cached ApplicationInfo with meta-data; it stays null while the lookup fails, so getAppInfo
     * tries again on the next call.
     */
    private ApplicationInfo myAppInfo;
    /**
     * Cached install channel; an empty string also counts as cached, because only null triggers a
     * lookup.
     */
    public String mInstallChannel;

    /**
     * Asks PackageManager whether this app's own package holds the permission, and is true only
     * for PERMISSION_GRANTED.
     */
    public boolean checkPermission(String permission) {
        PackageManager pm = context.getPackageManager();
        return pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Same effect as removeKey.
     */
    public void deleteBoolean(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Returns the field set by setAdPlaceID, not the channel-based value from getAdPlaceID.
     */
    public String getADTempID() {//一般广告
        return adPlaceID;
    }
    //不论渠道和存储权限，目前始终返回广告源1
    public int getADSource() {
        // The channel is read before the fixed result is returned, so missing meta-data or a
        // missing channel key raises NullPointerException here.
        ApplicationInfo applicationInfo = getAppInfo();
        Bundle bundle = applicationInfo.metaData;
        String channel = bundle.getString("BaiduMobAd_CHANNEL");
        int source = 1;
        if (channel
                .equalsIgnoreCase("vivo")) {
            source = 1;
        } else if (channel
                .equalsIgnoreCase("huawei")) {
            source = 1;
        } else if (channel
                .equalsIgnoreCase("xiaomi")) {
            source = 1;
        } else if (channel
                .equalsIgnoreCase("QQapp")) {
            source = 1;
        } else if (channel
                .equalsIgnoreCase("oppo")) {
            source = 1;
        } else if (channel
                .equalsIgnoreCase("samsung")) {
            source = 1;
        }
        boolean bexternal = checkPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        if (bexternal) {
            source = 1;
        } else {
            source = 1;
        }
        return 1;
    }

    /**
     * The first call stores 0 in ADModel and loads the cached ApplicationInfo as a side effect.
     */
    public int getADModel() {
        if (ADModel == null) {
            ADModel = 0;
            if (getAppInfo() == null) {
                ADModel = 0;
            }
        }
        return 0;
    }

    public String getAccountid() {
        return accountid;
    }

    public String getAdInterstitialPlaceID() {
        return adInterstitialPlaceID;
    }

    public String getAdPlaceID() {
        // Falls back to huawei when app info cannot be read. Example: a channel of "OPPO" matches
        // the oppo constant, while an unknown channel such as "store" runs through the loop and
        // also gets the huawei ID.
        ApplicationInfo appInfo = getAppInfo();
        if (appInfo == null)
            return ADPLACEID.huawei.getValue();
        // metaData is used without the null check that getAppMetaDataInstallChannel makes.
        Bundle bundle = appInfo.metaData;
        String channel = bundle.getString("BaiduMobAd_CHANNEL");
        for (ADPLACEID id : ADPLACEID.values()) {
            if (id.getName().equalsIgnoreCase(channel))
                return id.getValue();
        }
        return ADPLACEID.huawei.getValue();
    }

    public ApplicationInfo getAppInfo() {
        //缓存带meta-data的应用信息
        synchronized (getInstance()) {
            if (myAppInfo == null) {
                try {
                    myAppInfo = context
                            .getPackageManager().getApplicationInfo(
                                    context.getPackageName(),
                                    PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return myAppInfo;
    }

    public String getAppMetaDataInstallChannel(Context context) {
        // The lookup runs once per instance; later calls return the cached value even if a
        // different context is passed.
        if (mInstallChannel == null) {
            mInstallChannel = getAppMetaDataInstallChannel(context, "BaiduMobAd_CHANNEL");
        }
        return mInstallChannel;
    }

    public String getAppMetaDataInstallChannel(Context context, String key) {
        // context is only checked for null here; the value comes from getAppInfo, which uses the
        // static application context. An empty string is returned for a null or empty key, missing
        // meta-data or an absent entry.
        if (context != null && key != null && !TextUtils.isEmpty(key)) {
            String value = "";
            if (context.getPackageManager() != null) {
                ApplicationInfo appInfo = getAppInfo();
                if (appInfo != null && appInfo.metaData != null) {
                    value = appInfo.metaData.getString(key);
                }

            }

            return value != null ? value : "";
        }
        return "";
    }

    //获取版本号
    public String getAppVersionName() {
        // Default shown when the package lookup fails.
        String versionName = "最新版";
        PackageInfo pi = null;
        try {
            PackageManager pm = context
                    .getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    0);

        } catch (PackageManager.NameNotFoundException e) {

            Logger.getInstance().error("compass", "package没找到");
        }
        // If the package declares no versionName, null is returned instead of the default.
        if (pi != null) {
            versionName = pi.versionName;
        }
        return versionName;
    }

    public boolean getBoolean(String name, boolean df) {
        return preferences.getBoolean(name, df);
    }

    public boolean getBooleanFalse(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBooleanTrue(String key) {
        return preferences.getBoolean(key, true);
    }


    public int getColor(String key) {
        return preferences.getInt(key, Color.WHITE);
    }

    /**
     * 获取数据
     *
     * @param tag
     * @return
     */
    public List getDataList(String tag) {
        // A missing key yields an empty ArrayList. The stored JSON is parsed as a List<String>,
        // whatever element type setDataList was given.
        List dataList = new ArrayList<>();
        String strJson = preferences.getString(tag, null);
        if (null == strJson) {
            return dataList;
        }
        Gson gson = new Gson();
        dataList = gson.fromJson(strJson, new TypeToken<List<String>>() {
        }.getType());
        return dataList;
    }

    public String getExitPage() {
        // Reads once and caches, defaulting to "compass". A write made with saveString("exitpage",
        // ...) instead of saveExitPage is not seen by this instance.
        if (mExitPage == null) {
            mExitPage = getInstance().getString("exitpage", "compass");

        }
        return mExitPage;
    }

    public String getGDT_APPID() {
        return GDT_APPID;
    }

    public String getGDT_BannerPosID() {
        return GDT_BannerPosID;
    }

    public String getGDT_InterteristalPosID() {
        return GDT_InterteristalPosID;
    }

    public int getInt(String name, int df) {
        return preferences.getInt(name, df);
    }

    public String getKaipingAdPlaceID() {
        // Same channel lookup as getAdPlaceID, against the splash table, with the huawei entry
        // used for null app info or an unmatched channel.
        ApplicationInfo appInfo = getAppInfo();
        if (appInfo == null)
            return KAIPINGADPLACEID.huawei.getValue();
        Bundle bundle = appInfo.metaData;
        String channel = bundle.getString("BaiduMobAd_CHANNEL");
        for (KAIPINGADPLACEID id : KAIPINGADPLACEID.values()) {
            if (id.getName().equalsIgnoreCase(channel))
                return id.getValue();
        }
        return KAIPINGADPLACEID.huawei.getValue();
    }

    public String getKaipingAdPlaceIDGDT() {
        // Same channel lookup against the GDT splash table, with the same huawei fallback.
        ApplicationInfo appInfo = getAppInfo();
        if (appInfo == null)
            return KAIPINGADPLACEIDGDT.huawei.getValue();
        Bundle bundle = appInfo.metaData;
        String channel = bundle.getString("BaiduMobAd_CHANNEL");
        for (KAIPINGADPLACEIDGDT id : KAIPINGADPLACEIDGDT.values()) {
            if (id.getName().equalsIgnoreCase(channel))
                return id.getValue();
        }
        return KAIPINGADPLACEIDGDT.huawei.getValue();
    }

    /**
     * Converts decimal degrees to degrees, minutes and seconds by truncation. Example: 39.5 gives
     * 39, then 0.5 * 3600 = 1800 seconds, which is 30 minutes and 0 seconds, so "39°30′0″".
     * Negative input carries the sign into each part: -39.5 gives "-39°-30′0″".
     */
    public String getLocationString(double data) {
        int du = (int) data;
        int seconds = (int) ((data - du) * 3600);
        int fen = seconds / 60;
        int miao = seconds % 60;
        return String.valueOf(du) + "°"
                + String.valueOf(fen) + "′"
                + String.valueOf(miao) + "″";
    }

    public long getLong(String name, long df) {
        return preferences.getLong(name, df);
    }

    public String getMyAdPlaceID() {
        return myAdPlaceID;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * Defaults to 1 when the package is not found; PackageInfoCompat gives the long version code
     * on every API level.
     */
    public long getVersionCode() {
        long versionCode = 1;
        try {
            PackageInfo pinfo = context
                    .getPackageManager().getPackageInfo(
                            context.getPackageName(), 0);
            versionCode = PackageInfoCompat.getLongVersionCode(pinfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * The lookup returns an empty string rather than null, so equalsIgnoreCase runs without a null
     * check, and a missing channel gives false.
     */
    public boolean ifHuawei() {
        return getAppMetaDataInstallChannel(context, "BaiduMobAd_CHANNEL").equalsIgnoreCase("huawei");
    }

    /**
     * Below KitKat only the GPS provider is checked. From KitKat on, any location mode other than
     * off counts as open, including modes that do not use GPS.
     */
    public boolean isGpsOpen() {
        boolean gpsIsOPen = false;
        int locationMode = 0;
        try {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                LocationManager locationManager
                        = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                gpsIsOPen = locationManager
                        .isProviderEnabled(LocationManager.GPS_PROVIDER);
            } else {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE,
                        Settings.Secure.LOCATION_MODE_OFF);
                gpsIsOPen = (locationMode != Settings.Secure.LOCATION_MODE_OFF);
            }
        } catch (SecurityException e) {
            System.out.println("未允许精确定位权限");
            gpsIsOPen = false;
        }
        return gpsIsOPen;
    }

    /**
     * No active network gives false; otherwise the result is whether that network reports itself
     * available.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null) {
            return ni.isAvailable();
        }
        return false;
    }

    /**
     * Counts app starts in the separate supercompass preference file rather than APP_PREFERENCES.
     */
    public void loginCounting() {
        SharedPreferences preferences = context.getSharedPreferences("supercompass", Context.MODE_PRIVATE);
        //计算登录次数
        SharedPreferences.Editor editor = preferences.edit();
        int count = 0;
        int storedCount = preferences.getInt("loginCount", 0);
        // A stored count of 0 marks the first counted start, which also clears the beijingtupian
        // entry.
        if (storedCount == 0) {
            editor.remove("beijingtupian");
            editor.apply();
        }
        // This second read returns the same value as storedCount, since the removal touched
        // another key. Example: a stored 0 becomes 1, and a stored 41 becomes 42.
        count = preferences.getInt("loginCount", 0);
        count++;
        // Reaching Integer.MAX_VALUE resets the count to 7 instead of letting the next increment
        // overflow.
        if (count == Integer.MAX_VALUE)
            count = 7;
        editor.putInt("loginCount", count);
        editor.apply();
    }

    /**
     * Any exception, such as a missing settings permission, is swallowed after a message is
     * printed.
     */
    public void openGPS(boolean open) {
        try {
            Settings.Secure.setLocationProviderEnabled(context.getContentResolver(), LocationManager.GPS_PROVIDER, open);
        } catch (Exception e) {
            System.out.println("未允许精确定位权限");
        }
    }

    public void removeKey(String key) {
        SharedPreferences.Editor editor = preferences
                .edit();
        editor.remove(key);
        editor.apply();
    }

    public void saveBoolean(String name, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(name, value);
        editor.apply();
    }

    public void saveColor(String key, int color) {
        SharedPreferences.Editor editor = preferences
                .edit();
        editor.putInt(key, color);
        editor.apply();
    }

    /**
     * Updates the cache and the stored value together so that getExitPage stays consistent.
     */
    public void saveExitPage(String page) {
        mExitPage = page;
        saveString("exitpage", mExitPage);
    }

    public void saveInt(String name, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(name, value);
        editor.apply();
    }

    public void saveLong(String name, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(name, value);
        editor.apply();
    }

    public void saveString(String key, String value) {
        SharedPreferences.Editor editor = preferences
                .edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public void setAdInterstitialPlaceID(String id) {
        this.adInterstitialPlaceID = id;
    }

    public void setAdPlaceID(String id) {
        this.adPlaceID = id;
    }

    /**
     * 保存list到sharedpreferens
     *
     * @param tag
     * @param dataList
     * @param <T>
     */
    public <T> void setDataList(String tag, List<T> dataList) {
        // A null or empty list returns without writing, so an existing stored list is kept;
        // removeKey is needed to clear it.
        if (null == dataList || dataList.size() <= 0)
            return;
        SharedPreferences.Editor editor = preferences
                .edit();
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(dataList);
        editor.putString(tag, strJson);
        editor.apply();
    }

    public void setGDT_APPID(String GDT_APPID) {
        this.GDT_APPID = GDT_APPID;
    }

    public void setGDT_BannerPosID(String GDT_BannerPosID) {
        this.GDT_BannerPosID = GDT_BannerPosID;
    }

    public void setGDT_InterteristalPosID(String GDT_InterteristalPosID) {
        this.GDT_InterteristalPosID = GDT_InterteristalPosID;
    }

    public void setMyAdPlaceID(String id) {
        this.myAdPlaceID = id;
    }

}
