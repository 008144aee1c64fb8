/*
 * Completes the activity_set_wallpaper binding by collecting the root LinearLayout and seven child
 * views with mapBindings and passing the children to the parent in a fixed order. The constructor
 * then clears the root's tag, records this binding on the root and marks it dirty. Because the
 * layout has no variables or observed fields, executeBindings does nothing but clear that mark.
 */
package com.alrelio.fengshuicompasslibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alrelio.fengshuicompasslibrary.R;

public class ActivitySetWallpaperBindingImpl extends ActivitySetWallpaperBinding {

    /**
     * Slot number for each view id; the order must match the casts below. With 8 slots,
     * R.id.vd_wallpaper goes to slot 6 and is cast to JzvdStd, and R.id.iv_wallpaper goes to slot
     * 7 as the ImageView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clearWallPaper, 1);
        sViewsWithIds.put(R.id.ib_close, 2);
        sViewsWithIds.put(R.id.openFile, 3);
        sViewsWithIds.put(R.id.setLockWallPaper, 4);
        sViewsWithIds.put(R.id.setWallPaper, 5);
        sViewsWithIds.put(R.id.vd_wallpaper, 6);
        sViewsWithIds.put(R.id.iv_wallpaper, 7);
    }

    public ActivitySetWallpaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivitySetWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (cn.jzvd.JzvdStd) bindings[6]
            , (android.widget.ImageView) bindings[7]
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

    /**
     * Returns false for every id, since this binding stores no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
