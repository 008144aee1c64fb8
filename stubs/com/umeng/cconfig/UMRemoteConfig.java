// Stand-in for Umeng remote config: no server, so values are the defaults map the app sets from its XML resource.
package com.umeng.cconfig;

import android.content.res.XmlResourceParser;

import com.umeng.cconfig.listener.OnConfigStatusChangedListener;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

import standin.StandIn;

public final class UMRemoteConfig {
    private static final UMRemoteConfig INSTANCE = new UMRemoteConfig();
    private final Map<String, String> values = new HashMap<>();
    private int defaultsRes;

    public static UMRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
    }

    public void setOnNewConfigfecthed(OnConfigStatusChangedListener listener) {
    }

    public void activeFetchConfig() {
    }

    public synchronized void setDefaults(int xmlRes) {
        defaultsRes = xmlRes;
        values.clear();
    }

    public synchronized String getConfigValue(String key) {
        if (values.isEmpty() && defaultsRes != 0 && StandIn.app != null) {
            readDefaults();
        }
        return values.get(key);
    }

    private void readDefaults() {
        try (XmlResourceParser p = StandIn.app.getResources().getXml(defaultsRes)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e == XmlPullParser.START_TAG) {
                    tag = p.getName();
                } else if (e == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = p.getText().trim();
                } else if (e == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = p.getText().trim();
                } else if (e == XmlPullParser.END_TAG) {
                    tag = null;
                    if ("entry".equals(p.getName())) {
                        if (key != null) {
                            values.put(key, value == null ? "" : value);
                        }
                        key = null;
                        value = null;
                    }
                }
            }
        } catch (Exception e) {
            values.clear();
        }
    }
}
