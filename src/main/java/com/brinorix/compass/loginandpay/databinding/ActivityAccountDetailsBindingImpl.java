/*
 * Concrete binding for the account-details layout. Its constructor lets mapBindings walk the
 * inflated tree and collect four views into an array: index 0 is the root LinearLayout, and
 * indexes 1 to 3 are the views listed in sViewsWithIds. The constructor then hands those views to
 * the base class. The layout has no variables or observed fields, so the dirty flag only records
 * that a pass was requested, and executeBindings just clears it.
 */
package com.brinorix.compass.loginandpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinorix.compass.loginandpay.R;
import com.brinorix.compass.loginandpay.views.MyRefreshLayout;

public class ActivityAccountDetailsBindingImpl extends ActivityAccountDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array: ib_close to 1, tv_title to 2 and
        // myRefreshLayout to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ib_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.myRefreshLayout, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAccountDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 is the root plus the three mapped ids; adding an id to the map also
        // needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAccountDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing is observed. The slots are passed in the base
        // constructor's order (close, refresh, title), which is why index 3 comes before index 2.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (MyRefreshLayout) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the data-binding library can later find the
        // binding from the view.
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass that runs executeBindings.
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
            // Clearing the bit is all a pass does; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
