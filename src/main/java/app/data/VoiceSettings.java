/*
 * Two voice playback preferences cached over CompassSettings. Each getter reads its preference on
 * first use and keeps the result. Each setter updates the cache and writes the preference, so
 * later reads come from memory and stay in step with storage.
 */
package app.data;

import com.alrelio.brinorix.baseutil.CompassSettings;

public class VoiceSettings {

    private static VoiceSettings instance;
    /**
     * Boxed so that null can mean the value has not yet been read from CompassSettings.
     */
    private Boolean shutScreenStop;
    private Boolean continuousPlay;

    public static VoiceSettings getInstance() {
        if (instance == null) {
            instance = new VoiceSettings();
        }
        return instance;
    }

    public boolean isContinuousPlayVoice() {
        if (continuousPlay == null) {
            continuousPlay = CompassSettings.getInstance().getBooleanPrefOff("mSetIfContinusPlayVoice");
        }
        return continuousPlay;
    }

    public boolean isShutScreenStopPlayVoice() {
        if (shutScreenStop == null) {
            shutScreenStop = CompassSettings.getInstance().getBooleanPrefOff("mSetShutScreenStopPlayVoice");
        }
        return shutScreenStop;
    }

    public void setContinuousPlayVoice(boolean continuousPlay) {
        this.continuousPlay = continuousPlay;
        CompassSettings.getInstance().putBooleanPref("mSetIfContinusPlayVoice", continuousPlay);
    }

    public void setShutScreenStopPlayVoice(boolean shutScreenStop) {
        this.shutScreenStop = shutScreenStop;
        CompassSettings.getInstance().putBooleanPref("mSetShutScreenStopPlayVoice", shutScreenStop);
    }

}
