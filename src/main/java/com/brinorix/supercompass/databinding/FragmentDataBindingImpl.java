/*
 * Keeps a fragment's views in step with a DataViewModel and a CompassState by recording what
 * changed in one bit mask and applying only the matching view updates. Setters and LiveData
 * observers set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * the mask, then works through each value whose own bit or a parent bit is set: it re-reads the
 * value, moves that value's LiveData observer to the current source, and writes the result to the
 * text views, the unit label, and the ivBack click listener and visibility. Bits 0 to 22 stand for
 * the 23 observed LiveData slots, 0x1000000 for the compass state, 0x2000000 for the view model
 * and 0x4000000 for a full refresh.
 */
package com.brinorix.supercompass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.brinorix.supercompass.BR;
import com.brinorix.supercompass.R;
import com.brinorix.supercompass.fragment.viewmodel.DataViewModel;

import state.CompassState;
import app.compass.state.AllToolsViewModel;

public class FragmentDataBindingImpl extends FragmentDataBinding {

    /**
     * No included layouts, so mapBindings has no include slots to fill for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Lists views that carry no bound expression and gives each a fixed slot from 25 to 38 in the
     * bindings array, after the slots 0 to 24 that hold bound views; the private constructor reads
     * them back by these exact indices.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bng, 25);
        sViewsWithIds.put(R.id.ll_data, 26);
        sViewsWithIds.put(R.id.tv_back, 27);
        sViewsWithIds.put(R.id.ll_current_alt, 28);
        sViewsWithIds.put(R.id.rl_1_0, 29);
        sViewsWithIds.put(R.id.rl_1_1, 30);
        sViewsWithIds.put(R.id.rl_2_0, 31);
        sViewsWithIds.put(R.id.rl_2_1, 32);
        sViewsWithIds.put(R.id.rl_3_0, 33);
        sViewsWithIds.put(R.id.rl_3_1, 34);
        sViewsWithIds.put(R.id.rl_4_0, 35);
        sViewsWithIds.put(R.id.rl_4_1, 36);
        sViewsWithIds.put(R.id.rl_5_0, 37);
        sViewsWithIds.put(R.id.rl_5_1, 38);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Slot 1 of the bindings array; the only view here that receives a click listener and a
     * visibility from the bound state.
     */
    @NonNull
    private final android.widget.ImageView ivBack;
    // listeners
    @Nullable
    private ClickHandler mClickHandler;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that value with only the
     * full-refresh bit. Every read and write of this field happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 39-slot array: slot 0 is the root, slot 1 is
     * ivBack, slots 2 to 24 are text views, and slots 25 to 38 are the id-only views from
     * sViewsWithIds.
     */
    public FragmentDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds)
        );
    }
    private FragmentDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 23 is the number of observable local fields, matching slots 0 to 22 in onFieldChange.
        // The array entries that follow must stay in the parameter order of the
        // FragmentDataBinding constructor, so swapping two indices would put the wrong view behind
        // a field.
        super(bindingComponent, root, 23
                , (android.widget.ImageView) bindings[25], (androidx.appcompat.widget.LinearLayoutCompat) bindings[28], (androidx.appcompat.widget.LinearLayoutCompat) bindings[26], (android.widget.RelativeLayout) bindings[29], (android.widget.RelativeLayout) bindings[30], (android.widget.RelativeLayout) bindings[31], (android.widget.RelativeLayout) bindings[32], (android.widget.RelativeLayout) bindings[33], (android.widget.RelativeLayout) bindings[34], (android.widget.RelativeLayout) bindings[35], (android.widget.RelativeLayout) bindings[36], (android.widget.RelativeLayout) bindings[37], (android.widget.RelativeLayout) bindings[38], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[27], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[23]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Once the views have been located, their tags are cleared so the bound views carry no
        // leftover tag.
        this.rootLayout.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvUnit.setTag(null);
        this.tvAddress.setTag(null);
        this.tvWeather.setTag(null);
        this.tvTemperature.setTag(null);
        this.tvCloudiness.setTag(null);
        this.tvPressure.setTag(null);
        this.tvLatitude.setTag(null);
        this.tvSpeed.setTag(null);
        this.tvCity.setTag(null);
        this.tvLongitude.setTag(null);
        this.tvBearing.setTag(null);
        this.tvAccuracy.setTag(null);
        this.tvDirection.setTag(null);
        this.tvPitch.setTag(null);
        this.tvTime.setTag(null);
        this.tvSpeedText.setTag(null);
        this.tvZoom.setTag(null);
        this.tvDistance.setTag(null);
        this.tvSunrise.setTag(null);
        this.tvHumidity.setTag(null);
        this.tvWindDirection.setTag(null);
        this.tvVisibility.setTag(null);
        this.tvWindSpeed.setTag(null);
        // Attaches this binding to its root view so the binding can be looked up from that view.
        setRootTag(root);
        // Queues the first full bind. Without it, the views would keep their layout defaults until
        // a setter runs or an observed LiveData changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here because every mask tested in executeBindings
                // includes 0x4000000, so this one bit refreshes every view. It also discards the
                // all-ones start value.
                mDirtyFlags = 0x4000000L;
        }

        // Schedules a later executeBindings pass; it does not bind the views immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a bit set by a LiveData change after the
            // last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids 4 and 8 are the same values the compass-state and view-model setters pass to
        // notifyPropertyChanged; id 6 goes to setDataCallback. A variable of the wrong type fails
        // the cast with ClassCastException. Returning false for any other id tells the caller this
        // binding has no such variable.
        if (6 == variableId) {
            setDataCallback((AllToolsViewModel) variable);
        } else if (4 == variableId) {
            setCompassState((CompassState) variable);
        } else {
            if (8 != variableId) {
                return false;
            }
            setViewModel((DataViewModel) variable);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 zoom,
        // 1 address, 2 latitude, 3 sunrise, 4 windSpeed, 5 longitude, 6 speed, 7 visibility, 8
        // temperature, 9 city, 10 weather, 11 cloudiness, 12 distance, 13 pressure, 14 speedText,
        // 15 windDirection, 16 time, 17 direction, 18 humidity, 19 bearing, 20 compassState
        // hidden, 21 pitch, 22 accuracy. Each handler sets bit 1 shifted left by its slot number.
        switch (localFieldId) {
            case 0 :
                return onTimeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onAddressChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onLatitudeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onSensorChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onHeadingChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onSpeedChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onLongitudeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onDirectionChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onTemperatureChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onAltitudeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onPressureChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onDeclinationChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onHumidityChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onBearingChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onModeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onRollChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onSignalChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onAccuracyChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onStatusChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onPitchChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onUnitChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind follows.
        return false;
    }
    /**
     * Slot 0, the zoom LiveData: bit 0x1 makes the next pass re-read zoom and rewrite tvZoom. Only
     * a BR._all notification marks the slot dirty and returns true, which asks for a rebind. Any
     * other fieldId returns false and leaves the mask unchanged.
     */
    private boolean onTimeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> TimeObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the address LiveData: bit 0x2 re-reads the address and rewrites both tvAddress and
     * tvUnit, because the unit text depends on whether the address equals noDataText.
     */
    private boolean onAddressChanged(androidx.lifecycle.MutableLiveData<java.lang.String> AddressObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the latitude LiveData: bit 0x4 makes the next pass re-read latitude and rewrite
     * tvLatitude.
     */
    private boolean onLatitudeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LatitudeObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the sunrise LiveData: bit 0x8 makes the next pass re-read sunrise and rewrite
     * tvSunrise.
     */
    private boolean onSensorChanged(androidx.lifecycle.MutableLiveData<java.lang.String> SensorObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, the windSpeed LiveData: bit 0x10 makes the next pass re-read windSpeed and rewrite
     * tvWindSpeed.
     */
    private boolean onHeadingChanged(androidx.lifecycle.MutableLiveData<java.lang.String> HeadingObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, the longitude LiveData: bit 0x20 makes the next pass re-read longitude and rewrite
     * tvLongitude.
     */
    private boolean onSpeedChanged(androidx.lifecycle.MutableLiveData<java.lang.String> SpeedObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, the speed LiveData: bit 0x40 makes the next pass re-read speed and rewrite tvSpeed.
     */
    private boolean onLongitudeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LongitudeObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, the visibility LiveData: bit 0x80 makes the next pass re-read visibility and rewrite
     * tvVisibility.
     */
    private boolean onDirectionChanged(androidx.lifecycle.MutableLiveData<java.lang.String> DirectionObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, the temperature LiveData: bit 0x100 makes the next pass re-read temperature and
     * rewrite tvTemperature.
     */
    private boolean onTemperatureChanged(androidx.lifecycle.MutableLiveData<java.lang.String> TemperatureObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, the city LiveData: bit 0x200 makes the next pass re-read city and rewrite tvCity.
     */
    private boolean onAltitudeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> AltitudeObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, the weather LiveData: bit 0x400 makes the next pass re-read weather and rewrite
     * tvWeather.
     */
    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> SubtitleObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, the cloudiness LiveData: bit 0x800 makes the next pass re-read cloudiness and
     * rewrite tvCloudiness.
     */
    private boolean onPressureChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PressureObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, the distance LiveData: bit 0x1000 makes the next pass re-read distance and rewrite
     * tvDistance.
     */
    private boolean onDeclinationChanged(androidx.lifecycle.MutableLiveData<java.lang.String> DeclinationObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, the pressure LiveData: bit 0x2000 makes the next pass re-read pressure and rewrite
     * tvPressure.
     */
    private boolean onHumidityChanged(androidx.lifecycle.MutableLiveData<java.lang.String> HumidityObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, the speedText LiveData: bit 0x4000 makes the next pass re-read speedText and
     * rewrite tvSpeedText.
     */
    private boolean onBearingChanged(androidx.lifecycle.MutableLiveData<java.lang.String> BearingObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, the windDirection LiveData: bit 0x8000 makes the next pass re-read windDirection
     * and rewrite tvWindDirection.
     */
    private boolean onModeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ModeObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, the time LiveData: bit 0x10000 makes the next pass re-read time and rewrite tvTime.
     */
    private boolean onRollChanged(androidx.lifecycle.MutableLiveData<java.lang.String> RollObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, the direction LiveData: bit 0x20000 makes the next pass re-read direction and
     * rewrite tvDirection.
     */
    private boolean onSignalChanged(androidx.lifecycle.MutableLiveData<java.lang.String> SignalObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, the humidity LiveData: bit 0x40000 makes the next pass re-read humidity and rewrite
     * tvHumidity.
     */
    private boolean onVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.String> VisibilityObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, the bearing LiveData: bit 0x80000 makes the next pass re-read bearing and rewrite
     * tvBearing.
     */
    private boolean onAccuracyChanged(androidx.lifecycle.MutableLiveData<java.lang.String> AccuracyObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, the compass state's hidden LiveData, the only Boolean slot: bit 0x100000 falls
     * inside mask 0x5100000, so the next pass recomputes the visibility of ivBack.
     */
    private boolean onStatusChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StatusObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, the pitch LiveData: bit 0x200000 makes the next pass re-read pitch and rewrite
     * tvPitch.
     */
    private boolean onPitchChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PitchObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22, the accuracy LiveData: bit 0x400000 makes the next pass re-read accuracy and
     * rewrite tvAccuracy.
     */
    private boolean onUnitChanged(androidx.lifecycle.MutableLiveData<java.lang.String> unitObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only stores the reference. Unlike the other two setters, it sets no dirty bit, sends no
     * property notification and requests no rebind.
     */
    @Override
    public void setDataCallback(@Nullable AllToolsViewModel dataCallback) {
        this.mAllToolsViewModel = dataCallback;
    }
    /**
     * Bit 0x1000000 is part of mask 0x5100000, so the next pass reads hidden from the new state,
     * moves the slot 20 observer to it and updates the ivBack visibility. notifyPropertyChanged(4)
     * reports the change to anything observing this binding.
     */
    @Override
    public void setCompassState(@Nullable CompassState compassState) {
        this.mCompassState = compassState;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x2000000 is part of every view-model mask, so the next pass re-reads all 22 view-model
     * LiveData slots, moves each observer off the old model's LiveData and rebinds the click
     * handler.
     */
    @Override
    public void setViewModel(@Nullable com.brinorix.supercompass.fragment.viewmodel.DataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A bit set by an observer or a setter
        // while this pass runs then lands in the cleared field and triggers another pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once into locals, so every step of this pass works on the same
        // compass state and view model even if a setter runs in the meantime.
        CompassState compassState = mCompassState;
        DataViewModel viewModel = mViewModel;
        // These defaults reach a view only under the same mask that would have filled them, so a
        // null written to a view means the model, its LiveData or the value itself was null.
        int compassStateHiddenViewGONEViewVISIBLE = 0;
        java.lang.String viewModelZoomGetValue = null;
        java.lang.String viewModelAddressGetValue = null;
        boolean viewModelAddressEqualsNoDataText = false;
        java.lang.String viewModelLatitudeGetValue = null;
        java.lang.String viewModelSunriseGetValue = null;
        java.lang.String viewModelWindSpeedGetValue = null;
        java.lang.String viewModelLongitudeGetValue = null;
        java.lang.String viewModelSpeedGetValue = null;
        java.lang.String viewModelVisibilityGetValue = null;
        java.lang.String viewModelTemperatureGetValue = null;
        java.lang.String viewModelCityGetValue = null;
        java.lang.String viewModelWeatherGetValue = null;
        java.lang.String viewModelCloudinessGetValue = null;
        java.lang.String viewModelDistanceGetValue = null;
        java.lang.String viewModelPressureGetValue = null;
        java.lang.String viewModelSpeedTextGetValue = null;
        java.lang.String viewModelWindDirectionGetValue = null;
        java.lang.String viewModelTimeGetValue = null;
        java.lang.String viewModelDirectionGetValue = null;
        java.lang.String viewModelHumidityGetValue = null;
        java.lang.String viewModelBearingGetValue = null;
        java.lang.String viewModelPitchGetValue = null;
        java.lang.String viewModelAccuracyGetValue = null;
        android.view.View.OnClickListener viewModelOnRefreshClickListener = null;

        // 0x5100000 combines the full refresh (0x4000000), the compass state (0x1000000) and slot
        // 20 (0x100000). Example: setting only the view model gives 0x2000000, which ANDs with
        // this mask to 0, so the block is skipped.
        if ((dirtyFlags & 0x5100000L) != 0) {
            LiveData<java.lang.Boolean> compassStateHidden = null;
            if (compassState != null) {
                // read compassState.hidden
                compassStateHidden = compassState.getHidden();
            }
            // Registering is needed even when the LiveData is null. It detaches slot 20 from a
            // previous state's LiveData, so that old source no longer marks the binding dirty.
            updateLiveDataRegistration(20, compassStateHidden);

            // safeUnbox turns a missing state, a null LiveData or a null value into false, so
            // ivBack is VISIBLE in those cases and GONE only for true.
            boolean compassStateHiddenValue = ViewDataBinding.safeUnbox(compassStateHidden != null ? compassStateHidden.getValue() : null);
            if ((dirtyFlags & 0x5100000L) != 0) {
                if (compassStateHiddenValue) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            compassStateHiddenViewGONEViewVISIBLE = compassStateHiddenValue ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // 0x66fffff is the union of every view-model mask: the full refresh, the view model, and
        // slot bits 0 to 19, 21 and 22. Slot 20 (0x100000) is left out because it belongs to the
        // compass state. Example: a windSpeed change sets only 0x10, so just the 0x6000010 block
        // below runs.
        if ((dirtyFlags & 0x66fffffL) != 0) {
            // Each block below follows one pattern. It runs when its slot bit, the view-model bit
            // or the full-refresh bit is set; it fetches the LiveData, re-registers it in its slot
            // so later changes arrive through onFieldChange, and reads the current value, which
            // stays null if the model or the LiveData is null.
            if ((dirtyFlags & 0x6000001L) != 0) {
                LiveData<java.lang.String> viewModelZoom = null;
                if (viewModel != null) {
                    // read viewModel.zoom
                    viewModelZoom = viewModel.getZoom();
                }
                updateLiveDataRegistration(0, viewModelZoom);

                if (viewModelZoom != null) {
                    viewModelZoomGetValue = viewModelZoom.getValue();
                }
            }
            if ((dirtyFlags & 0x6000002L) != 0) {
                LiveData<java.lang.String> viewModelAddress = null;
                // noDataText is read as a plain field and is not observed, so changing it alone
                // starts no rebind.
                java.lang.String vmNoDataText = null;
                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();

                    // read viewModel.noDataText
                    vmNoDataText = viewModel.noDataText;
                }
                updateLiveDataRegistration(1, viewModelAddress);

                if (viewModelAddress != null) {
                    viewModelAddressGetValue = viewModelAddress.getValue();
                }
                // A null address leaves the flag false. Example: address "X" with noDataText "X"
                // gives true, and tvUnit gets blankText; any other non-null address, or a null
                // address, gives viewModel.unit.
                if (viewModelAddressGetValue != null) {
                    viewModelAddressEqualsNoDataText = viewModelAddressGetValue.equals(vmNoDataText);
                }
                // These two branch bits exist only in the local copy of the mask. 0x10000000 marks
                // an equal address and 0x8000000 an unequal one, and below they decide whether
                // blankText or unit is read.
                if ((dirtyFlags & 0x6000002L) != 0) {
                    if (viewModelAddressEqualsNoDataText) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6000004L) != 0) {
                LiveData<java.lang.String> viewModelLatitude = null;
                if (viewModel != null) {
                    // read viewModel.latitude
                    viewModelLatitude = viewModel.getLatitude();
                }
                updateLiveDataRegistration(2, viewModelLatitude);

                if (viewModelLatitude != null) {
                    viewModelLatitudeGetValue = viewModelLatitude.getValue();
                }
            }
            if ((dirtyFlags & 0x6000008L) != 0) {
                LiveData<java.lang.String> viewModelSunrise = null;
                if (viewModel != null) {
                    // read viewModel.sunrise
                    viewModelSunrise = viewModel.getSunrise();
                }
                updateLiveDataRegistration(3, viewModelSunrise);

                if (viewModelSunrise != null) {
                    viewModelSunriseGetValue = viewModelSunrise.getValue();
                }
            }
            if ((dirtyFlags & 0x6000010L) != 0) {
                LiveData<java.lang.String> viewModelWindSpeed = null;
                if (viewModel != null) {
                    // read viewModel.windSpeed
                    viewModelWindSpeed = viewModel.getWindSpeed();
                }
                updateLiveDataRegistration(4, viewModelWindSpeed);

                if (viewModelWindSpeed != null) {
                    viewModelWindSpeedGetValue = viewModelWindSpeed.getValue();
                }
            }
            if ((dirtyFlags & 0x6000020L) != 0) {
                LiveData<java.lang.String> viewModelLongitude = null;
                if (viewModel != null) {
                    // read viewModel.longitude
                    viewModelLongitude = viewModel.getLongitude();
                }
                updateLiveDataRegistration(5, viewModelLongitude);

                if (viewModelLongitude != null) {
                    viewModelLongitudeGetValue = viewModelLongitude.getValue();
                }
            }
            if ((dirtyFlags & 0x6000040L) != 0) {
                LiveData<java.lang.String> viewModelSpeed = null;
                if (viewModel != null) {
                    // read viewModel.speed
                    viewModelSpeed = viewModel.getSpeed();
                }
                updateLiveDataRegistration(6, viewModelSpeed);

                if (viewModelSpeed != null) {
                    viewModelSpeedGetValue = viewModelSpeed.getValue();
                }
            }
            if ((dirtyFlags & 0x6000080L) != 0) {
                LiveData<java.lang.String> viewModelVisibility = null;
                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.getVisibility();
                }
                updateLiveDataRegistration(7, viewModelVisibility);

                if (viewModelVisibility != null) {
                    viewModelVisibilityGetValue = viewModelVisibility.getValue();
                }
            }
            if ((dirtyFlags & 0x6000100L) != 0) {
                LiveData<java.lang.String> viewModelTemperature = null;
                if (viewModel != null) {
                    // read viewModel.temperature
                    viewModelTemperature = viewModel.getTemperature();
                }
                updateLiveDataRegistration(8, viewModelTemperature);

                if (viewModelTemperature != null) {
                    viewModelTemperatureGetValue = viewModelTemperature.getValue();
                }
            }
            if ((dirtyFlags & 0x6000200L) != 0) {
                LiveData<java.lang.String> viewModelCity = null;
                if (viewModel != null) {
                    // read viewModel.city
                    viewModelCity = viewModel.getCity();
                }
                updateLiveDataRegistration(9, viewModelCity);

                if (viewModelCity != null) {
                    viewModelCityGetValue = viewModelCity.getValue();
                }
            }
            if ((dirtyFlags & 0x6000400L) != 0) {
                LiveData<java.lang.String> viewModelWeather = null;
                if (viewModel != null) {
                    // read viewModel.weather
                    viewModelWeather = viewModel.getWeather();
                }
                updateLiveDataRegistration(10, viewModelWeather);

                if (viewModelWeather != null) {
                    viewModelWeatherGetValue = viewModelWeather.getValue();
                }
            }
            if ((dirtyFlags & 0x6000800L) != 0) {
                LiveData<java.lang.String> viewModelCloudiness = null;
                if (viewModel != null) {
                    // read viewModel.cloudiness
                    viewModelCloudiness = viewModel.getCloudiness();
                }
                updateLiveDataRegistration(11, viewModelCloudiness);

                if (viewModelCloudiness != null) {
                    viewModelCloudinessGetValue = viewModelCloudiness.getValue();
                }
            }
            if ((dirtyFlags & 0x6001000L) != 0) {
                LiveData<java.lang.String> viewModelDistance = null;
                if (viewModel != null) {
                    // read viewModel.distance
                    viewModelDistance = viewModel.getDistance();
                }
                updateLiveDataRegistration(12, viewModelDistance);

                if (viewModelDistance != null) {
                    viewModelDistanceGetValue = viewModelDistance.getValue();
                }
            }
            if ((dirtyFlags & 0x6002000L) != 0) {
                LiveData<java.lang.String> viewModelPressure = null;
                if (viewModel != null) {
                    // read viewModel.pressure
                    viewModelPressure = viewModel.getPressure();
                }
                updateLiveDataRegistration(13, viewModelPressure);

                if (viewModelPressure != null) {
                    viewModelPressureGetValue = viewModelPressure.getValue();
                }
            }
            if ((dirtyFlags & 0x6004000L) != 0) {
                LiveData<java.lang.String> viewModelSpeedText = null;
                if (viewModel != null) {
                    // read viewModel.speedText
                    viewModelSpeedText = viewModel.getSpeedText();
                }
                updateLiveDataRegistration(14, viewModelSpeedText);

                if (viewModelSpeedText != null) {
                    viewModelSpeedTextGetValue = viewModelSpeedText.getValue();
                }
            }
            if ((dirtyFlags & 0x6008000L) != 0) {
                LiveData<java.lang.String> viewModelWindDirection = null;
                if (viewModel != null) {
                    // read viewModel.windDirection
                    viewModelWindDirection = viewModel.getWindDirection();
                }
                updateLiveDataRegistration(15, viewModelWindDirection);

                if (viewModelWindDirection != null) {
                    viewModelWindDirectionGetValue = viewModelWindDirection.getValue();
                }
            }
            if ((dirtyFlags & 0x6010000L) != 0) {
                LiveData<java.lang.String> viewModelTime = null;
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
                updateLiveDataRegistration(16, viewModelTime);

                if (viewModelTime != null) {
                    viewModelTimeGetValue = viewModelTime.getValue();
                }
            }
            if ((dirtyFlags & 0x6020000L) != 0) {
                LiveData<java.lang.String> viewModelDirection = null;
                if (viewModel != null) {
                    // read viewModel.direction
                    viewModelDirection = viewModel.getDirection();
                }
                updateLiveDataRegistration(17, viewModelDirection);

                if (viewModelDirection != null) {
                    viewModelDirectionGetValue = viewModelDirection.getValue();
                }
            }
            if ((dirtyFlags & 0x6040000L) != 0) {
                LiveData<java.lang.String> viewModelHumidity = null;
                if (viewModel != null) {
                    // read viewModel.humidity
                    viewModelHumidity = viewModel.getHumidity();
                }
                updateLiveDataRegistration(18, viewModelHumidity);

                if (viewModelHumidity != null) {
                    viewModelHumidityGetValue = viewModelHumidity.getValue();
                }
            }
            if ((dirtyFlags & 0x6080000L) != 0) {
                LiveData<java.lang.String> viewModelBearing = null;
                if (viewModel != null) {
                    // read viewModel.bearing
                    viewModelBearing = viewModel.getBearing();
                }
                updateLiveDataRegistration(19, viewModelBearing);

                if (viewModelBearing != null) {
                    viewModelBearingGetValue = viewModelBearing.getValue();
                }
            }
            // Runs whenever the view model or a full refresh is dirty. With a null view model the
            // listener stays null, which removes the ivBack listener further down.
            if ((dirtyFlags & 0x6000000L) != 0 && viewModel != null) {
                // reuse one click handler and bind it to the current view model
                ClickHandler clickHandler = mClickHandler;
                // One handler is created per binding and then reused. bind retargets it, so a
                // listener already attached to ivBack follows the new view model.
                if (clickHandler == null) {
                    clickHandler = new ClickHandler();
                    mClickHandler = clickHandler;
                }
                viewModelOnRefreshClickListener = clickHandler.bind(viewModel);
            }
            if ((dirtyFlags & 0x6200000L) != 0) {
                LiveData<java.lang.String> viewModelPitch = null;
                if (viewModel != null) {
                    // read viewModel.pitch
                    viewModelPitch = viewModel.getPitch();
                }
                updateLiveDataRegistration(21, viewModelPitch);

                if (viewModelPitch != null) {
                    viewModelPitchGetValue = viewModelPitch.getValue();
                }
            }
            if ((dirtyFlags & 0x6400000L) != 0) {
                LiveData<java.lang.String> viewModelAccuracy = null;
                if (viewModel != null) {
                    // read viewModel.accuracy
                    viewModelAccuracy = viewModel.getAccuracy();
                }
                updateLiveDataRegistration(22, viewModelAccuracy);

                if (viewModelAccuracy != null) {
                    viewModelAccuracyGetValue = viewModelAccuracy.getValue();
                }
            }
        }
        java.lang.String viewModelUnit = null;
        // unit is read only on the unequal branch, and only from a non-null model; otherwise it
        // stays null.
        if ((dirtyFlags & 0x8000000L) != 0 && viewModel != null) {
            viewModelUnit = viewModel.unit;
        }
        // blankText is picked only on the equal branch. On the unequal branch the next statement
        // replaces it with unit.
        java.lang.String viewModelUnitText = (dirtyFlags & 0x10000000L) != 0 && viewModel != null ? viewModel.blankText : null;
        // while the address still shows the no-data text the unit label stays blank
        if ((dirtyFlags & 0x6000002L) != 0) {
            if (!viewModelAddressEqualsNoDataText) {
                viewModelUnitText = viewModelUnit;
            }
        } else {
            // Outside an address update the value is dropped, because tvUnit is written only under
            // the same mask.
            viewModelUnitText = null;
        }
        if ((dirtyFlags & 0x6000000L) != 0) {
            // The listener is written even when null, so after the view model is removed ivBack no
            // longer holds the handler.
            this.ivBack.setOnClickListener(viewModelOnRefreshClickListener);
        }
        if ((dirtyFlags & 0x5100000L) != 0) {
            // Visibility is applied only when the compass-state inputs or a full refresh are
            // dirty, so view-model changes leave it untouched.
            this.ivBack.setVisibility(compassStateHiddenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6000002L) != 0) {
            // tvUnit and tvAddress share the address mask because the unit text is derived from
            // the address comparison.
            TextViewBindingAdapter.setText(this.tvUnit, viewModelUnitText);
            TextViewBindingAdapter.setText(this.tvAddress, viewModelAddressGetValue);
        }
        if ((dirtyFlags & 0x6000400L) != 0) {
            // From here on, each view is written only under the mask that produced its value, so
            // views whose slot did not change are not touched in this pass.
            TextViewBindingAdapter.setText(this.tvWeather, viewModelWeatherGetValue);
        }
        if ((dirtyFlags & 0x6000100L) != 0) {
            TextViewBindingAdapter.setText(this.tvTemperature, viewModelTemperatureGetValue);
        }
        if ((dirtyFlags & 0x6000800L) != 0) {
            TextViewBindingAdapter.setText(this.tvCloudiness, viewModelCloudinessGetValue);
        }
        if ((dirtyFlags & 0x6002000L) != 0) {
            TextViewBindingAdapter.setText(this.tvPressure, viewModelPressureGetValue);
        }
        if ((dirtyFlags & 0x6000004L) != 0) {
            TextViewBindingAdapter.setText(this.tvLatitude, viewModelLatitudeGetValue);
        }
        if ((dirtyFlags & 0x6000040L) != 0) {
            TextViewBindingAdapter.setText(this.tvSpeed, viewModelSpeedGetValue);
        }
        if ((dirtyFlags & 0x6000200L) != 0) {
            TextViewBindingAdapter.setText(this.tvCity, viewModelCityGetValue);
        }
        if ((dirtyFlags & 0x6000020L) != 0) {
            TextViewBindingAdapter.setText(this.tvLongitude, viewModelLongitudeGetValue);
        }
        if ((dirtyFlags & 0x6080000L) != 0) {
            TextViewBindingAdapter.setText(this.tvBearing, viewModelBearingGetValue);
        }
        if ((dirtyFlags & 0x6400000L) != 0) {
            // tvAccuracy takes its value from slot 22; like every text view here, it receives null
            // when the model or the LiveData is absent.
            TextViewBindingAdapter.setText(this.tvAccuracy, viewModelAccuracyGetValue);
        }
        if ((dirtyFlags & 0x6020000L) != 0) {
            TextViewBindingAdapter.setText(this.tvDirection, viewModelDirectionGetValue);
        }
        if ((dirtyFlags & 0x6200000L) != 0) {
            TextViewBindingAdapter.setText(this.tvPitch, viewModelPitchGetValue);
        }
        if ((dirtyFlags & 0x6010000L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, viewModelTimeGetValue);
        }
        if ((dirtyFlags & 0x6004000L) != 0) {
            TextViewBindingAdapter.setText(this.tvSpeedText, viewModelSpeedTextGetValue);
        }
        if ((dirtyFlags & 0x6000001L) != 0) {
            // tvZoom follows slot 0, the zoom LiveData, which onFieldChange marks through bit 0x1.
            TextViewBindingAdapter.setText(this.tvZoom, viewModelZoomGetValue);
        }
        if ((dirtyFlags & 0x6001000L) != 0) {
            TextViewBindingAdapter.setText(this.tvDistance, viewModelDistanceGetValue);
        }
        if ((dirtyFlags & 0x6000008L) != 0) {
            TextViewBindingAdapter.setText(this.tvSunrise, viewModelSunriseGetValue);
        }
        if ((dirtyFlags & 0x6040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvHumidity, viewModelHumidityGetValue);
        }
        if ((dirtyFlags & 0x6008000L) != 0) {
            TextViewBindingAdapter.setText(this.tvWindDirection, viewModelWindDirectionGetValue);
        }
        if ((dirtyFlags & 0x6000080L) != 0) {
            TextViewBindingAdapter.setText(this.tvVisibility, viewModelVisibilityGetValue);
        }
        if ((dirtyFlags & 0x6000010L) != 0) {
            // The last text view, tvWindSpeed, follows slot 4 with bit 0x10; a pass that touched
            // no slot bit and no parent bit writes no view at all.
            TextViewBindingAdapter.setText(this.tvWindSpeed, viewModelWindSpeedGetValue);
        }
    }

    /**
     * Forwards clicks on ivBack to the onRefreshClick method of the bound view model.
     */
    public static class ClickHandler implements android.view.View.OnClickListener{
        private DataViewModel viewModel;
            public ClickHandler bind(DataViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which removes the listener.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
                    // The view model is non-null here in normal use, because executeBindings calls
                    // bind only with a non-null model before attaching this handler.
                    this.viewModel.onRefreshClick(arg0)
            ;
        }
    }
}
