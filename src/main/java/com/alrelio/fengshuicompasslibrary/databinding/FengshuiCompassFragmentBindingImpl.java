/*
 * Binds the compass fragment layout to a FengshuiCompassViewModel. The constructor collects the
 * layout's views by id into an array, hands slots 1–10 to the base class, keeps slot 11 itself and
 * schedules a first pass. setViewModel and LiveData change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then clears the flags, fetches the view model's three LiveData
 * objects, registers them for observation and copies their current values into the views.
 * mDirtyFlags is the shared state, read and written only while holding the binding's own lock.
 */
package com.alrelio.fengshuicompasslibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alrelio.fengshuicompasslibrary.R;

public class FengshuiCompassFragmentBindingImpl extends FengshuiCompassFragmentBinding {

    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, so
     * R.id.tv_degree, for one, ends up in slot 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_map, 1);
        sViewsWithIds.put(R.id.iv_fscompass, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.tv_lunar_info, 4);
        sViewsWithIds.put(R.id.iv_god_rich, 5);
        sViewsWithIds.put(R.id.iv_god_rich_switch, 6);
        sViewsWithIds.put(R.id.iv_select, 7);
        sViewsWithIds.put(R.id.tv_direction, 8);
        sViewsWithIds.put(R.id.tv_back, 9);
        sViewsWithIds.put(R.id.zoom_layout, 10);
        sViewsWithIds.put(R.id.tv_degree, 11);
    }

    /**
     * The slot-11 view, which the base constructor does not take; executeBindings writes to it
     * only when it is non-null.
     */
    @Nullable
    private final android.widget.TextView mboundView11;

    public FengshuiCompassFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: the root plus the 11 ids above, so it must grow with any id
        // added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FengshuiCompassFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields, matching registration slots 0–2 in
        // executeBindings; each cast must match the view type in the layout or the constructor
        // throws ClassCastException.
        super(bindingComponent, root, 3
            , (com.alrelio.fengshuicompasslibrary.views.CompassRotationViews) bindings[1]
            , (com.alrelio.fengshuicompasslibrary.views.CompassRotationViews) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.otaliastudios.zoom.ZoomLayout) bindings[10]
            );
        this.mboundView11 = (android.widget.TextView) bindings[11];
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // invalidateAll comes last because the rebind it requests reads the view fields assigned
        // above.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x1 rather than OR-ing them in, since a full pass rebinds
     * everything anyway.
     */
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the compassViewModel id is taken; any other id returns false so the caller knows
        // this binding has no such variable. A value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (binding.DataBindingVariables.compassViewModel == variableId) {
            setViewModel((com.alrelio.fengshuicompasslibrary.ui.FengshuiCompassViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alrelio.fengshuicompasslibrary.ui.FengshuiCompassViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 records the view model change; the bit is set before requestRebind so the pass
            // it triggers sees pending work.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(binding.DataBindingVariables.compassViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any of the three LiveData slots sets the same bit 0x4, whatever localFieldId is, and
        // returning true reports the change as relevant; other field ids are ignored.
        if (fieldId != binding.DataBindingVariables.liveData) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /** Title from subtitle, the sitting/facing line from indent, the dial image from compassImage. */
    @Override
    protected void executeBindings() {
        // Flags are cleared before reading, so a change that arrives while values are being copied
        // sets a bit again and causes another pass instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        com.alrelio.fengshuicompasslibrary.ui.FengshuiCompassViewModel viewModel = mViewModel;
        // Without a view model all three are null: both texts are set to null and the image is
        // left unchanged.
        androidx.lifecycle.LiveData subtitle = viewModel == null ? null : viewModel.getSubtitle();
        androidx.lifecycle.LiveData indent = viewModel == null ? null : viewModel.getIndent();
        androidx.lifecycle.LiveData compassImage = viewModel == null ? null : viewModel.getCompassImage();
        // Slots 0, 1 and 2 must stay below the field count of 3 given to the base constructor.
        updateLiveDataRegistration(0, subtitle);
        updateLiveDataRegistration(1, indent);
        updateLiveDataRegistration(2, compassImage);
        // The LiveData is raw here, so a value that is not a CharSequence throws
        // ClassCastException.
        this.titleText.setText(subtitle == null ? null : (CharSequence) subtitle.getValue());
        if (this.mboundView11 != null) {
            this.mboundView11.setText(indent == null ? null : (CharSequence) indent.getValue());
        }
        Integer image = compassImage == null ? null : (Integer) compassImage.getValue();
        // A null value, as when there is no view model or compassImage has not been set yet, keeps
        // the previous image rather than clearing it.
        if (image != null) {
            this.compassRotationViews.setImageResource(image);
        }
    }

    /**
     * The initializer runs after the super call, so its all-ones value is overwritten by
     * invalidateAll at the end of the constructor; the bits in use are 0x1 (everything), 0x2 (view
     * model) and 0x4 (LiveData).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
