/*
 * Plays a two-part spoken compass cue: the fixed FANGXIANG clip on mp1, then the clip for the
 * current direction on mp2. Callers set the direction and the play flag, then call
 * postDelayRunnable. playvoiceRunnable builds any missing players and starts mp1; when mp1
 * completes it starts mp2, and when mp2 completes it calls postDelayRunnable for the next round.
 * Rounds are ThreadManager messages keyed by two ids, and releaseMP drops the pending round and
 * frees both players.
 */
package com.alrelio.brinorix.basecomponent.tools;

import app.ui.ToastHelper;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.widget.Toast;

import compass.CompassDirection;

import com.alrelio.brinorix.baseutil.NewsApplication;
import com.alrelio.brinorix.baseutil.ThreadManager;

import java.io.IOException;

import app.data.VoiceSettings;

public class PlayVoiceUtil {
    private static PlayVoiceUtil instance;
    private MediaPlayer mp1;
    private MediaPlayer mp2;
    private boolean isPlayVoice = false;
    private CompassDirection direction;
    /**
     * Direction whose clip was last loaded into mp2; postDelayRunnable compares it with direction
     * to tell whether the cue is stale.
     */
    private CompassDirection lastPlayeddirection;
    /**
     * ThreadManager message ids: 100 keys the playback runnable and 200 keys the wait-for-change
     * poll in postDelayRunnable.
     */
    private int mVoiceRunnableID = 100;
    private int mRetryVoiceRunnableID = 200;

    private MediaPlayer createMP(Context context, int voiceFile) throws IOException {
        AssetFileDescriptor fd = context.getResources().openRawResourceFd(voiceFile);
        if (null == fd) {
            return null;
        }
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        // The caller must close the descriptor, and may do so as soon as setDataSource has
        // returned.
        fd.close();
        mp.prepare();
        return mp;
    }

    private boolean createMP1IfNeeded() throws IOException {
        if (null == mp1) {
            mp1 = createMP(NewsApplication.instance, CompassDirection.FANGXIANG.getResId());
            if (null == mp1) {
                new ToastHelper().postToastDuration("初始化失败，请稍后重试", Toast.LENGTH_SHORT);
                setPlayVoice(false);
                return true;
            }
            // Returning false makes MediaPlayer call the completion listener after an error, so a
            // failed mp1 still moves on to mp2.
            mp1.setOnErrorListener((mp, what, extra) -> {
                mp1.pause();
                return false;
            });
            // Chains mp1 into mp2. Any exception is swallowed and the next round is still
            // scheduled.
            mp1.setOnCompletionListener(mediaPlayer -> {
                try {
                    mp1.pause();
                    playingMP2();
                }catch (Exception ex){
                    postDelayRunnable();
                }
            });
        }
        return false;
    }

    private void createMP2IfNeeded() throws IOException {
        if (null == mp2) {
            mp2 = createMP(NewsApplication.instance, direction.getResId());
            lastPlayeddirection = direction;
            if (null == mp2) {
                new ToastHelper().postToastDuration("初始化失败，请稍后重试", Toast.LENGTH_SHORT);
                setPlayVoice(false);
            }
            // Returning false routes an mp2 error to the completion listener, which schedules the
            // next round.
            mp2.setOnErrorListener((mp, what, extra) -> false);
            mp2.setOnCompletionListener(mediaPlayer -> postDelayRunnable());
        }
    }

    private void playingMP1() throws IOException {
        // reset puts the player back in its idle state, the only state in which setDataSource may
        // be called again.
        mp1.reset();
        if (setMP(mp1, NewsApplication.instance, CompassDirection.FANGXIANG.getResId())) {
            mp1.start();
        }
    }

    private void playingMP2() throws IOException {
        mp2.reset();
        if (setMP(mp2, NewsApplication.instance, direction.getResId())) {
            lastPlayeddirection = direction;
            mp2.start();
        }
    }

    /**
     * Runs one round. With no direction set it does nothing; with playback off it clears queued
     * voice messages; any exception ends the round with nothing rescheduled.
     */
    private final Runnable playvoiceRunnable = () -> {
        if(isPlayVoice()){
            if (null != getDirection()) {
                try {
                    createMP1IfNeeded();
                    createMP2IfNeeded();
                    playingMP1();
                } catch (Exception e) {
                    return;
                }
            }
        }else{
            ThreadManager.getInstance().removeMessages(mVoiceRunnableID);
        }
    };

    private void postVoiceRun(int delay) {
        ThreadManager.getInstance().sendDelayedMessage(mVoiceRunnableID, delay, playvoiceRunnable);
    }

    public static PlayVoiceUtil getInstance() {
        if (null == instance)
            instance = new PlayVoiceUtil();
        return instance;
    }


    private synchronized boolean setMP(MediaPlayer mp, Context context, int resid) throws IOException {
        AssetFileDescriptor fd = context.getResources().openRawResourceFd(resid);
        if (null != fd) {
            mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            mp.prepare();
            return true;
        }
        return false;
    }

    public CompassDirection getDirection() {
        return direction;
    }

    public boolean isPlayVoice() {
        return isPlayVoice;
    }

    public void postDelayRunnable() {
        // Continuous mode repeats the cue after 2000 ms. Otherwise a new cue comes after 500 ms
        // only if the direction changed since the last clip played; an unchanged direction is
        // rechecked every 1000 ms under the retry id while playback stays on.
        if (VoiceSettings.getInstance().isContinuousPlayVoice()) {
            if (!ThreadManager.getInstance().hasMessage(mVoiceRunnableID)) {
                postVoiceRun(2000);
            }
        } else {
            if (lastPlayeddirection != direction) {
                if (!ThreadManager.getInstance().hasMessage(mVoiceRunnableID)) {
                    postVoiceRun(500);
                }
            } else {
                if (!ThreadManager.getInstance().hasMessage(mRetryVoiceRunnableID))
                    ThreadManager.getInstance().sendDelayedMessage(mRetryVoiceRunnableID, 1000, () -> {
                        if (isPlayVoice()) {
                            postDelayRunnable();
                        }
                    });
            }
        }
    }

    /**
     * Nulls both players after release so the next round rebuilds them through the create methods.
     */
    public void releaseMP() {
        ThreadManager.getInstance().removeMessages(mVoiceRunnableID);
        if (null != mp1) {
            mp1.release();
            mp1 = null;
        }
        if (null != mp2) {
            mp2.release();
            mp2 = null;
        }
    }

    public void setDirection(CompassDirection direction) {
        this.direction = direction;
    }

    public void setPlayVoice(boolean playVoice) {
        isPlayVoice = playVoice;
    }
}
