/*
 * Binds frag_map_slidingmenu without any variables. The constructor maps four slots, wraps the two
 * included views in their own bindings, keeps the root, clears tags and schedules one pass through
 * invalidateAll. Nothing is observed, so onFieldChange reports no change and executeBindings only
 * resets mDirtyFlags.
 */
package com.brinorix.supercompass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinorix.supercompass.R;

public class FragMapSlidingmenuBindingImpl extends FragMapSlidingmenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // content goes to slot 2 and menu to slot 3, and slot 0 is the root. Slot 1, cast to
        // MySlidingMenu below, has no entry in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.menu, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // pending rebind bits; every bit is set until the first binding pass
    private long mDirtyFlags = -1L;

    public FragMapSlidingmenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragMapSlidingmenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An included binding is created only when its slot holds a view; otherwise the field
        // stays null, which is why the parent marks both fields @Nullable.
        super(bindingComponent, root, 0
            , bindings[2] != null ? FragmentMainmapuiBinding.bind((android.view.View) bindings[2]) : null
            , bindings[3] != null ? RightSliderBinding.bind((android.view.View) bindings[3]) : null
            , (com.brinorix.supercompass.views.MySlidingMenu) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.slidingMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
