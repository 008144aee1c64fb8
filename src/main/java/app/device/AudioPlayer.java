/*
 * Plays a tone through an AudioTrack on the left, right or both stereo channels. Callers set
 * frequency and decibel first, then call start, which releases any earlier track, builds a new
 * one, sets per-channel volume from the shared static volume and fills the waveform from
 * ToneGenerator before writing it to the track. release stops and frees the track and marks the
 * player stopped, so play does nothing afterwards.
 */
package app.device;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

public class AudioPlayer {
    public static int SAMPLE_RATE = 44100;
    int period;
    int bufferSize;
    byte[] waveform = new byte[SAMPLE_RATE];
    AudioTrack audioTrack;
    private boolean stopped;
    private int frequency;//频率
    private int decibel = 40;//分贝
    /**
     * Static, so one setVolume call affects every player instance started afterwards.
     */
    static float volume;

    public void play() {
        try {
            if (audioTrack != null) {
                if (!stopped) {
                    audioTrack.play();
                    audioTrack.write(waveform, 0, bufferSize);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public void setFrequencyAndDecibel(int frequency, int decibel) {
        this.frequency = frequency;
        this.decibel = decibel;
    }

    public void setVolume(float vol) {
        volume = vol;
    }

    public void start(int leftOrRight) {
        release();
        // A zero or negative frequency leaves the player released and silent; this check also
        // guards the division below.
        if (frequency <= 0) {
            return;
        }
        // Example: 1000 Hz gives period 44 samples and bufferSize 44000, which is below
        // SAMPLE_RATE whenever 44100 is not divisible by the frequency.
        period = SAMPLE_RATE / frequency;
        bufferSize = period * frequency;
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                SAMPLE_RATE,
                AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT,
                bufferSize,
                AudioTrack.MODE_STREAM);
        stopped = false;
        // Any other value leaves the track at its default volume.
        switch (leftOrRight) {
            case 1:
                //左声道
                audioTrack.setStereoVolume(volume, 0f);
                break;
            case 2:
                //右声道
                audioTrack.setStereoVolume(0, volume);
                break;
            case 3:
                //双声道
                audioTrack.setStereoVolume(volume, volume);
                break;
        }
        ToneGenerator.updateAmplitude(frequency, decibel);
        waveform = ToneGenerator.generateWaveform(period, bufferSize);
        // A freshly created track reports play state 1, the stopped state, so this branch starts
        // playback right after setup.
        if (audioTrack != null && audioTrack.getPlayState() == 1) {
            if (audioTrack.getPlayState() != 0) {
                play();
                Log.e("info", "开始播放");
            }
        }
    }

    public void release() {
        if (audioTrack != null) {
            stopped = true;
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }
    }
}
