/*
 * Adds no methods to ResultCallback; it is another name for it.
 */
package callback;

public interface DataCallback<T> extends ResultCallback<T> {
}
