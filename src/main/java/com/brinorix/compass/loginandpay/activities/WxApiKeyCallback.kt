/*
 * Receives the Wx API key, stores it in the global Wxpay.Config, and only then starts payByWx, so
 * the key is set before any Wx order is requested. If the data or the "wxapisec" key is missing,
 * toString() stores the text "null".
 */
package com.brinorix.compass.loginandpay.activities

import callback.MapCallback
import cn.ieclipse.pay.wxpay.Wxpay

class WxApiKeyCallback(private val activity: BuyVipActivity) : MapCallback<Any?> {
    override fun onSuccess(data: Any?) {
        applyWxApiKey(data as Map<String, String>?)
    }

    override fun fail(errno: Int, msg: String?) {}

    fun applyWxApiKey(data: Map<String, String>?) {
        Wxpay.Config.api_key = data?.get("wxapisec").toString()
        activity.payByWx()
    }
}
