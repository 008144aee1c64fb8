/*
 * Declares the view fields, the four bindable variables and the inflate entry points for the
 * fragment_compass_new layout. A caller inflates through either static inflate, which resolves the
 * layout with ViewDataBinding.inflateInternal and casts the result to this type. The concrete
 * subclass built there passes every view into the protected constructor, which stores each one in
 * a final field. It carries the same four variable types and setter names as
 * FragmentCompassBinding. The two classes share no parent besides ViewDataBinding, so code that
 * must work with both layouts has to handle each type separately.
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
 * Like FragmentCompassBinding it only stores references, but its views differ in number, type and
 * name; for example, infoLayout is a RelativeLayout here and a LinearLayout there.
 */
public abstract class FragmentCompassNewBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView address;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView degreeText;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout infoLayout;
    /**
     * skinButton and holdButton are exposed without listeners; any click handling is attached by
     * the code that uses the binding.
     */
    @NonNull
    public final Button skinButton;
    @NonNull
    public final LinearLayout leftButtons;
    /**
     * The included calibration layout, reached through its own binding rather than as a single
     * view.
     */
    @NonNull
    public final com.brinorix.supercompass.databinding.CalibrationLayoutBinding calibrationBinding;
    @NonNull
    public final ImageView compassImage;
    @NonNull
    public final Button holdButton;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final View separator;
    @NonNull
    public final LinearLayout toolsLayout;
    /**
     * Handed over with no adapter, as in FragmentCompassBinding.
     */
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TextView latlngCombined;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final LinearLayout llBelowInfo;
    @NonNull
    public final LinearLayout rightButtons;
    @NonNull
    public final TextView magneticText;
    @NonNull
    public final TextView trueNorthText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final RelativeLayout infoSlot1;
    @NonNull
    public final RelativeLayout infoSlot2;
    @NonNull
    public final RelativeLayout infoSlot3;
    @NonNull
    public final RelativeLayout compassContainer;
    /**
     * Typed as the concrete SizeNotiRelativeLayout so its own methods need no cast.
     */
    @NonNull
    public final com.brinorix.supercompass.views.SizeNotiRelativeLayout infoContainer;
    @NonNull
    public final RelativeLayout rlBelowInfo;
    @NonNull
    public final RelativeLayout panelSix;
    @NonNull
    public final View overlayView;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView thirdLabel;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView extraText;
    @NonNull
    public final TextView lastText;
    /**
     * Set only through the setters below or by the subclass; all four start null.
     */
    protected CompassFragmentViewModel mCompassViewModel;
    protected AllToolsViewModel mColorViewModel;
    protected CompassHandler mCompassHandler;
    /**
     * Holds a ThemeManager whatever the name says; setWeatherModel takes the same type.
     */
    protected ThemeManager mWeatherModel;

    /**
     * The view arguments arrive in one long positional list. Adjacent parameters of the same type,
     * such as the three infoSlot layouts, would swap silently if the subclass passed them out of
     * order, since nothing checks them.
     */
    protected FragmentCompassNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , androidx.appcompat.widget.AppCompatTextView address
        , androidx.appcompat.widget.AppCompatTextView degreeText
        , View divider
        , RelativeLayout infoLayout
        , Button skinButton
        , LinearLayout leftButtons
        , com.brinorix.supercompass.databinding.CalibrationLayoutBinding calibrationBinding
        , ImageView compassImage
        , Button holdButton
        , ImageView backgroundImage
        , RelativeLayout mainLayout
        , View separator
        , LinearLayout toolsLayout
        , ViewPager2 pager
        , TextView latlngCombined
        , View topDivider
        , View bottomDivider
        , LinearLayout llBelowInfo
        , LinearLayout rightButtons
        , TextView magneticText
        , TextView trueNorthText
        , TextView detailText
        , RelativeLayout infoSlot1
        , RelativeLayout infoSlot2
        , RelativeLayout infoSlot3
        , RelativeLayout compassContainer
        , com.brinorix.supercompass.views.SizeNotiRelativeLayout infoContainer
        , RelativeLayout rlBelowInfo
        , RelativeLayout panelSix
        , View overlayView
        , TextView hintText
        , TextView firstLabel
        , androidx.appcompat.widget.AppCompatTextView valueText
        , androidx.appcompat.widget.AppCompatTextView thirdLabel
        , TextView statusText
        , androidx.appcompat.widget.AppCompatTextView secondLabel
        , androidx.appcompat.widget.AppCompatTextView extraText
        , TextView lastText
    ) {
        // Java runs the superclass constructor first; the lines after it are the only writes to
        // these final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.address = address;
        this.degreeText = degreeText;
        this.divider = divider;
        this.infoLayout = infoLayout;
        this.skinButton = skinButton;
        this.leftButtons = leftButtons;
        this.calibrationBinding = calibrationBinding;
        this.compassImage = compassImage;
        this.holdButton = holdButton;
        this.backgroundImage = backgroundImage;
        this.mainLayout = mainLayout;
        this.separator = separator;
        this.toolsLayout = toolsLayout;
        this.pager = pager;
        this.latlngCombined = latlngCombined;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.llBelowInfo = llBelowInfo;
        this.rightButtons = rightButtons;
        this.magneticText = magneticText;
        this.trueNorthText = trueNorthText;
        this.detailText = detailText;
        this.infoSlot1 = infoSlot1;
        this.infoSlot2 = infoSlot2;
        this.infoSlot3 = infoSlot3;
        this.compassContainer = compassContainer;
        this.infoContainer = infoContainer;
        this.rlBelowInfo = rlBelowInfo;
        this.panelSix = panelSix;
        this.overlayView = overlayView;
        this.hintText = hintText;
        this.firstLabel = firstLabel;
        this.valueText = valueText;
        this.thirdLabel = thirdLabel;
        this.statusText = statusText;
        this.secondLabel = secondLabel;
        this.extraText = extraText;
        this.lastText = lastText;
    }

    /**
     * Abstract: storing the value and scheduling any view update are left to the subclass; null is
     * allowed.
     */
    public abstract void setCompassViewModel(@Nullable CompassFragmentViewModel compassViewModel);

    public abstract void setColorViewModel(@Nullable AllToolsViewModel colorViewModel);

    public abstract void setCompassHandler(@Nullable CompassHandler compassHandler);

    public abstract void setWeatherModel(@Nullable ThemeManager weatherModel);

    /**
     * Passes DataBindingUtil.getDefaultComponent(), so binding adapters installed there apply to
     * this layout too.
     */
    @NonNull
    public static FragmentCompassNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCompassNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal picks the binding class from the layout id fragment_compass_new. Asking
        // for it through this type only works if that class extends FragmentCompassNewBinding;
        // otherwise the cast throws.
        return (FragmentCompassNewBinding) ViewDataBinding.inflateInternal(inflater, com.brinorix.supercompass.R.layout.fragment_compass_new, root, attachToRoot, bindingComponent);
    }
}
