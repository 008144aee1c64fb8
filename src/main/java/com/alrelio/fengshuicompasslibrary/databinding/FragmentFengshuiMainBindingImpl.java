/*
 * Binds fragment_fengshui_main to an AllToolsViewModel so that the title text view follows the
 * view model's textColor LiveData for its text colour and, on API 21 and later, its background
 * tint. setViewModel and LiveData change callbacks mark bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits under the object's lock, re-registers the
 * LiveData in observable slot 0 and applies the colour. The seven containers found by id are only
 * mapped and receive no bound values.
 */
package com.alrelio.fengshuicompasslibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrelio.fengshuicompasslibrary.R;

import binding.DataBindingVariables;

import app.compass.state.AllToolsViewModel;

public class FragmentFengshuiMainBindingImpl extends FragmentFengshuiMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slots feed the casts in the private constructor; for example R.id.toGPSLogger is
        // slot 8, cast to toGPSLogger. Slot 0 is the LinearLayout root and slot 1 is the title,
        // found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toFengshuiCompass, 2);
        sViewsWithIds.put(R.id.toMeridianClock, 3);
        sViewsWithIds.put(R.id.toHealthClock, 4);
        sViewsWithIds.put(R.id.toLevel, 5);
        sViewsWithIds.put(R.id.toRealCompass, 6);
        sViewsWithIds.put(R.id.toWallpaper, 7);
        sViewsWithIds.put(R.id.toGPSLogger, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;


    public FragmentFengshuiMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFengshuiMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the binding tags from the two tagged views; setRootTag lets the root be traced
        // back to this binding.
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls within the 0x7 mask, forcing the first executeBindings to read the
                // view model even before one is set.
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
        // Only allToolsViewModel is accepted; any other id returns false and changes nothing.
        if (DataBindingVariables.allToolsViewModel == variableId) {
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
        notifyPropertyChanged(DataBindingVariables.allToolsViewModel);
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

    private boolean onLiveDataChanged(
        androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        // Returning true asks the base class to schedule executeBindings; other field ids are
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
        // Reset inside the lock so flags raised while binding are kept for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AllToolsViewModel viewModelTextColor = mViewModel;
        java.lang.Integer viewModelTextColorGet = null;
        int viewModelTextColorGetViewBindingInt0 = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTextColor1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModelTextColor != null) {
                    // read viewModel.textColor
                    viewModelTextColor1 = viewModelTextColor.getTextColor();
                }
                // A null LiveData unregisters the previous observer, so replacing or clearing the
                // view model stops updates from the old one.
                updateLiveDataRegistration(0, viewModelTextColor1);


                if (viewModelTextColor1 != null) {
                    // read viewModel.textColor.getValue()
                    viewModelTextColorGet = viewModelTextColor1.getValue();
                }


                // A null colour leaves 0, which as an ARGB int is fully transparent; a value such
                // as 0xFF000000 passes through unchanged as opaque black.
                if (viewModelTextColorGet != null) {
                    // read viewModel.textColor.getValue() ?: 0
                    viewModelTextColorGetViewBindingInt0 = viewModelTextColorGet;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvTitle.setTextColor(viewModelTextColorGetViewBindingInt0);
            // setBackgroundTintList exists only from API 21, so older devices get the text colour
            // alone; the tint is a single-colour state list built from the same int.
            if(getBuildSdkInt() >= 21) {
                this.tvTitle.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelTextColorGetViewBindingInt0));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textColor
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
