/*
 * Joins IntQueue and Releasable without declaring any members of its own.
 */
package app.queue;

import resource.Releasable;

public interface CombinedQueue extends IntQueue, Releasable {
}
