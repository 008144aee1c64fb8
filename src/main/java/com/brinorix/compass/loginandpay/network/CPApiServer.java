/*
 * Declares the Retrofit endpoints for reward-ad coins, account and withdraw records, withdrawal to
 * Alipay, login and registration, recharge configuration and payment orders. Each method returns
 * an RxJava Observable of NetworkBaseBean, whose payload is a map, a list of beans or a list of
 * maps. Every method is a GET request. Arguments are sent as query parameters under the names in
 * their @Query annotations.
 */
package com.brinorix.compass.loginandpay.network;

import com.brinorix.compass.loginandpay.beans.ItemAccount;
import com.brinorix.compass.loginandpay.beans.ItemWithdrawCombo;
import com.brinorix.compass.loginandpay.beans.NetworkBaseBean;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation of this interface, and with its RxJava adapter each request
 * runs only when the returned Observable is subscribed.
 */
public interface CPApiServer {
    /**
     * Takes no parameters; the payload is a map of flags from name to Boolean.
     */
    @GET("rewardad/v1/query/ifenablecointask")
    Observable<NetworkBaseBean<Map<String, Boolean>>> ifEnableCoinTask();

    @GET("rewardad/v1/query/queryandgenrewardinneradid")
    Observable<NetworkBaseBean<Map<String,Object>>> queryRewardInnerADId(@Query("inner_ad_id") String innerADId);

    @GET("rewardad/v1/query/ifallowplaymoretoday")
    Observable<NetworkBaseBean<Map<String,Object>>> ifAllowPlayMoreToday(@Query("user_id") String userId);

    @GET("rewardad/v1/query/queryreward")
    Observable<NetworkBaseBean<Map<String, Object>>> queryReward(@Query("inner_ad_id") String innerADId);

    /**
     * Paged query: page_num and page_size pick the slice, and start_time is sent as a plain
     * number. Rows are parsed into ItemAccount beans.
     */
    @GET("rewardad/v1/query/getaccountchangerecords")
    Observable<NetworkBaseBean<List<ItemAccount>>> queryAccountChangeRecords(@Query("platform_user_id") String userId, @Query("start_time") long startTime,@Query("page_num") int pageNumber, @Query("page_size") int pageSize);

    /**
     * Same path as queryAccountChangeRecords, but start_time is a Date, so its query text comes
     * from Retrofit's string conversion of Date rather than a number, and rows stay as raw maps.
     */
    @GET("rewardad/v1/query/getaccountchangerecords")
    Observable<NetworkBaseBean<List<Map<String, Object>>>> getAccountChangeRecords(@Query("platform_user_id") String userId, @Query("start_time") Date startTime,@Query("page_num") int pageNumber, @Query("page_size") int pageSize);

    /**
     * Takes the same paging and start-time parameters as the account records query, on the
     * withdraw-records path, and also parses rows into ItemAccount.
     */
    @GET("rewardad/v1/query/getwithdrawchangerecords")
    Observable<NetworkBaseBean<List<ItemAccount>>> queryWithdrawChangeRecords(@Query("platform_user_id") String userId,@Query("start_time") long startTime, @Query("page_num") int pageNumber, @Query("page_size") int pageSize);

    @GET("rewardad/v1/query/getuseraccountinfo")
    Observable<NetworkBaseBean<Map<String, Object>>> getUserAccountIncoming(@Query("platform_user_id") String userId);

    @GET("rewardad/v1/query/cointocash/freezingtime")
    Observable<NetworkBaseBean<Map<String, Object>>> cointocashfreezingtime();

    @GET("withdraw/v1/query/getwithdrawall")
    Observable<NetworkBaseBean<List<ItemWithdrawCombo>>> getwithdrawall();

    @GET("withdraw/v1/query/getbinduserofali")
    Observable<NetworkBaseBean<Map<String,Object>>> queryBindUserofAli();

    /**
     * The code travels as the ali_code query parameter of a GET. The result is a map of Boolean
     * flags.
     */
    @GET("withdraw/v1/query/updatebinduserofali")
    Observable<NetworkBaseBean<Map<String,Boolean>>> updateBindUserofAli(@Query("ali_code") String aliCode);

    @GET("withdraw/v1/query/withdrawopentime")
    Observable<NetworkBaseBean<Map<String,Object>>> withdrawOpenTime();

    @GET("user/v1/status/logout")
    Observable<NetworkBaseBean<Map<String,Object>>> userLogout();

    /**
     * This withdrawal and the next one send only the withdraw_config_id, while
     * doWithdrawWithLogonID also sends the Alipay account details.
     */
    @GET("withdraw/v1/withdraw/alipay/doitdirectlywithuserid")
    Observable<NetworkBaseBean<Map<String,Boolean>>> doWithdrawDirectlyWithUserid(@Query("withdraw_config_id") String withdrawID);

    @GET("withdraw/v1/withdraw/alipay/doitwithuserid")
    Observable<NetworkBaseBean<Map<String,Boolean>>> doWithdrawWithUserid(@Query("withdraw_config_id") String withdrawID);

    /**
     * The query names are sent exactly as written, including the mixed-case alipay_Name, so
     * renaming a Java parameter does not change the request.
     */
    @GET("withdraw/v1/withdraw/alipay/doitwithlogonid")
    Observable<NetworkBaseBean<Map<String,Boolean>>> doWithdrawWithLogonID(@Query("alipay_logon_id") String alipayLogonId, @Query("alipay_Name") String alipay_Name, @Query("withdraw_config_id") String withdrawID);

    @GET("user/v1/token/refreshtoken")
    Observable<NetworkBaseBean<Map<String,Object>>> refreshToken();


    //[分隔线]--------------------------------------------------登录相关API------------------------------------------------------------

    @GET("user/v2/register/wx")
    Observable<NetworkBaseBean<Map<String,Object>>> wxRegister(@Query("wxcode") String wxcode, @Query("uuid") String uuid, @Query("channel") String channel);

    /**
     * Only the channel is passed here. The user is not named in the query, unlike the withdraw
     * record calls, which send platform_user_id.
     */
    @GET("user/v3/userInfo/info")
    Observable<NetworkBaseBean<Map<String,Object>>> queryUserInfo(@Query("channel") String channel);

    @GET("user/v2/register/getwxauthinfo")
    Observable<NetworkBaseBean<Map<String,Object>>> getWXAuthInfo();

    @GET("user/v1/register/getalipayauthinfo")
    Observable<NetworkBaseBean<Map<String,Object>>> getAlipayAuthInfo();

    /**
     * Mirrors wxRegister: an auth code plus uuid and channel, sent to the v2 register path.
     */
    @GET("user/v2/register/alipay")
    Observable<NetworkBaseBean<Map<String,Object>>> alipayRegister(@Query("alipaycode") String alipayAuthCode, @Query("uuid") String uuid, @Query("channel") String channel);

    @GET("rechargeconfig/v1/config/updaterecharge")
    Observable<NetworkBaseBean<Map<String,Object>>> updateRecharge(@Body Map<String, Object> paramsMap);

    @GET("rechargeconfig/v1/config/getvalidconfig")
    Observable<NetworkBaseBean<Map<String,Object>>> getValidRechargeConfig(@Query("md5") String md5);

    @GET("rechargeconfig/v1/config/getallconfig")
    Observable<NetworkBaseBean<List<Map<String,Object>>>> getAllRechargeConfig();

    @GET("rechargeconfig/v1/config/getestimatedexpiredtimeconfig")
    Observable<NetworkBaseBean<Map<String,Object>>> queryEnableEstimatedExpired();

    /**
     * The month count and both prices go out as integers, and the note goes out as text.
     */
    @GET("rechargeconfig/v1/config/insertsingle")
    Observable<NetworkBaseBean<Map<String,Object>>> insertSingleRecharge(@Query("monthcount") int monthcount, @Query("expectedprice") int expectedprice, @Query("realprice") int realprice, @Query("note") String note);


    //[pay]________________________________________________支付系列___________________________________________________________________
    //支付宝
    @GET("pay/v1/pay/generateAliPayOrder")
    Observable<NetworkBaseBean<Map<String,Object>>> queryAliPayOrderInfo(@Query("uid") String uid);

    /**
     * Looks up an order by its order id (oid), whereas generateAliPayOrder above takes a user id
     * (uid).
     */
    @GET("pay/v1/pay/queryAndUpdateAliPayOrder")
    Observable<NetworkBaseBean<Map<String,Object>>> queryAndUpdateAliPayOrder(@Query("oid") String oid);

    @GET("pay/v1/pay/generateWxPayOrder")
    Observable<NetworkBaseBean<Map<String,Object>>> queryWxPayOrderInfo(@Query("uid") String uid);

    /**
     * Takes an oid, like the Alipay order query, but on the WeChat order path.
     */
    @GET("pay/v1/pay/queryAndUpdateWxPayOrder")
    Observable<NetworkBaseBean<Map<String,Object>>> queryAndUpdateWxPayOrder(@Query("oid") String oid);
}
