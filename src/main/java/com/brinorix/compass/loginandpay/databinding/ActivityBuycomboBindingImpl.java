/*
 * Concrete binding for the buy-combo layout. mapBindings collects sixteen views from the inflated
 * tree: the root RelativeLayout in slot 0 and the fifteen views whose ids sViewsWithIds maps to
 * slots 1 through 15. The constructor casts each slot to its widget type and passes the views to
 * ActivityBuycomboBinding in that class's parameter order. There are no variables or observed
 * fields, so a binding pass only clears the single dirty bit that invalidateAll sets.
 */
package com.brinorix.compass.loginandpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.brinorix.baseutil.views.MaterialCheckBox;
import com.brinorix.compass.loginandpay.R;

public class ActivityBuycomboBindingImpl extends ActivityBuycomboBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers for each view id; for example, btn_pay lands in bindings[7] and recylerview
        // in bindings[9].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.iv_avartar, 2);
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.tv_info, 4);
        sViewsWithIds.put(R.id.checkprivacy, 5);
        sViewsWithIds.put(R.id.checkprivacytext, 6);
        sViewsWithIds.put(R.id.btn_pay, 7);
        sViewsWithIds.put(R.id.tv_tt, 8);
        sViewsWithIds.put(R.id.recylerview, 9);
        sViewsWithIds.put(R.id.tv_expired, 10);
        sViewsWithIds.put(R.id.btn_left, 11);
        sViewsWithIds.put(R.id.btn_right, 12);
        sViewsWithIds.put(R.id.tv_description, 13);
        sViewsWithIds.put(R.id.close, 14);
        sViewsWithIds.put(R.id.ib_info, 15);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityBuycomboBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots are the root plus the fifteen mapped ids; the count must grow with the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityBuycomboBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is fixed by the base constructor, not by slot number, so the first
        // argument is bindings[11] (btn_left) and the second is bindings[7] (btn_pay). If a layout
        // view's class differs from its cast here, construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[11]
            , (Button) bindings[7]
            , (ImageView) bindings[12]
            , (MaterialCheckBox) bindings[5]
            , (TextView) bindings[6]
            , (AppCompatImageButton) bindings[14]
            , (AppCompatImageButton) bindings[15]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root so it can be
        // found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks one pending pass and schedules it.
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
            // Nothing here is bound from code, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
