// Stand-in for Baidu mobads (old API): an empty banner; a listener set gets onAdFailed on the main looper.
package com.baidu.mobads;

import android.content.Context;
import android.widget.RelativeLayout;

import standin.StandIn;

public class AdView extends RelativeLayout {
    private AdViewListener listener;

    public AdView(Context context, String adPlaceId) {
        super(context);
    }

    public static void setAppSid(Context context, String appSid) {
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
        if (listener != null) {
            StandIn.post(() -> {
                if (this.listener == listener) {
                    listener.onAdFailed(StandIn.NO_AD);
                }
            });
        }
    }

    public void destroy() {
        listener = null;
    }
}
