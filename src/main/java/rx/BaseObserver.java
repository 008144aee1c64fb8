/*
 * Turns each NetworkBaseBean answer into one of three callbacks a subclass implements: onSuccess
 * with the content, onFailure with the server's code and message, or onError with a transport
 * exception's message.
 */
package rx;

import com.brinorix.compass.loginandpay.beans.NetworkBaseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Unwraps the server's answer: code 200 hands on its content, any other code is a failure. */
public abstract class BaseObserver<T> implements Observer<NetworkBaseBean<T>> {
    public static final int CODE_OK = 200;

    protected abstract void onError(String msg);

    protected abstract void onFailure(int errCode, String errMsg);

    protected abstract void onSuccess(T t);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(NetworkBaseBean<T> bean) {
        if (bean.getCode() == CODE_OK) {
            onSuccess(bean.getContent());
        } else {
            onFailure(bean.getCode(), bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only the message is passed on, and it can be null for an exception built without one.
        onError(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
