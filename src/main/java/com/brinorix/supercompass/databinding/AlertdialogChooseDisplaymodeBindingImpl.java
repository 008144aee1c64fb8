/*
 * Maps the dialog layout for choosing a display mode into its abstract binding's fields. That
 * layout has a radio group of seven radio buttons, an advanced-setting button and a confirm
 * button. The layout binds no expressions, so the dirty flags only record that a pass is pending:
 * invalidateAll sets one bit and executeBindings clears it. The starting all-ones value makes
 * hasPendingBindings report true until the first pass.
 */
package com.brinorix.supercompass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinorix.supercompass.R;

public class AlertdialogChooseDisplaymodeBindingImpl extends AlertdialogChooseDisplaymodeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_models, 1);
        sViewsWithIds.put(R.id.rb_model1, 2);
        sViewsWithIds.put(R.id.rb_model2, 3);
        sViewsWithIds.put(R.id.rb_model3, 4);
        sViewsWithIds.put(R.id.rb_model4, 5);
        sViewsWithIds.put(R.id.rb_model5, 6);
        sViewsWithIds.put(R.id.rb_model6, 7);
        sViewsWithIds.put(R.id.rb_model7, 8);
        sViewsWithIds.put(R.id.btn_advanced_setting, 9);
        // Slots 1 to 10 are found by id. The root LinearLayout in slot 0 is found through its
        // binding tag.
        sViewsWithIds.put(R.id.btn_confirm, 10);
    }
    private final android.widget.LinearLayout mboundView0;

    public AlertdialogChooseDisplaymodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus the ten views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AlertdialogChooseDisplaymodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the arguments must match the superclass constructor: the two buttons (slots
        // 9 and 10), then the seven radio buttons (slots 2 to 8), then the radio group (slot 1).
        // No local fields are reserved.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root container's tag removes the marker that was only used during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a first pass, which only resets the flags.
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
        // No view depends on data here, so the whole pass is resetting the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
