/*
 * Captures the generic type Map<String?, String> so Gson can parse order info into a string map in
 * doWxpay.
 */
package com.brinorix.compass.loginandpay.activities

import com.google.gson.reflect.TypeToken

class PayMapTypeToken : TypeToken<Map<String?, String>>() {

}
