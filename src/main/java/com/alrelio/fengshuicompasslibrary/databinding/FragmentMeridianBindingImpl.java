/*
 * Maps the views of the fragment_meridian layout by id into the FragmentMeridianBinding fields and
 * binds no data. It observes nothing, since the local field count is 0, and it accepts no
 * variables. Its executeBindings only clears the dirty flag. The constructor does the real work:
 * mapBindings collects the root ScrollView and twelve views into an array, the superclass receives
 * them in its parameter order, and the root is tagged with this binding.
 */
package com.alrelio.fengshuicompasslibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrelio.fengshuicompasslibrary.R;

public class FragmentMeridianBindingImpl extends FragmentMeridianBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 12 come from this table and slot 0 is the root; for example R.id.second_hand
        // is slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.meridian, 1);
        sViewsWithIds.put(R.id.gregorian_calendar, 2);
        sViewsWithIds.put(R.id.lunar_calendar, 3);
        sViewsWithIds.put(R.id.rl_clock, 4);
        sViewsWithIds.put(R.id.clock_bg, 5);
        sViewsWithIds.put(R.id.clock_face, 6);
        sViewsWithIds.put(R.id.second_hand, 7);
        sViewsWithIds.put(R.id.minute_hand, 8);
        sViewsWithIds.put(R.id.hour_hand, 9);
        sViewsWithIds.put(R.id.current_meridian, 10);
        sViewsWithIds.put(R.id.health_reminder, 11);
        sViewsWithIds.put(R.id.health_advice, 12);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;


    public FragmentMeridianBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMeridianBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the FragmentMeridianBinding constructor, not
        // slot order, so each position must keep the view type that parameter expects.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; setting it keeps hasPendingBindings true until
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
            // Accepts any id and stores nothing, since binding reads no variable.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so clearing the flag is the whole bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
