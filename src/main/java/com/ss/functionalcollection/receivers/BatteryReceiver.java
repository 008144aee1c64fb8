/*
 * Reads the level and temperature from each battery broadcast and forwards both to the single
 * listener set by setListener. With no listener set, it only logs.
 */
package com.ss.functionalcollection.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;

import battery.BatteryListener;

public class BatteryReceiver extends BroadcastReceiver {

    private BatteryListener listener;

    public void setListener(BatteryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("info","电池receiver的回调");

        // Both extras default to 0 when absent, so a broadcast without them reports level 0 and
        // temperature 0.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL,0);
        int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE,0);

        Log.e("info","电池receiver的回调，温度是："+temperature);
        if (listener != null) {
            listener.onBatteryLevelChanged(level);
            // the battery reports temperature in tenths of a degree
            listener.onTemperatureChanged(temperature / 10);
        }
    }

}
