// Stand-in for af-pay's Alipay: no payment: every payV2() fails through onPayFailure, on the main looper.
package cn.ieclipse.pay.alipay;

import android.app.Activity;

import standin.StandIn;

public class Alipay {
    private PayListener listener;

    public Alipay(Activity activity) {
    }

    public void setPayListener(PayListener listener) {
        this.listener = listener;
    }

    public void payV2(String orderInfo) {
        PayResult result = new PayResult("stand-in: Alipay is not available");
        StandIn.post(() -> {
            if (listener != null) {
                listener.onPayFailure(result);
            }
        });
    }

    public interface PayListener {
        void onPaySuccess(PayResult result);

        void onPayWaiting(PayResult result);

        void onPayCancel(PayResult result);

        void onPayFailure(PayResult result);
    }
}
