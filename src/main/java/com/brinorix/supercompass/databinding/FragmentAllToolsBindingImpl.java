/*
 * Binds the all-tools layout: it holds thirteen tool entries and a header text view, and colors
 * that text view from an AllToolsViewModel. Setting the model, or a change to its color LiveData,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits
 * under the object lock, re-registers the observer on the current LiveData, and applies the value
 * as text color and, from API 21, as background tint. invalidateAll in the constructor makes the
 * first pass run even when no model is set.
 */
package com.brinorix.supercompass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinorix.supercompass.R;

import app.compass.state.AllToolsViewModel;

public class FragmentAllToolsBindingImpl extends FragmentAllToolsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Tool entry ids get slots 2 to 14 in the array mapBindings fills; slots 0 and 1 take the
        // root layout and the text view passed last to the super constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toFengshuiCompass, 2);
        sViewsWithIds.put(R.id.toMeridianClock, 3);
        sViewsWithIds.put(R.id.toHealthClock, 4);
        sViewsWithIds.put(R.id.toLevel, 5);
        sViewsWithIds.put(R.id.toRealCompass, 6);
        sViewsWithIds.put(R.id.toWallpaper, 7);
        sViewsWithIds.put(R.id.toGPSLogger, 8);
        sViewsWithIds.put(R.id.toFlashLight, 9);
        sViewsWithIds.put(R.id.toEntertaining, 10);
        sViewsWithIds.put(R.id.ruler, 11);
        sViewsWithIds.put(R.id.protractor, 12);
        sViewsWithIds.put(R.id.decibel, 13);
        sViewsWithIds.put(R.id.hearTest, 14);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentAllToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots = 13 mapped ids + root + text view, so a new id in sViewsWithIds needs both a
        // free slot and a higher count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAllToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observer slot, which the color LiveData uses.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x4 alone already forces every step in executeBindings, and
                // it replaces the all-ones start value.
                mDirtyFlags = 0x4L;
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
        // Id 3 is the only variable; any other id returns false, and a value under id 3 that is
        // not an AllToolsViewModel fails the cast.
        if (3 == variableId) {
            setViewModel((AllToolsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AllToolsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the color from the new model and move the
            // observer to that model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the color LiveData registered in executeBindings; nothing else is
                // observed.
                return onColorChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onColorChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> Color, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a change that arrives mid-pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AllToolsViewModel viewModelColor = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelColorValue = null;
        java.lang.Integer viewModelColorGetValue = null;
        int colorValue = 0;

        // Mask 0x7 covers all three bits: after setViewModel the flags are 0x2, and 0x2 & 0x7 =
        // 0x2, so the whole chain is re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModelColor != null) {
                    // read viewModel.color
                    viewModelColorValue = viewModelColor.getColor();
                }
                // Runs even with null, so an observer on an earlier LiveData is removed rather
                // than left attached.
                updateLiveDataRegistration(0, viewModelColorValue);


                if (viewModelColorValue != null) {
                    // read viewModel.color.getValue()
                    viewModelColorGetValue = viewModelColorValue.getValue();
                }
                // a missing value keeps the default color 0
                if (viewModelColorGetValue != null) {
                    colorValue = viewModelColorGetValue;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.headerText.setTextColor(colorValue);
            // Tint lists need API 21; below that only the text color changes.
            if (getBuildSdkInt() >= 21) {
                this.headerText.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorValue));
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): color
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
