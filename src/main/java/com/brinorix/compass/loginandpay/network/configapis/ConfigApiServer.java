/*
 * Declares two Retrofit GET endpoints for the managerconfig service. Both identify the app by
 * package name; the device check also sends a device id and an install time.
 */
package com.brinorix.compass.loginandpay.network.configapis;

import com.brinorix.compass.loginandpay.beans.NetworkBaseBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ConfigApiServer {
    /**
     * The payload is a bare String rather than a map.
     */
    @GET("managerconfig/v1/config/checkDeviceID")
    Observable<NetworkBaseBean<String>> getIfNewUser(@Query("pkname") String pkname, @Query("deviceid") String deviceId, @Query("installationtime") long installationtime);
    //ADConfig
    @GET("managerconfig/v1/config/getADConfig")
    Observable<NetworkBaseBean<Map<String,String>>> getADConfig(@Query("pkname") String pkname, @Query("channel") String channel, @Query("ver") String ver);
}
