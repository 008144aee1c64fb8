/*
 * Debug-gated wrapper over android.util.Log, shared through a lazily created instance. The enabled
 * flag is read once, from AppConfig's debug field, when the instance is built, so later changes to
 * that field do not affect logging. verbose, notice and trace discard their input, while error,
 * info and warn forward to Log. logInterval and logEndTime print the time since their own previous
 * call, each keeping its own last-seen value.
 */
package com.alrelio.brinorix.baseutil;

import android.util.Log;

import java.util.Objects;

import config.AppConfig;

/**
 * 本类为日志类。
 */
public class Logger {
    private static Logger instance;
    private final boolean enabled = AppConfig.getInstance().debug;
    private String tagValue;
    private String messageValue;

    private long lastEventTime = 0;
    private long lastEndTime = 0;
    private long lastStartTime = 0;
    private final long baseTime = 0;

    public static Logger getInstance(){
        if(Objects.isNull(instance)){
            instance = new Logger();
        }
        return instance;
    }

    public void verbose(String tag,String message){
    }

    public void error(String tag,String message){
        if(enabled){
            Log.e(tag,message);
        }
    }

    public void errorWithThrowable(String tag,String message,Throwable e){
        if(enabled){
            Log.e(tag,message,e);
        }
    }

    public String getTagValue() {
        return tagValue;
    }

    public String getMessageValue() {
        return messageValue;
    }

    public void info(String tag,String message){
        if(enabled){
            Log.i(tag,message);
        }
    }

    /**
     * With includeBaseTime true it prints 0 and records n as the new reference. Otherwise it
     * prints n minus the previous n, e.g. calls with 1000 as base and then 1250 print 250.
     */
    public void logInterval(String tag, long n,boolean includeBaseTime){
        if(enabled){
            if(includeBaseTime) {
                Log.e("startUpTime", tag + ":time interval is " + "0");
            }else {
                Log.e("startUpTime", tag + "time interval is " + (n - lastEventTime));
            }
            // Recorded only while enabled, so with logging off no reference time is kept.
            lastEventTime = n;
        }
    }

    public void logEndTime(long n,boolean includeBaseTime){
        if(enabled){
            if(includeBaseTime) {
                Log.e("startUpTime", "startTime: " + "0");
            }else {
                Log.e("startUpTime", "EndTime: " +(n - lastEndTime));
            }
            lastEndTime = n;
        }
    }

    public void notice(String tag,String message){
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    public void setMessageValue(String messageValue) {
        this.messageValue = messageValue;
    }

    public void trace(String tag,String message){
    }

    public void warn(String tag,String message){
        if(enabled){
            Log.w(tag,message);
        }
    }
}
