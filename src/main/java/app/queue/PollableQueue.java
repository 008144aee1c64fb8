/*
 * Queue subtype that redeclares poll with the same Object return type.
 */
package app.queue;

public interface PollableQueue extends Queue {
    @Override
    Object poll();
}
