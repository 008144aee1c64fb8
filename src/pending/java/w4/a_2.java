/*
 * Adapts a Maybe-style source to an Observer: c wraps the given Observer in a_3, a MaybeObserver
 * built on DeferredScalarDisposable. a_3 keeps the upstream Disposable, gives itself to the
 * downstream on subscription, and routes success, error and completion through the base class.
 * Disposing a_3 cancels the base class first and then the upstream subscription.
 */
package w4;

import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;

import disposables.Disposable;

import helpers.DisposableHelper;

import observers.DeferredScalarDisposable;

public abstract class a_2<T> extends Observable<T> {
    public static <T> MaybeObserver<T> c(Observer<T> source) {
        return new a_3<T>(source);
    }

    // Forwards the maybe signals (success, error, completion) to an Observer.
    static final class a_3<T> extends DeferredScalarDisposable<T> implements MaybeObserver<T> {

        /**
         * Upstream disposable, set once by onSubscribe.
         */
        Disposable c;

        a_3(Observer<T> s) {
            super(s);
        }

        @Override
        public void dispose() {
            // Base-class disposal runs before the upstream is cancelled.
            super.dispose();
            c.dispose();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // DisposableHelper.validate passes only when c is still unset and d is non-null, so
            // the downstream receives onSubscribe at most once.
            if (DisposableHelper.validate(this.c, d)) {
                this.c = d;
                a.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // A success value is delivered through the base class's single-value complete path.
            complete(value);
        }

        @Override
        public void onError(Throwable e) {
            error(e);
        }

        @Override
        public void onComplete() {
            // Empty completion calls the base method a() with no value.
            a();
        }
    }
}
