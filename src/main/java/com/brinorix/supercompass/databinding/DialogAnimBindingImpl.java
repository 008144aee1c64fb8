/*
 * Binds the dialog_anim layout, a RelativeLayout root with one animation image, and it has no
 * variables to bind. The constructor maps the views into a two-slot array, passes the image to the
 * parent and keeps the root in rootLayout. invalidateAll then schedules one pass. executeBindings
 * only resets mDirtyFlags, so hasPendingBindings turns false once that pass has run.
 */
package com.brinorix.supercompass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinorix.supercompass.R;

public class DialogAnimBindingImpl extends DialogAnimBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The image id takes slot 1 and the root takes slot 0, which is why mapBindings is asked
        // for two slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pic_animation, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // pending rebind bits; every bit is set until the first binding pass
    private long mDirtyFlags = -1L;

    public DialogAnimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogAnimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no LiveData or observable field is watched, which
        // matches onFieldChange returning false for every id.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
