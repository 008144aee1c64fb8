/*
 * Plays a looping video as a live wallpaper. applyLiveWallpaper stores the video path in a static
 * field and opens the system live-wallpaper screen for this service. Each engine reads that path
 * when its surface is created, plays it through a MediaPlayer drawn on that surface, pauses and
 * resumes it as visibility changes, and releases it with the surface. A broadcast receiver
 * registered by each engine turns the sound on or off.
 */
package com.alrelio.fengshuicompasslibrary;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.alrelio.brinorix.baseutil.AnalyticsHelper;

import java.io.IOException;

/**
 * android调用动态壁纸
 */
public class VideoWallpaper extends WallpaperService {
    /**
     * The caller of applyLiveWallpaper and the engines share this value only through the memory of
     * this process. If it is empty when a surface is created, no player is built.
     */
    private static String videoPath;

    public void applyLiveWallpaper(Context context, String videoName) {
        try {
            // A failure to clear the current wallpaper is printed and ignored, so the
            // live-wallpaper screen still opens.
            context.clearWallpaper();
        } catch (IOException e) {
            e.printStackTrace();
        }
        videoPath = videoName;
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(context, VideoWallpaper.class));
        context.startActivity(intent);
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    static String getVideoPath() {
        return videoPath;
    }

    class VideoEngine extends Engine {
        private MediaPlayer mediaPlayer;
        private BroadcastReceiver videoReceiver;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            try {
                /*
                 * 订阅视频壁纸广播
                 * 主要是监听控制音量
                 */
                IntentFilter intentFilter = new IntentFilter("com.example.videowallpager");
                videoReceiver = new VolumeReceiver();
                // Registration errors are swallowed. The matching unregister in onDestroy also
                // swallows errors, which covers an engine whose receiver never registered.
                VideoWallpaper.this.registerReceiver(videoReceiver, intentFilter);
            } catch (Exception e) {
            }

        }

        @Override
        public void onDestroy() {
            try {
                VideoWallpaper.this.unregisterReceiver(videoReceiver);
            } catch (Exception e) {
            }
            super.onDestroy();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // An empty path is reported to analytics and mediaPlayer stays null, so the
            // visibility, volume and destroy handlers do nothing.
            if (TextUtils.isEmpty(VideoWallpaper.getVideoPath())) {
                AnalyticsHelper.getInstance().reportException(new NullPointerException("videoPath must not be null -- warning"));
            } else {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setSurface(holder.getSurface());
                try {
                    mediaPlayer.setDataSource(VideoWallpaper.getVideoPath());
                    mediaPlayer.setLooping(true);
                    //设置音量关闭
                    mediaPlayer.setVolume(0, 0);
                    // prepare blocks until the source is ready, so start only runs on a prepared
                    // player, and playback begins muted.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                    // If loading fails, the player is released and cleared so later callbacks see
                    // no player.
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }

        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if (mediaPlayer != null) {
                // Releasing here pairs with the creation in onSurfaceCreated, and a new surface
                // builds a new player.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (mediaPlayer != null) {
                if (visible) {
                    mediaPlayer.start();
                } else {
                    mediaPlayer.pause();
                }
            }
        }

        /*
         * 监听自定义广播传递进来的音量信息
         */
        class VolumeReceiver extends BroadcastReceiver {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra gives -1, which like any other unlisted value matches no case
                // and changes nothing. 0x101 mutes both channels and 0x102 sets both to full
                // volume.
                int action = intent.getIntExtra("action", -1);
                switch (action) {
                    case 0x101:
                        if (mediaPlayer != null) {
                            mediaPlayer.setVolume(0, 0);
                        }
                        break;
                    case 0x102:
                        if (mediaPlayer != null) {
                            mediaPlayer.setVolume(1, 1);
                        }
                        break;
                }
            }
        }
    }
}
