// Stand-in for Umeng remote config: no server, and the app reads no value back, so it keeps nothing.
package com.umeng.cconfig;

import com.umeng.cconfig.listener.OnConfigStatusChangedListener;

public final class UMRemoteConfig {
    private static final UMRemoteConfig INSTANCE = new UMRemoteConfig();

    public static UMRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
    }

    public void setOnNewConfigfecthed(OnConfigStatusChangedListener listener) {
    }

    public void activeFetchConfig() {
    }

    public void setDefaults(int xmlRes) {
    }
}
