package com.brinorix.supercompass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinorix.supercompass.R;

/**
 * Maps the activity_unregister views into the abstract binding's fields and keeps two untyped
 * LinearLayout containers privately. No data is bound, so executeBindings only clears the single
 * pending bit that invalidateAll sets. Because mDirtyFlags starts as all ones, hasPendingBindings
 * is true until that first pass.
 */
public class ActivityUnregisterBindingImpl extends ActivityUnregisterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 2);
        sViewsWithIds.put(R.id.btn_unregister, 3);
        sViewsWithIds.put(R.id.showSerialNum, 4);
        // Slots 2 to 5 are found by id. The two LinearLayouts in slots 0 and 1 are found through
        // their binding tags.
        sViewsWithIds.put(R.id.serialNum, 5);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public ActivityUnregisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: two containers and four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUnregisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are reserved because nothing is observed. Slot 2 becomes a
        // LayoutTitleBinding only when a view was found there, and otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , bindings[2] != null ? LayoutTitleBinding.bind((View) bindings[2]) : null
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers that were only needed to locate the containers.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues one pass, which has nothing to bind and so only resets the flags.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data here, so resetting the flags under the lock completes the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
