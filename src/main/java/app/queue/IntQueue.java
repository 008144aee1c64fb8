/*
 * Extends Queue with one method that takes an int and returns an int.
 */
package app.queue;

public interface IntQueue extends Queue {
    int countFrom(int value);
}
