/*
 * Holds process-wide SDK state in two static flags. init runs a one-time initWithoutStart with the
 * app id from CompassSettings, and start does nothing until that has happened. The start outcome
 * is posted to CompassSettings' LiveData as 1 on success or 2 on failure, and failure also clears
 * started. started is set as soon as a start is requested, so a later start call replays the
 * success path at once instead of starting the SDK again.
 */
package app.ads.interstitial;

import android.content.Context;

import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.Logger;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

public abstract class GdtSdkManager {
    private static boolean initialized;
    private static boolean started;

    static void setStarted(boolean s){
        started = s;
    }

    private static void initSdk(Context context) {
        // Repeated init calls return here, so the SDK is initialized once per process.
        if (initialized) {
            return;
        }
        GlobalSetting.setEnableCollectAppInstallStatus(true);
        GDTAdSdk.initWithoutStart(context, CompassSettings.getInstance().getAppIdEight());
        initialized = true;
    }

    public static void init(Context context) {
        initSdk(context);
    }

    public static boolean isStarted() {
        return started;
    }

    public static void start() {
        // Starting before init returns silently and posts no result.
        if (!initialized) {
            return;
        }


        GDTAdSdk.OnStartListener enduserdebugListener = new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                Logger.getInstance().error("HomeActivity","initAD:::success");
                CompassSettings.getInstance().getLiveData().postValue(1);
            }

            @Override
            public void onStartFailed(Exception e) {
                CompassSettings.getInstance().getLiveData().postValue(2);
                GdtSdkManager.setStarted(false);
            }
        };

        // Once started, the success listener is invoked directly, which posts 1 again without
        // calling GDTAdSdk.start.
        if (started){
            enduserdebugListener.onStartSuccess();
            Logger.getInstance().error("HomeActivity","initAD:::direct success()");
            return;
        }

        GDTAdSdk.start(enduserdebugListener);
        GlobalSetting.setChannel(1);
        GlobalSetting.setEnableMediationTool(true);
        started = true;
    }

}
