// Stand-in for Tencent GDT (old banner API): an empty banner; a load reports onNoAD on the main looper.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import standin.StandIn;

public class BannerView extends FrameLayout {
    private BannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    public void setRefresh(int seconds) {
    }

    public void setADListener(BannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.post(() -> {
            if (listener != null) {
                listener.onNoAD(new AdError(AdError.NO_AD, StandIn.NO_AD));
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
