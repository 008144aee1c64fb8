/*
 * Adds nothing to ErrorResultCallback; it is a name for it.
 */
package callback;

public interface ApiCallback<T> extends ErrorResultCallback<T> {
}
