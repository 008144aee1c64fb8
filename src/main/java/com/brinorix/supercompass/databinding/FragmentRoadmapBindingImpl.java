/*
 * Finds the views of the fragment_roadmap layout by id and hands them to FragmentRoadmapBinding's
 * fields. It declares no binding variables and observes no fields, so its binding pass only clears
 * the dirty flags. The constructor runs mapBindings over the root, passes the filled slots to the
 * superclass, tags the root, and schedules one initial pass.
 */
package com.brinorix.supercompass.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinorix.supercompass.R;

public class FragmentRoadmapBindingImpl extends FragmentRoadmapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps 39 view ids to slots 1 to 39. Slot 0 is the root LinearLayout, cast after the
        // superclass call.
        sViewsWithIds.put(R.id.rl_map, 1);
        sViewsWithIds.put(R.id.rl_compass, 2);
        sViewsWithIds.put(R.id.fl_real, 3);
        sViewsWithIds.put(R.id.iv_real, 4);
        sViewsWithIds.put(R.id.tv_askforperm, 5);
        sViewsWithIds.put(R.id.iv_horline, 6);
        sViewsWithIds.put(R.id.iv_verline, 7);
        sViewsWithIds.put(R.id.tv_degree, 8);
        sViewsWithIds.put(R.id.iv_needle, 9);
        sViewsWithIds.put(R.id.compassview, 10);
        sViewsWithIds.put(R.id.fl_switchtocompassfragment, 11);
        sViewsWithIds.put(R.id.ib_switchtocompassfragment, 12);
        sViewsWithIds.put(R.id.fl_switchtomap, 13);
        sViewsWithIds.put(R.id.ib_switchtomap, 14);
        sViewsWithIds.put(R.id.ib_zoom, 15);
        sViewsWithIds.put(R.id.share, 16);
        sViewsWithIds.put(R.id.pointer, 17);
        sViewsWithIds.put(R.id.zoom, 18);
        sViewsWithIds.put(R.id.buttons, 19);
        sViewsWithIds.put(R.id.mapButton_roadmap, 20);
        sViewsWithIds.put(R.id.compass, 21);
        sViewsWithIds.put(R.id.bottom, 22);
        sViewsWithIds.put(R.id.iv_flag, 23);
        sViewsWithIds.put(R.id.ll_map, 24);
        sViewsWithIds.put(R.id.iv_spliter, 25);
        sViewsWithIds.put(R.id.roadmapView, 26);
        sViewsWithIds.put(R.id.iv_horline_map, 27);
        sViewsWithIds.put(R.id.iv_verline_map, 28);
        sViewsWithIds.put(R.id.iv_needle_map, 29);
        sViewsWithIds.put(R.id.compassview1, 30);
        sViewsWithIds.put(R.id.fl_mapmode, 31);
        sViewsWithIds.put(R.id.ib_mapMode, 32);
        sViewsWithIds.put(R.id.northIndicator, 33);
        sViewsWithIds.put(R.id.pointer2, 34);
        sViewsWithIds.put(R.id.zoom2, 35);
        sViewsWithIds.put(R.id.bottom2, 36);
        sViewsWithIds.put(R.id.iv_flag1, 37);
        sViewsWithIds.put(R.id.go_back, 38);
        sViewsWithIds.put(R.id.tv_mapid, 39);
    }
    // views
    @NonNull
    private final LinearLayout mRootLinearLayout;

    public FragmentRoadmapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 slots hold indices 0 to 39. The size must stay one more than the largest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentRoadmapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching the empty switch in onFieldChange. Each cast index must
        // agree with sViewsWithIds. For example, bindings[22] comes from R.id.bottom and becomes
        // bottomLayout, and bindings[26] comes from R.id.roadmapView and becomes roadmapMapView.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[36]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (com.brinorix.supercompass.compassdrawer.CompassView) bindings[10]
            , (com.brinorix.supercompass.compassdrawer.CompassView) bindings[30]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[27]
            , (com.alrelio.fengshuicompasslibrary.views.CompassRotationViews) bindings[9]
            , (com.alrelio.fengshuicompasslibrary.views.CompassRotationViews) bindings[29]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.amap.api.maps.TextureMapView) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[35]
            );
        this.mRootLinearLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag so the tag is free once mapping is done.
        this.mRootLinearLayout.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag. Setting it just makes hasPendingBindings true until
                // executeBindings clears it.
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
        // Reports true for every id and value but stores nothing, because this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change notification returns false and triggers no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values need pushing. Clearing the flags only ends the pending state reported
            // by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
