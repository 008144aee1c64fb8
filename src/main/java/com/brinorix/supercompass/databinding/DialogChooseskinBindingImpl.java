/*
 * Binds a LinearLayout dialog layout with seven text views and no bound variables. mapBindings
 * fills an eight-slot array, slot 0 for the root and one slot for each mapped text id. The private
 * constructor casts those slots into the parent's fields in the parent's parameter order, not in
 * slot order. invalidateAll then schedules one pass, and its executeBindings only clears
 * mDirtyFlags.
 */
package com.brinorix.supercompass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinorix.supercompass.R;

public class DialogChooseskinBindingImpl extends DialogChooseskinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 7 follow the ids in the order listed, so adding a view means giving it a new
        // slot number and raising the count passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_setCompass, 1);
        sViewsWithIds.put(R.id.tv_setSkin, 2);
        sViewsWithIds.put(R.id.tv_setStyle, 3);
        sViewsWithIds.put(R.id.tv_DisplaySplitLine, 4);
        sViewsWithIds.put(R.id.tv_set_info_display, 5);
        sViewsWithIds.put(R.id.tv_setIfDisplayText, 6);
        sViewsWithIds.put(R.id.tv_return, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // pending rebind bits; every bit is set until the first binding pass
    private long mDirtyFlags = -1L;

    public DialogChooseskinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogChooseskinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ here. Slot 4 (tv_DisplaySplitLine) is the first
        // argument, slot 7 (tv_return) the second and slot 1 (tv_setCompass) the third. Every slot
        // is cast to TextView, so a swapped index still compiles but puts the wrong view into a
        // field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
