/*
 * Keeps the activity_base views in step with two view models. The bottom navigation's visibility
 * follows a Boolean LiveData taken from ThemeManager, and the container's background follows a
 * Drawable LiveData taken from AllToolsViewModel. The setters and the LiveData change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and refreshes only the views whose inputs changed. It re-registers the
 * LiveData on each pass, so later value changes come back through onFieldChange.
 */
package com.brinorix.supercompass.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brinorix.supercompass.R;

import app.compass.state.AllToolsViewModel;
import app.compass.state.ThemeManager;

public class ActivityBaseBindingImpl extends ActivityBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only base_fragment is found by id, and it goes into slot 2. Slot 0 (the root container)
        // and slot 1 (the navigation view) are found through their binding tags, which the
        // constructor then clears.
        sViewsWithIds.put(R.id.base_fragment, 2);
    }

    public ActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved for the two observed LiveData objects: index 0 for
        // visibility and index 1 for background.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[2]
            , (BottomNavigationView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        // Clearing the tags removes the markers that were only needed to locate these views during
        // mapping.
        this.navigationView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so both views get values even if no model is ever set. With no
        // models, that pass hides the navigation view and sets a null background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of both masks used in executeBindings (0x19 and 0x16), so every
                // view is recomputed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set, so this reports pending work until the first
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 3 = backgroundModel, 5 = visibilityModel
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 3 or 5 returns false, which tells the caller that the variable does
        // not belong to this layout.
        if (3 == variableId) {
            setBackgroundModel((AllToolsViewModel) variable);
        }
        else if (5 == variableId) {
            setVisibilityModel((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackgroundModel(AllToolsViewModel BackgroundModel) {
        this.backgroundModel = BackgroundModel;
        synchronized(this) {
            // For example, 0x4 & 0x16 is nonzero while 0x4 & 0x19 is zero, so the next pass
            // recomputes only the background.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setVisibilityModel(ThemeManager VisibilityModel) {
        this.visibilityModel = VisibilityModel;
        synchronized(this) {
            // 0x8 falls only within the 0x19 mask, so only the navigation visibility is
            // recomputed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local field ids match the updateLiveDataRegistration calls in executeBindings: 0
        // is the navigation-visibility LiveData and 1 is the background LiveData.
        switch (localFieldId) {
            case 0 :
                return onVisibilityModelChange((MutableLiveData) object, fieldId);
            case 1 :
                return onBackgroundModelChange((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onVisibilityModelChange(MutableLiveData VisibilityModel, int fieldId) {
        // Field id 0 stands for a change of the whole LiveData value. Returning true tells the
        // base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBackgroundModelChange(MutableLiveData BackgroundDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means changes that arrive during the pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean navigationVisible = false;
        int navigationVisibility = 0;
        Boolean navigationVisibleValue = null;
        Drawable backgroundDrawable = null;
        LiveData backgroundDrawableData = null;
        LiveData navigationVisibleData = null;
        AllToolsViewModel backgroundModel = this.backgroundModel;
        ThemeManager visibilityModel = this.visibilityModel;

        if ((dirtyFlags & 0x16L) != 0) {
                // A null model leaves the LiveData null. Registering null drops any earlier
                // observer for local field 1, and the background becomes null.
                if (backgroundModel != null) {
                    backgroundDrawableData = backgroundModel.getBackgroundDrawable();
                }
                updateLiveDataRegistration(1, backgroundDrawableData);

                if (backgroundDrawableData != null) {
                    backgroundDrawable = (Drawable) backgroundDrawableData.getValue();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
                if (visibilityModel != null) {
                    navigationVisibleData = visibilityModel.getNavigationVisible();
                }
                // Registering under local field 0 routes this LiveData's changes to
                // onVisibilityModelChange.
                updateLiveDataRegistration(0, navigationVisibleData);

                if (navigationVisibleData != null) {
                    navigationVisibleValue = (Boolean) navigationVisibleData.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a missing value hides the
                // navigation view. It uses GONE, so the view also gives up its space.
                navigationVisible = ViewDataBinding.safeUnbox(navigationVisibleValue);
            if((dirtyFlags & 0x19L) != 0) {
                if(navigationVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                navigationVisibility = ((navigationVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Each view is written only when its own mask matched, so a change to the background alone
        // never touches the navigation view.
        if ((dirtyFlags & 0x19L) != 0) {
            this.navigationView.setVisibility(navigationVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The library's background adapter is used instead of calling setBackground on the
            // view directly.
            ViewBindingAdapter.setBackground(this.container, backgroundDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: visibility data changed
        0x2L: background data changed
        0x4L: backgroundModel set
        0x8L: visibilityModel set
        0x10L: invalidate all
    */
}
