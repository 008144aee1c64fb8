/*
 * Single-method contract for supplying an RxJava Observable on each call.
 */
package app.queue;

import io.reactivex.Observable;

public interface ObservableProvider {
    Observable createObservable();
}
