/*
 * Installs MultiDex on a background thread from a full-screen, untitled activity with no
 * transition animation, and logs how long installation took. On success it sets a "dexoptdone"
 * flag in shared preferences; on any exception it logs the message instead. Either way the thread
 * then kills the current process, so the activity never finishes normally.
 */
package com.brinorix.supercompass.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.multidex.MultiDex;

import com.alrelio.brinorix.baseutil.NewsApplication;
import com.alrelio.brinorix.baseutil.Logger;

public class PreLoadDexActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    long startTime= System.currentTimeMillis();
                    MultiDex.install(PreLoadDexActivity.this.getApplication());
                    Logger.getInstance().info("lz","PreLoadDexActivityCostTime:"+(System.currentTimeMillis()-startTime));
                    SharedPreferences mySharedPreferences = getSharedPreferences("" + NewsApplication.instance.prefsName, Activity.MODE_MULTI_PROCESS);
                    SharedPreferences.Editor editor = mySharedPreferences.edit();
                    editor.putBoolean("dexoptdone", true);
                    // The synchronous commit puts the flag on disk before the process is killed on
                    // the next line.
                    editor.commit();
                    killCurrentProcess();
                } catch (Exception ex) {
                    Logger.getInstance().error("loadDex", ex.getLocalizedMessage());
                    killCurrentProcess();
                }

            }
        };
        thread.start();
    }

    /**
     * Ends this process by its own pid, bypassing normal activity shutdown.
     */
    public void killCurrentProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
