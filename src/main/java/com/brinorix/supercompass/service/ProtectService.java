/*
 * Keeps a muted MediaPlayer replaying with a 20-second gap between runs. onStartCommand builds the
 * player from R.raw.novioce at volume zero once, attaches this service as its completion listener
 * and starts it. onCompletion schedules the next start on the handler, and onDestroy cancels
 * pending restarts and releases the player. START_STICKY asks the system to recreate the service
 * after it is killed.
 */
package com.brinorix.supercompass.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.brinorix.supercompass.R;

public class ProtectService extends Service implements MediaPlayer.OnCompletionListener {
    private final Handler handler=new Handler();
    private MediaPlayer player;
    private boolean paused=false;

    private static void resumePlayback(ProtectService mediaPlayerService) {
        mediaPlayerService.startPlayback();
    }

    private void startPlayback() {
        // Skips a null or already-playing player, so repeated start commands do not restart a
        // track that is still running.
        if (player != null && !player.isPlaying() && !paused) {
            player.start();
        }
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The restart waits 20000 ms, and the Runnable holds a reference to the service until it
        // runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resumePlayback(ProtectService.this);
            }
        },20000);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        // Clearing the queue first stops a pending restart from touching the player after it is
        // released.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.novioce);
            player.setVolume(0,0);
            player.setOnCompletionListener(this);
        }

        startPlayback();
        return START_STICKY;
    }
}
