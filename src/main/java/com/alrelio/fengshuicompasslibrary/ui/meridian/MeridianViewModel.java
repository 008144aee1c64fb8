/*
 * Supplies the meridian clock with the time each second: the constructor starts a Timer whose task
 * posts a new Calendar at once, then every 1000 ms. stopTimer cancels and nulls the timer, so
 * repeated calls do nothing; onCleared calls it.
 */
package com.alrelio.fengshuicompasslibrary.ui.meridian;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class MeridianViewModel extends ViewModel {
    private final MutableLiveData<Calendar> clockData = new MutableLiveData<>();
    private Timer clockTimer;

    public MeridianViewModel() {
        // 初始化定时器
        clockTimer = new Timer();
        clockTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // postValue is needed because this runs on the Timer thread; posts pending before
                // the main thread runs collapse to the newest.
                clockData.postValue(Calendar.getInstance());
            }
        }, 0, 1000);
    }

    public LiveData<Calendar> getClockLiveData() {
        return clockData;
    }

    // 停止定时器
    public void stopTimer() {
        if (clockTimer != null) {
            clockTimer.cancel();
            clockTimer = null;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        stopTimer();
    }
}
