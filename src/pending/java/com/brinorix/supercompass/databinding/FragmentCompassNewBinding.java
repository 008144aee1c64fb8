package com.brinorix.supercompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brinorix.supercompass.fragment.CompassFragmentViewModel;

import app.compass.state.AllToolsViewModel;
import app.compass.state.CompassHandler;
import app.compass.state.ThemeManager;

/**
 * Binding for fragment_compass_new. It reuses many field names of FragmentCompassBinding with
 * different types (infoLayout is a RelativeLayout here but a LinearLayout there; valueText and
 * extraText are AppCompatTextView here). The two share no type below ViewDataBinding, so code
 * serving both layouts must handle each class separately.
 */
public abstract class FragmentCompassNewBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView azimuthText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView degreeText;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout infoLayout;
    @NonNull
    public final Button calibrateButton;
    @NonNull
    public final LinearLayout calibrationContainer;
    /**
     * Binding of the included calibration layout, not a view; the views inside the include are
     * reached through it.
     */
    @NonNull
    public final com.brinorix.supercompass.databinding.CalibrationLayoutBinding calibrationBinding;
    @NonNull
    public final ImageView compassImage;
    @NonNull
    public final Button settingsButton;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final View separator;
    @NonNull
    public final LinearLayout toolsLayout;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TextView pagerTitleText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final TextView magneticText;
    @NonNull
    public final TextView trueNorthText;
    @NonNull
    public final TextView accuracyText;
    @NonNull
    public final RelativeLayout panelOne;
    @NonNull
    public final RelativeLayout panelTwo;
    @NonNull
    public final RelativeLayout panelThree;
    @NonNull
    public final RelativeLayout panelFour;
    @NonNull
    public final com.brinorix.supercompass.views.SizeNotiRelativeLayout notiLayout;
    @NonNull
    public final RelativeLayout panelFive;
    @NonNull
    public final RelativeLayout panelSix;
    @NonNull
    public final View overlayView;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView unitText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView suffixText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView extraText;
    @NonNull
    public final TextView lastText;
    /**
     * Kept for subclasses. The setters below are abstract, so storing a value and triggering a
     * rebind is up to the implementing class.
     */
    protected CompassFragmentViewModel compassViewModel;
    protected AllToolsViewModel colorViewModel;
    protected CompassHandler compassHandler;
    protected ThemeManager weatherModel;

    /**
     * Matched by position only. Adjacent parameters often share a type (the six panels, the
     * dividers, the text views), so a reordered call still compiles and swaps fields.
     * _localFieldCount is how many observable fields the subclass may register.
     */
    protected FragmentCompassNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , androidx.appcompat.widget.AppCompatTextView azimuthText
        , androidx.appcompat.widget.AppCompatTextView degreeText
        , View divider
        , RelativeLayout infoLayout
        , Button calibrateButton
        , LinearLayout calibrationContainer
        , com.brinorix.supercompass.databinding.CalibrationLayoutBinding calibrationBinding
        , ImageView compassImage
        , Button settingsButton
        , ImageView backgroundImage
        , RelativeLayout mainLayout
        , View separator
        , LinearLayout toolsLayout
        , ViewPager2 pager
        , TextView pagerTitleText
        , View topDivider
        , View bottomDivider
        , LinearLayout leftPanel
        , LinearLayout rightPanel
        , TextView magneticText
        , TextView trueNorthText
        , TextView accuracyText
        , RelativeLayout panelOne
        , RelativeLayout panelTwo
        , RelativeLayout panelThree
        , RelativeLayout panelFour
        , com.brinorix.supercompass.views.SizeNotiRelativeLayout notiLayout
        , RelativeLayout panelFive
        , RelativeLayout panelSix
        , View overlayView
        , TextView hintText
        , TextView labelText
        , androidx.appcompat.widget.AppCompatTextView valueText
        , androidx.appcompat.widget.AppCompatTextView unitText
        , TextView statusText
        , androidx.appcompat.widget.AppCompatTextView suffixText
        , androidx.appcompat.widget.AppCompatTextView extraText
        , TextView lastText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.azimuthText = azimuthText;
        this.degreeText = degreeText;
        this.divider = divider;
        this.infoLayout = infoLayout;
        this.calibrateButton = calibrateButton;
        this.calibrationContainer = calibrationContainer;
        this.calibrationBinding = calibrationBinding;
        this.compassImage = compassImage;
        this.settingsButton = settingsButton;
        this.backgroundImage = backgroundImage;
        this.mainLayout = mainLayout;
        this.separator = separator;
        this.toolsLayout = toolsLayout;
        this.pager = pager;
        this.pagerTitleText = pagerTitleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.magneticText = magneticText;
        this.trueNorthText = trueNorthText;
        this.accuracyText = accuracyText;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.panelFour = panelFour;
        this.notiLayout = notiLayout;
        this.panelFive = panelFive;
        this.panelSix = panelSix;
        this.overlayView = overlayView;
        this.hintText = hintText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.statusText = statusText;
        this.suffixText = suffixText;
        this.extraText = extraText;
        this.lastText = lastText;
    }

    public abstract void setCompassViewModel(@Nullable CompassFragmentViewModel compassViewModel);

    public abstract void setColorViewModel(@Nullable AllToolsViewModel colorViewModel);

    public abstract void setCompassHandler(@Nullable CompassHandler compassHandler);

    public abstract void setWeatherModel(@Nullable ThemeManager weatherModel);

    @NonNull
    public static FragmentCompassNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCompassNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if R.layout.fragment_compass_new is bound to this class; otherwise
        // ClassCastException. With attachToRoot true the inflated tree is also added to root.
        return (FragmentCompassNewBinding) ViewDataBinding.inflateInternal(inflater, com.brinorix.supercompass.R.layout.fragment_compass_new, root, attachToRoot, bindingComponent);
    }
}
