// Stand-in for af-pay's WeChat pay: no payment: every pay() fails through onPayFailure, on the main looper.
package cn.ieclipse.pay.wxpay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import standin.StandIn;

public class Wxpay {
    private static Wxpay instance;
    private PayListener listener;

    public static synchronized Wxpay getInstance(Activity activity) {
        if (instance == null) {
            instance = new Wxpay();
        }
        return instance;
    }

    public void setPayListener(PayListener listener) {
        this.listener = listener;
    }

    public void pay(PayReq req) {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_UNSUPPORT;
        resp.errStr = "stand-in: WeChat pay is not available";
        resp.prepayId = req.prepayId;
        StandIn.post(() -> {
            if (listener != null) {
                listener.onPayFailure(resp);
            }
        });
    }

    public interface PayListener {
        void onPaySuccess(BaseResp resp);

        void onPayFailure(BaseResp resp);

        void onPayCanceled(BaseResp resp);
    }

    public static class Config {
        public static String api_key;
    }
}
