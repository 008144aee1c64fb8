/*
 * Binds the compass fragment layout's views to four observable sources: a CompassHandler, an
 * AllToolsViewModel, a CompassFragmentViewModel and a ThemeManager. The constructor pulls every
 * view out of the inflated tree and then schedules a full bind. Setters and LiveData change
 * callbacks only set bits in the shared mDirtyFlags word and request a rebind. executeBindings
 * then reads and clears that word in one step, re-reads only the LiveData whose bits are set,
 * pushes the results into the views, and finally runs the included calibration layout's own
 * bindings.
 */
package com.brinorix.supercompass.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.alrelio.brinorix.baseutil.DrawableUtils;
import com.brinorix.supercompass.R;
import com.brinorix.supercompass.fragment.CompassFragmentViewModel;
import com.brinorix.supercompass.views.SizeNotiRelativeLayout;

import app.compass.state.AllToolsViewModel;
import app.compass.state.CompassHandler;
import app.compass.state.ThemeManager;

/**
 * Each bindable view is reached through a field inherited from FragmentCompassNewBinding or
 * through one of the private mboundView fields below. Every piece of mutable binding state sits in
 * the single mDirtyFlags long, and every read or write of it is guarded by synchronized(this).
 */
public class FragmentCompassNewBindingImpl extends FragmentCompassNewBinding  {

    /**
     * Describes the one included layout; mapBindings uses it to place the child binding for
     * calibration_layout into the bindings array instead of a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view ids that need a reference but have no bound expression to their slots in the
     * bindings array, so mapBindings can store them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 48 here must equal the array size passed to mapBindings, so that indices 0 to 47
        // used below are all valid.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        // The include sits inside the view at index 5, and its binding is stored at index 27 with
        // the calibration_layout resource; the constructor later casts bindings[27] to
        // CalibrationLayoutBinding, so the two indices must stay in step.
        sIncludes.setIncludes(5, 
            new String[] {"calibration_layout"},
            new int[] {27},
            new int[] {R.layout.calibration_layout});
        // Id-only views take indices 28 to 47, after the bound views at 0 to 26 and the include at
        // 27; any renumbering here must be mirrored in the constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_group_layout, 28);
        sViewsWithIds.put(R.id.parent1, 29);
        sViewsWithIds.put(R.id.ll_compassmain, 30);
        sViewsWithIds.put(R.id.parent_compass, 31);
        sViewsWithIds.put(R.id.clickImage, 32);
        sViewsWithIds.put(R.id.rl_crossline, 33);
        sViewsWithIds.put(R.id.line_w, 34);
        sViewsWithIds.put(R.id.line_h, 35);
        sViewsWithIds.put(R.id.arraw_down, 36);
        sViewsWithIds.put(R.id.parent2, 37);
        sViewsWithIds.put(R.id.parent3, 38);
        sViewsWithIds.put(R.id.below_relativelayout, 39);
        sViewsWithIds.put(R.id.tv_startRealTimeLoc, 40);
        sViewsWithIds.put(R.id.ll_below_info, 41);
        sViewsWithIds.put(R.id.info_layout, 42);
        sViewsWithIds.put(R.id.info_pageindicator, 43);
        sViewsWithIds.put(R.id.info_viewpager, 44);
        sViewsWithIds.put(R.id.rl_below_info, 45);
        sViewsWithIds.put(R.id.ic_address, 46);
        sViewsWithIds.put(R.id.spaceview, 47);
    }
    /**
     * Root of the layout, index 0 in the bindings array; it has no id, so the binding keeps its
     * own reference instead of exposing it through the parent class.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * These private views carry bound expressions but no id, so they are reachable only here;
     * executeBindings sets text, colours or backgrounds on them.
     */
    @NonNull
    private final LinearLayoutCompat mboundView15;
    @NonNull
    private final AppCompatTextView mboundView18;
    @NonNull
    private final LinearLayoutCompat mboundView19;
    @NonNull
    private final AppCompatTextView mboundView21;
    @NonNull
    private final AppCompatTextView mboundView22;
    @NonNull
    private final LinearLayoutCompat mboundView23;
    @NonNull
    private final AppCompatTextView mboundView25;
    @NonNull
    private final AppCompatTextView mboundView26;

    /**
     * Walks the inflated root once with mapBindings to fill a 48-slot array, then hands that array
     * to the private constructor, which casts each slot to its view type.
     */
    public FragmentCompassNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the already mapped array so that every view field can be assigned in a single pass;
     * each cast must match the element type in the layout, or a ClassCastException is thrown at
     * construction.
     */
    private FragmentCompassNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 23 is the number of local observer slots (ids 0 to 22), one for each LiveData or
        // child binding that onFieldChange handles; updateLiveDataRegistration ids used later must
        // stay below it.
        super(bindingComponent, root, 23
            , (TextView) bindings[14]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[17]
            , (View) bindings[36]
            , (RelativeLayout) bindings[39]
            , (Button) bindings[3]
            , (LinearLayout) bindings[28]
            , (CalibrationLayoutBinding) bindings[27]
            , (ImageView) bindings[32]
            , (Button) bindings[4]
            , (ImageView) bindings[46]
            , (RelativeLayout) bindings[42]
            , (View) bindings[12]
            , (LinearLayout) bindings[43]
            , (ViewPager2) bindings[44]
            , (TextView) bindings[13]
            , (View) bindings[35]
            , (View) bindings[34]
            , (LinearLayout) bindings[41]
            , (LinearLayout) bindings[30]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[29]
            , (RelativeLayout) bindings[37]
            , (RelativeLayout) bindings[38]
            , (RelativeLayout) bindings[31]
            , (SizeNotiRelativeLayout) bindings[5]
            , (RelativeLayout) bindings[45]
            , (RelativeLayout) bindings[33]
            , (View) bindings[47]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[24]
            , (TextView) bindings[11]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[1]
            , (TextView) bindings[40]
            );
        // The bound views carry binding tags so mapBindings can find them; clearing the tags
        // afterwards frees the tag slot for other code and keeps a later mapping pass from
        // matching them again.
        this.address.setTag(null);
        this.firstLabel.setTag(null);
        this.degreeText.setTag(null);
        this.skinButton.setTag(null);
        // Registers the included calibration binding as a child, so that its changes and lifecycle
        // are tied to this binding.
        setContainedBinding(this.calibrationBinding);
        this.holdButton.setTag(null);
        this.separator.setTag(null);
        this.latlngCombined.setTag(null);
        this.magneticText.setTag(null);
        this.trueNorthText.setTag(null);
        // Index 0 is the layout root, the first element mapBindings records.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (LinearLayoutCompat) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (AppCompatTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LinearLayoutCompat) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (AppCompatTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (AppCompatTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (LinearLayoutCompat) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (AppCompatTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (AppCompatTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.detailText.setTag(null);
        this.leftButtons.setTag(null);
        this.hintText.setTag(null);
        this.extraText.setTag(null);
        this.valueText.setTag(null);
        this.thirdLabel.setTag(null);
        this.statusText.setTag(null);
        this.secondLabel.setTag(null);
        this.titleText.setTag(null);
        // Links the root view back to this binding so the root alone can be used later to retrieve
        // it.
        setRootTag(root);
        // Ends the constructor by marking everything dirty, so the first executeBindings pass
        // pushes initial values into every bound view even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: bit 27 alone is enough because every mask tested in
                // executeBindings includes 0x8000000, so this one bit makes every block run; it
                // also replaces the all-ones start value of the field.
                mDirtyFlags = 0x8000000L;
        }
        // The child keeps its own dirty flags, so it has to be invalidated separately, or it would
        // keep showing stale values after a full rebind of the parent.
        calibrationBinding.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the child guards its own flags with its own monitor.
        if (calibrationBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setCompassHandler((CompassHandler) variable);
        }
        else if (3 == variableId) {
            setColorViewModel((AllToolsViewModel) variable);
        }
        else if (7 == variableId) {
            setCompassViewModel((CompassFragmentViewModel) variable);
        }
        else if (5 == variableId) {
            setWeatherModel((ThemeManager) variable);
        }
        else {
            // Any other id is not a variable of this layout; returning false lets the caller tell
            // that nothing was stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompassHandler(@Nullable CompassHandler compassHandler) {
        this.mCompassHandler = compassHandler;
        synchronized(this) {
            // Bit 23 is part of all eight handler masks in executeBindings, so a new handler makes
            // every handler-driven LiveData be read again and re-registered: for example 0x800000
            // & 0x8800001 is nonzero, so the pressure unit is read once more.
            mDirtyFlags |= 0x800000L;
        }
        // Notifies property observers of id 2, the same id setVariable maps to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setColorViewModel(@Nullable AllToolsViewModel colorViewModel) {
        this.mColorViewModel = colorViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setCompassViewModel(@Nullable CompassFragmentViewModel compassViewModel) {
        this.mCompassViewModel = compassViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setWeatherModel(@Nullable ThemeManager weatherModel) {
        this.mWeatherModel = weatherModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        calibrationBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the handler's pressure unit, registered in executeBindings; its bit
                // 0x1 feeds the mboundView22 text.
                return onChangeStateTopText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeStateSecondText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeStateThirdText((MutableLiveData<String>) object, fieldId);
            case 3 :
                // Slot 3 is the theme model's text colour, so this bit drives the four bottom text
                // views' colour.
                return onChangeWeatherTextColor((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeOffsetB((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeStateFirstText((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeColorA((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeOffsetC((MutableLiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeOffsetD((MutableLiveData<Integer>) object, fieldId);
            case 9 :
                return onChangeColorB((MutableLiveData<Integer>) object, fieldId);
            case 10 :
                return onChangeModelTextA((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeModelTextB((MutableLiveData<String>) object, fieldId);
            case 12 :
                // Slot 12 is the calibration child; its changes set bit 12, which is outside every
                // mask in executeBindings, so no view here is rebound for it.
                return onChangeCalibrationLayout((CalibrationLayoutBinding) object, fieldId);
            case 13 :
                return onChangeStateFourthText((MutableLiveData<String>) object, fieldId);
            case 14 :
                return onChangeModelTextC((MutableLiveData<String>) object, fieldId);
            case 15 :
                return onChangeStateFifthText((MutableLiveData<String>) object, fieldId);
            case 16 :
                return onChangeColorC((MutableLiveData<Integer>) object, fieldId);
            case 17 :
                return onChangeColorD((MutableLiveData<Integer>) object, fieldId);
            case 18 :
                return onChangeStateSixthText((MutableLiveData<String>) object, fieldId);
            case 19 :
                return onChangeBackgroundDrawable((MutableLiveData<Drawable>) object, fieldId);
            case 20 :
                return onChangeOffsetE((MutableLiveData<Integer>) object, fieldId);
            case 21 :
                return onChangeStateSeventhText((MutableLiveData<String>) object, fieldId);
            case 22 :
                return onChangeColorE((MutableLiveData<Integer>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested for it.
        return false;
    }
    /**
     * Sets bit 0 only for fieldId 0, the id reported for a whole-value change; any other fieldId
     * returns false and leaves the flags untouched.
     */
    private boolean onChangeStateTopText(MutableLiveData<String> StateTopText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, the handler's magnetic unit; bit 0x2 is tested by mask 0x8800002, which updates
     * mboundView26.
     */
    private boolean onChangeStateSecondText(MutableLiveData<String> StateSecondText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2, the handler's distance value; bit 0x4 is tested by mask 0x8800004, which rewrites
     * degreeText.
     */
    private boolean onChangeStateThirdText(MutableLiveData<String> StateThirdText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3; bit 0x8 makes mask 0xa000008 nonzero, so the text colour is read again and applied
     * to magneticText, trueNorthText, detailText and extraText.
     */
    private boolean onChangeWeatherTextColor(MutableLiveData<Integer> WeatherTextColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6, the colour model's title icon colour; bit 0x40 leads to the drawable tint on
     * titleText.
     */
    private boolean onChangeColorA(MutableLiveData<Integer> ColorA, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4, the theme model's detail icon colour; bit 0x10 leads to the tint on detailText.
     */
    private boolean onChangeOffsetB(MutableLiveData<Integer> OffsetB, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5, the handler's magnetic value; bit 0x20 leads to new text on mboundView25.
     */
    private boolean onChangeStateFirstText(MutableLiveData<String> StateFirstText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9, the colour model's value icon colour; bit 0x200 leads to the tint on valueText.
     */
    private boolean onChangeColorB(MutableLiveData<Integer> ColorB, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7, the theme model's true north icon colour; bit 0x80 leads to the tint on
     * trueNorthText.
     */
    private boolean onChangeOffsetC(MutableLiveData<Integer> OffsetC, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8, the theme model's extra icon colour; bit 0x100 leads to the tint on extraText.
     */
    private boolean onChangeOffsetD(MutableLiveData<Integer> OffsetD, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10, the hold hint; bit 0x400 updates both holdButton and valueText, because the two
     * share buttonText.
     */
    private boolean onChangeModelTextA(MutableLiveData<String> modelTextA, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 11, the pointer hint; bit 0x800 updates hintText.
     */
    private boolean onChangeModelTextB(MutableLiveData<String> modelTextB, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 12; bit 0x1000 is set but no mask in executeBindings includes it, so it only makes
     * hasPendingBindings report true until the next pass clears it.
     */
    private boolean onChangeCalibrationLayout(CalibrationLayoutBinding CalibrationLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 13, the handler's city text; bit 0x2000 updates the address view through azimuthValue.
     */
    private boolean onChangeStateFourthText(MutableLiveData<String> StateFourthText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 14, the declination; bit 0x4000 updates statusText.
     */
    private boolean onChangeModelTextC(MutableLiveData<String> modelTextC, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 15, the handler's distance unit; bit 0x8000 updates mboundView18.
     */
    private boolean onChangeStateFifthText(MutableLiveData<String> StateFifthText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 16, the label text colour; bit 0x10000 recolours firstLabel, secondLabel and
     * thirdLabel.
     */
    private boolean onChangeColorC(MutableLiveData<Integer> ColorC, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 17, the colour model's text colour; bit 0x20000 drives both textColor and accentColor,
     * and therefore the button tints.
     */
    private boolean onChangeColorD(MutableLiveData<Integer> ColorD, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 18, the handler's address text; bit 0x40000 updates latlngCombined.
     */
    private boolean onChangeStateSixthText(MutableLiveData<String> StateSixthText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 19, the row background drawable; bit 0x80000 sets the background of the three row
     * containers.
     */
    private boolean onChangeBackgroundDrawable(MutableLiveData<Drawable> BackgroundDrawable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 20, the magnetic icon colour; bit 0x100000 tints the drawables of magneticText.
     */
    private boolean onChangeOffsetE(MutableLiveData<Integer> OffsetE, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 21, the handler's pressure value; bit 0x200000 updates mboundView21.
     */
    private boolean onChangeStateSeventhText(MutableLiveData<String> StateSeventhText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 22, the separator colour; bit 0x400000 repaints the separator view background.
     */
    private boolean onChangeColorE(MutableLiveData<Integer> ColorE, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets a fresh bit and triggers another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        CompassHandler compassHandler = mCompassHandler;
        // Reading the four fields once keeps the whole pass consistent even if a setter swaps a
        // source midway.
        AllToolsViewModel colorViewModel = mColorViewModel;
        ThemeManager weatherModel = mWeatherModel;
        CompassFragmentViewModel compassViewModel = mCompassViewModel;
        // Only this local starts as null, because its block below assigns it only when a LiveData
        // is present, leaving null as the fallback.
        String statusValue = null;
        String degreeValue;
        String azimuthValue;
        String infoValue;
        String thirdRowSecondValue;
        String secondRowSecondValue;
        String thirdRowFirstValue;
        String secondRowFirstValue;
        String firstRowSecondValue;
        // 0x8a4a027 is the union of all eight handler masks (bits 0, 1, 2, 5, 13, 15, 18 and 21,
        // plus 23 for the handler and 27 for invalidate all), so the whole group is skipped when
        // none of them is set.
        if ((dirtyFlags & 0x8a4a027L) != 0) {
            // Each sub-block tests its own bit, the handler bit 23 and bit 27; with dirtyFlags =
            // 0x1 only this block and the matching mboundView22 update run.
            if ((dirtyFlags & 0x8800001L) != 0) {
                LiveData liveData;
                if (compassHandler != null) {
                    liveData = compassHandler.getPressureUnit();
                } else {
                    liveData = null;
                }
                // Re-registering with the current object replaces any observer held in slot 0; a
                // null LiveData, as with a null handler, drops the slot so a discarded source no
                // longer triggers rebinds.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    // getValue may still be null before the source posts a value; setText then
                    // receives null.
                    secondRowSecondValue = (String) liveData.getValue();
                } else {
                    secondRowSecondValue = null;
                }
            } else {
                secondRowSecondValue = null;
            }
            if ((dirtyFlags & 0x8800002L) != 0) {
                LiveData liveData;
                if (compassHandler != null) {
                    liveData = compassHandler.getMagneticUnit();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    thirdRowSecondValue = (String) liveData.getValue();
                } else {
                    thirdRowSecondValue = null;
                }
            } else {
                thirdRowSecondValue = null;
            }
            if ((dirtyFlags & 0x8800004L) != 0) {
                LiveData liveData;
                if (compassHandler != null) {
                    liveData = compassHandler.getDistanceValue();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    degreeValue = (String) liveData.getValue();
                } else {
                    degreeValue = null;
                }
            } else {
                degreeValue = null;
            }
            if ((dirtyFlags & 0x8800020L) != 0) {
                LiveData liveData;
                if (compassHandler != null) {
                    liveData = compassHandler.getMagneticValue();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    thirdRowFirstValue = (String) liveData.getValue();
                } else {
                    thirdRowFirstValue = null;
                }
            } else {
                thirdRowFirstValue = null;
            }
            if ((dirtyFlags & 0x8802000L) != 0) {
                LiveData liveData;
                if (compassHandler != null) {
                    liveData = compassHandler.getCityText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                if (liveData != null) {
                    azimuthValue = (String) liveData.getValue();
                } else {
                    azimuthValue = null;
                }
            } else {
                azimuthValue = null;
            }
            if ((dirtyFlags & 0x8808000L) != 0) {
                LiveData liveData;
                if (compassHandler != null) {
                    liveData = compassHandler.getDistanceUnit();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                if (liveData != null) {
                    firstRowSecondValue = (String) liveData.getValue();
                } else {
                    firstRowSecondValue = null;
                }
            } else {
                firstRowSecondValue = null;
            }
            if ((dirtyFlags & 0x8840000L) != 0) {
                LiveData liveData;
                if (compassHandler != null) {
                    liveData = compassHandler.getAddressText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(18, liveData);
                if (liveData != null) {
                    infoValue = (String) liveData.getValue();
                } else {
                    infoValue = null;
                }
            } else {
                infoValue = null;
            }
            if ((dirtyFlags & 0x8a00000L) != 0) {
                LiveData liveData;
                if (compassHandler != null) {
                    liveData = compassHandler.getPressureValue();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(21, liveData);
                if (liveData != null) {
                    secondRowFirstValue = (String) liveData.getValue();
                } else {
                    secondRowFirstValue = null;
                }
            } else {
                secondRowFirstValue = null;
            }
        } else {
            secondRowFirstValue = null;
            infoValue = null;
            secondRowSecondValue = null;
            thirdRowSecondValue = null;
            degreeValue = null;
            thirdRowFirstValue = null;
            azimuthValue = null;
            firstRowSecondValue = null;
        }
        int titleIconColor;
        int valueIconColor;
        int textColor;
        int accentColor;
        int labelTextColor;
        Drawable rowBackground;
        // 0x90b0240 combines bits 6, 9, 16, 17 and 19 with bit 24 for the colour model and bit 27.
        if ((dirtyFlags & 0x90b0240L) != 0) {
            if ((dirtyFlags & 0x9000040L) != 0) {
                LiveData liveData;
                if (colorViewModel != null) {
                    liveData = colorViewModel.getTitleIconColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                // safeUnbox turns a missing colour into 0; for example a null LiveData value gives
                // colour 0, which is fully transparent black.
                titleIconColor = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                titleIconColor = 0;
            }
            if ((dirtyFlags & 0x9000200L) != 0) {
                LiveData liveData;
                if (colorViewModel != null) {
                    liveData = colorViewModel.getValueIconColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                valueIconColor = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                valueIconColor = 0;
            }
            if ((dirtyFlags & 0x9010000L) != 0) {
                LiveData liveData;
                if (colorViewModel != null) {
                    liveData = colorViewModel.getLabelTextColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                labelTextColor = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                labelTextColor = 0;
            }
            if ((dirtyFlags & 0x9020000L) != 0) {
                LiveData liveData;
                if (colorViewModel != null) {
                    liveData = colorViewModel.getTextColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(17, liveData);
                // One boxed read feeds two locals: accentColor through an explicit null check and
                // textColor through safeUnbox, and both end up equal, 0 when null.
                Integer boxedTextColor;
                if (liveData != null) {
                    boxedTextColor = (Integer) liveData.getValue();
                } else {
                    boxedTextColor = null;
                }
                if (boxedTextColor != null) {
                    accentColor = boxedTextColor;
                } else {
                    accentColor = 0;
                }
                textColor = safeUnbox(boxedTextColor);
            } else {
                textColor = 0;
                accentColor = 0;
            }
            if ((dirtyFlags & 0x9080000L) != 0) {
                LiveData liveData;
                if (colorViewModel != null) {
                    liveData = colorViewModel.getRowBackground();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(19, liveData);
                if (liveData != null) {
                    rowBackground = (Drawable) liveData.getValue();
                } else {
                    rowBackground = null;
                }
            } else {
                rowBackground = null;
            }
        } else {
            rowBackground = null;
            labelTextColor = 0;
            textColor = 0;
            accentColor = 0;
            valueIconColor = 0;
            titleIconColor = 0;
        }
        int magneticIconColor;
        int separatorColor;
        int weatherTextColor;
        int detailIconColor;
        int trueNorthIconColor;
        int extraIconColor;
        // 0xa500198 joins the theme model's bits 3, 4, 7, 8, 20 and 22 with bit 25 for the model
        // and bit 27.
        if ((dirtyFlags & 0xa500198L) != 0) {
            if ((dirtyFlags & 0xa000008L) != 0) {
                LiveData liveData;
                if (weatherModel != null) {
                    liveData = weatherModel.getTextColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                weatherTextColor = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                weatherTextColor = 0;
            }
            if ((dirtyFlags & 0xa000010L) != 0) {
                LiveData liveData;
                if (weatherModel != null) {
                    liveData = weatherModel.getDetailIconColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                detailIconColor = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                detailIconColor = 0;
            }
            if ((dirtyFlags & 0xa000080L) != 0) {
                LiveData liveData;
                if (weatherModel != null) {
                    liveData = weatherModel.getTrueNorthIconColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                trueNorthIconColor = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                trueNorthIconColor = 0;
            }
            if ((dirtyFlags & 0xa000100L) != 0) {
                LiveData liveData;
                if (weatherModel != null) {
                    liveData = weatherModel.getExtraIconColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                extraIconColor = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                extraIconColor = 0;
            }
            if ((dirtyFlags & 0xa100000L) != 0) {
                LiveData liveData;
                if (weatherModel != null) {
                    liveData = weatherModel.getMagneticIconColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(20, liveData);
                magneticIconColor = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                magneticIconColor = 0;
            }
            if ((dirtyFlags & 0xa400000L) != 0) {
                LiveData liveData;
                if (weatherModel != null) {
                    liveData = weatherModel.getSeparatorColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(22, liveData);
                Integer boxedSeparatorColor;
                if (liveData != null) {
                    boxedSeparatorColor = (Integer) liveData.getValue();
                } else {
                    boxedSeparatorColor = null;
                }
                // A null separator colour falls back to 0 before it is turned into a drawable
                // below.
                if (boxedSeparatorColor != null) {
                    separatorColor = boxedSeparatorColor;
                } else {
                    separatorColor = 0;
                }
            } else {
                separatorColor = 0;
            }
        } else {
            trueNorthIconColor = 0;
            weatherTextColor = 0;
            magneticIconColor = 0;
            separatorColor = 0;
            detailIconColor = 0;
            extraIconColor = 0;
        }
        String hintValue;
        String buttonText;
        // 0xc004c00 covers bits 10, 11 and 14 of the fragment view model plus bits 26 and 27.
        if ((dirtyFlags & 0xc004c00L) != 0) {
            if ((dirtyFlags & 0xc000400L) != 0) {
                LiveData liveData;
                if (compassViewModel != null) {
                    liveData = compassViewModel.getHoldHint();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                if (liveData != null) {
                    buttonText = (String) liveData.getValue();
                } else {
                    buttonText = null;
                }
            } else {
                buttonText = null;
            }
            if ((dirtyFlags & 0xc000800L) != 0) {
                LiveData liveData;
                if (compassViewModel != null) {
                    liveData = compassViewModel.getPointerHint();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                if (liveData != null) {
                    hintValue = (String) liveData.getValue();
                } else {
                    hintValue = null;
                }
            } else {
                hintValue = null;
            }
            if ((dirtyFlags & 0xc004000L) != 0) {
                LiveData liveData;
                if (compassViewModel != null) {
                    liveData = compassViewModel.getDeclination();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                // When the LiveData is absent statusValue keeps its initial null, the same outcome
                // as the other else branches.
                if (liveData != null) {
                    statusValue = (String) liveData.getValue();
                }
            }
        } else {
            buttonText = null;
            hintValue = null;
            statusValue = null;
        }
        // Second phase: each check repeats a mask from the first phase, so a view is written only
        // when its local was actually computed in this pass.
        if ((dirtyFlags & 0x8802000L) != 0) {
            TextViewBindingAdapter.setText(this.address, azimuthValue);
        }
        // Every view tied to the colour model's text colour is updated together; the buttons,
        // valueText and titleText use accentColor, the rest use textColor.
        if ((dirtyFlags & 0x9020000L) != 0) {
            this.address.setTextColor(textColor);
            this.degreeText.setTextColor(textColor);
            this.skinButton.setTextColor(accentColor);
            this.holdButton.setTextColor(accentColor);
            this.latlngCombined.setTextColor(textColor);
            this.mboundView18.setTextColor(textColor);
            this.mboundView21.setTextColor(textColor);
            this.mboundView22.setTextColor(textColor);
            this.mboundView25.setTextColor(textColor);
            this.mboundView26.setTextColor(textColor);
            this.valueText.setTextColor(accentColor);
            this.titleText.setTextColor(accentColor);
            // background tint lists need API 21
            if (getBuildSdkInt() >= 21) {
                // setBackgroundTintList is an API 21 view method, hence the runtime check; on
                // older devices the buttons keep their default background.
                this.skinButton.setBackgroundTintList(Converters.convertColorToColorStateList(accentColor));
                this.holdButton.setBackgroundTintList(Converters.convertColorToColorStateList(accentColor));
            }
        }
        if ((dirtyFlags & 0x9010000L) != 0) {
            this.firstLabel.setTextColor(labelTextColor);
            this.thirdLabel.setTextColor(labelTextColor);
            this.secondLabel.setTextColor(labelTextColor);
        }
        if ((dirtyFlags & 0x8800004L) != 0) {
            TextViewBindingAdapter.setText(this.degreeText, degreeValue);
        }
        if ((dirtyFlags & 0xc000400L) != 0) {
            TextViewBindingAdapter.setText(this.holdButton, buttonText);
            TextViewBindingAdapter.setText(this.valueText, buttonText);
        }
        if ((dirtyFlags & 0xa400000L) != 0) {
            // The colour integer becomes a ColorDrawable set as the separator background, so a
            // colour of 0 leaves a transparent separator.
            ViewBindingAdapter.setBackground(this.separator, Converters.convertColorToDrawable(separatorColor));
        }
        if ((dirtyFlags & 0x8840000L) != 0) {
            TextViewBindingAdapter.setText(this.latlngCombined, infoValue);
        }
        if ((dirtyFlags & 0xa100000L) != 0) {
            // DrawableUtils applies the icon colour to the text view's drawables, separately from
            // its text colour set under the 0xa000008 mask.
            DrawableUtils.setDrawableColor(this.magneticText, magneticIconColor);
        }
        if ((dirtyFlags & 0xa000008L) != 0) {
            this.magneticText.setTextColor(weatherTextColor);
            this.trueNorthText.setTextColor(weatherTextColor);
            this.detailText.setTextColor(weatherTextColor);
            this.extraText.setTextColor(weatherTextColor);
        }
        if ((dirtyFlags & 0xa000080L) != 0) {
            DrawableUtils.setDrawableColor(this.trueNorthText, trueNorthIconColor);
        }
        // All three row containers share one background drawable object taken from the colour
        // model.
        if ((dirtyFlags & 0x9080000L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView15, rowBackground);
            ViewBindingAdapter.setBackground(this.mboundView19, rowBackground);
            ViewBindingAdapter.setBackground(this.mboundView23, rowBackground);
        }
        if ((dirtyFlags & 0x8808000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, firstRowSecondValue);
        }
        if ((dirtyFlags & 0x8a00000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView21, secondRowFirstValue);
        }
        if ((dirtyFlags & 0x8800001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView22, secondRowSecondValue);
        }
        if ((dirtyFlags & 0x8800020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView25, thirdRowFirstValue);
        }
        if ((dirtyFlags & 0x8800002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView26, thirdRowSecondValue);
        }
        if ((dirtyFlags & 0xa000010L) != 0) {
            DrawableUtils.setDrawableColor(this.detailText, detailIconColor);
        }
        if ((dirtyFlags & 0xc000800L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, hintValue);
        }
        if ((dirtyFlags & 0xa000100L) != 0) {
            DrawableUtils.setDrawableColor(this.extraText, extraIconColor);
        }
        if ((dirtyFlags & 0x9000200L) != 0) {
            DrawableUtils.setDrawableColor(this.valueText, valueIconColor);
        }
        if ((dirtyFlags & 0xc004000L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusValue);
        }
        if ((dirtyFlags & 0x9000040L) != 0) {
            DrawableUtils.setDrawableColor(this.titleText, titleIconColor);
        }
        // The included calibration layout is bound last, after this layout's views, and it
        // consumes its own pending flags.
        executeBindingsOn(calibrationBinding);
    }
    /**
     * One bit per observed slot (0 to 22), per variable (23 to 26) and for invalidate all (27). It
     * starts with all bits set, but the constructor's invalidateAll overwrites that with 0x8000000
     * before any pass runs. Every access goes through synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): compassHandler second row, second text
        flag 1 (0x2L): compassHandler third row, second text
        flag 2 (0x4L): compassHandler degree text
        flag 3 (0x8L): weatherModel text color
        flag 4 (0x10L): weatherModel detail icon color
        flag 5 (0x20L): compassHandler third row, first text
        flag 6 (0x40L): colorViewModel title icon color
        flag 7 (0x80L): weatherModel true north icon color
        flag 8 (0x100L): weatherModel extra icon color
        flag 9 (0x200L): colorViewModel value icon color
        flag 10 (0x400L): compassViewModel button text
        flag 11 (0x800L): compassViewModel hint text
        flag 12 (0x1000L): calibration layout
        flag 13 (0x2000L): compassHandler azimuth text
        flag 14 (0x4000L): compassViewModel status text
        flag 15 (0x8000L): compassHandler first row, second text
        flag 16 (0x10000L): colorViewModel label text color
        flag 17 (0x20000L): colorViewModel text color
        flag 18 (0x40000L): compassHandler info text
        flag 19 (0x80000L): colorViewModel row background
        flag 20 (0x100000L): weatherModel magnetic icon color
        flag 21 (0x200000L): compassHandler second row, first text
        flag 22 (0x400000L): weatherModel separator color
        flag 23 (0x800000L): compassHandler
        flag 24 (0x1000000L): colorViewModel
        flag 25 (0x2000000L): weatherModel
        flag 26 (0x4000000L): compassViewModel
        flag 27 (0x8000000L): invalidate all
    flag mapping end*/
}
