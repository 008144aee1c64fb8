/*
 * Binds a camera compass screen that has views but no variables and no observed data. The
 * constructor finds 45 views in one walk, hands them to the parent and schedules one bind. That
 * bind only clears the single pending flag, so this class never writes any view content.
 */
package com.brinorix.supercompass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinorix.supercompass.R;

public class ViewRealcamBindingImpl extends ViewRealcamBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 1–44. Slot 0, the root, is found by its own tag, so only its
        // tag is cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_real, 1);
        sViewsWithIds.put(R.id.fl_real, 2);
        sViewsWithIds.put(R.id.iv_real, 3);
        sViewsWithIds.put(R.id.rl_real_line, 4);
        sViewsWithIds.put(R.id.compassviewReal, 5);
        sViewsWithIds.put(R.id.rl_text, 6);
        sViewsWithIds.put(R.id.ib_changecolor, 7);
        sViewsWithIds.put(R.id.ib_screenshot, 8);
        sViewsWithIds.put(R.id.tv_degree, 9);
        sViewsWithIds.put(R.id.tv_info, 10);
        sViewsWithIds.put(R.id.iv_rightarrow, 11);
        sViewsWithIds.put(R.id.iv_leftarrow, 12);
        sViewsWithIds.put(R.id.tv_startRealTimeLoc, 13);
        sViewsWithIds.put(R.id.ll_rlinfo, 14);
        sViewsWithIds.put(R.id.tv_time, 15);
        sViewsWithIds.put(R.id.tv_time_value, 16);
        sViewsWithIds.put(R.id.tv_lat, 17);
        sViewsWithIds.put(R.id.tv_lat_value, 18);
        sViewsWithIds.put(R.id.tv_lng, 19);
        sViewsWithIds.put(R.id.tv_lng_value, 20);
        sViewsWithIds.put(R.id.tv_pre, 21);
        sViewsWithIds.put(R.id.tv_pre_value, 22);
        sViewsWithIds.put(R.id.tv_pre_unit, 23);
        sViewsWithIds.put(R.id.tv_alti, 24);
        sViewsWithIds.put(R.id.tv_alti_value, 25);
        sViewsWithIds.put(R.id.tv_alti_unit, 26);
        sViewsWithIds.put(R.id.tv_address, 27);
        sViewsWithIds.put(R.id.tv_address_value, 28);
        sViewsWithIds.put(R.id.ll_rlinfo1, 29);
        sViewsWithIds.put(R.id.tv_time1, 30);
        sViewsWithIds.put(R.id.tv_time_value1, 31);
        sViewsWithIds.put(R.id.tv_lat1, 32);
        sViewsWithIds.put(R.id.tv_lat_value1, 33);
        sViewsWithIds.put(R.id.tv_lng1, 34);
        sViewsWithIds.put(R.id.tv_lng_value1, 35);
        sViewsWithIds.put(R.id.tv_pre1, 36);
        sViewsWithIds.put(R.id.tv_pre_value1, 37);
        sViewsWithIds.put(R.id.tv_pre_unit1, 38);
        sViewsWithIds.put(R.id.tv_alti1, 39);
        sViewsWithIds.put(R.id.tv_alti_value1, 40);
        sViewsWithIds.put(R.id.tv_alti_unit1, 41);
        sViewsWithIds.put(R.id.tv_address1, 42);
        sViewsWithIds.put(R.id.tv_address_value1, 43);
        sViewsWithIds.put(R.id.ib_back, 44);
    }

    public ViewRealcamBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 slots: the 44 listed ids plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ViewRealcamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so no LiveData is ever registered. The casts must follow the order
        // of the parent's constructor parameters, and a type mismatch with the layout throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.brinorix.supercompass.compassdrawer.CompassView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (com.brinorix.supercompass.views.NoScrollFrameLayout) bindings[2]
            , (android.widget.ImageButton) bindings[44]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            );
        // rootLayout is the parent's field, filled from slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with bit 0 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; it marks a pending pass rather than any field.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings runs.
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
        // Only clears the pending flag, so hasPendingBindings turns false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
