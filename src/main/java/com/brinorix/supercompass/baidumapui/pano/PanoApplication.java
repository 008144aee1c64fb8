package com.brinorix.supercompass.baidumapui.pano;

import android.content.Context;

import com.alrelio.brinorix.baseutil.NewsApplication;
import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.MKGeneralListener;
import com.brinorix.supercompass.R;

/**
 * The Application layer that holds the street-panorama engine and the server address; the app's
 * Application extends it.
 */
public abstract class PanoApplication extends NewsApplication {
    public BMapManager engineManager;

    /** Creates the panorama engine; the listener learns whether it may be used (state 0). */
    public void initEngineManager(Context context, MKGeneralListener listener) {
        engineManager = new BMapManager(context);
        engineManager.init(listener);
    }

    /** Nothing reads the version code back: checkVersionUpgrade compares its own number. */
    public void setVersionCode(int code) {
    }

    public abstract void initAdSdk();

    /** The app's server, from the server_url setting. */
    @Override
    public String getServerUrl() {
        return getString(R.string.server_url);
    }

    @Override
    public void initializeServices() {
        initAdSdk();
    }

    @Override
    public void onCreate() {
        // Set first, so that everything started from here on can read it.
        NewsApplication.instance = this;
        super.onCreate();
    }
}
