/*
 * Concrete binding for will_rating. The public constructor has mapBindings collect the root and
 * three views by id, the private one casts them into the base fields, and invalidateAll then
 * requests a rebind. The ThemeManager listener is only stored, and executeBindings just clears the
 * dirty flags.
 */
package com.alrelio.brinorix.baseutil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrelio.brinorix.baseutil.R;
import com.alrelio.brinorix.baseutil.IntConstants;

import app.compass.state.ThemeManager;

public class WillRatingBindingImpl extends WillRatingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, so
        // these start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mcb_checkbox, 1);
        sViewsWithIds.put(R.id.btn_rating, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public WillRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array length: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WillRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, consistent with onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (com.alrelio.brinorix.baseutil.views.RatingMaterialCheckBox) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one flag this binding uses; hasPendingBindings reports true until
                // executeBindings resets it.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, so the caller learns the variable does not belong to this
        // layout.
        if (IntConstants.second == variableId) {
            setRatingListener((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRatingListener(@Nullable ThemeManager RatingListener) {
        this.mRatingListener = RatingListener;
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
    /**
     * Starts with all bits set; the constructor's invalidateAll runs after this initializer and
     * narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
