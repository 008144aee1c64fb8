/*
 * Holds app-wide settings in one lazily created singleton backed by a private SharedPreferences
 * file, and also caches weather results, channel meta-data, sensor lookups and network state. Most
 * getters follow one pattern: a nullable field means "not yet read", the first call fills it from
 * preferences or a system service, and later calls return the field. Setters update the field and
 * usually write the preference. loadSettings reads the stored flags and re-applies them through
 * the setters, so derived state such as the compass-mode flags and the theme values matches the
 * stored choice. registerNetworkListener and release pair up: the callback refreshes
 * networkConnected and posts the result, and release unregisters the callback and drops the
 * singleton.
 */
package com.alrelio.brinorix.baseutil;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.compass.state.ThemeManager;
import app.data.FloatingWindowEvent;
import app.dialog.ActivityTracker;
import app.dialog.StringUtils;
import app.ui.PermissionDialogHelper;

import com.amap.api.maps.AMap;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherLive;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public class CompassSettings {
    /**
     * Static, so the channel string read from meta-data outlives release() and is reused by later
     * instances.
     */
    private static String channel;

    private ApplicationInfo appInfo;

    private boolean enableCompassSurface;
    private boolean useSpecialCompass;
    private boolean useNewLayout;
    private boolean useHunPa;
    private boolean displayBottomBar;
    private boolean popTipDialog;
    private boolean displaySplitLines;
    private boolean ifRecommend;
    private boolean ifShake;

    /**
     * Primitive defaults here apply only until loadSettings overwrites them from preferences.
     */
    private boolean latLngMode = true;
    /**
     * Null until getLatLngLevel first loads it from preferences and keeps it.
     */
    private Integer latLngLevel = null;
    private  Integer enterFsCompassCount;

    private boolean heightOffset = false;
    /**
     * Null means not yet read. Each getter fills its field once, and later calls return the cached
     * value without touching preferences or the permission checker again.
     */
    private Boolean agreePrivacy = null;
    private Boolean locationPermission = null;
    private String userProof;
    private String oaid;
    private String fragmentTag;

    /**
     * Compass style flags. Each is null until first queried, then derived from compassIndex, and
     * setCompassIndex resets all six together.
     */
    private Boolean compassMode = null;
    private Boolean shadowMode = null;
    private Boolean jijianMode = null;
    private Boolean pointerCompassMode = null;
    private Boolean iosMode = null;
    private Boolean chengseIosMode = null;
    /**
     * Sensor availability flags. Each is null until its getter queries SensorManager, then true
     * when a default sensor of that type exists.
     */
    private Boolean orientationAvailable = null;
    private Boolean gravityAvailable = null;
    private Boolean accelerometerAvailable = null;
    private Boolean magneticAvailable = null;
    private Boolean pressureAvailable = null;
    private Boolean rotationVectorAvailable = null;
    /**
     * Null until refreshNetworkState first runs; after that it is updated on every network
     * callback.
     */
    private Boolean networkConnected = null;
    private Boolean trueNorth = null;

    /**
     * Held between registerNetworkListener and unregisterNetworkCallback2. Clearing it lets the
     * next registration build a fresh callback.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Each sensor is filled only by its matching get...Available method, so the plain sensor
     * getters return null until that method has run.
     */
    private Sensor senRotationSensor;
    private Sensor senGraSensor;
    private Sensor senAccSensor;
    private Sensor senMagSensor;
    private Sensor senPressureSensor;
    private Sensor senOrientationSensor;

    /**
     * Ordinal into CompassMode. It is 0 until setCompassIndex stores a value, and setCompassIndex
     * clamps every value it receives into range.
     */
    private int compassIndex;

    /**
     * Cached meta-data string; getMetaData resets it to "" before a fresh lookup.
     */
    private String metaDataValue;

    private boolean shouldRefresh;

    private String noData ;
    private String extraInfo;

    private LocalWeatherForecast forecastWeather;
    /**
     * Set only by saveForecast. Reading the cache back from preferences does not restore it, so it
     * stays 0 in a fresh process until the next save.
     */
    private long forecastWeatherTime;
    private LocalWeatherLive liveWeather;
    /**
     * Set only by saveLive. Like forecastWeatherTime, it stays 0 after a restart until a new live
     * result is saved.
     */
    private long liveWeatherTime;
    /**
     * Starts at 0 and is handed out unchanged by getLiveData.
     */
    private SafeMutableLiveData liveData = new SafeMutableLiveData(0);

    /**
     * Static but reassigned by each constructor call, so after release() and a new getInstance()
     * it points at the file opened by the newest instance.
     */
    private static SharedPreferences sp;
    /**
     * Shared Gson for the weather cache and getStringList; putList creates its own.
     */
    Gson gson = new Gson();

    private static CompassSettings instance;
    private static final String SP_NAME = "APP_PREFERENCES";

    private NewsApplication application;
    /**
     * Creates the single instance on first call from the global application object. After
     * release() sets instance to null, the next call builds a new object with every cached field
     * back at its default.
     */
    public static CompassSettings getInstance()
    {
        if(null == instance)
        {
            instance =  new CompassSettings(NewsApplication.instance);
        }
        return instance;
    }

    //私有构造函数
    private CompassSettings(NewsApplication app) {
        // Default placeholder text ("no data"), replaceable through setNoData.
        noData = "无数据";
        extraInfo = "";
        application = app;
        // Opens the private preferences file that every get/put helper below reads and writes.
        sp = application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Does nothing when no callback is held. The field is cleared only after
     * unregisterNetworkCallback returns, so if that call throws, the exception is swallowed and
     * the reference stays set.
     */
    private void unregisterNetworkCallback2() {
        try {
            if (!Objects.isNull(networkCallback)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) NewsApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
                connectivityManager.unregisterNetworkCallback(networkCallback);
                networkCallback = null;
            }
        } catch (Exception exception) {
        }
    }

    private void applyNetworkState(boolean connected) {
        // Broadcasts the connection state as a FloatingWindowEvent after every refresh.
        FloatingWindowEvent.post(connected);
    }

    // Cached as "<timestamp><separator><json>"
    public void saveLive(LocalWeatherLive value)
    {
        // Null input is ignored, so the previous cache survives. The stored string is the
        // millisecond timestamp, then the separator, then the Gson JSON of the result.
        if(value!=null) {
            liveWeatherTime = System.currentTimeMillis();
            PreferencesHelper.getInstance().setPrefsName(SP_NAME).putString("GetWeatherUtilWeatherlive", liveWeatherTime + "////##&&^^%%/////" + gson.toJson(value));
            liveWeather = value;
        }
    }

    /**
     * Returns the in-memory value when present. Otherwise it reads the stored string, splits it on
     * the quoted separator and parses element 1. An empty or missing entry, an entry without the
     * separator, or JSON that Gson cannot parse all yield null. Because null is not cached, the
     * preference is read again on the next call.
     */
    public LocalWeatherLive getLiveWeather() {
        if(liveWeather==null) {
            String jsonWithTime = PreferencesHelper.getInstance().setPrefsName(SP_NAME).getString2("GetWeatherUtilWeatherlive", "");
            if(!StringUtils.isEmpty(jsonWithTime)) {
                // Pattern.quote makes the separator match literally; otherwise split would treat
                // it as a regex containing metacharacters such as ^.
                String[] weatherjsonarray = jsonWithTime.split(Pattern.quote("////##&&^^%%/////"));
                if(weatherjsonarray.length>1) {
                    try {
                        liveWeather = gson.fromJson(weatherjsonarray[1], LocalWeatherLive.class);
                    }
                    catch (Exception ex)
                    {
                        liveWeather = null;
                    }
                }
                else{
                    liveWeather = null;
                }
            }
        }
        return liveWeather;
    }

    public void saveForecast(LocalWeatherForecast value)
    {
        // Same storage format and null handling as saveLive, under the forecast key.
        if(value!=null) {
            forecastWeatherTime = System.currentTimeMillis();
            PreferencesHelper.getInstance().setPrefsName(SP_NAME).putString("GetWeatherUtilWeatherForcast", forecastWeatherTime + "////##&&^^%%/////" + gson.toJson(value));
            forecastWeather = value;
        }
    }

    /**
     * Mirrors getLiveWeather for the forecast entry, with the same fallbacks to null and the same
     * re-read when nothing parses.
     */
    public LocalWeatherForecast getForecastWeather() {
        if(forecastWeather==null) {
            String jsonWithTime = PreferencesHelper.getInstance().setPrefsName(SP_NAME).getString2("GetWeatherUtilWeatherForcast", "");
            if(!StringUtils.isEmpty(jsonWithTime)) {
                String[] weatherjsonarray = jsonWithTime.split(Pattern.quote("////##&&^^%%/////"));
                if(weatherjsonarray.length>1) {
                    try {
                        forecastWeather = gson.fromJson(weatherjsonarray[1], LocalWeatherForecast.class);
                    }
                    catch (Exception ex)
                    {
                        forecastWeather = null;
                    }
                }
                else{
                    forecastWeather = null;
                }
            }
        }
        return forecastWeather;
    }

    public long getForecastWeatherTime()
    {
        return forecastWeatherTime;
    }

    public long getLiveWeatherTime()
    {
        return liveWeatherTime;
    }

    /**
     * Writes empty strings rather than removing the keys, and the getters treat an empty entry as
     * no cache. The two timestamps are left unchanged.
     */
    public void clearWeatherCache() {
        PreferencesHelper.getInstance().setPrefsName(SP_NAME).putString("GetWeatherUtilWeatherlive", "");
        PreferencesHelper.getInstance().setPrefsName(SP_NAME).putString("GetWeatherUtilWeatherForcast", "");
        liveWeather = null;
        forecastWeather = null;
    }

    public String getExtraInfo()
    {
        return extraInfo;
    }
    public void setExtraInfo(String info)
    {
        extraInfo = info;
    }

    public String getNoData()
    {
        return noData;
    }

    public void setNoData(String data)
    {
        noData = data;
    }

    public SafeMutableLiveData getLiveData()
    {
        return liveData;
    }

    /**
     * Starts from getAppIdThree and overrides it by channel. The checks run in order, so the first
     * matching channel wins, and a build whose channel matches none of them keeps the default.
     */
    public String getAdId()
    {
        String adid = getAppIdThree();
                if(isHuaweiChannel())
                {
                    adid = getAppIdFour();
                }
                else if(isOppoChannel())
                {
                    adid = getAppIdFive();
                }
                else if(isXiaomiChannel() || isVivoChannel())
                {
                    adid = getAppIdSix();
                }
        return adid;
    }
    /**
     * Each of these id getters returns a fixed constant and does no lookup.
     */
    public String getAppIdOne()
    {
        return "YOUR_APP_ID_ONE";
    }
    public String getAppIdThree()
    {
        return "YOUR_APP_ID_THREE";
    }
    public String getAppIdFour()
    {
        return "YOUR_APP_ID_FOUR";
    }

    public String getAppIdFive()
    {
        return "YOUR_APP_ID_FIVE";
    }

    public String getAppIdSix()
    {
        return "YOUR_APP_ID_SIX";
    }


    public String getAppIdSeven()
    {
        return "YOUR_APP_ID_SEVEN";
    }

    public String getAppIdTwo()
    {
        return "YOUR_APP_ID_TWO";
    }
    public String getAppIdEight(){
        return "YOUR_APP_ID_EIGHT";
    }

    /** Code id of the feng-shui native feed ad. */
    public String getFsfeeD_CSJ(){
        return "YOUR_FS_FEED_CODE_ID";
    }

    /**
     * Returns the application's server URL, not a separately stored key.
     */
    public String getAppKey()
    {
        return NewsApplication.instance.getServerUrl();
    }

    public boolean getDisplaySplitLines(){return displaySplitLines;}
    public boolean getDisplayBottomBar(){return displayBottomBar;}
    public boolean getUseHunPa(){return useHunPa;}
    public boolean getUseNewLayout(){return  useNewLayout;}
    public boolean getEnableCompassSurface(){return  enableCompassSurface;}

    public boolean getIfRecommend(){return ifRecommend;}
    public boolean getIfShake(){return  ifShake;}

    /**
     * Thin wrappers over the shared preferences handle. The put methods use apply(), which updates
     * memory at once and writes to disk in the background.
     */
    public String getStringPref(String Key,String defaultval)
    {
        return sp.getString(Key,defaultval);
    }

    public void putString(String Key,String value)
    {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(Key, value);
        editor.apply();
    }

    public int getIntPref(String Key,int defaultval)
    {
        return sp.getInt(Key,defaultval);
    }

    public void putIntPref(String Key, int value)
    {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(Key, value);
        editor.apply();
    }

    public long getLongPref(String Key, long defaultval)
    {
        return sp.getLong(Key,defaultval);
    }

    public void putLong(String Key, long value)
    {
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(Key, value);
        editor.apply();
    }

    /**
     * commit() writes synchronously on the calling thread and blocks until it is done; its boolean
     * result is ignored here.
     */
    public void putLongCommit(String Key, long value)
    {
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(Key, value);
        editor.commit();
    }

    public boolean getBooleanPref(String Key, boolean defaultval)
    {
        return sp.getBoolean(Key,defaultval);
    }

    /**
     * Reads a flag that defaults to true when the key has never been written.
     */
    public boolean getBooleanPrefOn(String Key)
    {
        return sp.getBoolean(Key,true);
    }

    /**
     * Reads a flag that defaults to false when the key has never been written.
     */
    public boolean getBooleanPrefOff(String Key)
    {
        return sp.getBoolean(Key,false);
    }

    /**
     * Has the same effect as putIntPref.
     */
    public void putInt(String Key, int value)
    {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(Key, value);
        editor.apply();
    }

    /**
     * A null or empty list returns early without touching the stored value, so an old list stays
     * in place; removePref is the way to clear it. The elements are stored as one JSON string.
     */
    public void putList(String Key, List value)
    {
        if(value==null)
        {
            return;
        }
        if(value.size()<=0)
        {
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        Gson gson = new Gson();
        String jsonlist = gson.toJson(value);
        editor.putString(Key, jsonlist);
        editor.apply();
    }

    /**
     * A missing key gives a new empty list; otherwise the stored JSON is parsed as a list of
     * strings.
     */
    public List getStringList(String Key)
    {
        List result = new ArrayList<String>();
        String text = sp.getString(Key,null);
        if(text==null) {
            return result;
        }
        else{
            result = gson.fromJson(text, new TypeToken<List<String>>(){}.getType());
            return result;
        }
    }

    public boolean containsPref(String Key)
    {
        return sp.contains(Key);
    }

    public void removePref(String Key)
    {
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(Key);
        editor.apply();
    }
    /**
     * Treated as enabled when the key is absent.
     */
    public boolean isRealtimeLocEnabled()
    {
        return getInstance().getBooleanPrefOn("STARTREALTIMELOC");
    }

    public void putBooleanPref(String Key, boolean value)
    {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(Key, value);
        editor.apply();
    }

    public  void setShouldRefresh(boolean shouldrefresh){
        shouldRefresh = shouldrefresh;
    }
    public  boolean getShouldRefresh(){
        return shouldRefresh;
    }


    /**
     * Reads the channel meta-data and keeps it in the static field. An empty result is looked up
     * again on each call, because TextUtils.isEmpty stays true for it.
     */
    public String getChannel() {
        if(TextUtils.isEmpty(channel)) {
            channel = getMetaData("BaiduMobAd_CHANNEL");
        }
        return channel;
    }

    /**
     * Each of these setters updates its field and persists it under its own key. The key names
     * differ from the field names, so loadSettings has to read exactly these keys.
     */
    public void setPopTipDialog(boolean value)
    {
        popTipDialog = value;
        putBooleanPref("ifPopTipDialog",value);
    }
    /**
     * Not persisted; loadSettings recomputes it from the channel on every load.
     */
    public void setUseSpecialCompass(Boolean value)
    {
        useSpecialCompass = value;
    }
    public void setEnableCompassSurface(Boolean value)
    {
        enableCompassSurface = value;
        putBooleanPref("mSetEnableCompassSurface",value);
    }
    public void setUseNewLayout(boolean value)
    {
        useNewLayout = value;
        putBooleanPref("ifUseNewLayout",value);
    }
    public void setUseHunPa(boolean value)
    {
        useHunPa = value;
        putBooleanPref("ifUseHunPa",value);
    }

    /**
     * Also pushes the new value into the theme manager's base-colour holder, so the theme side
     * sees the change.
     */
    public void setDisplayBottomBar(boolean value)
    {
        displayBottomBar = value;
        putBooleanPref("ifDisplayBottomBar",value);
        ThemeManager.Companion.getInstance().getBaseColor().setValue(value);
    }
    /**
     * Works like setDisplayBottomBar, but feeds the theme manager's alternate-colour holder
     * through postValue.
     */
    public void setDisplaySplitLines(boolean value)
    {
        displaySplitLines = value;
        putBooleanPref("ifDisplaySplitLines",value);
        ThemeManager.Companion.getInstance().getAltColor().postValue(value);
    }

    public void setIfRecommend(boolean value){
        ifRecommend = value;
        putBooleanPref("setIfRecommend",value);
    }
    public void setIfShake(boolean value){
        ifShake = value;
        putBooleanPref("setIfShake",value);
    }

    /**
     * Loaded from preferences on the first call, with an empty string when the key is absent.
     */
    public  String getUserProof()
    {
        if(userProof == null)
        {
            userProof = getStringPref("userProof","");
        }
        return userProof;
    }

    /**
     * Updates the cache and the stored value together, so getOaid returns the new value without a
     * preference read.
     */
    public   void setOaid(String _oaid)
    {
        oaid = _oaid;
        putString("thisPhoneOAID", oaid);
    }

    public   String getOaid()
    {
        if(oaid == null)
        {
            oaid = getStringPref("thisPhoneOAID", "");
        }
        return oaid;
    }

    /**
     * Uses a separate preferences file from sp. The count starts at 0, so the first call stores 1.
     * When the incremented value reaches Integer.MAX_VALUE, 7 is stored instead.
     */
    public void incrementLoginCount() {
        SharedPreferences sharedPreferences = application.getSharedPreferences("supercompass", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int loginCount = sharedPreferences.getInt("loginCount", 0)+1;
        editor.putInt("loginCount", loginCount==Integer.MAX_VALUE?7:loginCount);
        editor.apply();
    }


    /**
     * Convenience form that renders the label on a single line.
     */
    public void setShowApprovalNumber(Context context, AMap aMap, AppCompatTextView mapContentApprovalView, int mapType){
        showApprovalNumber(context, aMap, mapContentApprovalView, mapType, true);
    }

    /**
     * Picks the approval text by mapType: 1 reads the content number with black text, 2 reads the
     * satellite number with white text, and any other value leaves the text empty. Only the part
     * after the last '|' is displayed, while the full string is kept for the dialog and the
     * clipboard.
     */
    public void showApprovalNumber(Context context, AMap aMap, AppCompatTextView mapContentApprovalView, int mapType, boolean singleLine){
        String commentDisplayText = "";
        if(1 == mapType){
            commentDisplayText = aMap.getMapContentApprovalNumber();
            mapContentApprovalView.setTextColor(Color.BLACK);
        }
        else if(2 == mapType){
            commentDisplayText = aMap.getSatelliteImageApprovalNumber();
            mapContentApprovalView.setTextColor(Color.WHITE);
        }
        // split drops trailing empty pieces, so a string made only of separators, such as "||",
        // gives a zero-length array and the label text is not set. An empty string gives one empty
        // piece. For example, "A | B | GS(x)" displays "GS(x)" after trim.
        String[] splits = commentDisplayText.split("\\|");
        if (splits.length > 0) {
            if (singleLine) {
                mapContentApprovalView.setText("审图ID:"+splits[splits.length-1].trim()+", 合作@高德软件有限公司");
            } else {
                mapContentApprovalView.setText("审图ID:"+splits[splits.length-1].trim()+"\n合作@高德软件有限公司");
            }
        }
        // Keeps the view selected, which a TextView needs for marquee scrolling when that
        // ellipsizing is configured.
        mapContentApprovalView.setSelected(true);
        // Copied into an effectively final local so the click listener can capture it;
        // commentDisplayText itself is reassigned above.
        String approvalNumber = commentDisplayText;
        mapContentApprovalView.setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {

                // The dialog lists the full unsplit approval string, and its confirm button copies
                // that string to the clipboard. For map types other than 1 or 2, the click does
                // nothing.
                if(1 == mapType) {
                    new PermissionDialogHelper().createDialog(context, "拷贝ID:",
                            String.format("%s: %s\n%s: %s", "审图ID", approvalNumber, "高德软件有限公司", "911101147263767522"), "取消", null, "拷贝", (di,i)->{
                                StringUtils.copyToClipboard("审图ID", approvalNumber, context, "已拷贝");
                            });
                }
                else if(2 == mapType){
                    new PermissionDialogHelper().createDialog(context, "拷贝ID:",
                            String.format("%s: %s\n%s: %s", "审图ID", approvalNumber, "高德软件有限公司", "911101147263767522"), "取消", null, "拷贝", (di,i)->{
                                StringUtils.copyToClipboard("审图ID", approvalNumber, context, "已拷贝");
                            });
                }
            }
        });
    }

    /**
     * Persists the tag under "fragment" before caching it in fragmentTag.
     */
    public  void setFragment(String fragment)
    {
        putString("fragment", fragment);
        fragmentTag = fragment;
    }

    /**
     * Loaded once from preferences with 0 as the default. A stored value equal to
     * Integer.MAX_VALUE is treated as 0 in memory only, so a caller adding 1 cannot wrap to a
     * negative count.
     */
    public Integer getEnterFsCompassCount(){
        if(enterFsCompassCount==null)
        {
            enterFsCompassCount = getIntPref("enterFSCompassCount", 0);
            if(enterFsCompassCount>=Integer.MAX_VALUE)
            {
                enterFsCompassCount = 0;
            }
        }
        return enterFsCompassCount;
    }

    /**
     * The value must be non-null, because putInt unboxes it. The preference is written first, then
     * the cache.
     */
    public void setEnterFsCompassCount(Integer value) {
        putInt("enterFSCompassCount", value);
        enterFsCompassCount = value;
    }

    /**
     * Fetched lazily with meta-data included, inside a lock on the singleton, so concurrent first
     * calls do a single lookup. If the package is not found, the field stays null and the next
     * call tries again.
     */
    public ApplicationInfo getAppInfo() {
        synchronized (getInstance()) {
            if(appInfo==null )
            {
                try {
                    appInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return  appInfo;
    }

    /**
     * Returns "" when the application or the key is missing, and "" when there is no meta-data
     * bundle or no string under the key, so callers never receive null.
     */
    public String getMetaData(String KEY){
        if(StringUtils.isEmpty(metaDataValue)) {
            if (application == null || TextUtils.isEmpty(KEY)) {
                return "";
            }
            // Cleared before the lookup so that every failure path below leaves an empty string.
            metaDataValue = "";
            if (application.getPackageManager() != null) {
                ApplicationInfo appInfo = getAppInfo();
                if (appInfo != null) {
                    if(appInfo.metaData != null) {
                        metaDataValue = appInfo.metaData.getString(KEY);
                    }
                }
            }
            if (metaDataValue == null) {
                metaDataValue = "";
            }
        }
        return metaDataValue;
    }

    /**
     * Each channel check compares the channel meta-data case-insensitively against one fixed name,
     * so "ABC" matches "abc". Both getMetaData and getChannel return non-null strings, so
     * equalsIgnoreCase always has a receiver.
     */
    public boolean isBaiduQuannengChannel()
    {
        return getMetaData("BaiduMobAd_CHANNEL").equalsIgnoreCase("baiduwithquanneng");
    }
    public boolean isXiaomiChannel()
    {
        return getMetaData("BaiduMobAd_CHANNEL").equalsIgnoreCase("xiaomi");
    }
    /**
     * Goes through the cached getChannel rather than a fresh meta-data read; both read the same
     * key.
     */
    public boolean isWandoujiaChannel()
    {
        return getChannel().equalsIgnoreCase("wandoujia");
    }
    public boolean isHuaweiChannel(){
        return getMetaData("BaiduMobAd_CHANNEL").equalsIgnoreCase("huawei");
    }
    public boolean isInternalTestChannel(){
        return getChannel().equalsIgnoreCase("aainternaltest");
    }
    public boolean isVivoChannel()
    {
        return getMetaData("BaiduMobAd_CHANNEL").equalsIgnoreCase("vivo");
    }
    /**
     * Compares against the same name as isVivoChannel, but through getChannel.
     */
    public boolean isVivoHostChannel()
    {
        return getChannel().equalsIgnoreCase("vivo");
    }
    public boolean isHuaweiAlias() {
        return isHuaweiChannel();
    }
    /**
     * True when any of the five checks matches; evaluation stops at the first match.
     */
    public boolean isMainVendorChannel(){
        return isHonorChannel() ||
                isHuaweiChannel() ||
                isXiaomiChannel() ||
                isOtherWithZnz() ||
                isVivoChannel();
    }

    public boolean isMeizuChannel(){
        return getMetaData("BaiduMobAd_CHANNEL").equalsIgnoreCase("meizu");
    }

    public boolean isOppoChannel()
    {
        return getMetaData("BaiduMobAd_CHANNEL").equalsIgnoreCase("oppo");
    }

    public boolean isOtherWithZnz()
    {
        return getMetaData("BaiduMobAd_CHANNEL").equalsIgnoreCase("otherwithznz");
    }

    public boolean isGplayCnChannel()
    {
        return getMetaData("BaiduMobAd_CHANNEL").equalsIgnoreCase("gplay_cn");
    }

    public boolean isHonorChannel()
    {
        return getMetaData("BaiduMobAd_CHANNEL").equalsIgnoreCase("honor");
    }

    public boolean isSamsungChannel()
    {
        return getMetaData("BaiduMobAd_CHANNEL").equalsIgnoreCase("samsung");
    }

    /**
     * Fetched from the application on every call rather than cached.
     */
    public SensorManager getSensorManager() {
        return (SensorManager)NewsApplication.instance.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Queries the default rotation-vector sensor once and caches the true or false result, so
     * later calls skip SensorManager. The sensor is kept for getRotationVectorSensor.
     */
    public Boolean getRotationVectorAvailable() {
        if(Objects.isNull(rotationVectorAvailable)) {
            if(Objects.isNull(senRotationSensor)) {
                senRotationSensor = getSensorManager().getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            }
            rotationVectorAvailable = !Objects.isNull(senRotationSensor);
        }
        return rotationVectorAvailable;
    }

    /**
     * Follows the same lazy pattern as getRotationVectorAvailable, as do the other availability
     * getters below, each for its own sensor type.
     */
    public Boolean getGravityAvailable() {
        if(Objects.isNull(gravityAvailable)) {
            if(Objects.isNull(senGraSensor)) {
                senGraSensor = getSensorManager().getDefaultSensor(Sensor.TYPE_GRAVITY);
            }
            gravityAvailable = !Objects.isNull(senGraSensor);
        }
        return gravityAvailable;
    }

    public Boolean getAccelerometerAvailable() {
        if(Objects.isNull(accelerometerAvailable)) {
            if(Objects.isNull(senAccSensor)) {
                senAccSensor = getSensorManager().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            }
            accelerometerAvailable = !Objects.isNull(senAccSensor);
        }
        return accelerometerAvailable;
    }

    public Boolean getMagneticAvailable() {
        if(Objects.isNull(magneticAvailable)) {
            if(Objects.isNull(senMagSensor)) {
                senMagSensor = getSensorManager().getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            }
            magneticAvailable = !Objects.isNull(senMagSensor);
        }
        return magneticAvailable;
    }

    public Boolean getPressureAvailable() {
        if(Objects.isNull(pressureAvailable)) {
            if(Objects.isNull(senPressureSensor)) {
                senPressureSensor = getSensorManager().getDefaultSensor(Sensor.TYPE_PRESSURE);
            }
            pressureAvailable = !Objects.isNull(senPressureSensor);
        }
        return pressureAvailable;
    }

    public Boolean getOrientationAvailable() {
        if(Objects.isNull(orientationAvailable)) {
            if(Objects.isNull(senOrientationSensor)) {
                senOrientationSensor = getSensorManager().getDefaultSensor(Sensor.TYPE_ORIENTATION);
            }
            orientationAvailable = !Objects.isNull(senOrientationSensor);
        }
        return orientationAvailable;
    }

    /**
     * Returns null until getRotationVectorAvailable has run, or when the device lacks the sensor.
     * The same holds for each sensor getter below and its availability method.
     */
    public Sensor getRotationVectorSensor() {
        return senRotationSensor;
    }

    public Sensor getGravitySensor() {
        return senGraSensor;
    }

    public Sensor getAccelerometerSensor() {
        return senAccSensor;
    }

    public Sensor getMagneticSensor() {
        return senMagSensor;
    }

    public Sensor getPressureSensor() {
        return senPressureSensor;
    }

    public Sensor getOrientationSensor() {
        return senOrientationSensor;
    }

    public void setCompassMode(Boolean value) {
        compassMode = value;
    }

    /**
     * Derives the flag from compassIndex on first use. Before setCompassIndex runs, compassIndex
     * is 0, the JIANJIE ordinal, so this returns true.
     */
    public  Boolean getCompassMode() {
        if(Objects.isNull(compassMode)) {
            setCompassMode(compassIndex==getJianjieIndex());
        }
        return compassMode;
    }

    public void setShadowMode(Boolean value) {
        shadowMode = value;
    }

    /**
     * Uses the same lazy derivation; true only when compassIndex is the SHADOW ordinal, 9.
     */
    public  Boolean getShadowMode() {
        if(Objects.isNull(shadowMode)) {
            setShadowMode(compassIndex==getShadowIndex());
        }
        return shadowMode;
    }

    public void setJijianMode(Boolean value) {
        jijianMode = value;
    }

    public  Boolean getJijianMode() {
        if(Objects.isNull(jijianMode)) {
            setJijianMode(compassIndex==getJijianIndex());
        }
        return jijianMode;
    }

    public void setPointerCompassMode(Boolean value) {
        pointerCompassMode = value;
    }

    public  Boolean getPointerCompassMode() {
        if(Objects.isNull(pointerCompassMode)) {
            setPointerCompassMode(compassIndex==getPointerCompassIndex());
        }
        return pointerCompassMode;
    }

    public void setIosMode(Boolean value) {
        iosMode = value;
    }

    public  Boolean getIosMode() {
        if(Objects.isNull(iosMode)) {
            setIosMode(compassIndex==getIosIndex());
        }
        return iosMode;
    }

    public void setChengseIosMode(Boolean value) {
        chengseIosMode = value;
    }

    public  Boolean getChengseIosMode() {
        if(Objects.isNull(chengseIosMode)) {
            setChengseIosMode(compassIndex==getChengseIosIndex());
        }
        return chengseIosMode;
    }

    /**
     * The value must be non-null, because putBooleanPref unboxes it. getTrueNorth defaults to
     * false when nothing has been stored.
     */
    public  void setTrueNorth(Boolean value) {
        trueNorth = value;
        putBooleanPref("isTrueNorth", value);
    }

    public  Boolean getTrueNorth() {
        if(Objects.isNull(trueNorth)) {
            trueNorth = getBooleanPrefOff("isTrueNorth");
        }
        return trueNorth;
    }

    /**
     * SHADOW, ordinal 9, is the style used when COMPASSINDEX has never been stored.
     */
    public int getDefaultCompassIndex()
    {
        return getShadowIndex();
    }

    /**
     * The index getters return enum ordinals, so their values change if CompassMode is reordered.
     */
    public int getJianjieIndex()
    {
        return CompassSettings.CompassMode.JIANJIE.ordinal();
    }

    public int getPointerCompassIndex()
    {
        return CompassSettings.CompassMode.POINTERCOMPASS.ordinal();
    }

    public int getIosIndex()
    {
        return CompassMode.IOS.ordinal();
    }

    public int getChengseIosIndex()
    {
        return CompassMode.CHENGSEIOS.ordinal();
    }

    public int getShadowIndex()
    {
        return CompassMode.SHADOW.ordinal();
    }

    public int getJijianIndex()
    {
        return CompassMode.JIJIAN.ordinal();
    }

    public  int getCompassIndex()
    {
        return compassIndex;
    }

    // Out-of-range indices fall back to the first style
    public void setCompassIndex(int index)
    {
        // With ten enum values the valid range is 0 to 9: 12 becomes 0 here, -3 becomes 0 below,
        // and 7 passes through unchanged.
        int length = CompassMode.values().length;
        if(index > length - 1)
        {
            index = 0;
        }
        compassIndex = index < 0 ? 0 : index;
        // The clamped value is persisted, so an out-of-range stored index is corrected on the next
        // load.
        putInt("COMPASSINDEX", compassIndex);
        // All six flags are rewritten together, so at most one of them is true. Indices of styles
        // without a flag, such as JINSHU at 2, leave all six false.
        setCompassMode(compassIndex==getJianjieIndex());
        setShadowMode(compassIndex==getShadowIndex());
        setPointerCompassMode(compassIndex==getPointerCompassIndex());
        setIosMode(compassIndex==getIosIndex());
        setJijianMode(compassIndex==getJijianIndex());
        setChengseIosMode(compassIndex==getChengseIosIndex());
    }

    /**
     * Reads stored settings and routes most of them through their setters. Those setters write the
     * same values back and, for the bottom bar and split lines, push them to the theme manager.
     * When a key is absent, new layout, useHunPa, bottom bar, recommend and shake default to on;
     * surface, split lines and tip dialog default to off.
     */
    public void loadSettings(){
        // Only fills the privacy cache; the result is not used here.
        getAgreePrivacy();
        latLngMode = getBooleanPrefOn("setlatlngmode");
        heightOffset = getBooleanPrefOff("heightoffset");
        // Goes through setCompassIndex so the stored index is clamped and the mode flags are
        // rebuilt.
        setCompassIndex(getIntPref("COMPASSINDEX",getDefaultCompassIndex()));
        getAppInfo();
        getChannel();
        getTrueNorth();
        // Recomputed from the channel meta-data on every load rather than read from preferences.
        setUseSpecialCompass(isBaiduQuannengChannel() ||
                isGplayCnChannel() ||
                isWandoujiaChannel() ||
                isHonorChannel() ||
                isHuaweiChannel() ||
                isVivoHostChannel());
        setUseNewLayout(getBooleanPrefOn("ifUseNewLayout"));
        setEnableCompassSurface(getBooleanPrefOff("mSetEnableCompassSurface"));
        setUseHunPa(getBooleanPrefOn("ifUseHunPa"));
        setDisplayBottomBar(getBooleanPrefOn("ifDisplayBottomBar"));
        setDisplaySplitLines(getBooleanPrefOff("ifDisplaySplitLines"));
        setPopTipDialog(getBooleanPrefOff("ifPopTipDialog"));
        setIfRecommend(getBooleanPrefOn("setIfRecommend"));
        setIfShake(getBooleanPrefOn("setIfShake"));
    }

    /**
     * Registers for networks with internet capability over cellular, Wi-Fi or VPN; a network with
     * any of the listed transports matches. Both onAvailable and onLost re-read the active network
     * through refreshNetworkState instead of using the callback's network argument.
     */
    @SuppressLint("MissingPermission")

    public void registerNetworkListener() {
        ConnectivityManager connectivityManager = (ConnectivityManager) NewsApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        // Reuses the existing callback when one is already held.
        if (Objects.isNull(networkCallback)) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    super.onAvailable(network);
                    refreshNetworkState();
                }

                @Override
                public void onLost(@NonNull Network network) {
                    super.onLost(network);
                    refreshNetworkState();
                }
            };
        }

        try {
            // Registration happens only while the tracked current activity is alive; otherwise
            // nothing is registered and no error is raised. Exceptions from registration are
            // ignored.
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if(ActivityTracker.getInstance().isActivityAlive(activity)) {
                connectivityManager.registerNetworkCallback(builder.build(), networkCallback);
            }
        } catch (Exception ignored) {
        }
    }

    public boolean getLatLngMode()
    {
        return latLngMode;
    }

    public void setLatLngMode(boolean data)
    {
        putBooleanPref("setlatlngmode",data);
        latLngMode = data;
    }

    /**
     * Defaults to 6 when never stored, and is cached after the first read.
     */
    public int getLatLngLevel()
    {
        if(Objects.isNull(latLngLevel))
        {
            latLngLevel = getIntPref("mLatLngLevel", 6);
        }
        return latLngLevel;
    }

    public void setLatLngLevel(int data)
    {
        latLngLevel = data ;
        putInt("mLatLngLevel",data);

    }

    /**
     * Checked once and cached. Passing null to setLocationPermission makes the next call check
     * again; passing a value overrides the cached result.
     */
    public boolean getLocationPermission(){
        if(Objects.isNull(locationPermission)) {
            locationPermission = new PermissionChecker2().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        return locationPermission;
    }

    public void setLocationPermission(Boolean value){
        locationPermission = value;
    }

    /**
     * Uses commit() so the consent reaches disk before the method returns, unlike the
     * apply()-based setters.
     */
    public void setAgreePrivacy(boolean value)
    {
        agreePrivacy = value;

        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isAgreePrivacy", value);
        editor.commit();

    }

    /**
     * Defaults to false when never stored.
     */
    public boolean getAgreePrivacy()
    {
        if(Objects.isNull(agreePrivacy)) {
            agreePrivacy = CompassSettings.getInstance().getBooleanPrefOff("isAgreePrivacy");
        }
        return agreePrivacy;
    }

    /**
     * Logs whether each sensor is present. As a side effect it fills every sensor field, so the
     * plain sensor getters return non-null wherever the hardware exists.
     */
    public void checkSensors()
    {
        Logger.getInstance().notice("CheckSensor",(getRotationVectorAvailable()?"有":"无") +" 旋转矢量传感器");
        Logger.getInstance().notice("CheckSensor",(getGravityAvailable()?"有":"无")+" 重力传感器");
        Logger.getInstance().notice("CheckSensor",(getAccelerometerAvailable()?"有":"无")+" 加速度传感器");
        Logger.getInstance().notice("CheckSensor",(getMagneticAvailable()?"有":"无")+" 磁场传感器");
        Logger.getInstance().notice("CheckSensor",(getPressureAvailable()?"有":"无")+" 气压传感器");
        Logger.getInstance().notice("CheckSensor",(getOrientationAvailable()?"有":"无")+" 方向传感器");
    }

    /**
     * No active network means disconnected; otherwise the network's isConnected value is used. If
     * the query throws, the state is taken as connected. The result is posted after every refresh,
     * even when it has not changed.
     */
    public void refreshNetworkState(){
        try{
            ConnectivityManager connectivityManager = (ConnectivityManager)application.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if(info==null)
            {
                networkConnected = false;
            }
            else {
                networkConnected = info.isConnected();
            }

        }catch(Exception exception)
        {
            networkConnected = true;
        }
        applyNetworkState(networkConnected);
    }

    /**
     * The first call triggers a refresh, which also posts an event; later calls return the cached
     * value that the callback keeps updated.
     */
    public boolean getNetworkConnected()
    {
        if(Objects.isNull(networkConnected))
        {
            refreshNetworkState();
        }
        return networkConnected;
    }

    /**
     * Reads the secure location-mode setting with 0 as the fallback, and any value other than
     * LOCATION_MODE_OFF counts as on. A SecurityException is reported as off.
     */
    public boolean isLocationModeOn() {
        try {
            int locationMode = android.provider.Settings.Secure.getInt(application.getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE, 0);
            return locationMode != android.provider.Settings.Secure.LOCATION_MODE_OFF;
        } catch (SecurityException e) {
            System.out.println("未允许精确定位权限");
            return false;
        }
    }

    /**
     * Truncates rather than rounds. For 12.34567: 12 degrees, 0.34567 × 3600 = 1244.4 → 1244
     * seconds, which is 20 minutes 44 seconds, formatted as 12°20'44".
     */
    public  String formatDms(double degree) {
        int deg = (int) degree;
        int totalSeconds = (int) ((degree - deg) * 3600);
        int min = totalSeconds / 60;
        int sec = totalSeconds % 60;
        return String.format("%d°%d'%d\"", deg, min, sec);
    }

    /**
     * Unregisters the network callback, then drops the singleton. The static channel string and
     * any references callers still hold are kept.
     */
    public void release(){
        unregisterNetworkCallback2();
        if(instance!=null){
            instance = null;
        }
    }

    /**
     * Ordinals are stored under COMPASSINDEX, so inserting values before the end or reordering
     * them changes which style a saved index selects.
     */
    public enum CompassMode {
        JIANJIE,
        POINTERCOMPASS,
        JINSHU,
        SILVERYELLOWTHEME,
        YEGUANG,
        TIGER,
        IOS,
        CHENGSEIOS,
        JIJIAN,
        SHADOW
    }

}
