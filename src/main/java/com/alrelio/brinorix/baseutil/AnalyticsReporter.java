package com.alrelio.brinorix.baseutil;

/**
 * 埋点数据上报
 * */
public class AnalyticsReporter {
    /**
     * Created lazily on first call. Every method below forwards to AnalyticsHelper under a fixed
     * event name.
     */
    private static AnalyticsReporter instance;

    public static AnalyticsReporter getInstance() {
        if (instance == null) {
            instance = new AnalyticsReporter();
        }
        return instance;
    }

    /**
     * 上报穿山甲开屏展示
     * @param codeID 广告ID
     * @param msg 广告描述
     * */
    public void reportCsjSplashShow(String codeID, String msg) {
        // The event name is fixed. codeID and msg are passed through unchanged as the event's two
        // values.
        AnalyticsHelper.getInstance().reportEvent("countCSJSplashShow",codeID,msg);
    }

    /**
     * 上报指南针样式
     * @param eventName 未使用
     * @param style 样式名
     * @param msg 描述
     * */
    public void reportCompassStyle(String eventName,String style, String msg) {
        // The event name sent is always "countCompassStyle", whatever eventName holds.
        AnalyticsHelper.getInstance().reportEvent("countCompassStyle",style,msg);
    }

    /**
     * 上报插屏广告缓存
     * @param codeID 广告ID
     * @param msg 广告描述
     * */
    public void reportInterstitialCache(String codeID, String msg){
        // CSJADUtils reports this once, when the first ad of a request is stored. It comes between
        // the Load and Show reports.
        AnalyticsHelper.getInstance().reportEvent("countInterstitialCache",codeID,msg);
    }

    /**
     * 上报插屏广告加载
     * @param codeID 广告ID
     * @param msg 广告描述
     * */
    public void reportInterstitialLoad(String codeID, String msg){
        // CSJADUtils reports this as soon as a request is issued. It counts requests, not
        // successful loads.
        AnalyticsHelper.getInstance().reportEvent("countInterstitialLoad",codeID,msg);
    }

    /**
     * 上报插屏广告展示
     * @param codeID 广告ID
     * @param msg 广告描述
     * */
    public void reportInterstitialShow(String codeID, String msg){
        // CSJADUtils reports this from the ad's onAdShow callback.
        AnalyticsHelper.getInstance().reportEvent("countInterstitialShow",codeID,msg);
    }

    /**
     * 上报跳转其他应用
     * @param eventName 未使用
     * @param UniqueID 标识
     * @param msg 描述
     * */
    public void reportJumpOtherApp(String eventName, String UniqueID, String msg){
        AnalyticsHelper.getInstance().reportEvent("countJumpOtherApp",UniqueID, msg);
    }

    /**
     * 上报地图选择情况
     * @param eventName 未使用
     * @param codeID 标识
     * @param msg 描述
     * */
    public void reportMapSelection(String eventName,String codeID, String msg){
        AnalyticsHelper.getInstance().reportEvent("countMapSelection",codeID,msg);
    }

    /**
     * 上报应用分享
     * @param eventName 未使用
     * @param type 类型
     * @param content 内容
     * */
    public void reportShareApp(String eventName,String type,String content){
        AnalyticsHelper.getInstance().reportEvent("countShareApp",type,content);
    }

    /**
     * 上报启动页加载量
     * @param codeID 广告ID
     * @param msg 广告描述
     * */
    public void reportSplashLoad(String codeID,String msg){
        AnalyticsHelper.getInstance().reportEvent("countSplashLoad",codeID,msg);
    }

    /**
     * 上报启动页渲染量
     * @param codeID 广告ID
     * @param msg 广告描述
     * */
    public void reportSplashRender(String codeID,String msg){
        AnalyticsHelper.getInstance().reportEvent("countSplashRender",codeID,msg);
    }

    /**
     * 上报启动页展示量
     * @param codeID 广告ID
     * @param msg 广告描述
     * */
    public void reportSplashShow(String  codeID,String msg){
        AnalyticsHelper.getInstance().reportEvent("countSplashShow",codeID,msg);
    }

    /**
     * 上报切换主题选择
     * @param style 样式名
     * @param msg 描述
     * */
    public void reportThemeStyle(String style,String msg){
        AnalyticsHelper.getInstance().reportEvent("countThemeStyle",style,msg);
    }

    /**
     * @Describe 点击评论并分享按钮
     */
    public void reportCommentAndShareClick() {
        // Both values are fixed, so every click is counted under the same "shareApp" event.
        AnalyticsHelper.getInstance().reportEvent("shareApp", "recordClickCommentAndShareBtn", "点击评论并分享按钮");
    }
}
