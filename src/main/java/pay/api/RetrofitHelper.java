/*
 * Builds the app's Retrofit client lazily and offers one method per server endpoint. Each method
 * obtains an Observable from CPApiServer and passes it, with the caller's callback, to one shared
 * subscription helper. The first call to getRetrofit or api() runs buildApi, which reads the base
 * URL from the application and adds an interceptor for the token header. The interceptor reads the
 * login token on every request, so a new token applies without a rebuild, but the base URL is read
 * only when buildApi runs. AdServerApi also creates its config service from this Retrofit.
 */
package pay.api;

import com.alrelio.brinorix.baseutil.NewsApplication;
import com.brinorix.compass.loginandpay.network.CPApiServer;
import com.google.gson.Gson;

import app.dialog.LoginManager;
import callback.ResultCallback;
import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The client of the app's server; its base URL is the server_url setting. Each call answers through its callback. */
public class RetrofitHelper {
    private static RetrofitHelper instance;
    private Retrofit retrofit;
    private CPApiServer api;
    private final com.brinorix.compass.loginandpay.network.RetrofitHelper rx = new com.brinorix.compass.loginandpay.network.RetrofitHelper();

    public static RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    /**
     * Calling this again replaces both retrofit and api with new ones built from the current
     * server URL.
     */
    public void buildApi() {
        // The signed-in session goes with every request as the token header.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("token", LoginManager.getInstance().getToken()).build())).build();
        // The Gson converter parses response bodies, and the RxJava2 adapter lets CPApiServer
        // methods return the Observables that call() subscribes to.
        retrofit = new Retrofit.Builder()
                .baseUrl(NewsApplication.instance.getServerUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        api = retrofit.create(CPApiServer.class);
    }

    /**
     * The first caller triggers buildApi, and later callers share the same instance.
     */
    public Retrofit getRetrofit() {
        if (retrofit == null) {
            buildApi();
        }
        return retrofit;
    }

    /**
     * getRetrofit is called only for its side effect, which ensures api is built before it is
     * returned.
     */
    private CPApiServer api() {
        getRetrofit();
        return api;
    }

    /**
     * Every endpoint goes through here. The observable's element type is not tied to T, so the
     * compiler does not check that the callback type matches what the endpoint answers.
     */
    private <T> void call(Observable<?> observable, ResultCallback<T> callback) {
        rx.subscribeWithCallback(observable, callback);
    }

    public <T> void fetchAlipayAuthInfo(ResultCallback<T> callback) {
        call(api().getAlipayAuthInfo(), callback);
    }

    public <T> void registerByAlipay(String code, String uuid, String channel, ResultCallback<T> callback) {
        call(api().alipayRegister(code, uuid, channel), callback);
    }

    public <T> void registerByWx(String code, String uuid, String channel, ResultCallback<T> callback) {
        call(api().wxRegister(code, uuid, channel), callback);
    }

    public <T> void queryUserInfo(String channel, ResultCallback<T> callback) {
        call(api().queryUserInfo(channel), callback);
    }

    public <T> void queryWxApiKey(ResultCallback<T> callback) {
        call(api().getWXAuthInfo(), callback);
    }

    public <T> void fetchValidRechargeConfig(String md5, ResultCallback<T> callback) {
        call(api().getValidRechargeConfig(md5), callback);
    }

    public <T> void queryEstimatedExpired(ResultCallback<T> callback) {
        call(api().queryEnableEstimatedExpired(), callback);
    }

    public <T> void queryAliPayOrder(String uid, ResultCallback<T> callback) {
        call(api().queryAliPayOrderInfo(uid), callback);
    }

    public <T> void queryWxPayOrder(String uid, ResultCallback<T> callback) {
        call(api().queryWxPayOrderInfo(uid), callback);
    }

    public <T> void queryAndUpdateAliPayOrder(String oid, ResultCallback<T> callback) {
        call(api().queryAndUpdateAliPayOrder(oid), callback);
    }

    public <T> void queryAndUpdateWxPayOrder(String oid, ResultCallback<T> callback) {
        call(api().queryAndUpdateWxPayOrder(oid), callback);
    }

    public <T> void checkCoinTask(ResultCallback<T> callback) {
        call(api().ifEnableCoinTask(), callback);
    }

    public <T> void checkPlayMoreToday(String userId, ResultCallback<T> callback) {
        call(api().ifAllowPlayMoreToday(userId), callback);
    }

    public <T> void fetchAccountIncoming(String userId, ResultCallback<T> callback) {
        call(api().getUserAccountIncoming(userId), callback);
    }

    /**
     * startTime, page and size are passed to the server unchanged; how paging works is up to the
     * server.
     */
    public <T> void queryAccountChanges(String userId, long startTime, int page, int size, ResultCallback<T> callback) {
        call(api().queryAccountChangeRecords(userId, startTime, page, size), callback);
    }

    public <T> void fetchWithdrawAll(ResultCallback<T> callback) {
        call(api().getwithdrawall(), callback);
    }

    public <T> void queryBindAli(ResultCallback<T> callback) {
        call(api().queryBindUserofAli(), callback);
    }

    public <T> void updateBindAli(String aliCode, ResultCallback<T> callback) {
        call(api().updateBindUserofAli(aliCode), callback);
    }

    public <T> void withdrawDirectly(String withdrawKey, ResultCallback<T> callback) {
        call(api().doWithdrawDirectlyWithUserid(withdrawKey), callback);
    }
}
