/*
 * Concrete binding for the earn-cents layout that shows three LiveData strings from
 * WithDrawViewModel and wires the action button to it. cashText shows account, scoreText shows
 * name and priceText shows amount, and actionButton's clicks go to onWithdrawClick. Each change
 * sets a bit in mDirtyFlags (account 0x1, name 0x2, amount 0x4, view model 0x8, everything 0x20).
 * requestRebind then schedules executeBindings, which updates only the views whose bits are set.
 * LiveData changes are observed only after a lifecycle owner is set on the binding.
 */
package com.brinorix.compass.loginandpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import binding.BR;

import com.brinorix.compass.loginandpay.R;
import com.brinorix.compass.loginandpay.activities.earncombo.EarnCentsViewModel;
import com.brinorix.compass.loginandpay.activities.earncombo.WithDrawViewModel;

public class ActivityEarnCentsMainBindingImpl extends ActivityEarnCentsMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id only; the four bound views in slots 1 to 4 are found by their binding
        // tags instead.
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.user_top_background, 6);
        sViewsWithIds.put(R.id.ffcp, 7);
        sViewsWithIds.put(R.id.score_unit_name, 8);
        sViewsWithIds.put(R.id.cash_unit_name, 9);
        sViewsWithIds.put(R.id.back, 10);
        sViewsWithIds.put(R.id.btn_rule, 11);
        sViewsWithIds.put(R.id.btn_accountdetails, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * One listener instance is kept and reused across passes; only the view model it points at is
     * swapped.
     */
    @Nullable
    private WithDrawClickListener mWithDrawViewModelOnWithdrawClickAndroidViewViewOnClickListener2;

    public ActivityEarnCentsMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots are the root, four bound views and eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityEarnCentsMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are LiveData slots 0 to 2 used by updateLiveDataRegistration; the
        // views are passed in base constructor order, not slot order.
        super(bindingComponent, root, 3
            , (AppCompatImageButton) bindings[10]
            , (Button) bindings[12]
            , (TextView) bindings[11]
            , (Button) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[7]
            , (ScrollView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (ImageView) bindings[6]
            );
        // Clears the binding tags mapBindings used to find these views.
        this.actionButton.setTag(null);
        this.priceText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scoreText.setTag(null);
        this.cashText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 matches every mask in executeBindings, so the first pass reads all three
                // values and sets the listener.
                mDirtyFlags = 0x20L;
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
        // Dispatches on the BR id; any other id returns false, telling the caller the variable
        // does not belong to this layout.
        if (BR.withDrawViewModel == variableId) {
            setWithDrawViewModel((WithDrawViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((EarnCentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EarnCentsViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }
    @Override
    public void setWithDrawViewModel(@Nullable WithDrawViewModel WithDrawViewModel) {
        this.withDrawViewModel = WithDrawViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask in executeBindings, so a new view model refreshes all three
            // texts and the click listener in the next pass.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's withDrawViewModel property, then schedules the
        // pass.
        notifyPropertyChanged(BR.withDrawViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration (0 account, 1 name, 2
        // amount); returning true makes the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData0((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeData1((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeData2((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData0(MutableLiveData<java.lang.String> Data, int fieldId) {
        // LiveData reports its changes as BR._all, so only that id marks the field dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData1(MutableLiveData<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData2(MutableLiveData<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a change arriving during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.String> dataAccount = null;
        LiveData<java.lang.String> data = null;
        LiveData<java.lang.String> dataName = null;
        java.lang.String amount = null;
        java.lang.String nameName = null;
        WithDrawClickListener withDrawViewModelOnWithdrawClickAndroidViewViewOnClickListener = null;
        WithDrawViewModel withDrawViewModel = this.withDrawViewModel;
        java.lang.String accountName = null;

        // 0x2f covers bits 0, 1, 2, 3 and 5, that is, any change that needs the view model read at
        // all.
        if ((dirtyFlags & 0x2fL) != 0) {


                // 0x29 means account, view model or all. For example, when only name has changed
                // the flags are 0x2, so this block and the amount block are skipped and only
                // scoreText is updated.
                if ((dirtyFlags & 0x29L) != 0) {

                        // read withDrawViewModel.account
                        dataAccount = null;
                    if (withDrawViewModel != null) {
                        dataAccount = withDrawViewModel.getAccountLive();
                    }
                    // Registering slot 0 with the current LiveData moves the observer onto it;
                    // passing null when the view model is null drops the old observer.
                    updateLiveDataRegistration(0, dataAccount);


                    if (dataAccount != null) {
                        accountName = dataAccount.getValue();
                    }
                }
                if ((dirtyFlags & 0x2aL) != 0) {

                        // read withDrawViewModel.name
                        dataName = null;
                    if (withDrawViewModel != null) {
                        dataName = withDrawViewModel.getNameLive();
                    }
                    updateLiveDataRegistration(1, dataName);


                    if (dataName != null) {
                        nameName = dataName.getValue();
                    }
                }
            // 0x28 means the view model itself changed or everything was invalidated; LiveData
            // value changes alone never touch the listener.
            if ((dirtyFlags & 0x28L) != 0) {

                    // read (withDrawViewModel) != null ? (withDrawViewModel::onWithdrawClick) : null
                    withDrawViewModelOnWithdrawClickAndroidViewViewOnClickListener = ((withDrawViewModel) == (null)) ? null : ((mWithDrawViewModelOnWithdrawClickAndroidViewViewOnClickListener2 == null) ? (mWithDrawViewModelOnWithdrawClickAndroidViewViewOnClickListener2 = new WithDrawClickListener()) : mWithDrawViewModelOnWithdrawClickAndroidViewViewOnClickListener2).setValue(withDrawViewModel);
            }
                if ((dirtyFlags & 0x2cL) != 0) {

                        // read withDrawViewModel.amount
                        data = null;
                    if (withDrawViewModel != null) {
                        data = withDrawViewModel.getAmountLive();
                    }
                    updateLiveDataRegistration(2, data);


                    if (data != null) {
                        amount = data.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.actionButton.setOnClickListener(withDrawViewModelOnWithdrawClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The text binding adapter leaves the view alone when the new text matches the current
            // one.
            TextViewBindingAdapter.setText(this.priceText, amount);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            TextViewBindingAdapter.setText(this.scoreText, nameName);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.cashText, accountName);
        }
    }

    /**
     * Forwards clicks to whichever view model setValue last stored.
     */
    public static class WithDrawClickListener implements View.OnClickListener{
        private WithDrawViewModel value;
        public WithDrawClickListener setValue(WithDrawViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the button's listener in one
            // expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is installed, because setValue(null)
            // returns null and the button then gets no listener.
            this.value.onWithdrawClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): withDrawViewModel.account
        flag 1 (0x2L): withDrawViewModel.name
        flag 2 (0x4L): withDrawViewModel.amount
        flag 3 (0x8L): withDrawViewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
