// Stand-in for af-pay: builds a WeChat PayReq from an unified-order answer; null unless it says SUCCESS.
package cn.ieclipse.pay.wxpay;

import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

public final class OrderInfoUtil {
    private OrderInfoUtil() {
    }

    public static PayReq getPayReq(Map<String, ?> order) {
        if (!"SUCCESS".equals(str(order, "return_code")) || !"SUCCESS".equals(str(order, "result_code"))) {
            return null;
        }
        PayReq req = new PayReq();
        req.appId = str(order, "appid");
        req.partnerId = str(order, "mch_id");
        req.prepayId = str(order, "prepay_id");
        req.nonceStr = str(order, "nonce_str");
        req.timeStamp = str(order, "timeStamp");
        req.packageValue = order.containsKey("package") ? str(order, "package") : "Sign=WXPay";
        req.sign = str(order, "sign");
        return req;
    }

    private static String str(Map<String, ?> map, String key) {
        Object v = map.get(key);
        return v == null ? null : String.valueOf(v);
    }
}
