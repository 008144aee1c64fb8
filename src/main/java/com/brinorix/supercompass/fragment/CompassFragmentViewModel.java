/*
 * Holds the observable strings a compass screen binds to: the reading, azimuth and direction
 * labels, declination, and the hint and true-north captions. The hint and caption holders load
 * their text from string resources when the view model is built, while the reading and declination
 * holders start with no value. Each getter returns the mutable holder, so callers can post updates
 * directly.
 */
package com.brinorix.supercompass.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alrelio.brinorix.baseutil.NewsApplication;
import com.brinorix.supercompass.R;

public class CompassFragmentViewModel extends ViewModel {

    private MutableLiveData compassReading = new MutableLiveData<>();
    /**
     * Reading resources here needs NewsApplication.instance to be set before the view model is
     * created.
     */
    private MutableLiveData pointerHint = new MutableLiveData(NewsApplication.instance.getString(R.string.info_click_pointer));
    private MutableLiveData holdHint = new MutableLiveData(NewsApplication.instance.getString(R.string.menu_hold));
    private MutableLiveData trueNorthLabel = new MutableLiveData(NewsApplication.instance.getString(R.string.true_north));
    private MutableLiveData declination = new MutableLiveData<>();

    /**
     * Azimuth and direction start with fixed initial values, so the screen has text to show before
     * the first sensor update.
     */
    private MutableLiveData azimuthText = new MutableLiveData("0°");
    private MutableLiveData directionText = new MutableLiveData("北");

    public MutableLiveData getAzimuthText() {
        return azimuthText;
    }

    public MutableLiveData getTrueNorthLabel() {
        return trueNorthLabel;
    }

    public MutableLiveData getDirectionText() {
        return directionText;
    }

    public MutableLiveData getHoldHint() {
        return holdHint;
    }

    public MutableLiveData getDeclination() {
        return declination;
    }

    public MutableLiveData getCompassReading() {
        return compassReading;
    }

    public MutableLiveData getPointerHint() {
        return pointerHint;
    }
}
