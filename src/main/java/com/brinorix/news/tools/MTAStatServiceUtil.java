package com.brinorix.news.tools;

import android.app.Activity;
import android.content.Context;

import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.NewsApplication;
import com.tencent.stat.StatService;

import java.util.Properties;

/**
 *
 * MTA 工具类
 *
 */
public class MTAStatServiceUtil {

    /**
     * Created on the first getInstance call. The class holds no state, so every instance behaves
     * the same.
     */
    private static MTAStatServiceUtil instance;// 使用懒汉式单例模式

    public static MTAStatServiceUtil getInstance() {
        if (instance == null) {
            instance = new MTAStatServiceUtil();
        }
        return instance;
    }

    /**
     * 自定义事件，数量统计
     *
     * @param context
     * @param eventId     当前事件的ID
     * @param value 以 "name" 为键上报的值
     */
    public void onEvent(Context context, String eventId, String value) {
        // Failures are printed and swallowed so statistics never throw into the caller. Properties
        // rejects a null value, so a null one ends here and no event is sent.
        try {
            Properties prop = new Properties();
            prop.setProperty("name", value);
            StatService.trackCustomKVEvent(context, eventId, prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出页面
     *
     * @param context
     * @param pageName 页面的名称
     */
    public void onPageEnd(Context context, String pageName) {
        try {
            StatService.trackEndPage(context, pageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入页面
     *
     * @param context
     * @param pageName 页面的名称
     */
    public void onPageStart(Context context, String pageName) {
        try {
            StatService.trackBeginPage(context, pageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * activity 退出
     *
     * @param activity
     */
    public void onPause(Activity activity) {
        try {
            StatService.onPause(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * activity 进入
     *
     * @param activity
     */
    public void onResume(Activity activity) {
        try {
            StatService.onResume(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击评论并分享按钮
     */
    public void recordClickCommentAndShareBtn() {
        Properties prop = new Properties();
        // The event name doubles as the key, and the value is the app channel. There is no
        // try/catch here, so a null channel or a failure while sending reaches the caller.
        prop.setProperty("点击评论并分享按钮", CompassSettings.getInstance().getChannel());
        trackCustomKVEvent("点击评论并分享按钮", prop);
    }


    public void reportException(Exception e){
        try{
            // Always reports against the application object, whatever screen the exception came
            // from. A failure to report is only printed.
            StatService.reportException(NewsApplication.instance, e);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * 统计自定义KV事件（始终使用应用上下文）
     * @param context
     * @param eventName
     * @param kv
     */
    public void trackCustomKVEvent(Context context, String eventName,
                                   Properties kv){
        StatService.trackCustomKVEvent(NewsApplication.instance, eventName, kv);
    }

    /**
     * 统计自定义KV事件
     * @param eventName
     * @param kv
     */
    public void trackCustomKVEvent(String eventName,
                                   Properties kv){
        // Routes through the Context overload, which uses the application object anyway.
        this.trackCustomKVEvent(NewsApplication.instance, eventName, kv);
    }
}
