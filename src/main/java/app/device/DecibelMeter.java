/*
 * Measures ambient loudness by running a MediaRecorder from the microphone into a cache file and
 * turning its peak amplitude into a rough decibel figure. Callers create the recorder, start
 * recording, poll getDecibel while it runs, then reset or release it; each of those methods does
 * nothing while the recorder field is null. The current activity from ActivityTracker supplies the
 * context for the cache directory and for the permission check during release.
 */
package app.device;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.media.MediaRecorder;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;

import app.dialog.ActivityTracker;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class DecibelMeter {
    private MediaRecorder recorder;
    private double offset = 18 * Math.exp(-2);

    public int getDecibel() {
        if (recorder != null) {
            // Example: a peak amplitude of 1000 gives 20*log10(1000) = 60; zero is replaced by 1
            // so the log yields 0 instead of negative infinity, and results are clamped to 0..120.
            double amplitude = getAmplitude();
            long leve = Math.round(20 * Math.log10(amplitude != 0 ? amplitude : 1));
            if (leve < 0) {
                leve = 0;
            }
            if (leve > 120) {
                leve = 120;
            }
            return (int) leve;
        }
        return 0;
    }

    public double getAmplitude() {
        if (recorder != null) {
            try {
                // MediaRecorder reports the largest amplitude sampled since the previous call, so
                // each poll covers only the interval since the last one.
                return recorder.getMaxAmplitude();
            } catch (Exception e) {
                return 0;
            }
        } else {
            return 0;
        }

    }

    public void createRecorder() {
        // Repeated calls keep the existing recorder rather than replacing it.
        if (recorder == null) {
            recorder = new MediaRecorder();
            Log.i("CustomMediaRecorder", "Initialization success");
        } else {
            Log.i("CustomMediaRecorder", "Initialization failure");
        }
    }

    public void reset() {
        try {
            if (this.recorder != null) {
                this.recorder.setOnErrorListener(null);
                this.recorder.setOnInfoListener(null);
                // Listeners are cleared first so no error callback can reset the recorder while it
                // is being stopped; if stop throws because recording never started, the catches
                // log it and the reset below is skipped.
                this.recorder.setPreviewDisplay(null);
                this.recorder.stop();
                this.recorder.reset();
            }
        } catch (IllegalStateException e) {
            Log.i("Exception", Log.getStackTraceString(e));
        } catch (RuntimeException e) {
            Log.i("Exception", Log.getStackTraceString(e));
        } catch (Exception e) {
            Log.i("Exception", Log.getStackTraceString(e));
        }
    }

    public void releaseRecorder() {
        try {
            if (recorder != null) {
                Activity activity = ActivityTracker.getInstance().getCurrentActivity();
                // The cast expects the tracked activity to be a FragmentActivity; any other type
                // throws into the catch blocks before release runs.
                Boolean granted = new RxPermissions((FragmentActivity) activity).isGranted(Manifest.permission.RECORD_AUDIO);
                // When the check is false, the recorder is still released and the field cleared.
                if (!granted) {
                    recorder.release();
                    recorder = null;
                    return;
                }
                recorder.release();
                recorder = null;
            }
        } catch (IllegalStateException e) {
            Log.i("Exception", Log.getStackTraceString(e));
        } catch (RuntimeException e) {
            Log.i("Exception", Log.getStackTraceString(e));
        } catch (Exception e) {
            Log.i("Exception", Log.getStackTraceString(e));
        }
    }

    public void startRecording() {
        if (this.recorder != null) {
            try {
                // Reset returns the recorder to its initial state so it can be configured again on
                // every start.
                this.recorder.reset();
                Context context = ActivityTracker.getInstance().getCurrentActivity();
                File cacheDir = new File(context.getApplicationContext().getCacheDir().getAbsolutePath(), "sounds");
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                File outputFile = new File(cacheDir, "decibelmetertemp.amr");
                if (!outputFile.exists()) {
                    try {
                        outputFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // MediaRecorder needs this order: source before output format, format before
                // encoder and output file, and all of them before prepare and start.
                this.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                this.recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                this.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                this.recorder.setOutputFile(outputFile.getAbsolutePath());

                // On a recorder error the instance is reset, after which getAmplitude takes its
                // exception path and reports 0 until startRecording runs again.
                this.recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                    @Override
                    public void onError(MediaRecorder mr, int what, int extra) {
                        try {
                            if (recorder != null) {
                                recorder.reset();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                this.recorder.prepare();
                this.recorder.start();
            } catch (Exception e) {
                // A failure anywhere in setup tries stop and logs both errors; the recorder is not
                // reset here, so the next startRecording resets it first.
                try {
                    this.recorder.stop();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }
        }
    }
}
