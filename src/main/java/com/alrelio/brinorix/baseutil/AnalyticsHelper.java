/*
 * Funnels analytics events, page start and end markers, and caught exceptions to the Umeng
 * MobclickAgent and UMCrash libraries through one lazily created shared instance. Every method
 * except reportEventObject catches any Exception from reporting and prints it rather than passing
 * it to the caller.
 */
package com.alrelio.brinorix.baseutil;

import com.umeng.analytics.MobclickAgent;
import com.umeng.umcrash.UMCrash;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AnalyticsHelper {
    private static AnalyticsHelper instance;

    public static AnalyticsHelper getInstance(){
        if(Objects.isNull(instance)){
            instance = new AnalyticsHelper();
        }
        return instance;
    }

    /**
     * Uses NewsApplication.instance as the Context, so that field must be set first. Unlike the
     * other methods it has no try block, so exceptions reach the caller.
     */
    public void reportEventObject(String eventId, Map<String,Object> map){
        MobclickAgent.onEventObject(NewsApplication.instance,eventId,map);
    }

    public void reportEvent(String eventId, String key, String value){
        try{
            // Wraps the single pair in a one-entry map, e.g. key "source" and value "menu" become
            // {source=menu}.
            Map<String, Object> map = new HashMap<>();
            map.put(key,value);
            reportEventObject(eventId,map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onPageEnd(String value){
        try{
            MobclickAgent.onPageEnd(value);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void onPageStart(String value){
        try{
            MobclickAgent.onPageStart(value);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void reportException(Exception e){
        try{
            UMCrash.generateCustomLog(e, "UmengCapturedException");
        }catch (Exception e1){
            e1.printStackTrace();
        }
    }


}
