/*
 * Keeps the home tools title in step with an AllToolsViewModel: its text color matches the Integer
 * in the model's color LiveData, and so does its background tint on API 21 and later. Setting the
 * model or a change in that LiveData sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object lock, moves the observer to
 * the current LiveData and applies the color. The constructor maps the inflated views into an
 * eight-slot array, stores them and forces a first full pass through invalidateAll.
 */
package com.brinorix.supercompass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.compass.state.AllToolsViewModel;

import com.brinorix.supercompass.R;

public class FragmentHomeToolsBindingImpl extends FragmentHomeToolsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 2 to 7 are found by view id here; slot 0, the root, and slot 1, titleText,
        // are located by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toFlashLight, 2);
        sViewsWithIds.put(R.id.toEntertaining, 3);
        sViewsWithIds.put(R.id.ruler, 4);
        sViewsWithIds.put(R.id.protractor, 5);
        sViewsWithIds.put(R.id.decibel, 6);
        sViewsWithIds.put(R.id.hearTest, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentHomeToolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHomeToolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for the color LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any earlier bits are replaced by the invalidate
            // bit; that is harmless because executeBindings tests the whole 0x7 mask and
            // recomputes everything for any bit.
            mDirtyFlags = 4L;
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
        // Only variable id 3 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false so the caller knows the value was
        // ignored.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Returning true tells the base class the binding is dirty, so it schedules
                    // another executeBindings pass.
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset under the lock, so a change arriving mid-pass sets
            // fresh bits and triggers its own rebind instead of being lost.
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Integer> viewModelColor = null;
        int viewModelColorInt = 0;
        AllToolsViewModel viewModel = mViewModel;
        java.lang.Integer viewModelColorValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getColor()
                    viewModelColor = viewModel.getColor();
                }
                // This moves the observer to the current LiveData, or drops it when the model or
                // its LiveData is null, so updates from a replaced model no longer reach this
                // binding.
                updateLiveDataRegistration(0, viewModelColor);

                if (viewModelColor != null) {
                    // read viewModel.getColor().getValue()
                    viewModelColorValue = viewModelColor.getValue();
                }

                // With no model, no LiveData or no value, the color stays 0, a fully transparent
                // color int; a value of 0xFFFF0000 gives opaque red text and a red tint.
                if (viewModelColorValue != null) {
                    viewModelColorInt = viewModelColorValue.intValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.titleText.setTextColor(viewModelColorInt);
            // setBackgroundTintList exists only from API 21, so older devices get the text color
            // alone.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.titleText.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelColorInt));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getColor()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
