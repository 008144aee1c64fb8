/*
 * Shows toast messages on whichever activity ActivityTracker reports as current, and turns
 * map-service result codes into readable messages. The public post methods can be called from any
 * thread. Each one hands a lambda to ThreadManager along with a main-looper Handler, and the
 * lambda calls one of the private static show methods. Each show method checks that the current
 * activity is alive when the lambda runs, so a message posted while no live activity exists is
 * dropped without error.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;
import com.alrelio.brinorix.baseutil.ThreadManager;

import app.dialog.ActivityTracker;
import app.dialog.StringUtils;

/**
 * Holds no state, and each instance only supplies createMainHandler, so any instance behaves the
 * same as any other.
 */
public class ToastHelper {

    /**
     * Each call builds a new Handler bound to the main looper, so posted toasts target the UI
     * thread even when the caller is a worker thread.
     */
    private Handler createMainHandler(){
        return new Handler(Looper.getMainLooper());
    }

    private static void showToast(String msg)
    {
        // The activity is looked up when the posted task runs, not when it was posted, so the
        // toast appears on whatever activity is current at that moment.
        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        if(ActivityTracker.getInstance().isAlive(currentActivity))
        {
            // LENGTH_LONG is fixed here, while showToastDuration takes the length from the caller.
            Toast.makeText(currentActivity,msg,Toast.LENGTH_LONG).show();
        }
    }

    /**
     * duration goes straight to Toast as the duration: Toast.LENGTH_SHORT is 0 and Toast.LENGTH_LONG is
     * 1.
     */
    private static void showToastDuration(String msg,int duration)
    {
        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        if(ActivityTracker.getInstance().isAlive(currentActivity))
        {
            Toast.makeText(currentActivity,msg,duration).show();
        }
    }

    /**
     * Uses the string-resource overload of Toast.makeText, so resMsg is resolved as a string
     * resource id against the current activity.
     */
    private static void showToastRes(int resMsg)
    {
        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        if(ActivityTracker.getInstance().isAlive(currentActivity))
        {
            Toast.makeText(currentActivity,resMsg,Toast.LENGTH_LONG).show();
        }

    }

    private static void showToastResDuration(int resMsg,int duration)
    {
        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        if(ActivityTracker.getInstance().isAlive(currentActivity))
        {
            Toast.makeText(currentActivity,resMsg,duration).show();
        }
    }

    public void postToastRes(int resMsg)
    {
        // Unlike the string variants, resMsg is not checked before it is posted.
        ThreadManager.getInstance().runOnHandler(() -> {
            ToastHelper.showToastRes(resMsg);
        }, createMainHandler());
    }

    public void postToastResDuration(int resMsg,int duration)
    {
        ThreadManager.getInstance().runOnHandler(() -> {
            ToastHelper.showToastResDuration(resMsg,duration);
        }, createMainHandler());
    }

    public void postToast(String msg)
    {
        // A message that StringUtils.isEmpty reports as empty returns before anything is posted,
        // so no handler task is created and no toast is shown.
        if(StringUtils.isEmpty(msg))
            return;
        ThreadManager.getInstance().runOnHandler(() -> {
            ToastHelper.showToast(msg);
        }, createMainHandler());
    }

    public void postToastDuration(String msg,int duration)
    {
        // Uses the same empty check as postToast, and the duration is forwarded unchanged to
        // Toast.makeText.
        if(StringUtils.isEmpty(msg))
            return;
        ThreadManager.getInstance().runOnHandler(() -> {
            ToastHelper.showToastDuration(msg,duration);
        }, createMainHandler());
    }

    /**
     * Turns an rCode into a toast. Each listed code throws an AMapException that carries its
     * message, and the catch below shows that message. Every path therefore ends in one
     * postToastDuration call with LENGTH_LONG.
     */
    public void showAmapError(int rCode) {
        try {
            // The codes are all distinct, so the order of the checks does not change which message
            // is chosen. Supporting another code means adding one more branch that throws.
            if (rCode == 2100)
                throw new AMapException("找不到对应的userid信息,请检查您提供的userid是否存在");
            else if (rCode == 2101)
                throw new AMapException("App key未开通“附近”功能,请注册附近KEY");
            else if (rCode == 4000)
                throw new AMapException("短串分享认证失败");
            else if (rCode == 4001)
                throw new AMapException("短串请求失败");
            else if (rCode == 3002)
                throw new AMapException("路线计算失败，通常是由于道路连通关系导致");
            else if (rCode == 3001)
                throw new AMapException("规划点（起点、终点、途经点）附近搜不到路");
            else if (rCode == 1003)
                throw new AMapException("请求服务不存在");
            else if (rCode == 1002)
                throw new AMapException("用户key不正确或过期");
            else if (rCode == 3000)
                throw new AMapException("规划点（包括起点、终点、途经点）不在中国陆地范围内");
            else if (rCode == 2203)
                throw new AMapException("两次单次上传的间隔低于7秒");
            else if (rCode == 1008)
                throw new AMapException("用户MD5安全码未通过");
            else if (rCode == 1005)
                throw new AMapException("用户访问过于频繁");
            else if (rCode == 1806)
                throw new AMapException("http或socket连接失败 - ConnectionException");
            else if (rCode == 2000)
                throw new AMapException("tableID格式不正确不存在");
            else if (rCode == 1900)
                throw new AMapException("未知错误");
            else if (rCode == 2001)
                throw new AMapException("ID不存在");
            else if (rCode == 1802)
                throw new AMapException("socket 连接超时 - SocketTimeoutException");
            else if (rCode == 1801)
                throw new AMapException("协议解析错误 - ProtocolException");
            else if (rCode == 1100)
                throw new AMapException("请求服务响应错误");
            else if (rCode == 1102)
                throw new AMapException("服务端请求链接超时");
            else if (rCode == 1803)
                throw new AMapException("url异常 - MalformedURLException");
            else if (rCode == 1804)
                throw new AMapException("未知主机 - UnKnowHostException");
            else if (rCode == 1001)
                throw new AMapException("用户签名未通过");
            else if (rCode == 3003)
                throw new AMapException("起点终点距离过长");
            else if (rCode == 1007)
                throw new AMapException("用户域名无效");
            else if (rCode == 2200)
                throw new AMapException("已开启自动上传");
            else if (rCode == 2201)
                throw new AMapException("USERID非法");
            else if (rCode == 2202)
                throw new AMapException("NearbyInfo对象为空");
            else if (rCode == 2204)
                throw new AMapException("Point为空，或与前次上传的相同");
            else if (rCode == 1101)
                throw new AMapException("引擎返回数据异常");
            else if (rCode == 1103)
                throw new AMapException("读取服务结果超时");
            else if (rCode == 1004)
                throw new AMapException("访问已超出日访问量");
            else if (rCode == 1009)
                throw new AMapException("请求key与绑定平台不符");
            else if (rCode == 1010)
                throw new AMapException("IP访问超限");
            else if (rCode == 1011)
                throw new AMapException("服务不支持https请求");
            else if (rCode == 1012)
                throw new AMapException("权限不足，服务请求被拒绝");
            else if (rCode == 1013)
                throw new AMapException("开发者删除了key，key被删除后无法正常使用");
            else if (rCode == 1006)
                throw new AMapException("用户IP无效");
            else if (rCode == 1200)
                throw new AMapException("请求参数非法");
            else if (rCode == 1201)
                throw new AMapException("缺少必填参数");
            else if (rCode == 1202)
                throw new AMapException("请求协议非法");
            else if (rCode == 1203)
                throw new AMapException("其他未知错误");
            else if (rCode == 1800)
                throw new AMapException("没有对应的错误");
            else if (rCode == 1901)
                throw new AMapException("无效的参数 - IllegalArgumentException");
            else if (rCode == 1903)
                throw new AMapException("空指针异常 - NullPointException");
            else if (rCode == 1902)
                throw new AMapException("IO 操作异常 - IOException");
            else if (rCode == 2002)
                throw new AMapException("服务器维护中");
            else if (rCode == 2003)
                throw new AMapException("key对应的tableID不存在");
            else {
                // A code not listed shows the code itself, so 9999 gives "查询失败：9999".
                postToastDuration("查询失败：" + rCode, Toast.LENGTH_LONG);
            }
        }catch (Exception e){
            // Catching Exception rather than only AMapException means the message of any exception
            // raised in the try is shown. If StringUtils.isEmpty reports that message as empty,
            // postToastDuration returns and nothing is shown.
            postToastDuration(e.getMessage(), Toast.LENGTH_LONG);
        }
    }
}
