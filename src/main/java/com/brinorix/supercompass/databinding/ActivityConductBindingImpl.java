/*
 * Supplies the concrete binding for activity_conduct. A static table maps view ids to slot
 * numbers, the runtime fills a five-slot array from the inflated tree, and the constructor hands
 * those views to the base class. The layout has no variables or expressions, so binding work comes
 * down to setting and clearing one dirty flag.
 */
package com.brinorix.supercompass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrelio.brinorix.baseutil.R;

public class ActivityConductBindingImpl extends ActivityConductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the array indices cast in the private constructor; slot 0
        // is not listed here and is read as the root layout.
        sViewsWithIds.put(R.id.splash_container, 1);
        sViewsWithIds.put(R.id.rl_member, 2);
        sViewsWithIds.put(R.id.splash_half_size_layout, 3);
        sViewsWithIds.put(R.id.tv_logoinfo, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityConductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 matches the slots 0 to 4 read in the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityConductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tag is needed only while slots are mapped; clearing it comes before setRootTag,
        // which attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pending rebind runs executeBindings once.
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
            // Accepts any variable id and reports success, since there is nothing to store.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs applying, so a rebind only resets the flag, and hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
