/*
 * Maps the activity_custom_recommend views into the abstract binding's fields and runs an empty
 * bind pass, since nothing in the layout is bound to data. mDirtyFlags only records whether a pass
 * is pending: invalidateAll sets a single bit and executeBindings clears it.
 */
package com.brinorix.supercompass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinorix.supercompass.R;

public class ActivityCustomRecommendBindingImpl extends ActivityCustomRecommendBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 2);
        sViewsWithIds.put(R.id.ll_setIfRecommend, 3);
        sViewsWithIds.put(R.id.btn_setIfRecommend, 4);
        sViewsWithIds.put(R.id.tv_setIfRecommend, 5);
        sViewsWithIds.put(R.id.ll_setIfShake, 6);
        sViewsWithIds.put(R.id.btn_setIfShake, 7);
        // Slots 2 to 8 are found by id. Slots 0 and 1, the outer and inner LinearLayoutCompat, are
        // found through their binding tags.
        sViewsWithIds.put(R.id.tv_setIfShake, 8);
    }
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    public ActivityCustomRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root, the inner container and the seven views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCustomRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are reserved because nothing is observed. Slot 2 is wrapped with
        // LayoutTitleBinding.bind only when a view was found, and otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[7]
            , bindings[2] != null ? LayoutTitleBinding.bind((View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clearing the tags removes the markers that were only used to locate the two containers.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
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
            // The all-ones starting value keeps this true until the first executeBindings.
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
        // No view depends on data here, so clearing the flags under the lock is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
