/*
 * Drives the direction layout from two inputs: a ThemeManager supplies three color LiveData and a
 * CompassFragmentViewModel supplies four text LiveData, which land on the four edge text views.
 * Setters and LiveData callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears the flags, re-registers whichever LiveData are dirty,
 * reads their values and writes only the affected views. Each LiveData has a fixed local field id
 * from 0 to 6 that ties together its registration, its onFieldChange case and its dirty bit, 1
 * shifted left by the id.
 */
package com.brinorix.supercompass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinorix.supercompass.R;

import app.compass.state.ThemeManager;

public class DirectionLayoutBindingImpl extends DirectionLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the azimuth container is mapped by id, to slot 5; slots 1 to 4 hold the top,
        // bottom, left and right texts, which are the views this binding writes.
        sViewsWithIds.put(R.id.azimuth_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // pending rebind bits: 0x1-0x40 the observed live data, 0x80 state, 0x100 viewModel, 0x200 full rebind
    private long mDirtyFlags = -1L;

    public DirectionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root, the four text views and the azimuth container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DirectionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the local field count, one per observed LiveData, and it matches the ids 0 to 6
        // used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.bottomText.setTag(null);
        this.topText.setTag(null);
        this.leftText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone forces a full pass, because every mask tested in executeBindings
                // includes it.
                mDirtyFlags = 0x200L;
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
        // 5 and 7 are the ids that setState and setViewModel announce through
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable does
        // not belong to this layout.
        if (5 == variableId) {
            setState((ThemeManager) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.brinorix.supercompass.fragment.CompassFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x80 is raised, so the next pass rereads the three color LiveData from the new
     * state and leaves the texts alone; notifyPropertyChanged(5) then informs property listeners.
     */
    @Override
    public void setState(@Nullable ThemeManager State) {
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x100 makes the next pass reread and re-register all four text LiveData from the new
     * model without touching any color.
     */
    @Override
    public void setViewModel(@Nullable com.brinorix.supercompass.fragment.CompassFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered under localFieldId changes. Each case maps one id to its
     * dirty bit; for example, id 2, the text color, sets 0x4. A true result lets the base class
     * request a rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextA((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTextB((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeStateColorA((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTextC((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeStateColorB((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeStateColorC((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelTextD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Local field 0 is viewModel.getCompassReading, which is shown in topText, and its bit is 0x1.
     */
    private boolean onChangeViewModelTextA(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTextA, int fieldId) {
        // fieldId 0 stands for the whole value changing, which is what a LiveData update reports;
        // any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 is viewModel.getDirectionText, which becomes leftText's text, and it marks
     * 0x2.
     */
    private boolean onChangeViewModelTextB(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTextB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 is state.getTextColor; it colors both bottomText and leftText, so bit 0x4
     * repaints two views.
     */
    private boolean onChangeStateColorA(androidx.lifecycle.MutableLiveData<java.lang.Integer> StateColorA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3 is viewModel.getAzimuthText, which becomes rightText's text, and it marks 0x8.
     */
    private boolean onChangeViewModelTextC(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTextC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4 is state.getRightTextColor, which colors rightText, and it marks 0x10.
     */
    private boolean onChangeStateColorB(androidx.lifecycle.MutableLiveData<java.lang.Integer> StateColorB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5 is state.getTopTextColor, which colors topText, and it marks 0x20.
     */
    private boolean onChangeStateColorC(androidx.lifecycle.MutableLiveData<java.lang.Integer> StateColorC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 6 is viewModel.getTrueNorthLabel, which becomes bottomText's text, and it marks
     * 0x40.
     */
    private boolean onChangeViewModelTextD(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTextD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Defaults apply when an input or its LiveData is null: texts go to the adapter as null, and
     * colors go as 0, which as an ARGB int is fully transparent.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int stateColorC = 0;
        java.lang.String viewModelTextD = null;
        int stateColorB = 0;
        java.lang.String viewModelTextC = null;
        java.lang.String viewModelTextA = null;
        java.lang.String viewModelTextB = null;
        int stateColorA = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // state and viewModel are read once into locals, so a setter running mid-pass cannot mix
        // old and new inputs.
        ThemeManager state = this.state;
        com.brinorix.supercompass.fragment.CompassFragmentViewModel viewModel = this.viewModel;

        // 0x2b4 is the union of the three color masks, so the state branch is skipped when only
        // text bits are set.
        if ((dirtyFlags & 0x2b4L) != 0) {


                // 0x284 covers a full rebind, a replaced state or a changed text color. For
                // example, dirtyFlags 0x4 after a color update passes this test but fails 0x290
                // and 0x2a0, so only this LiveData is reread.
                if ((dirtyFlags & 0x284L) != 0) {
                        // read state == null ? null : state.getTextColor()
                        androidx.lifecycle.MutableLiveData<java.lang.Integer> stateC = null;
                        if (state != null) {
                            // read state.getTextColor()
                            stateC = state.getTextColor();
                        }
                    // Registration runs even when stateC is null, so id 2 always tracks the
                    // current state's LiveData and drops the one observed for a replaced state.
                    updateLiveDataRegistration(2, stateC);


                    if (stateC != null) {
                        // read state.getTextColor().getValue()
                        java.lang.Integer stateCGetValue = stateC.getValue();
                        // read (state.getTextColor().getValue()) != null ? (state.getTextColor().getValue()) : 0
                        java.lang.Integer stateCGetValue1Nullable = null;
                        // A LiveData that holds no value yet yields 0, the same result as a null
                        // state.
                        stateCGetValue1Nullable = (java.lang.Integer)((stateCGetValue!=null)?(stateCGetValue):(0));
                        stateColorA = (int)(stateCGetValue1Nullable);
                    }
                }
                // The same pattern runs under id 4; a missing state or value leaves stateColorB at
                // 0.
                if ((dirtyFlags & 0x290L) != 0) {
                        // read state == null ? null : state.getRightTextColor()
                        androidx.lifecycle.MutableLiveData<java.lang.Integer> stateR = null;
                        if (state != null) {
                            // read state.getRightTextColor()
                            stateR = state.getRightTextColor();
                        }
                    updateLiveDataRegistration(4, stateR);


                    if (stateR != null) {
                        // read state.getRightTextColor().getValue()
                        java.lang.Integer stateRGetValue = stateR.getValue();
                        // read (state.getRightTextColor().getValue()) != null ? (state.getRightTextColor().getValue()) : 0
                        java.lang.Integer stateRGetValue1Nullable = null;
                        stateRGetValue1Nullable = (java.lang.Integer)((stateRGetValue!=null)?(stateRGetValue):(0));
                        stateColorB = (int)(stateRGetValue1Nullable);
                    }
                }
                if ((dirtyFlags & 0x2a0L) != 0) {
                        // read state == null ? null : state.getTopTextColor()
                        androidx.lifecycle.MutableLiveData<java.lang.Integer> stateG = null;
                        if (state != null) {
                            // read state.getTopTextColor()
                            stateG = state.getTopTextColor();
                        }
                    updateLiveDataRegistration(5, stateG);


                    if (stateG != null) {
                        // read state.getTopTextColor().getValue()
                        java.lang.Integer stateGGetValue = stateG.getValue();
                        // read (state.getTopTextColor().getValue()) != null ? (state.getTopTextColor().getValue()) : 0
                        java.lang.Integer stateGGetValue1Nullable = null;
                        stateGGetValue1Nullable = (java.lang.Integer)((stateGGetValue!=null)?(stateGGetValue):(0));
                        stateColorC = (int)(stateGGetValue1Nullable);
                    }
                }
        }

        // 0x34b joins the four text masks, each of which includes 0x100, so replacing the view
        // model rereads every text.
        if ((dirtyFlags & 0x34bL) != 0) {


                // Text values are used as given, null included; unlike the colors, texts get no
                // default substitute.
                if ((dirtyFlags & 0x301L) != 0) {
                        // read viewModel == null ? null : viewModel.getCompassReading()
                        androidx.lifecycle.MutableLiveData<java.lang.String> stepTwo = null;
                        if (viewModel != null) {
                            // read viewModel.getCompassReading()
                            stepTwo = viewModel.getCompassReading();
                        }
                    updateLiveDataRegistration(0, stepTwo);


                    if (stepTwo != null) {
                        // read viewModel.getCompassReading().getValue()
                        viewModelTextA = stepTwo.getValue();
                    }
                }
                // The same pattern repeats for getDirectionText under id 1, getAzimuthText under
                // id 3 and getTrueNorthLabel under id 6.
                if ((dirtyFlags & 0x302L) != 0) {
                        // read viewModel == null ? null : viewModel.getDirectionText()
                        androidx.lifecycle.MutableLiveData<java.lang.String> stepThree = null;
                        if (viewModel != null) {
                            // read viewModel.getDirectionText()
                            stepThree = viewModel.getDirectionText();
                        }
                    updateLiveDataRegistration(1, stepThree);


                    if (stepThree != null) {
                        // read viewModel.getDirectionText().getValue()
                        viewModelTextB = stepThree.getValue();
                    }
                }
                if ((dirtyFlags & 0x308L) != 0) {
                        // read viewModel == null ? null : viewModel.getAzimuthText()
                        androidx.lifecycle.MutableLiveData<java.lang.String> stepSix = null;
                        if (viewModel != null) {
                            // read viewModel.getAzimuthText()
                            stepSix = viewModel.getAzimuthText();
                        }
                    updateLiveDataRegistration(3, stepSix);


                    if (stepSix != null) {
                        // read viewModel.getAzimuthText().getValue()
                        viewModelTextC = stepSix.getValue();
                    }
                }
                if ((dirtyFlags & 0x340L) != 0) {
                        // read viewModel == null ? null : viewModel.getTrueNorthLabel()
                        androidx.lifecycle.MutableLiveData<java.lang.String> stepOne = null;
                        if (viewModel != null) {
                            // read viewModel.getTrueNorthLabel()
                            stepOne = viewModel.getTrueNorthLabel();
                        }
                    updateLiveDataRegistration(6, stepOne);


                    if (stepOne != null) {
                        // read viewModel.getTrueNorthLabel().getValue()
                        viewModelTextD = stepOne.getValue();
                    }
                }
        }
        // View writes come after all reads. Each write is gated by the mask that computed its
        // value, so a view is touched only when its own source or the input holding it changed.
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomText, viewModelTextD);
        }
        // One color source paints two views: bottomText and leftText both take stateColorA.
        if ((dirtyFlags & 0x284L) != 0) {

            this.bottomText.setTextColor(stateColorA);
            this.leftText.setTextColor(stateColorA);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topText, viewModelTextA);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            // setTextColor receives the int directly, so a value of 0 renders the text
            // transparent.
            this.topText.setTextColor(stateColorC);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftText, viewModelTextB);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            this.rightText.setTextColor(stateColorB);
        }
        // rightText gets its color from state under 0x290 and its text from viewModel under 0x308.
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, viewModelTextC);
        }
    }

}
