/*
 * Data binding for a layout whose RelativeLayout root holds a JustNoScrollViewPager and a
 * LinearLayout page indicator. The public constructor has mapBindings collect the views into a
 * three-slot array, placed by sViewsWithIds, and the private constructor passes slots 2 and 1 to
 * the superclass. One dirty-flag long tracks pending work: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it, since no variables are bound.
 */
package com.brinorix.supercompass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brinorix.supercompass.R;
import com.brinorix.supercompass.views.JustNoScrollViewPager;

public class FragmentVpBaseBindingImpl extends FragmentVpBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes 1 and 2 must match the casts in the private constructor; index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager_base, 1);
        sViewsWithIds.put(R.id.info_pageindicator, 2);
    }
    @NonNull
    private final RelativeLayout rootLayout3;

    public FragmentVpBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentVpBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (JustNoScrollViewPager) bindings[1]
            );
        this.rootLayout3 = (RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag bit; hasPendingBindings reports true until executeBindings
                // resets it to 0.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
