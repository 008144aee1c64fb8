/*
 * Binds a calibration layout whose RelativeLayout root holds an icon and a hint text, and it has
 * no variables or observed fields. The public constructor collects the views with mapBindings and
 * hands them to the parent type. invalidateAll then schedules the first pass. Every later
 * executeBindings call only resets mDirtyFlags to zero, which is the value hasPendingBindings
 * checks.
 */
package com.brinorix.supercompass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinorix.supercompass.R;

public class CalibrationLayoutBindingImpl extends CalibrationLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // mapBindings uses this table to place views in its result array: the icon goes to slot 1,
        // the hint text to slot 2, and slot 0 always holds the root, so three slots are requested.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.calibration_icon, 1);
        sViewsWithIds.put(R.id.calibration_hint_text, 2);
    }
    // pending rebind bits; every bit is set until the first binding pass
    private long mDirtyFlags = -1L;

    public CalibrationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CalibrationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The root's layout tag is cleared before setRootTag ties this binding to the root view.
        this.calibrationLayout.setTag(null);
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
