/*
 * Holds observable text for an info panel: a primary and secondary value with their units, plus
 * location, address, time, speed and altitude strings and a button label. Each getter returns the
 * mutable holder itself, so a caller can both observe it and post new values.
 */
package com.brinorix.supercompass.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alrelio.brinorix.baseutil.NewsApplication;
import com.brinorix.supercompass.R;

public class BaseInfoViewModel extends ViewModel {

    /**
     * Both value holders start with the same placeholder string and their units start empty, until
     * a caller posts readings.
     */
    private MutableLiveData primaryValue = new MutableLiveData("\u65e0\u6570\u636e");
    private MutableLiveData primaryUnit = new MutableLiveData("");
    private MutableLiveData secondaryValue = new MutableLiveData("\u65e0\u6570\u636e");
    private MutableLiveData secondaryUnit = new MutableLiveData("");
    private MutableLiveData locationText = new MutableLiveData("");
    private MutableLiveData addressText = new MutableLiveData("");
    private MutableLiveData timeText = new MutableLiveData("");
    private MutableLiveData speedText = new MutableLiveData("");
    private MutableLiveData altitudeText = new MutableLiveData("");

    /**
     * The start label is read from the application's string resources when the view model is
     * built, so NewsApplication.instance must already be set.
     */
    private MutableLiveData buttonText = new MutableLiveData(NewsApplication.instance.getString(R.string.btn_start));

    public MutableLiveData getSecondaryValue() {
        return secondaryValue;
    }

    public MutableLiveData getSecondaryUnit() {
        return secondaryUnit;
    }

    public MutableLiveData getAddressText() {
        return addressText;
    }

    public MutableLiveData getLocationText() {
        return locationText;
    }

    public MutableLiveData getTimeText() {
        return timeText;
    }

    public MutableLiveData getSpeedText() {
        return speedText;
    }

    public MutableLiveData getAltitudeText() {
        return altitudeText;
    }

    public MutableLiveData getPrimaryValue() {
        return primaryValue;
    }

    public MutableLiveData getPrimaryUnit() {
        return primaryUnit;
    }

    public MutableLiveData getButtonText() {return buttonText;}
}
