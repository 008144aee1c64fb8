/*
 * Minimal queue contract over untyped Object values: offer, poll, clear, emptiness check.
 */
package app.queue;

public interface Queue {
    void clear();

    boolean isEmpty();

    boolean offer(Object value);

    Object poll();
}
