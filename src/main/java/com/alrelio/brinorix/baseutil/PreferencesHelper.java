/*
 * Shared wrapper that reads and writes one SharedPreferences file through static, mutable state.
 * Each getInstance call repoints the static appContext to NewsApplication.instance, while
 * getInstanceWithContext points it at the given context; every later read or write uses whichever
 * was set last. The file name lives on the single instance and persists across calls, so
 * setPrefsName redirects every later caller until it is changed again. Each method opens the file
 * anew in private mode instead of caching the SharedPreferences object.
 */
package com.alrelio.brinorix.baseutil;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

public class PreferencesHelper {

    private static PreferencesHelper instance;
    private static Context appContext;
    /**
     * shared pref name
     * 在setPrefsName中进行设置
     */
    private String prefsName = "APP_PREFERENCES";

    public static PreferencesHelper getInstance(){
        if(Objects.isNull(instance)){
            instance = new PreferencesHelper();
        }
        appContext = NewsApplication.instance;
        return instance;
    }

    public static PreferencesHelper getInstanceWithContext(Context context){
        if(Objects.isNull(instance)){
            instance = new PreferencesHelper();
        }
        appContext = context;
        return instance;
    }

    public void clear(){
        SharedPreferences sharedPref = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.clear();
        // apply updates the in-memory map at once and writes to disk in the background without
        // reporting failure. clear empties only the file currently named.
        editor.apply();
    }

    public void remove(String key){
        SharedPreferences sharedPref = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Getters return the given default when the key is absent; a key stored under another type
     * makes SharedPreferences throw ClassCastException.
     */
    public boolean getBoolean2(String key,boolean value){
        SharedPreferences sharedPref = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sharedPref.getBoolean(key,value);
    }

    public float getFloat2(String key,float value){
        SharedPreferences sharedPref = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sharedPref.getFloat(key,value);
    }

    public int getInt2(String key,int value){
        SharedPreferences sharedPref = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sharedPref.getInt(key,value);
    }

    /**
     * The primitive result is boxed into a Long, which is never null here because a primitive
     * default is supplied.
     */
    public Long getLong2(String key,long value){
        SharedPreferences sharedPref = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sharedPref.getLong(key,value);
    }

    public String getString2(String key,String value){
        SharedPreferences sharedPref = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sharedPref.getString(key,value);
    }

    public void putBoolean(String key,boolean value){
        SharedPreferences sharedPref = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(key,value);
        editor.apply();
    }

    public void putFloat(String key,float value){
        SharedPreferences sharedPref = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putFloat(key,value);
        editor.apply();
    }

    public void putInt(String key,int value){
        SharedPreferences sharedPref = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(key,value);
        editor.apply();
    }

    public void putLong(String key,long value){
        SharedPreferences sharedPref = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong(key,value);
        editor.apply();
    }

    public void putString(String key,String value){
        SharedPreferences sharedPref = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key,value);
        editor.apply();
    }

    /**
     * Returns the shared instance for chaining, e.g. getInstance().setPrefsName("x").putInt("k",
     * 1) writes to file x, and later calls keep using x.
     */
    public PreferencesHelper setPrefsName(String prefsName) {
        this.prefsName = prefsName;
        return instance;
    }
}
