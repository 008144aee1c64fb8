/*
 * Plays a repeating two-part voice prompt: a fixed lead-in (the FANGXIANG resource) followed by
 * the sound for the current direction, using two MediaPlayers held by one shared instance.
 * postDelayRunnable schedules the next cycle as DelayedTaskRunner task 100. playvoiceRunnable
 * starts mp1, mp1's completion starts mp2, and mp2's completion or error calls postDelayRunnable
 * again, closing the loop. Setting isPlayVoice to false makes the next run remove the task.
 * releaseMP removes the task and releases both players.
 */
package com.brinorix.news.tools;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.alrelio.brinorix.baseutil.DelayedTaskRunner;
import com.alrelio.brinorix.baseutil.NewsApplication;
import com.alrelio.brinorix.baseutil.ui.ToastHelper;
import com.alrelio.brinorix.baseutil.voice.VoiceConfig;
import com.alrelio.brinorix.baseutil.ResumedActivityTracker;
import com.brinorix.news.voice.VoiceState;

import java.io.IOException;

public class PlayVoiceUtil {
    private MediaPlayer mp1;
    private MediaPlayer mp2;
    /**
     * The switch checked at the start of every cycle; only setPlayVoice sets it true.
     */
    private boolean isPlayVoice = false;
    private VoiceConfig.Direction direction;
    /**
     * The direction mp2 last loaded. postDelayRunnable compares it with direction to choose the
     * wait before the next cycle.
     */
    private VoiceConfig.Direction lastPlayeddirection;
    private static PlayVoiceUtil instance;

    public static PlayVoiceUtil getInstance() {
        if (instance == null) {
            instance = new PlayVoiceUtil();
        }
        return instance;
    }

    /**
     * When VoiceState is active, the next cycle is queued after 2000 ms. Otherwise, a direction
     * that changed since it was last played is queued after 500 ms so it is heard quickly. An
     * unchanged direction is not replayed; this method just re-checks every 1000 ms. For example,
     * with VoiceState inactive and direction changing from A to B, B plays after 500 ms and
     * lastPlayeddirection becomes B, so later calls only poll. The first two branches queue
     * nothing while a task 100 is pending.
     */
    public void postDelayRunnable() {
        if (VoiceState.getInstance().isActive()) {
            if (!DelayedTaskRunner.getInstance().hasTask(100)) {
                DelayedTaskRunner.getInstance().postDelayed(100, 2000L, () -> {
                    // Clears id 100 if it is still registered, so the next postDelayRunnable sees
                    // no pending task and can schedule again.
                    if (DelayedTaskRunner.getInstance().hasTask(100)) {
                        DelayedTaskRunner.getInstance().removeTask(100);
                    }
                    playvoiceRunnable.run();
                });
            }
        } else {
            if (lastPlayeddirection != direction) {
                if (!DelayedTaskRunner.getInstance().hasTask(100)) {
                    DelayedTaskRunner.getInstance().postDelayed(100, 500L, () -> {
                        if (DelayedTaskRunner.getInstance().hasTask(100)) {
                            DelayedTaskRunner.getInstance().removeTask(100);
                        }
                        playvoiceRunnable.run();
                    });
                }
            } else {
                DelayedTaskRunner.getInstance().postDelayed(100, 1000L, () -> {
                    if (DelayedTaskRunner.getInstance().hasTask(100)) {
                        DelayedTaskRunner.getInstance().removeTask(100);
                    }
                    postDelayRunnable();
                });
            }
        }
    }

    /**
     * One cycle: on the first run it builds mp1 and its listeners, and on later runs it resets and
     * reloads mp1. Then it starts mp1, and the rest of the cycle is driven by the players'
     * listeners.
     */
    private Runnable playvoiceRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlayVoice) {
                if (direction != null) {
                    try {
                        // mp1 and its listeners are created once. Later cycles reset and reload it.
                        if (mp1 == null) {
                            mp1 = createMP(NewsApplication.instance, VoiceConfig.Direction.FANGXIANG.getResId());
                            // No descriptor for the lead-in: the switch is turned off, so the loop
                            // ends instead of retrying.
                            if (mp1 == null) {
                                ToastHelper.getInstance().show("初始化失败，请稍后重试", 0);
                                isPlayVoice = false;
                                return;
                            }
                            // On a lead-in error the next cycle is scheduled, and mp2 is skipped
                            // this time.
                            mp1.setOnErrorListener((player, i, i1) -> {
                                postDelayRunnable();
                                mp1.pause();
                                return false;
                            });
                            // The lead-in is done, so the direction sound plays next. mp2 reads
                            // direction at this moment, so a direction changed while mp1 was
                            // playing is the one heard.
                            mp1.setOnCompletionListener(player -> {
                                try {
                                    mp1.pause();
                                    if (mp2 == null) {
                                        mp2 = createMP(NewsApplication.instance, direction.getResId());
                                        lastPlayeddirection = direction;
                                        if (mp2 == null) {
                                            ToastHelper.getInstance().show("初始化失败，请稍后重试", 0);
                                            isPlayVoice = false;
                                            return;
                                        }
                                        mp2.setOnErrorListener((player3, i, i1) -> {
                                            postDelayRunnable();
                                            return false;
                                        });
                                        mp2.setOnCompletionListener(player3 -> {
                                            postDelayRunnable();
                                        });
                                        mp2.start();
                                    } else {
                                        // reset returns the player to its idle state; a new data
                                        // source can only be set and prepared from there.
                                        mp2.reset();
                                        if (setMP(mp2, NewsApplication.instance, direction.getResId())) {
                                            lastPlayeddirection = direction;
                                            mp2.start();
                                        } else {
                                            postDelayRunnable();
                                        }
                                    }
                                } catch (Exception e) {
                                    ResumedActivityTracker.getInstance().reportException(e);
                                    postDelayRunnable();
                                }
                            });
                        } else {
                            // For the reused player, a lead-in resource that cannot be opened
                            // skips this cycle and schedules the next.
                            mp1.reset();
                            if (!setMP(mp1, NewsApplication.instance, VoiceConfig.Direction.FANGXIANG.getResId())) {
                                postDelayRunnable();
                                return;
                            }
                        }
                        mp1.start();
                    } catch (Exception e) {
                        ResumedActivityTracker.getInstance().reportException(e);
                        postDelayRunnable();
                    }
                } else {
                    // No direction is set yet, so each run only reschedules until one is set.
                    postDelayRunnable();
                }
            } else {
                // The switch is off: the pending task is dropped and the loop stops.
                DelayedTaskRunner.getInstance().removeTask(100);
            }
        }
    };

    /**
     * Opens the raw resource as a descriptor slice, passes its offset and length to a new player,
     * closes the descriptor, and prepares the player synchronously. Returns null when no
     * descriptor is obtained.
     */
    private MediaPlayer createMP(Context context, int resId) throws IOException {
        AssetFileDescriptor fd = context.getResources().openRawResourceFd(resId);
        if (fd != null) {
            MediaPlayer mp = new MediaPlayer();
            mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            mp.prepare();
            return mp;
        }
        return null;
    }

    /**
     * Same loading steps as createMP, but into an existing player, which must already be idle
     * (freshly reset).
     */
    private boolean setMP(MediaPlayer mp, Context context, int resId) throws IOException {
        AssetFileDescriptor fd = context.getResources().openRawResourceFd(resId);
        if (fd != null) {
            mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            mp.prepare();
            return true;
        }
        return false;
    }

    /**
     * The fields are set to null so that the next cycle rebuilds both players and their listeners.
     * isPlayVoice is left unchanged.
     */
    public void releaseMP() {
        DelayedTaskRunner.getInstance().removeTask(100);
        if (mp1 != null) {
            mp1.release();
            mp1 = null;
        }
        if (mp2 != null) {
            mp2.release();
            mp2 = null;
        }
    }

    public boolean isPlayVoice() {
        return isPlayVoice;
    }

    public void setPlayVoice(boolean playVoice) {
        isPlayVoice = playVoice;
    }

    public VoiceConfig.Direction getDirection() {
        return direction;
    }

    public void setDirection(VoiceConfig.Direction direction) {
        this.direction = direction;
    }
}
