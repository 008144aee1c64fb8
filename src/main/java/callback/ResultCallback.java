package callback;

/** The answer of a server call: its content, or the server's error code and message. */
public interface ResultCallback<T> {
    void onSuccess(T t);

    void fail(int errCode, String errMsg);
}
