/*
 * Keeps the compass screen's views in step with four bound objects: a CompassHandler, an
 * AllToolsViewModel, a ThemeManager and a CompassFragmentViewModel, each exposing LiveData of
 * strings, color ints, icon ints or a drawable. Setting a variable, or a change in any observed
 * LiveData, ORs one bit into the shared mDirtyFlags word and asks for a rebind. executeBindings
 * later takes and clears that word, re-reads only the LiveData whose bits are set, and writes the
 * values into text, text colors, backgrounds and compound drawables. Bits 0 to 28 belong to
 * observer slots, bits 29 to 32 to the four variables and bit 33 to a full invalidation, and every
 * later read or write of the word happens under the instance lock. An included calibration layout
 * binding travels with this one: it is invalidated, given the lifecycle owner and executed in the
 * same pass.
 */
package com.brinorix.supercompass.databinding;

import android.view.View;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.alrelio.brinorix.baseutil.DrawableUtils;
import com.brinorix.supercompass.fragment.CompassFragmentViewModel;

import app.compass.state.AllToolsViewModel;
import app.compass.state.CompassHandler;
import app.compass.state.ThemeManager;

/**
 * Instances come from the public constructor, which resolves the view tree once; after that, every
 * view update goes through the dirty-flag word and executeBindings, never through direct writes
 * from the setters.
 */
public class FragmentCompassBindingImpl extends FragmentCompassBinding  {

    /**
     * Describes the one included layout: the view in binding slot 1 hosts calibration_layout, and
     * its binding object lands in slot 29 of the bindings array, the only CalibrationLayoutBinding
     * handed to the superclass constructor.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that have an id but no bound expression to their slots in the
     * bindings array, so mapBindings can place them without a binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 49 is the total slot count, indexes 0 to 48, and must equal the count later passed to
        // mapBindings; slots 0 to 28 are tagged bound views, 29 is the include and 30 to 48 come
        // from sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(49);
        // The three parallel arrays say: under parent slot 1, the layout named calibration_layout
        // goes into slot 29, inflated from the calibration_layout resource.
        sIncludes.setIncludes(1, 
            new String[] {"calibration_layout"},
            new int[] {29},
            new int[] {com.brinorix.supercompass.R.layout.calibration_layout});
        // Each entry pairs an id with a fixed slot from 30 up to 48; the private constructor
        // relies on these exact slot numbers when it casts, for example slot 36 for arraw_down and
        // slot 46 for info_viewpager.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 30 for ll_compassmain and slot 31 for parent_compass are both passed on to the
        // superclass, even though no binding expression writes to them.
        sViewsWithIds.put(com.brinorix.supercompass.R.id.ll_compassmain, 30);
        sViewsWithIds.put(com.brinorix.supercompass.R.id.parent_compass, 31);
        sViewsWithIds.put(com.brinorix.supercompass.R.id.clickImage, 32);
        sViewsWithIds.put(com.brinorix.supercompass.R.id.rl_crossline, 33);
        sViewsWithIds.put(com.brinorix.supercompass.R.id.line_w, 34);
        sViewsWithIds.put(com.brinorix.supercompass.R.id.line_h, 35);
        sViewsWithIds.put(com.brinorix.supercompass.R.id.arraw_down, 36);
        sViewsWithIds.put(com.brinorix.supercompass.R.id.compatweatherArea, 37);
        sViewsWithIds.put(com.brinorix.supercompass.R.id.compatweatherIcon, 38);
        sViewsWithIds.put(com.brinorix.supercompass.R.id.compatweatherInfo, 39);
        sViewsWithIds.put(com.brinorix.supercompass.R.id.azimuth_layout, 40);
        sViewsWithIds.put(com.brinorix.supercompass.R.id.below_relativelayout, 41);
        sViewsWithIds.put(com.brinorix.supercompass.R.id.tv_startRealTimeLoc, 42);
        sViewsWithIds.put(com.brinorix.supercompass.R.id.ll_below_info, 43);
        sViewsWithIds.put(com.brinorix.supercompass.R.id.info_layout, 44);
        sViewsWithIds.put(com.brinorix.supercompass.R.id.info_pageindicator, 45);
        sViewsWithIds.put(com.brinorix.supercompass.R.id.info_viewpager, 46);
        sViewsWithIds.put(com.brinorix.supercompass.R.id.rl_below_info, 47);
        sViewsWithIds.put(com.brinorix.supercompass.R.id.ic_address, 48);
    }
    // dirty flag bits: one per observed LiveData, variable and the included layout
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The bound views at slots 17, 20, 21, 23, 24, 25, 27 and 28 have no superclass field, so they
     * are held here. The LinearLayoutCompat ones receive the shared background drawable, and the
     * AppCompatTextView ones receive CompassHandler text and the info text color in
     * executeBindings.
     */
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView17;
    private final androidx.appcompat.widget.AppCompatTextView mboundView20;
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView21;
    private final androidx.appcompat.widget.AppCompatTextView mboundView23;
    private final androidx.appcompat.widget.AppCompatTextView mboundView24;
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView25;
    private final androidx.appcompat.widget.AppCompatTextView mboundView27;
    private final androidx.appcompat.widget.AppCompatTextView mboundView28;

    /**
     * mapBindings walks the root view once and fills a 49-slot array with the tagged views, the
     * id-mapped views and the included binding, which the private constructor then casts and
     * distributes.
     */
    public FragmentCompassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array is built before delegation because the private constructor needs every slot
        // filled when it calls the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * The order of steps matters. The superclass first gets the observer count and the typed
     * views. Only then are the remaining fields assigned, the binding tags cleared, the root
     * tagged and the first full rebind requested.
     */
    private FragmentCompassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 29 is the number of local observer slots, ids 0 to 28, that updateLiveDataRegistration
        // and onFieldChange use. Each cast must match the real view class in that slot of the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 29
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.view.View) bindings[36]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.brinorix.supercompass.databinding.CalibrationLayoutBinding) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (com.brinorix.supercompass.views.CompatWeatherProgramView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            , (androidx.viewpager2.widget.ViewPager2) bindings[46]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[34]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.brinorix.supercompass.views.SizeNotiRelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.TextView) bindings[42]
            );
        // Clearing each bound view's tag removes the binding marker that mapBindings used to find
        // it, so the view tag is free for other uses once the views are resolved.
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        this.degreeText.setTag(null);
        this.azimuthText.setTag(null);
        this.trueNorthText.setTag(null);
        this.calibrateButton.setTag(null);
        this.calibrationContainer.setTag(null);
        // Registers the included calibration binding as a child of this one, so it is treated as
        // part of this binding's hierarchy.
        setContainedBinding(this.calibrationBinding);
        this.valueText.setTag(null);
        this.settingsButton.setTag(null);
        this.statusText.setTag(null);
        this.latitudeText.setTag(null);
        this.longitudeText.setTag(null);
        // Slot 0 is the root RelativeLayout; it is tagged like the others but no expression in
        // executeBindings writes to it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView20 = (androidx.appcompat.widget.AppCompatTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (androidx.appcompat.widget.AppCompatTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (androidx.appcompat.widget.AppCompatTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (androidx.appcompat.widget.AppCompatTextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (androidx.appcompat.widget.AppCompatTextView) bindings[28];
        this.mboundView28.setTag(null);
        this.accuracyText.setTag(null);
        this.notiLayout.setTag(null);
        this.timeText.setTag(null);
        this.labelText.setTag(null);
        this.magneticText.setTag(null);
        this.unitText.setTag(null);
        this.pagerTitleText.setTag(null);
        this.suffixText.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup by the root view
        // returns this object.
        setRootTag(root);
        // This first invalidateAll replaces the initial -1L with the full-rebind bit and schedules
        // the first pass. That pass fills every bound view even with all four variables still
        // null: text views get null text, colors get 0 and the shared background gets null.
        invalidateAll();
    }

    /**
     * Marks this binding and its included layout for a complete rebind and schedules one pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because bit 33 (0x200000000) is in
                // every mask that executeBindings tests, so any other bit set at the same time
                // would change nothing; the first group mask, 0x22885008d, already contains it.
                mDirtyFlags = 0x200000000L;
        }
        // The included binding keeps its own flags, so it must be invalidated on its own; the
        // single requestRebind after it covers both, since executeBindings ends by executing the
        // included binding.
        calibrationBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while any own flag is set or the included calibration binding has
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is asked only after the lock is released, so this object's lock is
        // never held while calling into the child binding.
        if (calibrationBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter: 2 is the CompassHandler, 3 the
     * AllToolsViewModel, 5 the ThemeManager and 7 the CompassFragmentViewModel. A wrongly typed
     * object throws ClassCastException at the cast, while null passes any cast and clears that
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids here must match the ones each setter passes to notifyPropertyChanged, for
        // example 2 for the CompassHandler.
        if (2 == variableId) {
            setCompassHandler((CompassHandler) variable);
        }
        else if (3 == variableId) {
            setColorViewModel((AllToolsViewModel) variable);
        }
        else if (5 == variableId) {
            setWeatherModel((ThemeManager) variable);
        }
        else if (7 == variableId) {
            setCompassViewModel((CompassFragmentViewModel) variable);
        }
        else {
            // Any other id sets nothing and is reported as false, so generic code that sets
            // variables by id can tell that this layout does not use that id.
            variableSet = false;
        }
            // True means one of the four setters ran, including when the passed object was null.
            return variableSet;
    }

    /**
     * Each of the four setters follows the same sequence: store the reference, OR the variable's
     * bit under the lock, announce the property id, then request a rebind. For this one the bit is
     * 29 (0x20000000), which is part of all eight CompassHandler read masks, so a new handler
     * makes the next pass re-read and re-register all eight of its LiveData.
     */
    @Override
    public void setCompassHandler(CompassHandler compassHandler) {
        this.mCompassHandler = compassHandler;
        synchronized(this) {
            // The bit must be set before requestRebind, otherwise the scheduled pass could run
            // with a word that does not yet name this variable.
            mDirtyFlags |= 0x20000000L;
        }
        // Uses the same id that setVariable maps, 2, so listeners on this binding learn which
        // variable changed.
        notifyPropertyChanged(2);
        // Scheduling is coalesced by the superclass, so setting several variables in a row still
        // leads to one pass that sees all their bits together.
        super.requestRebind();
    }
    /**
     * Bit 30 (0x40000000) belongs to the three AllToolsViewModel reads: title text color, info
     * text color and background drawable.
     */
    @Override
    public void setColorViewModel(AllToolsViewModel colorViewModel) {
        this.mColorViewModel = colorViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 31 (0x80000000) is tested by all ten ThemeManager reads, for example mask 0x280000010
     * for the magnetic color.
     */
    @Override
    public void setWeatherModel(ThemeManager weatherModel) {
        this.mWeatherModel = weatherModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 32 (0x100000000) only fits in a long. It drives the seven CompassFragmentViewModel
     * reads, whose masks all begin with 0x3 because they combine bit 32 with the full-rebind bit
     * 33.
     */
    @Override
    public void setCompassViewModel(CompassFragmentViewModel compassViewModel) {
        this.mCompassViewModel = compassViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * The owner is passed on so that the included layout's LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The superclass call comes first, so this binding's own observers are set up before the
        // child's.
        calibrationBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object reports a change. localFieldId is the slot given to
     * updateLiveDataRegistration, so each case number must match that slot; for example, slot 0 is
     * registered for getPressureUnit and handled by case 0. A true result means a flag was set and
     * a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each cast matches the LiveData type registered in that slot: String for text, Integer
        // for colors and icons, and Drawable for slot 24.
        switch (localFieldId) {
            case 0 :
                return onChangeCompassHandlerDegreeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCompassViewModelCompassReading((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCompassHandlerFifthInfoText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCompassHandlerDegree((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeWeatherModelMagneticColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeWeatherModelTrueNorthColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeWeatherModelAccuracyIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeCompassHandlerFourthInfoText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeWeatherModelTrueNorthIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeWeatherModelLabelIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeWeatherModelSettingButtonBackgroundColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeCompassViewModelHoldHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeCompassViewModelTrueNorth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeCompassViewModelDirection((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeCompassViewModelDeclination((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeCalibration((com.brinorix.supercompass.databinding.CalibrationLayoutBinding) object, fieldId);
            case 16 :
                return onChangeCompassHandlerTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeCompassViewModelPointerHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeCompassHandlerFirstInfoText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeWeatherModelCalibrationBackgroundColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 20 :
                return onChangeColorViewModelTitleTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 21 :
                return onChangeCompassViewModelAzimuthText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeColorViewModelInfoTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 23 :
                return onChangeCompassHandlerSecondInfoText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeColorViewModelBackgroundDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 25 :
                return onChangeWeatherModelLatitudeColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 26 :
                return onChangeWeatherModelTitleIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 27 :
                return onChangeCompassHandlerPagerTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 28 :
                return onChangeWeatherModelTimeColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // A slot outside 0 to 28 marks nothing and returns false.
        return false;
    }
    /**
     * Each handler below sets the bit 1 shifted left by its slot, here 0x1 for slot 0, and only
     * when fieldId is 0, the id LiveData uses for a whole-value change. Any other field id returns
     * false and leaves the word unchanged.
     */
    private boolean onChangeCompassHandlerDegreeText(androidx.lifecycle.MutableLiveData<java.lang.String> CompassHandlerDegreeText, int fieldId) {
        // Setting an already-set bit is harmless, so several emissions before the next pass still
        // cause one read of the latest value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 0x2. That bit is tested only by mask 0x300000002, which reads
     * getCompassReading and puts the result into magneticText.
     */
    private boolean onChangeCompassViewModelCompassReading(androidx.lifecycle.MutableLiveData<java.lang.String> CompassViewModelCompassReading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompassHandlerFifthInfoText(androidx.lifecycle.MutableLiveData<java.lang.String> CompassHandlerFifthInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 maps to bit 0x8. It is set by the getDistanceValue LiveData and ends up as the text
     * of degreeText.
     */
    private boolean onChangeCompassHandlerDegree(androidx.lifecycle.MutableLiveData<java.lang.String> CompassHandlerDegree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 0x10. It carries the magnetic color, which is applied to five text views
     * at once.
     */
    private boolean onChangeWeatherModelMagneticColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> WeatherModelMagneticColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeatherModelTrueNorthColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> WeatherModelTrueNorthColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeatherModelAccuracyIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> WeatherModelAccuracyIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompassHandlerFourthInfoText(androidx.lifecycle.MutableLiveData<java.lang.String> CompassHandlerFourthInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeatherModelTrueNorthIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> WeatherModelTrueNorthIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeatherModelLabelIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> WeatherModelLabelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 maps to bit 0x400. One settings-button color change repaints the backgrounds of both
     * calibrateButton and settingsButton.
     */
    private boolean onChangeWeatherModelSettingButtonBackgroundColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> WeatherModelSettingButtonBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompassViewModelHoldHint(androidx.lifecycle.MutableLiveData<java.lang.String> CompassViewModelHoldHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompassViewModelTrueNorth(androidx.lifecycle.MutableLiveData<java.lang.String> CompassViewModelTrueNorth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompassViewModelDirection(androidx.lifecycle.MutableLiveData<java.lang.String> CompassViewModelDirection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompassViewModelDeclination(androidx.lifecycle.MutableLiveData<java.lang.String> CompassViewModelDeclination, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 maps to bit 0x8000 and is reserved for the included calibration binding itself
     * rather than for a LiveData.
     */
    private boolean onChangeCalibration(com.brinorix.supercompass.databinding.CalibrationLayoutBinding Calibration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompassHandlerTitle(androidx.lifecycle.MutableLiveData<java.lang.String> CompassHandlerTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompassViewModelPointerHint(androidx.lifecycle.MutableLiveData<java.lang.String> CompassViewModelPointerHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompassHandlerFirstInfoText(androidx.lifecycle.MutableLiveData<java.lang.String> CompassHandlerFirstInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 maps to bit 0x80000 and feeds the background color of calibrationContainer.
     */
    private boolean onChangeWeatherModelCalibrationBackgroundColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> WeatherModelCalibrationBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 maps to bit 0x100000. It is the title text color used by hintText, unitText and
     * suffixText.
     */
    private boolean onChangeColorViewModelTitleTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ColorViewModelTitleTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompassViewModelAzimuthText(androidx.lifecycle.MutableLiveData<java.lang.String> CompassViewModelAzimuthText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColorViewModelInfoTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ColorViewModelInfoTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompassHandlerSecondInfoText(androidx.lifecycle.MutableLiveData<java.lang.String> CompassHandlerSecondInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 maps to bit 0x1000000. It is the only Drawable source, shared by three container
     * backgrounds.
     */
    private boolean onChangeColorViewModelBackgroundDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ColorViewModelBackgroundDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeatherModelLatitudeColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> WeatherModelLatitudeColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeatherModelTitleIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> WeatherModelTitleIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompassHandlerPagerTitle(androidx.lifecycle.MutableLiveData<java.lang.String> CompassHandlerPagerTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28, the highest, maps to 0x10000000, directly below the CompassHandler bit 0x20000000,
     * so observer bits and variable bits never overlap.
     */
    private boolean onChangeWeatherModelTimeColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> WeatherModelTimeColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in four read groups, one per variable, and then a write phase. Each read block and each
     * write block is gated by the same mask, and the pass ends by executing the included binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets a fresh bit and leads to another pass, instead of being wiped out at the end
        // of this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals once, so every read in this pass uses the same four
        // objects.
        CompassHandler compassHandler = mCompassHandler;
        AllToolsViewModel colorViewModel = mColorViewModel;
        ThemeManager weatherModel = mWeatherModel;
        CompassFragmentViewModel compassViewModel = mCompassViewModel;
        // These defaults are what a view receives when its variable or LiveData is null: null for
        // strings and the drawable, 0 for ints. A default is written only when that view's own
        // mask matches.
        java.lang.String compassHandlerDegreeText = null;
        java.lang.String compassHandlerFifthInfoText = null;
        java.lang.String compassHandlerDegree = null;
        java.lang.String compassHandlerFourthInfoText = null;
        java.lang.String compassHandlerTitle = null;
        java.lang.String compassHandlerFirstInfoText = null;
        java.lang.String compassHandlerSecondInfoText = null;
        java.lang.String compassHandlerPagerTitle = null;
        // 0 is both the fallback color and the fallback icon int, so missing theme data turns into
        // color 0 or icon 0.
        int colorViewModelTitleTextColor = 0;
        int colorViewModelInfoTextColor = 0;
        android.graphics.drawable.Drawable colorViewModelBackgroundDrawable = null;
        int weatherModelMagneticColor = 0;
        int weatherModelTrueNorthColor = 0;
        int weatherModelAccuracyIcon = 0;
        int weatherModelTrueNorthIcon = 0;
        int weatherModelLabelIcon = 0;
        int weatherModelSettingButtonBackgroundColor = 0;
        int weatherModelCalibrationBackgroundColor = 0;
        int weatherModelLatitudeColor = 0;
        int weatherModelTitleIcon = 0;
        int weatherModelTimeColor = 0;
        java.lang.String compassViewModelCompassReading = null;
        java.lang.String compassViewModelHoldHint = null;
        java.lang.String compassViewModelTrueNorth = null;
        java.lang.String compassViewModelDirection = null;
        java.lang.String compassViewModelDeclination = null;
        java.lang.String compassViewModelPointerHint = null;
        java.lang.String compassViewModelAzimuthText = null;

        // The outer mask is the union of the eight CompassHandler masks: bits 0, 2, 3, 7, 16, 18,
        // 23 and 27, the variable bit 29 and the full-rebind bit 33. The whole group is skipped
        // when none of these bits is set.
        if ((dirtyFlags & 0x22885008dL) != 0) {

            // Worked trace: a new pressure-unit string sets 0x1 through slot 0. Both 0x1 &
            // 0x22885008d and 0x1 & 0x220000001 are nonzero, so only this block reads
            // getPressureUnit, and later only mboundView24 receives new text; every other
            // CompassHandler block sees zero and is skipped.
            if ((dirtyFlags & 0x220000001L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> compassHandlerDegreeTextLiveData = null;
                    // With a null CompassHandler the LiveData stays null, which drops the slot 0
                    // observer and leaves the text null.
                    if (compassHandler != null) {
                        // read CompassHandler.pressureUnit
                        compassHandlerDegreeTextLiveData = compassHandler.getPressureUnit();
                    }
                    // updateLiveDataRegistration points slot 0's observer at the given LiveData,
                    // or removes it for null. After a new CompassHandler is set, the old object's
                    // LiveData therefore no longer marks this binding dirty.
                    updateLiveDataRegistration(0, compassHandlerDegreeTextLiveData);
                    // getValue can still return null when nothing has been set yet; setText then
                    // receives null.
                    if (compassHandlerDegreeTextLiveData != null) {
                        compassHandlerDegreeText = compassHandlerDegreeTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x220000004L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> compassHandlerFifthInfoTextLiveData = null;
                    if (compassHandler != null) {
                        // read CompassHandler.magneticUnit
                        compassHandlerFifthInfoTextLiveData = compassHandler.getMagneticUnit();
                    }
                    // Slot 2 holds getMagneticUnit, and its string goes to mboundView28.
                    updateLiveDataRegistration(2, compassHandlerFifthInfoTextLiveData);
                    if (compassHandlerFifthInfoTextLiveData != null) {
                        compassHandlerFifthInfoText = compassHandlerFifthInfoTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x220000008L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> compassHandlerDegreeLiveData = null;
                    if (compassHandler != null) {
                        // read CompassHandler.distanceValue
                        compassHandlerDegreeLiveData = compassHandler.getDistanceValue();
                    }
                    // Slot 3 holds getDistanceValue; the local named compassHandlerDegree carries
                    // that string to degreeText.
                    updateLiveDataRegistration(3, compassHandlerDegreeLiveData);
                    if (compassHandlerDegreeLiveData != null) {
                        compassHandlerDegree = compassHandlerDegreeLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x220000080L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> compassHandlerFourthInfoTextLiveData = null;
                    if (compassHandler != null) {
                        // read CompassHandler.magneticValue
                        compassHandlerFourthInfoTextLiveData = compassHandler.getMagneticValue();
                    }
                    // Slot 7 holds getMagneticValue, whose string goes to mboundView27.
                    updateLiveDataRegistration(7, compassHandlerFourthInfoTextLiveData);
                    if (compassHandlerFourthInfoTextLiveData != null) {
                        compassHandlerFourthInfoText = compassHandlerFourthInfoTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x220010000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> compassHandlerTitleLiveData = null;
                    if (compassHandler != null) {
                        // read CompassHandler.cityText
                        compassHandlerTitleLiveData = compassHandler.getCityText();
                    }
                    // Slot 16 holds getCityText; the local compassHandlerTitle carries it to
                    // titleText.
                    updateLiveDataRegistration(16, compassHandlerTitleLiveData);
                    if (compassHandlerTitleLiveData != null) {
                        compassHandlerTitle = compassHandlerTitleLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x220040000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> compassHandlerFirstInfoTextLiveData = null;
                    if (compassHandler != null) {
                        // read CompassHandler.distanceUnit
                        compassHandlerFirstInfoTextLiveData = compassHandler.getDistanceUnit();
                    }
                    // Slot 18 holds getDistanceUnit, which goes to mboundView20.
                    updateLiveDataRegistration(18, compassHandlerFirstInfoTextLiveData);
                    if (compassHandlerFirstInfoTextLiveData != null) {
                        compassHandlerFirstInfoText = compassHandlerFirstInfoTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x220800000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> compassHandlerSecondInfoTextLiveData = null;
                    if (compassHandler != null) {
                        // read CompassHandler.addressText
                        compassHandlerSecondInfoTextLiveData = compassHandler.getAddressText();
                    }
                    // Slot 23 holds getAddressText, which goes to statusText.
                    updateLiveDataRegistration(23, compassHandlerSecondInfoTextLiveData);
                    if (compassHandlerSecondInfoTextLiveData != null) {
                        compassHandlerSecondInfoText = compassHandlerSecondInfoTextLiveData.getValue();
                    }
            }
            // Slot 27 holds getPressureValue, whose string goes to mboundView23, while the
            // pressure unit from slot 0 goes to mboundView24.
            if ((dirtyFlags & 0x228000000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> compassHandlerPagerTitleLiveData = null;
                    if (compassHandler != null) {
                        // read CompassHandler.pressureValue
                        compassHandlerPagerTitleLiveData = compassHandler.getPressureValue();
                    }
                    updateLiveDataRegistration(27, compassHandlerPagerTitleLiveData);
                    if (compassHandlerPagerTitleLiveData != null) {
                        compassHandlerPagerTitle = compassHandlerPagerTitleLiveData.getValue();
                    }
            }
        }
        // Union of the AllToolsViewModel masks: bits 20, 22 and 24, the variable bit 30 and bit
        // 33.
        if ((dirtyFlags & 0x241500000L) != 0) {

            // Mask 0x240100000 combines slot 20, bit 30 and bit 33. Example: setting a new
            // AllToolsViewModel sets only bit 30, which still matches here and in the two blocks
            // below.
            if ((dirtyFlags & 0x240100000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> colorViewModelTitleTextColorLiveData = null;
                    if (colorViewModel != null) {
                        // read ColorViewModel.titleTextColor
                        colorViewModelTitleTextColorLiveData = colorViewModel.getTitleTextColor();
                    }
                    updateLiveDataRegistration(20, colorViewModelTitleTextColorLiveData);
                    // safeUnbox turns a null Integer, whether from a null model, a null LiveData
                    // or an unset value, into 0 instead of throwing on unboxing.
                    colorViewModelTitleTextColor = androidx.databinding.ViewDataBinding.safeUnbox(colorViewModelTitleTextColorLiveData != null ? colorViewModelTitleTextColorLiveData.getValue() : null);
            }
            // Slot 22 holds the info text color that eight text views share.
            if ((dirtyFlags & 0x240400000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> colorViewModelInfoTextColorLiveData = null;
                    if (colorViewModel != null) {
                        // read ColorViewModel.infoTextColor
                        colorViewModelInfoTextColorLiveData = colorViewModel.getInfoTextColor();
                    }
                    updateLiveDataRegistration(22, colorViewModelInfoTextColorLiveData);
                    colorViewModelInfoTextColor = androidx.databinding.ViewDataBinding.safeUnbox(colorViewModelInfoTextColorLiveData != null ? colorViewModelInfoTextColorLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x241000000L) != 0) {
                    androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> colorViewModelBackgroundDrawableLiveData = null;
                    if (colorViewModel != null) {
                        // read ColorViewModel.backgroundDrawable
                        colorViewModelBackgroundDrawableLiveData = colorViewModel.getBackgroundDrawable();
                    }
                    // The drawable is used as is, so a null value reaches setBackground as null.
                    updateLiveDataRegistration(24, colorViewModelBackgroundDrawableLiveData);
                    if (colorViewModelBackgroundDrawableLiveData != null) {
                        colorViewModelBackgroundDrawable = colorViewModelBackgroundDrawableLiveData.getValue();
                    }
            }
        }
        // Union of the ten ThemeManager masks: bits 4, 5, 6, 8, 9, 10, 19, 25, 26 and 28, the
        // variable bit 31 and bit 33.
        if ((dirtyFlags & 0x296080770L) != 0) {

            if ((dirtyFlags & 0x280000010L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> weatherModelMagneticColorLiveData = null;
                    if (weatherModel != null) {
                        // read WeatherModel.magneticColor
                        weatherModelMagneticColorLiveData = weatherModel.getMagneticColor();
                    }
                    // Slot 4, the magnetic color, defaults to 0 through safeUnbox when absent.
                    updateLiveDataRegistration(4, weatherModelMagneticColorLiveData);
                    weatherModelMagneticColor = androidx.databinding.ViewDataBinding.safeUnbox(weatherModelMagneticColorLiveData != null ? weatherModelMagneticColorLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x280000020L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> weatherModelTrueNorthColorLiveData = null;
                    if (weatherModel != null) {
                        // read WeatherModel.trueNorthColor
                        weatherModelTrueNorthColorLiveData = weatherModel.getTrueNorthColor();
                    }
                    updateLiveDataRegistration(5, weatherModelTrueNorthColorLiveData);
                    java.lang.Integer weatherModelTrueNorthColorValue = null;
                    if (weatherModelTrueNorthColorLiveData != null) {
                        weatherModelTrueNorthColorValue = weatherModelTrueNorthColorLiveData.getValue();
                    }
                    // This explicit null check has the same effect as safeUnbox: a missing
                    // true-north color becomes 0.
                    weatherModelTrueNorthColor = weatherModelTrueNorthColorValue != null ? weatherModelTrueNorthColorValue : 0;
            }
            if ((dirtyFlags & 0x280000040L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> weatherModelAccuracyIconLiveData = null;
                    if (weatherModel != null) {
                        // read WeatherModel.accuracyIcon
                        weatherModelAccuracyIconLiveData = weatherModel.getAccuracyIcon();
                    }
                    // Slot 6 holds an icon int for accuracyText, which is 0 when absent.
                    updateLiveDataRegistration(6, weatherModelAccuracyIconLiveData);
                    weatherModelAccuracyIcon = androidx.databinding.ViewDataBinding.safeUnbox(weatherModelAccuracyIconLiveData != null ? weatherModelAccuracyIconLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x280000100L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> weatherModelTrueNorthIconLiveData = null;
                    if (weatherModel != null) {
                        // read WeatherModel.trueNorthIcon
                        weatherModelTrueNorthIconLiveData = weatherModel.getTrueNorthIcon();
                    }
                    updateLiveDataRegistration(8, weatherModelTrueNorthIconLiveData);
                    weatherModelTrueNorthIcon = androidx.databinding.ViewDataBinding.safeUnbox(weatherModelTrueNorthIconLiveData != null ? weatherModelTrueNorthIconLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x280000200L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> weatherModelLabelIconLiveData = null;
                    if (weatherModel != null) {
                        // read WeatherModel.labelIcon
                        weatherModelLabelIconLiveData = weatherModel.getLabelIcon();
                    }
                    updateLiveDataRegistration(9, weatherModelLabelIconLiveData);
                    weatherModelLabelIcon = androidx.databinding.ViewDataBinding.safeUnbox(weatherModelLabelIconLiveData != null ? weatherModelLabelIconLiveData.getValue() : null);
            }
            // The settings-button color serves two views below. When it is 0, both buttons get a
            // ColorDrawable of color 0, which is fully transparent.
            if ((dirtyFlags & 0x280000400L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> weatherModelSettingButtonBackgroundColorLiveData = null;
                    if (weatherModel != null) {
                        // read WeatherModel.settingButtonBackgroundColor
                        weatherModelSettingButtonBackgroundColorLiveData = weatherModel.getSettingButtonBackgroundColor();
                    }
                    updateLiveDataRegistration(10, weatherModelSettingButtonBackgroundColorLiveData);
                    java.lang.Integer weatherModelSettingButtonBackgroundColorValue = null;
                    if (weatherModelSettingButtonBackgroundColorLiveData != null) {
                        weatherModelSettingButtonBackgroundColorValue = weatherModelSettingButtonBackgroundColorLiveData.getValue();
                    }
                    weatherModelSettingButtonBackgroundColor = weatherModelSettingButtonBackgroundColorValue != null ? weatherModelSettingButtonBackgroundColorValue : 0;
            }
            // Slot 19 supplies the calibrationContainer background, wrapped into a drawable by
            // convertColorToDrawable.
            if ((dirtyFlags & 0x280080000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> weatherModelCalibrationBackgroundColorLiveData = null;
                    if (weatherModel != null) {
                        // read WeatherModel.calibrationBackgroundColor
                        weatherModelCalibrationBackgroundColorLiveData = weatherModel.getCalibrationBackgroundColor();
                    }
                    updateLiveDataRegistration(19, weatherModelCalibrationBackgroundColorLiveData);
                    java.lang.Integer weatherModelCalibrationBackgroundColorValue = null;
                    if (weatherModelCalibrationBackgroundColorLiveData != null) {
                        weatherModelCalibrationBackgroundColorValue = weatherModelCalibrationBackgroundColorLiveData.getValue();
                    }
                    weatherModelCalibrationBackgroundColor = weatherModelCalibrationBackgroundColorValue != null ? weatherModelCalibrationBackgroundColorValue : 0;
            }
            if ((dirtyFlags & 0x282000000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> weatherModelLatitudeColorLiveData = null;
                    if (weatherModel != null) {
                        // read WeatherModel.latitudeColor
                        weatherModelLatitudeColorLiveData = weatherModel.getLatitudeColor();
                    }
                    // Slot 25, the latitude color, colors azimuthText and valueText.
                    updateLiveDataRegistration(25, weatherModelLatitudeColorLiveData);
                    java.lang.Integer weatherModelLatitudeColorValue = null;
                    if (weatherModelLatitudeColorLiveData != null) {
                        weatherModelLatitudeColorValue = weatherModelLatitudeColorLiveData.getValue();
                    }
                    weatherModelLatitudeColor = weatherModelLatitudeColorValue != null ? weatherModelLatitudeColorValue : 0;
            }
            if ((dirtyFlags & 0x284000000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> weatherModelTitleIconLiveData = null;
                    if (weatherModel != null) {
                        // read WeatherModel.titleIcon
                        weatherModelTitleIconLiveData = weatherModel.getTitleIcon();
                    }
                    // Slot 26 holds the icon int given to latitudeText through DrawableUtils.
                    updateLiveDataRegistration(26, weatherModelTitleIconLiveData);
                    weatherModelTitleIcon = androidx.databinding.ViewDataBinding.safeUnbox(weatherModelTitleIconLiveData != null ? weatherModelTitleIconLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x290000000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> weatherModelTimeColorLiveData = null;
                    if (weatherModel != null) {
                        // read WeatherModel.timeColor
                        weatherModelTimeColorLiveData = weatherModel.getTimeColor();
                    }
                    // Slot 28, the time color, is used only for trueNorthText.
                    updateLiveDataRegistration(28, weatherModelTimeColorLiveData);
                    java.lang.Integer weatherModelTimeColorValue = null;
                    if (weatherModelTimeColorLiveData != null) {
                        weatherModelTimeColorValue = weatherModelTimeColorLiveData.getValue();
                    }
                    weatherModelTimeColor = weatherModelTimeColorValue != null ? weatherModelTimeColorValue : 0;
            }
        }
        // Union of the seven CompassFragmentViewModel masks: bits 1, 11, 12, 13, 14, 17 and 21,
        // with bits 32 and 33 giving the leading 0x3.
        if ((dirtyFlags & 0x300227802L) != 0) {

            // Slot 1 holds getCompassReading, whose string becomes magneticText's text.
            if ((dirtyFlags & 0x300000002L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> compassViewModelCompassReadingLiveData = null;
                    if (compassViewModel != null) {
                        // read CompassViewModel.compassReading
                        compassViewModelCompassReadingLiveData = compassViewModel.getCompassReading();
                    }
                    updateLiveDataRegistration(1, compassViewModelCompassReadingLiveData);
                    if (compassViewModelCompassReadingLiveData != null) {
                        compassViewModelCompassReading = compassViewModelCompassReadingLiveData.getValue();
                    }
            }
            // Slot 11 holds getHoldHint, which becomes settingsButton's text.
            if ((dirtyFlags & 0x300000800L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> compassViewModelHoldHintLiveData = null;
                    if (compassViewModel != null) {
                        // read CompassViewModel.holdHint
                        compassViewModelHoldHintLiveData = compassViewModel.getHoldHint();
                    }
                    updateLiveDataRegistration(11, compassViewModelHoldHintLiveData);
                    if (compassViewModelHoldHintLiveData != null) {
                        compassViewModelHoldHint = compassViewModelHoldHintLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x300001000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> compassViewModelTrueNorthLiveData = null;
                    if (compassViewModel != null) {
                        // read CompassViewModel.trueNorthLabel
                        compassViewModelTrueNorthLiveData = compassViewModel.getTrueNorthLabel();
                    }
                    updateLiveDataRegistration(12, compassViewModelTrueNorthLiveData);
                    if (compassViewModelTrueNorthLiveData != null) {
                        compassViewModelTrueNorth = compassViewModelTrueNorthLiveData.getValue();
                    }
            }
            // Slot 13 holds getDirectionText, which goes to valueText.
            if ((dirtyFlags & 0x300002000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> compassViewModelDirectionLiveData = null;
                    if (compassViewModel != null) {
                        // read CompassViewModel.directionText
                        compassViewModelDirectionLiveData = compassViewModel.getDirectionText();
                    }
                    updateLiveDataRegistration(13, compassViewModelDirectionLiveData);
                    if (compassViewModelDirectionLiveData != null) {
                        compassViewModelDirection = compassViewModelDirectionLiveData.getValue();
                    }
            }
            // Slot 14 holds getDeclination, which goes to timeText.
            if ((dirtyFlags & 0x300004000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> compassViewModelDeclinationLiveData = null;
                    if (compassViewModel != null) {
                        // read CompassViewModel.declination
                        compassViewModelDeclinationLiveData = compassViewModel.getDeclination();
                    }
                    updateLiveDataRegistration(14, compassViewModelDeclinationLiveData);
                    if (compassViewModelDeclinationLiveData != null) {
                        compassViewModelDeclination = compassViewModelDeclinationLiveData.getValue();
                    }
            }
            // Slot 17 holds getPointerHint, which goes to pagerTitleText.
            if ((dirtyFlags & 0x300020000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> compassViewModelPointerHintLiveData = null;
                    if (compassViewModel != null) {
                        // read CompassViewModel.pointerHint
                        compassViewModelPointerHintLiveData = compassViewModel.getPointerHint();
                    }
                    updateLiveDataRegistration(17, compassViewModelPointerHintLiveData);
                    if (compassViewModelPointerHintLiveData != null) {
                        compassViewModelPointerHint = compassViewModelPointerHintLiveData.getValue();
                    }
            }
            // Slot 21 holds getAzimuthText, which goes to azimuthText.
            if ((dirtyFlags & 0x300200000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> compassViewModelAzimuthTextLiveData = null;
                    if (compassViewModel != null) {
                        // read CompassViewModel.azimuthText
                        compassViewModelAzimuthTextLiveData = compassViewModel.getAzimuthText();
                    }
                    updateLiveDataRegistration(21, compassViewModelAzimuthTextLiveData);
                    // A null model or an unset value leaves azimuthText with null text on a
                    // matching pass.
                    if (compassViewModelAzimuthTextLiveData != null) {
                        compassViewModelAzimuthText = compassViewModelAzimuthTextLiveData.getValue();
                    }
            }
        }
        // From here on the views are written. Each write is guarded by the same mask used to read
        // its value, so a view is touched only when its source, its variable or the full-rebind
        // bit is set.
        if ((dirtyFlags & 0x220010000L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, compassHandlerTitle);
        }
        // One AllToolsViewModel info color is applied to eight text views at once: titleText,
        // degreeText, statusText and the five text views at slots 20, 23, 24, 27 and 28.
        if ((dirtyFlags & 0x240400000L) != 0) {
            this.titleText.setTextColor(colorViewModelInfoTextColor);
            this.degreeText.setTextColor(colorViewModelInfoTextColor);
            this.statusText.setTextColor(colorViewModelInfoTextColor);
            this.mboundView20.setTextColor(colorViewModelInfoTextColor);
            this.mboundView23.setTextColor(colorViewModelInfoTextColor);
            this.mboundView24.setTextColor(colorViewModelInfoTextColor);
            this.mboundView27.setTextColor(colorViewModelInfoTextColor);
            this.mboundView28.setTextColor(colorViewModelInfoTextColor);
        }
        // The title color goes to hintText, unitText and suffixText, and is 0 when absent.
        if ((dirtyFlags & 0x240100000L) != 0) {
            this.hintText.setTextColor(colorViewModelTitleTextColor);
            this.unitText.setTextColor(colorViewModelTitleTextColor);
            this.suffixText.setTextColor(colorViewModelTitleTextColor);
        }
        if ((dirtyFlags & 0x220000008L) != 0) {
            // degreeText shows the getDistanceValue string.
            TextViewBindingAdapter.setText(this.degreeText, compassHandlerDegree);
        }
        if ((dirtyFlags & 0x300200000L) != 0) {
            // The text comes from CompassFragmentViewModel, while the color in the next block
            // comes from ThemeManager; the two change independently.
            TextViewBindingAdapter.setText(this.azimuthText, compassViewModelAzimuthText);
        }
        // The latitude color is shared by azimuthText and valueText.
        if ((dirtyFlags & 0x282000000L) != 0) {
            this.azimuthText.setTextColor(weatherModelLatitudeColor);
            this.valueText.setTextColor(weatherModelLatitudeColor);
        }
        if ((dirtyFlags & 0x300001000L) != 0) {
            // trueNorthText shows getTrueNorthLabel and takes the time color below.
            TextViewBindingAdapter.setText(this.trueNorthText, compassViewModelTrueNorth);
        }
        if ((dirtyFlags & 0x290000000L) != 0) {
            this.trueNorthText.setTextColor(weatherModelTimeColor);
        }
        // Both buttons share one background built from the settings color. convertColorToDrawable
        // wraps the int in a ColorDrawable, so 0 gives a transparent background.
        if ((dirtyFlags & 0x280000400L) != 0) {
            ViewBindingAdapter.setBackground(this.calibrateButton, Converters.convertColorToDrawable(weatherModelSettingButtonBackgroundColor));
            ViewBindingAdapter.setBackground(this.settingsButton, Converters.convertColorToDrawable(weatherModelSettingButtonBackgroundColor));
        }
        if ((dirtyFlags & 0x280000020L) != 0) {
            // The true-north color is the text color of both buttons.
            this.calibrateButton.setTextColor(weatherModelTrueNorthColor);
            this.settingsButton.setTextColor(weatherModelTrueNorthColor);
        }
        if ((dirtyFlags & 0x280080000L) != 0) {
            // The calibration background color goes through the same int-to-ColorDrawable
            // conversion.
            ViewBindingAdapter.setBackground(this.calibrationContainer, Converters.convertColorToDrawable(weatherModelCalibrationBackgroundColor));
        }
        if ((dirtyFlags & 0x300002000L) != 0) {
            // valueText shows getDirectionText.
            TextViewBindingAdapter.setText(this.valueText, compassViewModelDirection);
        }
        // The hold hint string becomes settingsButton's text, while the button's background and
        // text color come from ThemeManager.
        if ((dirtyFlags & 0x300000800L) != 0) {
            TextViewBindingAdapter.setText(this.settingsButton, compassViewModelHoldHint);
        }
        // statusText shows the address string from getAddressText.
        if ((dirtyFlags & 0x220800000L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, compassHandlerSecondInfoText);
        }
        // Icon ints go to DrawableUtils.setTextViewDrawable; a missing icon reaches it as 0 after
        // safeUnbox.
        if ((dirtyFlags & 0x284000000L) != 0) {
            DrawableUtils.setTextViewDrawable(this.latitudeText, weatherModelTitleIcon);
        }
        if ((dirtyFlags & 0x280000010L) != 0) {
            this.latitudeText.setTextColor(weatherModelMagneticColor);
            // One magnetic color is applied to five text views: latitudeText, longitudeText,
            // accuracyText, labelText and magneticText.
            this.longitudeText.setTextColor(weatherModelMagneticColor);
            this.accuracyText.setTextColor(weatherModelMagneticColor);
            this.labelText.setTextColor(weatherModelMagneticColor);
            this.magneticText.setTextColor(weatherModelMagneticColor);
        }
        if ((dirtyFlags & 0x280000100L) != 0) {
            // longitudeText takes the true-north icon int from slot 8.
            DrawableUtils.setTextViewDrawable(this.longitudeText, weatherModelTrueNorthIcon);
        }
        // A single AllToolsViewModel drawable is set as the background of the three
        // LinearLayoutCompat views at slots 17, 21 and 25.
        if ((dirtyFlags & 0x241000000L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView17, colorViewModelBackgroundDrawable);
            ViewBindingAdapter.setBackground(this.mboundView21, colorViewModelBackgroundDrawable);
            ViewBindingAdapter.setBackground(this.mboundView25, colorViewModelBackgroundDrawable);
        }
        if ((dirtyFlags & 0x220040000L) != 0) {
            // mboundView20 shows the distance unit from getDistanceUnit.
            TextViewBindingAdapter.setText(this.mboundView20, compassHandlerFirstInfoText);
        }
        // mboundView23 shows the pressure value from getPressureValue.
        if ((dirtyFlags & 0x228000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView23, compassHandlerPagerTitle);
        }
        // mboundView24 shows the pressure unit from getPressureUnit, the case traced in the read
        // group above.
        if ((dirtyFlags & 0x220000001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView24, compassHandlerDegreeText);
        }
        // mboundView27 shows the magnetic value from getMagneticValue.
        if ((dirtyFlags & 0x220000080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView27, compassHandlerFourthInfoText);
        }
        if ((dirtyFlags & 0x220000004L) != 0) {
            // mboundView28 shows the magnetic unit from getMagneticUnit.
            TextViewBindingAdapter.setText(this.mboundView28, compassHandlerFifthInfoText);
        }
        if ((dirtyFlags & 0x280000040L) != 0) {
            // accuracyText takes the icon int from getAccuracyIcon.
            DrawableUtils.setTextViewDrawable(this.accuracyText, weatherModelAccuracyIcon);
        }
        if ((dirtyFlags & 0x300004000L) != 0) {
            // timeText shows the declination string.
            TextViewBindingAdapter.setText(this.timeText, compassViewModelDeclination);
        }
        if ((dirtyFlags & 0x280000200L) != 0) {
            // labelText takes the label icon int from slot 9.
            DrawableUtils.setTextViewDrawable(this.labelText, weatherModelLabelIcon);
        }
        // magneticText shows the compass reading, while its color comes from the magnetic color
        // above.
        if ((dirtyFlags & 0x300000002L) != 0) {
            TextViewBindingAdapter.setText(this.magneticText, compassViewModelCompassReading);
        }
        if ((dirtyFlags & 0x300020000L) != 0) {
            // pagerTitleText shows getPointerHint.
            TextViewBindingAdapter.setText(this.pagerTitleText, compassViewModelPointerHint);
        }
        // The included calibration binding runs last in the same pass, so its pending changes
        // appear together with this layout's.
        executeBindingsOn(this.calibrationBinding);
    }
}
