/*
 * Publishes the current time once a second through LiveData: a Timer started in the constructor
 * posts a fresh Calendar immediately, then every 1000 ms. stopTimer cancels and drops the timer,
 * so later calls do nothing; onCleared calls it.
 */
package com.alrelio.fengshuicompasslibrary.ui.health;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class HelathViewModel extends ViewModel {
    private final MutableLiveData<Calendar> clockData = new MutableLiveData<>();
    private Timer clockTimer;

    public HelathViewModel() {
        // 初始化定时器
        clockTimer = new Timer();
        clockTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, so postValue hands the value to the main thread.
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
