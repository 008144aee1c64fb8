/*
 * Declares the view fields and bindable variables for the fragment_compass layout, plus static
 * inflate methods that create it. inflate hands the layout id to ViewDataBinding.inflateInternal
 * and casts the result, so callers receive a concrete subclass that has already passed every view
 * through the protected constructor. The four protected variables hold a compass view model, a
 * color view model, a compass handler and a ThemeManager. Callers set them through the abstract
 * setters, and how a value reaches the views is left to that subclass.
 */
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
 * Keeps references only; no method here observes data or writes to a view.
 */
public abstract class FragmentCompassBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView azimuthText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView degreeText;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView latitudeText;
    @NonNull
    public final TextView longitudeText;
    @NonNull
    public final RelativeLayout calibrationPanel;
    @NonNull
    public final Button calibrateButton;
    @NonNull
    public final LinearLayout calibrationContainer;
    /**
     * The calibration panel comes as its own binding object, not a view, so its views are reached
     * through that binding's fields.
     */
    @NonNull
    public final com.brinorix.supercompass.databinding.CalibrationLayoutBinding calibrationBinding;
    @NonNull
    public final ImageView compassImage;
    /**
     * Held under its concrete custom type so its own methods can be called without a cast;
     * notiLayout below works the same way.
     */
    @NonNull
    public final com.brinorix.supercompass.views.CompatWeatherProgramView weatherView;
    @NonNull
    public final ImageView needleImage;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final Button settingsButton;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final LinearLayout toolsLayout;
    /**
     * No adapter is set here; pages come from whatever code uses the binding.
     */
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TextView pagerTitleText;
    @NonNull
    public final View leftDivider;
    @NonNull
    public final View rightDivider;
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
    public final RelativeLayout headerLayout;
    @NonNull
    public final com.brinorix.supercompass.views.SizeNotiRelativeLayout notiLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final RelativeLayout overlayLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView unitText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView suffixText;
    @NonNull
    public final TextView extraText;
    /**
     * The bindable variables start null and stay so until a setter or the subclass writes them.
     */
    protected CompassFragmentViewModel mCompassViewModel;
    protected AllToolsViewModel mColorViewModel;
    protected CompassHandler mCompassHandler;
    /**
     * Despite its name this holds a ThemeManager, the type setWeatherModel takes.
     */
    protected ThemeManager mWeatherModel;

    /**
     * _localFieldCount sizes the superclass's table of observed objects. Each view argument is
     * copied into the field of the same name, so the argument order must match what the subclass
     * passes.
     */
    protected FragmentCompassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , androidx.appcompat.widget.AppCompatTextView azimuthText
        , androidx.appcompat.widget.AppCompatTextView degreeText
        , View divider
        , LinearLayout infoLayout
        , TextView latitudeText
        , TextView longitudeText
        , RelativeLayout calibrationPanel
        , Button calibrateButton
        , LinearLayout calibrationContainer
        , com.brinorix.supercompass.databinding.CalibrationLayoutBinding calibrationBinding
        , ImageView compassImage
        , com.brinorix.supercompass.views.CompatWeatherProgramView weatherView
        , ImageView needleImage
        , TextView addressText
        , TextView timeText
        , Button settingsButton
        , ImageView backgroundImage
        , RelativeLayout mainLayout
        , LinearLayout toolsLayout
        , ViewPager2 pager
        , TextView pagerTitleText
        , View leftDivider
        , View rightDivider
        , LinearLayout leftPanel
        , LinearLayout rightPanel
        , TextView magneticText
        , TextView trueNorthText
        , TextView accuracyText
        , RelativeLayout headerLayout
        , com.brinorix.supercompass.views.SizeNotiRelativeLayout notiLayout
        , RelativeLayout footerLayout
        , RelativeLayout overlayLayout
        , TextView hintText
        , TextView labelText
        , TextView valueText
        , androidx.appcompat.widget.AppCompatTextView unitText
        , TextView statusText
        , androidx.appcompat.widget.AppCompatTextView suffixText
        , TextView extraText
    ) {
        // The superclass is built first; the final fields below get their only assignment here.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.azimuthText = azimuthText;
        this.degreeText = degreeText;
        this.divider = divider;
        this.infoLayout = infoLayout;
        this.latitudeText = latitudeText;
        this.longitudeText = longitudeText;
        this.calibrationPanel = calibrationPanel;
        this.calibrateButton = calibrateButton;
        this.calibrationContainer = calibrationContainer;
        this.calibrationBinding = calibrationBinding;
        this.compassImage = compassImage;
        this.weatherView = weatherView;
        this.needleImage = needleImage;
        this.addressText = addressText;
        this.timeText = timeText;
        this.settingsButton = settingsButton;
        this.backgroundImage = backgroundImage;
        this.mainLayout = mainLayout;
        this.toolsLayout = toolsLayout;
        this.pager = pager;
        this.pagerTitleText = pagerTitleText;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.magneticText = magneticText;
        this.trueNorthText = trueNorthText;
        this.accuracyText = accuracyText;
        this.headerLayout = headerLayout;
        this.notiLayout = notiLayout;
        this.footerLayout = footerLayout;
        this.overlayLayout = overlayLayout;
        this.hintText = hintText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.statusText = statusText;
        this.suffixText = suffixText;
        this.extraText = extraText;
    }

    /**
     * Each setter accepts null; the subclass decides which dirty bit it sets and whether to
     * rebind.
     */
    public abstract void setCompassViewModel(@Nullable CompassFragmentViewModel compassViewModel);

    /**
     * The color model is the same AllToolsViewModel type that drives the header color in
     * FragmentAllToolsBindingImpl.
     */
    public abstract void setColorViewModel(@Nullable AllToolsViewModel colorViewModel);

    public abstract void setCompassHandler(@Nullable CompassHandler compassHandler);

    public abstract void setWeatherModel(@Nullable ThemeManager weatherModel);

    /**
     * Delegates with the app-wide default DataBindingComponent, which is null unless one was
     * installed through DataBindingUtil.
     */
    @NonNull
    public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters and may be null. The cast throws ClassCastException if the layout's
        // generated binding is not this class.
        return (FragmentCompassBinding) ViewDataBinding.inflateInternal(inflater, com.brinorix.supercompass.R.layout.fragment_compass, root, attachToRoot, bindingComponent);
    }
}
