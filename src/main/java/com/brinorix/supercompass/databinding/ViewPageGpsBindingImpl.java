/*
 * Keeps a GPS info page's views in step with two bound objects. A GpsInfoViewModel supplies
 * LiveData text for status, speed, bearing, altitude, accuracy, heading and satellite count, and a
 * ThemeManager supplies LiveData label, value and title colors. Setting either object, or any
 * observed LiveData changing, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits and writes only the views whose bits are set. Each pass
 * re-registers the LiveData it reads, so the observed LiveData follow whichever objects are
 * currently set.
 */
package com.brinorix.supercompass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinorix.supercompass.R;
import com.brinorix.supercompass.fragment.GpsInfoViewModel;

import app.compass.state.ThemeManager;

public class ViewPageGpsBindingImpl extends ViewPageGpsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 18–30 of the bindings array; slots 0–17 are located by the tags
        // the layout puts on those views, which is why the constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.two_coord_layout, 18);
        sViewsWithIds.put(R.id.latitude_layout, 19);
        sViewsWithIds.put(R.id.latitude_layout_inner, 20);
        sViewsWithIds.put(R.id.ib_alert, 21);
        sViewsWithIds.put(R.id.ib_refreshLoc, 22);
        sViewsWithIds.put(R.id.longitude_layout, 23);
        sViewsWithIds.put(R.id.altitude_layout, 24);
        sViewsWithIds.put(R.id.ll_alt_value, 25);
        sViewsWithIds.put(R.id.pressure_layout, 26);
        sViewsWithIds.put(R.id.ll_pressure_value, 27);
        sViewsWithIds.put(R.id.address_layout, 28);
        sViewsWithIds.put(R.id.ic_address, 29);
        sViewsWithIds.put(R.id.iv_flag, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ViewPageGpsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds all 31 views in one walk of the hierarchy; mapBindings returns an array indexed by
        // slot, and the private constructor unpacks it into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ViewPageGpsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed here is the number of observable slots, matching the localFieldIds 0–9
        // used by updateLiveDataRegistration and onFieldChange. Each cast must match the view type
        // at that slot in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 10
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageView) bindings[29]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            );
        // Clears the tags that marked these views for lookup; these are the views that
        // executeBindings writes, plus the root below.
        this.statusValue.setTag(null);
        this.speedValue.setTag(null);
        this.bearingValue.setTag(null);
        this.divider1.setTag(null);
        this.divider2.setTag(null);
        this.divider3.setTag(null);
        this.divider4.setTag(null);
        this.divider5.setTag(null);
        this.divider6.setTag(null);
        this.altitudeValue.setTag(null);
        this.altitudeLabel.setTag(null);
        this.accuracyValue.setTag(null);
        this.accuracyLabel.setTag(null);
        // Slot 0 is the root RelativeLayout, kept in this class's own field.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headingValue.setTag(null);
        this.satelliteCountValue.setTag(null);
        this.speedLabel.setTag(null);
        this.headingLabel.setTag(null);
        // Tags the root with this binding so the binding can be found from the view. invalidateAll
        // then replaces the all-ones start value of mDirtyFlags with the single full-bind bit and
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped. Every mask tested in
                // executeBindings includes 0x1000, so this one bit makes every branch run and
                // every view refresh.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: colorState, 7: viewModel
        if (5 == variableId) {
            setColorState((ThemeManager) variable);
        }
        else if (7 == variableId) {
            setViewModel((GpsInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColorState(@Nullable ThemeManager ColorState) {
        // Stores the theme before setting bit 10 (0x400) under the lock, so the rebind that
        // follows sees the new object. Bit 10 lies in the 0x1611 mask and in all three color
        // sub-masks, so all three color LiveData are fetched again from the new theme and
        // re-observed. None of the viewModel branches run for this bit.
        this.mColorState = ColorState;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable GpsInfoViewModel ViewModel) {
        // Same pattern with bit 11 (0x800). That bit is in 0x19ee and in each of the seven text
        // sub-masks, so a new model re-reads and re-registers all seven text LiveData but no
        // color.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a LiveData registered in slot localFieldId changes. Each case casts to the
        // type executeBindings registered in that slot and sets bit n for slot n. A true result
        // lets the base binding schedule a rebind; an unknown slot returns false and nothing
        // follows.
        switch (localFieldId) {
            case 0 :
                return onDataChanged0((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onDataChanged1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onDataChanged2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onDataChanged3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onDataChanged4((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onDataChanged5((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onDataChanged6((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onDataChanged7((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onDataChanged8((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onDataChanged9((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged0(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelInfoLabelColor, int fieldId) {
        // Slot 0, label color: only fieldId 0 counts as a change and sets bit 0. Any other fieldId
        // leaves the flags alone and returns false. The handlers below keep the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDataChanged1(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeading, int fieldId) {
        // Slot 1, heading: bit 0x2 wakes only the 0x1802 branch, so only headingValue gets new
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDataChanged2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSpeed, int fieldId) {
        // Slot 2, speed: bit 0x4 feeds the 0x1804 branch and speedValue.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDataChanged3(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAltitude, int fieldId) {
        // Slot 3, altitude: bit 0x8 feeds the 0x1808 branch and altitudeValue.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onDataChanged4(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelInfoValueColor, int fieldId) {
        // Slot 4, value color: bit 0x10 passes both 0x1611 and 0x1410, recoloring all seven value
        // TextViews at once.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onDataChanged5(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatus, int fieldId) {
        // Slot 5, status: bit 0x20 drives the text of statusValue through the 0x1820 branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onDataChanged6(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBearing, int fieldId) {
        // Slot 6, bearing: bit 0x40 feeds the 0x1840 branch and bearingValue.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onDataChanged7(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSatelliteCount, int fieldId) {
        // Slot 7, satellite count: bit 0x80 feeds the 0x1880 branch and satelliteCountValue.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onDataChanged8(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccuracy, int fieldId) {
        // Slot 8, accuracy: bit 0x100 feeds the 0x1900 branch and accuracyValue.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onDataChanged9(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelInfoTitleColor, int fieldId) {
        // Slot 9, title color: bit 0x200 feeds the 0x1600 branch, which repaints the six divider
        // backgrounds.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A change that lands during this pass then
        // sets a fresh bit and gets its own later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each bound object is read once into a local, so the whole pass works on one snapshot
        // even if a setter runs meanwhile.
        ThemeManager colorState = mColorState;
        GpsInfoViewModel viewModel = mViewModel;
        // Colors start at 0 and are left unused when their group is not dirty, because the write
        // phase tests the same masks.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelInfoLabelColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelInfoTitleColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelInfoValueColor = 0;
        // LiveData locals stay null when colorState or viewModel is null, and the registration
        // calls then pass null for that slot.
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelInfoLabelColor = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelInfoValueColor = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelInfoTitleColor = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHeading = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSpeed = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAltitude = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStatus = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBearing = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSatelliteCount = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAccuracy = null;
        java.lang.String viewModelHeadingGetValue = null;
        java.lang.String viewModelSpeedGetValue = null;
        java.lang.String viewModelAltitudeGetValue = null;
        java.lang.String viewModelStatusGetValue = null;
        java.lang.String viewModelBearingGetValue = null;
        java.lang.String viewModelSatelliteCountGetValue = null;
        java.lang.String viewModelAccuracyGetValue = null;

        // 0x1611 is bits 0, 4, 9, 10 and 12: any color field, the theme object, or a full rebind.
        if ((dirtyFlags & 0x1611L) != 0) {
            // 0x1401 is bits 0, 10 and 12. safeUnbox turns a null Integer into 0, so with no theme
            // or no value yet the color is 0, which as an ARGB int is fully transparent.
            if ((dirtyFlags & 0x1401L) != 0) {
                // read colorState.getInfoLabelColor()
                if (colorState != null) {
                    viewModelInfoLabelColor = colorState.getInfoLabelColor();
                }
                // Registers slot 0 on the current LiveData and drops whatever that slot observed
                // before; with null, the slot observes nothing. Without this step, LiveData from a
                // newly set theme would never report changes.
                updateLiveDataRegistration(0, viewModelInfoLabelColor);

                // read colorState.getInfoLabelColor().getValue()
                androidxDatabindingViewDataBindingSafeUnboxViewModelInfoLabelColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInfoLabelColor != null ? viewModelInfoLabelColor.getValue() : null);
            }
            if ((dirtyFlags & 0x1410L) != 0) {
                // read colorState.getInfoValueColor()
                if (colorState != null) {
                    viewModelInfoValueColor = colorState.getInfoValueColor();
                }
                // Slot 4 follows the same rule; its value colors all seven value TextViews below.
                updateLiveDataRegistration(4, viewModelInfoValueColor);

                // read colorState.getInfoValueColor().getValue()
                androidxDatabindingViewDataBindingSafeUnboxViewModelInfoValueColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInfoValueColor != null ? viewModelInfoValueColor.getValue() : null);
            }
            // 0x1600 is bits 9, 10 and 12. Bit 9 matters only here, since neither other color
            // sub-mask holds it.
            if ((dirtyFlags & 0x1600L) != 0) {
                // read colorState.getInfoTitleColor()
                if (colorState != null) {
                    viewModelInfoTitleColor = colorState.getInfoTitleColor();
                }
                updateLiveDataRegistration(9, viewModelInfoTitleColor);

                // read colorState.getInfoTitleColor().getValue()
                androidxDatabindingViewDataBindingSafeUnboxViewModelInfoTitleColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInfoTitleColor != null ? viewModelInfoTitleColor.getValue() : null);
            }
        }
        // 0x19ee joins bits 1–3, 5–8, 11 and 12: any text field, the model object, or a full
        // rebind.
        if ((dirtyFlags & 0x19eeL) != 0) {
            // Each text sub-mask is the field bit | 0x800 | 0x1000; for heading that gives 0x1802.
            if ((dirtyFlags & 0x1802L) != 0) {
                // read viewModel.getHeading()
                if (viewModel != null) {
                    viewModelHeading = viewModel.getHeading();
                }
                // Same registration rule as the color slots. A text value stays null when the
                // model, its LiveData or the current value is null, and that null is what setText
                // receives.
                updateLiveDataRegistration(1, viewModelHeading);

                // read viewModel.getHeading().getValue()
                viewModelHeadingGetValue = viewModelHeading != null ? viewModelHeading.getValue() : null;
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                // read viewModel.getSpeed()
                if (viewModel != null) {
                    viewModelSpeed = viewModel.getSpeed();
                }
                updateLiveDataRegistration(2, viewModelSpeed);

                // read viewModel.getSpeed().getValue()
                viewModelSpeedGetValue = viewModelSpeed != null ? viewModelSpeed.getValue() : null;
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                // read viewModel.getAltitude()
                if (viewModel != null) {
                    viewModelAltitude = viewModel.getAltitude();
                }
                updateLiveDataRegistration(3, viewModelAltitude);

                // read viewModel.getAltitude().getValue()
                viewModelAltitudeGetValue = viewModelAltitude != null ? viewModelAltitude.getValue() : null;
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                // read viewModel.getStatus()
                if (viewModel != null) {
                    viewModelStatus = viewModel.getStatus();
                }
                updateLiveDataRegistration(5, viewModelStatus);

                // read viewModel.getStatus().getValue()
                viewModelStatusGetValue = viewModelStatus != null ? viewModelStatus.getValue() : null;
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                // read viewModel.getBearing()
                if (viewModel != null) {
                    viewModelBearing = viewModel.getBearing();
                }
                updateLiveDataRegistration(6, viewModelBearing);

                // read viewModel.getBearing().getValue()
                viewModelBearingGetValue = viewModelBearing != null ? viewModelBearing.getValue() : null;
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                // read viewModel.getSatelliteCount()
                if (viewModel != null) {
                    viewModelSatelliteCount = viewModel.getSatelliteCount();
                }
                updateLiveDataRegistration(7, viewModelSatelliteCount);

                // read viewModel.getSatelliteCount().getValue()
                viewModelSatelliteCountGetValue = viewModelSatelliteCount != null ? viewModelSatelliteCount.getValue() : null;
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                // read viewModel.getAccuracy()
                if (viewModel != null) {
                    viewModelAccuracy = viewModel.getAccuracy();
                }
                updateLiveDataRegistration(8, viewModelAccuracy);

                // read viewModel.getAccuracy().getValue()
                viewModelAccuracyGetValue = viewModelAccuracy != null ? viewModelAccuracy.getValue() : null;
            }
        }

        // Write phase: each test repeats its read-phase mask, so a view is written only in a pass
        // that also computed its value.
        if ((dirtyFlags & 0x1820L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusValue, viewModelStatusGetValue);
        }
        // One color serves seven views, so changing infoValueColor restyles every value TextView,
        // statusValue included.
        if ((dirtyFlags & 0x1410L) != 0) {
            this.statusValue.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelInfoValueColor);
            this.speedValue.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelInfoValueColor);
            this.bearingValue.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelInfoValueColor);
            this.altitudeValue.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelInfoValueColor);
            this.accuracyValue.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelInfoValueColor);
            this.headingValue.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelInfoValueColor);
            this.satelliteCountValue.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelInfoValueColor);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedValue, viewModelSpeedGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bearingValue, viewModelBearingGetValue);
        }
        if ((dirtyFlags & 0x1600L) != 0) {
            // Dividers take the title color as a background drawable built from the color int;
            // with no theme, that color is 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider1, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxViewModelInfoTitleColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider2, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxViewModelInfoTitleColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider3, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxViewModelInfoTitleColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider4, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxViewModelInfoTitleColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider5, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxViewModelInfoTitleColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider6, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxViewModelInfoTitleColor));
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.altitudeValue, viewModelAltitudeGetValue);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            // Only these four labels receive the label color.
            this.altitudeLabel.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelInfoLabelColor);
            this.accuracyLabel.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelInfoLabelColor);
            this.speedLabel.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelInfoLabelColor);
            this.headingLabel.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelInfoLabelColor);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accuracyValue, viewModelAccuracyGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingValue, viewModelHeadingGetValue);
        }
        // Last text write; any order works because each view gets at most one write per pass.
        if ((dirtyFlags & 0x1880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.satelliteCountValue, viewModelSatelliteCountGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorState.infoLabelColor
        flag 1 (0x2L): viewModel.heading
        flag 2 (0x4L): viewModel.speed
        flag 3 (0x8L): viewModel.altitude
        flag 4 (0x10L): colorState.infoValueColor
        flag 5 (0x20L): viewModel.status
        flag 6 (0x40L): viewModel.bearing
        flag 7 (0x80L): viewModel.satelliteCount
        flag 8 (0x100L): viewModel.accuracy
        flag 9 (0x200L): colorState.infoTitleColor
        flag 10 (0x400L): colorState
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
