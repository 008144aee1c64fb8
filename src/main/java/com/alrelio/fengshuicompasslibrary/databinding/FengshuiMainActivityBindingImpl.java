/*
 * Binds fengshui_main_activity to a FengshuiCompassViewModel so that the drawable on the mapIcon
 * text view follows the view model's mapIcon LiveData. setViewModel and the LiveData change
 * callback each set a bit in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits, re-registers the LiveData in observable slot 0 and applies its value. Every
 * access to mDirtyFlags happens inside synchronized(this), so a flag raised while a bind runs is
 * kept for the next pass instead of being wiped.
 */
package com.alrelio.fengshuicompasslibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrelio.fengshuicompasslibrary.R;

import binding.DataBindingVariables;

public class FengshuiMainActivityBindingImpl extends FengshuiMainActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id its slot in the array from mapBindings; R.id.ib_close is slot 14, which
        // the private constructor casts to ibClose. Slot 0 is the root, and slot 1, not listed
        // here, is mapIcon, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.fl_banner, 4);
        sViewsWithIds.put(R.id.zoomContainer, 5);
        sViewsWithIds.put(R.id.zoominBtn, 6);
        sViewsWithIds.put(R.id.zoomoutBtn, 7);
        sViewsWithIds.put(R.id.tv_mapid, 8);
        sViewsWithIds.put(R.id.rl_dire, 9);
        sViewsWithIds.put(R.id.scroll_up, 10);
        sViewsWithIds.put(R.id.scroll_left, 11);
        sViewsWithIds.put(R.id.scroll_right, 12);
        sViewsWithIds.put(R.id.scroll_down, 13);
        sViewsWithIds.put(R.id.ib_close, 14);
    }
    @NonNull
    private final RelativeLayout mboundView0;


    public FengshuiMainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, covering slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FengshuiMainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            );
        // Clears the binding tags on the tagged views once they are mapped; setRootTag then ties
        // root to this binding.
        this.mapIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x4 lies inside the 0x7 mask in executeBindings, so
                // the next pass reads the view model and its LiveData anew.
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
        // Any id other than compassViewModel returns false, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
        if (DataBindingVariables.compassViewModel == variableId) {
            setViewModel((com.alrelio.fengshuicompasslibrary.ui.FengshuiCompassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alrelio.fengshuicompasslibrary.ui.FengshuiCompassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingVariables.compassViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings and is the only slot, so
                // any other id returns false.
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onLiveDataChanged(
        androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        // Returning true makes the base class schedule executeBindings; other field ids are
        // ignored.
        if (fieldId == DataBindingVariables.liveData) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alrelio.fengshuicompasslibrary.ui.FengshuiCompassViewModel viewModelCompassMapIcon = mViewModel;
        java.lang.Integer viewModelCompassMapIconGet = null;
        int viewModelCompassMapIconUnboxed = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCompassMapIcon1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModelCompassMapIcon != null) {
                    // read viewModel.mapIcon
                    viewModelCompassMapIcon1 = viewModelCompassMapIcon.getMapIcon();
                }
                // Runs even with a null view model: a null LiveData drops the observer on the one
                // bound before, so an old view model no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelCompassMapIcon1);


                if (viewModelCompassMapIcon1 != null) {
                    // read viewModel.mapIcon.getValue()
                    viewModelCompassMapIconGet = viewModelCompassMapIcon1.getValue();
                }

                // safeUnbox maps null to 0, so a missing view model, LiveData or value all reach
                // setTextViewDrawable as 0.
                viewModelCompassMapIconUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCompassMapIconGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.alrelio.brinorix.baseutil.DrawableUtils.setTextViewDrawable(this.mapIcon, viewModelCompassMapIconUnboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mapIcon
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
