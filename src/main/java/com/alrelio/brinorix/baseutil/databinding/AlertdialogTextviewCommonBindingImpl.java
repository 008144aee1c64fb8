/*
 * Connects a dialog layout, whose root is a LinearLayout, to its four TextViews and accepts a
 * single listener variable. The public constructor finds the views once through mapBindings. The
 * private one hands them to the parent class and marks the binding dirty, and executeBindings
 * later clears that mark. One long of dirty bits, read and written under the instance lock, is the
 * state the other methods share.
 */
package com.alrelio.brinorix.baseutil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alrelio.brinorix.baseutil.R;

public class AlertdialogTextviewCommonBindingImpl extends AlertdialogTextviewCommonBinding {

    /**
     * Slot number for each view id. With 5 slots and slot 0 kept for the root, R.id.negBtn lands
     * in slot 3 and becomes the third TextView argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.negBtn, 3);
        sViewsWithIds.put(R.id.posBtn, 4);
    }

    public AlertdialogTextviewCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AlertdialogTextviewCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is taken. The value is cast to ThemeManager, so another type throws
        // ClassCastException, and any other id returns false.
        if (com.alrelio.brinorix.baseutil.IntConstants.second == variableId) {
            setListener((app.compass.state.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable app.compass.state.ThemeManager listener) {
        this.mListener = listener;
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
