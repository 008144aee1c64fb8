/*
 * Lazily builds one shared EventBus whose background and async deliveries run on a fixed-size pool
 * of named threads.
 */
package com.alrelio.brinorix.baseutil;

import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class EventBusManager {
    private static EventBusManager instance;

    /**
     * The pool size is twice the processor count plus one, e.g. 4 cores give 9 threads.
     */
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
    // 设置线程池的最大线程数
    public static final int maxPoolSize = processorCount * 2 + 1;

    private EventBus eventBus;

    public static EventBusManager getInstance(){
        if(Objects.isNull(instance)){
            instance = new EventBusManager();
        }
        return instance;
    }

    public EventBus getEventBus() {
        if(eventBus==null) {
            // Core and maximum sizes are equal, so the pool never grows past maxPoolSize. Once
            // 1024 tasks are queued, further submissions are rejected by the default abort policy.
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(maxPoolSize, maxPoolSize, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(1024),
                    new NamedThreadFactory("eventbus"));
            eventBus = EventBus.builder().executorService(threadPoolExecutor).build();
        }
        return eventBus;
    }
}
