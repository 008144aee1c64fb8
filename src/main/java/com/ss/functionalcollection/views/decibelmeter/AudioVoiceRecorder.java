/*
 * Captures microphone audio on a background thread and reports one loudness figure per buffer to a
 * listener on the main thread. start2 checks the record permission and builds a 44100 Hz, mono,
 * 16-bit AudioRecord with the platform's minimum buffer size. It then starts a thread running
 * recordLoop, which reads samples until the volatile flag is cleared. Each reading is posted
 * through a main-looper Handler to notifyVolume. stop clears the flag, stops the recorder, waits
 * for the thread, and only then releases the recorder.
 */
package com.ss.functionalcollection.views.decibelmeter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

public class AudioVoiceRecorder {
    private AudioRecord audioRecord;
    /**
     * Volatile so the loop thread sees the false written by stop and leaves its while loop.
     */
    private volatile boolean recording = false;
    private Thread recordThread;
    private Handler handler = new Handler(Looper.getMainLooper());
    private VolumeListener volumeListener;

    public interface VolumeListener {
        void onVolume(double db);
    }

    public void setVolumeListener(VolumeListener listener) {
        this.volumeListener = listener;
    }

    public void start2(Context context) {
        // A second start while running is ignored, so only one read thread and recorder exist at a
        // time.
        if (recording) return;

        int sampleRate = 44100;
        int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // 没有权限时直接不录音
            return;
        }

        audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC,
                sampleRate,
                channelConfig,
                audioFormat,
                bufferSize
        );

        // A recorder that failed to initialise is released and dropped before recording is
        // flagged, so stop later finds nothing to stop.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            audioRecord = null;
            return;
        }

        recording = true;
        audioRecord.startRecording();

        recordThread = new Thread(() -> recordLoop(bufferSize));
        recordThread.start();
    }

    private void recordLoop(int bufferSize) {
        short[] buffer = new short[bufferSize];
        // The loop keeps a local reference, so it does not depend on the field that stop nulls
        // after the join.
        AudioRecord audioRecord = this.audioRecord;

        while (recording) {
            int read = audioRecord.read(buffer, 0, buffer.length);
            if (read > 0) {
                // Takes the peak absolute sample of this read, then maps it to a 0-90 scale. Full
                // scale 32767 gives 90, and a peak of 3277 gives 20*log10(0.1)+90 = 70.
                int max = 0;
                for (int i = 0; i < read; i++) {
                    max = Math.max(max, Math.abs(buffer[i]));
                }

                // 转 dB
                double db = (max == 0) ? 0 :
                        20 * Math.log10(max / 32767.0) + 90;
                // Very quiet peaks go below zero and are clamped. A peak of 1 gives about -0.3,
                // which is clamped to 0.
                db = Math.max(0, db);

                double finalDb = db;
                handler.post(() -> notifyVolume(finalDb));
            }
        }
    }

    private void notifyVolume(double db) {
        if (volumeListener != null) {
            volumeListener.onVolume(db);
        }
    }

    public void stop() {
        // The flag is cleared and the recorder stopped before the join, so the loop can finish its
        // last read. Releasing comes after the join so the thread never reads from a released
        // recorder.
        recording = false;
        if (audioRecord != null) {
            audioRecord.stop();
            if (recordThread != null) {
                try {
                    recordThread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                recordThread = null;
            }
            audioRecord.release();
            audioRecord = null;
        }
    }
}
