/*
 * Adds no methods to ResultCallback; it is a name for it.
 */
package callback;

public interface MapCallback<T> extends ResultCallback<T> {
}
