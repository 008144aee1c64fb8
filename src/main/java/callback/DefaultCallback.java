package callback;

/** An ApiCallback whose callers override only what they need. */
public abstract class DefaultCallback<T> implements ApiCallback<T> {
    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void fail(int errCode, String errMsg) {
    }

    @Override
    public void onError(String msg) {
    }
}
