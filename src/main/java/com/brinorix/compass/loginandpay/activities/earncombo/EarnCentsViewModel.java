/*
 * Holds the earn-cents screen's observable UI state as six MutableLiveData holders, each created
 * with its starting value. ready and enabled start true, buttonLabel and watchLabel start with the
 * same Chinese label, tipSpannable starts as an empty SpannableString, and tipText holds a
 * three-line Chinese rule text. Screens reach the holders through the getters, observe them, and
 * can post new values.
 */
package com.brinorix.compass.loginandpay.activities.earncombo;

import android.text.SpannableString;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class EarnCentsViewModel extends ViewModel {

    /**
     * Declared as raw MutableLiveData, so getValue returns Object and readers must cast: the flags
     * hold Boolean and the labels hold String.
     */
    @NotNull
    private final MutableLiveData ready = new MutableLiveData(true);

    @NotNull
    private final MutableLiveData buttonLabel = new MutableLiveData("去看看");

    @NotNull
    private final MutableLiveData enabled = new MutableLiveData(true);

    @NotNull
    private final MutableLiveData watchLabel = new MutableLiveData("去看看");

    @NotNull
    private final MutableLiveData tipSpannable = new MutableLiveData<>(new SpannableString(""));

    @NotNull
    private final MutableLiveData tipText = new MutableLiveData<>("观看1段广告可获得相应金币，\n观看1次最高可得100金币，\n每日最多观看6次。");

    @NotNull
    public final MutableLiveData getReady() {
        return this.ready;
    }

    @NotNull
    public final MutableLiveData getButtonLabel() {
        return this.buttonLabel;
    }

    @NotNull
    public final MutableLiveData getEnabled() {
        return this.enabled;
    }

    @NotNull
    public final MutableLiveData getWatchLabel() {
        return this.watchLabel;
    }

    @NotNull
    public final MutableLiveData getTipSpannable() {
        return this.tipSpannable;
    }

    @NotNull
    public final MutableLiveData getTipText() {
        return this.tipText;
    }
}
