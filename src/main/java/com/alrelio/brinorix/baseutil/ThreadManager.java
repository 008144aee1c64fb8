/*
 * Central place for posting work to the main thread, a single background executor and a single
 * background HandlerThread. init creates each of these only when missing. release shuts them down
 * and nulls the fields, so a later init rebuilds them. execute calls init itself, but the message
 * methods act only on mainHandler and do nothing or return false until init has run.
 * postToMainThread and postDelayedToMainThread build a fresh main-looper Handler per call,
 * independent of init.
 */
package com.alrelio.brinorix.baseutil;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadManager {
    private static ThreadManager instance;
    private Handler mainHandler;
    private Handler singleHandler;
    private ExecutorService executor;
    private HandlerThread handlerThread;

    public static ThreadManager getInstance(){
        if(Objects.isNull(instance)){
            instance = new ThreadManager();
        }
        return instance;
    }

    public void init(){
        if(Objects.isNull(mainHandler)){
            mainHandler = new Handler(Looper.getMainLooper());
        }
        if(Objects.isNull(executor)){
            executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("es0 single"));
        }
        if(Objects.isNull(singleHandler)){
            handlerThread = new HandlerThread("handler00Single");
            handlerThread.start();
            singleHandler = new Handler(handlerThread.getLooper());
        }
    }

    public Handler getSingleHandler() {
        return singleHandler;
    }

    public final boolean hasMessage(int what) {
        if(!Objects.isNull(mainHandler)) {
            return mainHandler.hasMessages(what);
        }
        return false;
    }

    public boolean isMainThread(){
        return Objects.equals(Thread.currentThread(), Looper.getMainLooper().getThread());
    }

    public void execute(Runnable runnable) {
        init();
        executor.execute(runnable);
    }

    public Handler postToMainThread(Runnable runnable){
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
        return handler;
    }

    public Handler postDelayedToMainThread(Runnable runnable,long time){
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable,time);
        return handler;
    }

    public final boolean sendDelayedMessage(int what, long delayMillis, Runnable runnable) {
        if(Objects.isNull(mainHandler)) {
            return false;
        }
        // Message.obtain with a Runnable sets it as the callback, so the runnable runs when the
        // message is delivered.
        Message message = Message.obtain(mainHandler,runnable);
        message.what = what;
        // Only one pending message per what is allowed. If one is already queued the new one is
        // dropped and false is returned, e.g. two calls with what 7 inside the delay schedule only
        // the first.
        if (!hasMessage(what)) {
            return mainHandler.sendMessageDelayed(message, delayMillis);
        }
        return false;
    }

    public void release() {
        if(!Objects.isNull(mainHandler)) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if(!Objects.isNull(executor)) {
            // shutdownNow interrupts a running task and discards queued ones. quitSafely still
            // delivers messages already due but drops later ones.
            executor.shutdownNow();
        }
        if(!Objects.isNull(handlerThread)) {
            handlerThread.quitSafely();
        }
        mainHandler = null;
        executor = null;
        handlerThread = null;
        singleHandler = null;
    }

    public Handler removeMessages(int what) {
        if(!Objects.isNull(mainHandler)) {
            mainHandler.removeMessages(what);
        }
        return mainHandler;
    }

    public Handler removeCallbacks(Runnable runnable) {
        if(!Objects.isNull(mainHandler)) {
            mainHandler.removeCallbacks(runnable);
        }
        return mainHandler;
    }

    public void runOnHandler(Runnable runnable, Handler handler ){
        // The check is for the main thread, whatever handler is passed: on the main thread the
        // runnable runs inline and the handler is never used.
        if (isMainThread()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
