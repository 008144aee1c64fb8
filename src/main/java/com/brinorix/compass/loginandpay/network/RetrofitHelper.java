/*
 * Subscribes a network Observable and routes its results to a ResultCallback, and parses the
 * common response envelope. subscribeWithCallback builds a BaseObserver and hands it to
 * subscribeWithObserver, which applies RxTransformer.create() before subscribing. Success goes to
 * onSuccess, and server failures go to fail with their own code. Errors go to onError for an
 * ErrorResultCallback, or to fail with -999 otherwise. ResultJsonDeser reads code, msg and status,
 * and parses content only when code is 200.
 */
package com.brinorix.compass.loginandpay.network;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.brinorix.compass.loginandpay.beans.NetworkBaseBean;

import callback.ErrorResultCallback;
import callback.ResultCallback;

import rx.BaseObserver;
import rx.RxTransformer;

import io.reactivex.Observable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 网络接口订阅封装类
 */
public class RetrofitHelper {


    /**
     * 封装的订阅
     *
     * @param observable 被观察者
     * @param callback       回调  若除了需要处理onNext中的成功事件还需要处理下面错误返回时使用 {@link ErrorResultCallback}
     */
    public  <T> void subscribeWithCallback(Observable observable, final ResultCallback<T> callback) {
        // Each override checks callback for null, so a null callback still subscribes but drops
        // every result.
        subscribeWithObserver(observable, new BaseObserver<T>() {
            @Override
            protected void onError(String string) {
                if (callback != null) {
                    if (callback instanceof ErrorResultCallback) {
                        // Null messages become empty strings on every path, so callbacks never
                        // receive null text.
                        new ErrorCallbackDelegate<>((ErrorResultCallback<T>) callback).onError(string == null ? "" : string);
                    } else {
                        // A plain ResultCallback is only given fail, so an error event reaches it
                        // as fail with the fixed code -999.
                        new CallbackDelegate<T>(callback).fail(-999, string == null ? "" : string);
                    }
                }
            }

            @Override
            protected void onFailure(int errCode, String errMsg) {
                if (callback != null) {
                    if (callback instanceof ErrorResultCallback) {
                        // Failures keep the errCode from the observer in both branches; only the
                        // message is normalised.
                        new ErrorCallbackDelegate<>((ErrorResultCallback<T>) callback).fail(errCode, errMsg == null ? "" : errMsg);
                    } else {
                        new CallbackDelegate<T>(callback).fail(errCode, errMsg == null ? "" : errMsg);
                    }
                }
            }
            @Override
            protected void onSuccess(T t) {
                if (callback != null) {
                    // The success path does not check the callback type, and t is passed through
                    // unchanged.
                    new CallbackDelegate<T>(callback).onSuccess(t);
                }
            }
        });
    }

    /**
     * 封装的订阅
     *
     * @param observable 被观察者
     * @param observer   观察者
     */
    public  <T> void subscribeWithObserver(Observable observable, BaseObserver<T> observer) {
        //注册Observer
        observable.compose(RxTransformer.create()).subscribe(observer);
    }

    
    /**
     * 封装同时需要处理错误回调的情况
     * @param <T>
     */
    public class ErrorCallbackDelegate<T> implements ErrorResultCallback<T> {
        /**
         * The wrapped callback may be null; each forwarding method checks it before calling.
         */
        private final ErrorResultCallback<T> errorCallback;

        public ErrorCallbackDelegate(ErrorResultCallback<T> errorCallback) {
            this.errorCallback = errorCallback;
        }

        @Override
        public void onError(String s) {
            if (errorCallback != null) {
                errorCallback.onError(s);
            }
        }
        @Override
        public void fail(int errCode, String errMsg) {
            if (errorCallback != null) {
                errorCallback.fail(errCode, errMsg);
            }
        }

        @Override
        public void onSuccess(T t) {
            if (errorCallback != null) {
                errorCallback.onSuccess(t);
            }

        }
    }

    /**
     * 对外暴露的业务成功/失败 回调
     * @param <T>
     */
    public class CallbackDelegate<T> implements ResultCallback<T> {

        /**
         * May be null, so both forwarding methods guard the call.
         */
        private final ResultCallback<T> callback;

        public CallbackDelegate(ResultCallback<T> callback) {
            this.callback = callback;
        }


        @Override
        public void onSuccess(T t) {
            if (callback != null) {
                callback.onSuccess(t);
            }

        }

        @Override
        public void fail(int errCode, String errMsg) {
            if (callback != null) {
                callback.fail(errCode, errMsg);
            }
        }
    }

    /**
     * 用于解析返回值，由于所有的参数中只有content部分类型不同，所以在这里作了特殊处理，将content部分聚合为内容返回
     */
    public class ResultJsonDeser implements JsonDeserializer<NetworkBaseBean<?>> {
        @Override
        public NetworkBaseBean<?> deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            // Raw type so content of any type can be set; non-object JSON returns this empty model
            // with default fields.
            NetworkBaseBean model = new NetworkBaseBean<>();
            if (jsonElement.isJsonObject()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                // code, msg and status are expected to be present, because the getter is called on
                // each result of get without a check.
                int code = jsonObject.get("code").getAsInt();
                model.setCode(code);
                String message = jsonObject.get("msg").getAsString();
                model.setMsg(message);
                String status = jsonObject.get("status").getAsString();
                model.setStatus(status);
                // For example, code 401 returns here with content left unset, so only a 200
                // response carries content.
                if (code != 200) {
                    return model;
                }
                Gson gson = new Gson();
                // A fresh Gson has no adapter registered, so this parse does not call back into
                // this deserializer. Only the content field is mapped, to the requested type's
                // type argument.
                Type contentType = type instanceof ParameterizedType
                        ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
                // For a requested type NetworkBaseBean<User>, contentType is User. For the raw
                // type it is Object, so Gson builds its default maps and lists. A missing content
                // field gives null.
                model.setContent(gson.fromJson(jsonObject.get("content"), contentType));
            }

            return model;
        }
    }
}
