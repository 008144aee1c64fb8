/*
 * Drives the singleton voice player through one spoken heading and checks it through Robolectric's
 * media player shadow. Two players must be created in order, one for the prefix clip and one for
 * the direction clip, and the second must play to completion.
 */
package com.alrelio.brinorix.basecomponent.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.alrelio.brinorix.baseutil.NewsApplication;
import com.alrelio.brinorix.baseutil.R;
import com.alrelio.brinorix.baseutil.ThreadManager;

import compass.CompassDirection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The spoken direction plays "方向" and then the clip of the heading's direction. */
@RunWith(RobolectricTestRunner.class)
public class PlayVoiceUtilTest {
    @Test
    public void speaksTheClipOfTheDirection() throws Exception {
        // Every data source gets a 250 ms duration and no preparation delay, so the 2000 ms idle
        // below leaves room for both clips to finish.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
        // Keys each raw-resource file descriptor by its start offset, which is the same string
        // source() builds. Data sources therefore compare equal exactly when they come from the
        // same clip.
        DataSource.setFileDescriptorTransform((fd, offset) -> "clip@" + offset);
        List<MediaPlayer> players = new ArrayList<>();
        // Players are listed in creation order, which indexes 0 and 1 below rely on.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ThreadManager.getInstance().init();
        PlayVoiceUtil voice = PlayVoiceUtil.getInstance();
        voice.setPlayVoice(true);
        voice.setDirection(CompassDirection.XINAN);
        voice.postDelayRunnable();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        assertEquals(2, players.size());
        assertEquals(source(R.raw.fangxiang), shadowOf(players.get(0)).getDataSource());
        assertEquals(source(R.raw.xinan), shadowOf(players.get(1)).getDataSource());
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(players.get(1)).getState());
    }

    /**
     * Rebuilds the offset key for a raw resource, so it can be compared with what a player was
     * given.
     */
    private static DataSource source(int raw) throws Exception {
        AssetFileDescriptor fd = NewsApplication.instance.getResources().openRawResourceFd(raw);
        return DataSource.toDataSource("clip@" + fd.getStartOffset());
    }
}
