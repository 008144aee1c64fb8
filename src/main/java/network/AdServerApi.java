package network;

import com.brinorix.compass.loginandpay.network.RetrofitHelper;
import com.brinorix.compass.loginandpay.network.configapis.ConfigApiServer;

import callback.ResultCallback;

/** The device and ad configuration calls of the app's server. */
public class AdServerApi {
    private static AdServerApi instance;
    private final RetrofitHelper rx = new RetrofitHelper();

    public static AdServerApi getInstance() {
        if (instance == null) {
            instance = new AdServerApi();
        }
        return instance;
    }

    private ConfigApiServer api() {
        return pay.api.RetrofitHelper.getInstance().getRetrofit().create(ConfigApiServer.class);
    }

    /** Answers the installation time the server first saw for this device (UTC, yyyy-MM-dd'T'HH:mm:ss.SSS). */
    public <T> void fetchInstallTime(String pkname, String deviceId, long installationTime, ResultCallback<T> callback) {
        rx.subscribeWithCallback(api().getIfNewUser(pkname, deviceId, installationTime), callback);
    }

    /** Answers the ad settings: startADPlatform, startADType, splashClickEye. */
    public <T> void fetchAdConfig(String pkname, String channel, String ver, ResultCallback<T> callback) {
        rx.subscribeWithCallback(api().getADConfig(pkname, channel, ver), callback);
    }
}
