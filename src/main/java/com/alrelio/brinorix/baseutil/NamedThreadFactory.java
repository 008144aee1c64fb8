/*
 * Creates threads for an executor that all share one ThreadGroup named after the prefix, carry
 * numbered names, and are forced to non-daemon and normal priority (5).
 */
package com.alrelio.brinorix.baseutil;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public  class NamedThreadFactory implements ThreadFactory {
    private int priority = 5;
    private final AtomicInteger poolNumber = new AtomicInteger(1);
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final ThreadGroup group;
    private final String namePrefix;

    public NamedThreadFactory(String externalPrefix) {
        this.group = new ThreadGroup(externalPrefix);

        // poolNumber belongs to each instance, so every factory's prefix reads "mypool-1"; only
        // threadNumber varies, e.g. prefix "io" yields "io mypool-1-youthread-1", then "-2".
        this.namePrefix = externalPrefix + " mypool-" + this.poolNumber.getAndIncrement() + "-youthread-";
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(this.group, r, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
        if (t.isDaemon()) {
            t.setDaemon(false);
        }

        if (t.getPriority() != this.priority) {
            t.setPriority(this.priority);
        }

        return t;
    }
}
