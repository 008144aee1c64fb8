package state;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alrelio.brinorix.baseutil.CompassSettings;

/**
 * The display switches the settings page writes and the compass and map screens watch: time and
 * weather info, the cross line, real-time location. Each is kept under its settings key.
 */
public class CompassState {
    private static CompassState instance;
    private final Flag timeInfoVisible = new Flag(CompassSettings.getInstance().getBooleanPrefOn("ifDisplayTime"));
    private final Flag weatherVisible = new Flag(CompassSettings.getInstance().getBooleanPrefOn("ifDisplayWeather"));
    private final Flag crossline = new Flag(CompassSettings.getInstance().getBooleanPrefOff("setCrossline"));
    private final Flag locationEnabled = new Flag(CompassSettings.getInstance().isRealtimeLocEnabled());
    private final Flag realTimeLocating = new Flag(CompassSettings.getInstance().isRealtimeLocEnabled());
    private final Flag hidden = new Flag(false);

    /** A switch value that screens watch for as long as they live. */
    public static class Flag extends MutableLiveData<Boolean> {
        Flag(boolean value) {
            super(value);
        }

        public void subscribe(LifecycleOwner owner, Observer<? super Boolean> observer) {
            observe(owner, observer);
        }
    }

    public static CompassState getInstance() {
        if (instance == null) {
            instance = new CompassState();
        }
        return instance;
    }

    /** Forgets the switches; the next reader starts again from the settings. */
    public void release() {
        instance = null;
    }

    public Flag getTimeInfoVisible() {
        return timeInfoVisible;
    }

    public Flag getTimeDisplay() {
        return timeInfoVisible;
    }

    public void setTimeInfoVisible(boolean visible) {
        CompassSettings.getInstance().putBooleanPref("ifDisplayTime", visible);
        timeInfoVisible.postValue(visible);
    }

    public void setDisplayTime(boolean visible) {
        setTimeInfoVisible(visible);
    }

    public Flag getWeatherVisible() {
        return weatherVisible;
    }

    public Flag getWeatherDisplay() {
        return weatherVisible;
    }

    public void setWeatherVisible(boolean visible) {
        weatherVisible.postValue(visible);
    }

    /** The settings page's switch: kept, so the compass screen reads it back from ifDisplayWeather. */
    public void setDisplayWeather(boolean visible) {
        CompassSettings.getInstance().putBooleanPref("ifDisplayWeather", visible);
        setWeatherVisible(visible);
    }

    /** The cross line; its switch is kept under setCrossline by whoever changes it. */
    public Flag getCrossline() {
        return crossline;
    }

    public Flag getCrossLine() {
        return crossline;
    }

    public Flag getShowCrossLine() {
        return crossline;
    }

    public Flag getLiveData() {
        return crossline;
    }

    /** Real-time location switched on or off, kept under STARTREALTIMELOC. */
    public Flag getLocationEnabled() {
        return locationEnabled;
    }

    public void setRealtimeLocEnabled(boolean enabled) {
        CompassSettings.getInstance().putBooleanPref("STARTREALTIMELOC", enabled);
        locationEnabled.postValue(enabled);
    }

    /** Whether the location client runs in real-time mode now. */
    public Flag getRealTimeLocating() {
        return realTimeLocating;
    }

    public void setRealtimeLocRunning(boolean running) {
        realTimeLocating.postValue(running);
    }

    public Flag getHidden() {
        return hidden;
    }
}
