package callback;

/** A ResultCallback that also hears when the request itself failed (no answer from the server). */
public interface ErrorResultCallback<T> extends ResultCallback<T> {
    void onError(String msg);
}
