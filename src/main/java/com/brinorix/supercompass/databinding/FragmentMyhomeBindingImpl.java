/*
 * Binds the views of the my-home fragment layout and keeps three of them in step with the LiveData
 * of an AllToolsViewModel. The static table maps view ids to slots in the array that mapBindings
 * fills, and the constructor passes those slots to the superclass fields. Setting the view model,
 * or a change in its Score, TextColor or Background LiveData, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits, re-registers the LiveData
 * observers, and pushes values to the root background, vipfeatureBarB's text colour and tint, and
 * vipfeatureBarV's background. Each method that reads or writes mDirtyFlags does so inside
 * synchronized(this).
 */
package com.brinorix.supercompass.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.brinorix.supercompass.R;

import app.compass.state.AllToolsViewModel;

public class FragmentMyhomeBindingImpl extends FragmentMyhomeBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the slot mapBindings stores that view in, here 3 to 61. Slot 0 is
        // the root, cast at the end of the constructor. Slots 1 and 2 are not in this table, yet
        // the constructor reads them and clears the tags on vipfeatureBarB and vipfeatureBarV.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 3);
        sViewsWithIds.put(R.id.ffcp, 4);
        sViewsWithIds.put(R.id.sign_in_layout, 5);
        sViewsWithIds.put(R.id.score_unit_name, 6);
        sViewsWithIds.put(R.id.score_text, 7);
        sViewsWithIds.put(R.id.score_text_tip, 8);
        sViewsWithIds.put(R.id.sign_in_bt, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
        sViewsWithIds.put(R.id.account_info, 11);
        sViewsWithIds.put(R.id.head_portrait, 12);
        sViewsWithIds.put(R.id.vip_decorate, 13);
        sViewsWithIds.put(R.id.nick_name, 14);
        sViewsWithIds.put(R.id.top_edit_click, 15);
        sViewsWithIds.put(R.id.vip_info, 16);
        sViewsWithIds.put(R.id.recyclerlayout, 17);
        sViewsWithIds.put(R.id.tv_beian, 18);
        sViewsWithIds.put(R.id.ib_buyVip, 19);
        sViewsWithIds.put(R.id.ib_earn, 20);
        sViewsWithIds.put(R.id.recycler_layout, 21);
        sViewsWithIds.put(R.id.setting_layout, 22);
        sViewsWithIds.put(R.id.setting, 23);
        sViewsWithIds.put(R.id.user_1, 24);
        sViewsWithIds.put(R.id.ll_navbar, 25);
        sViewsWithIds.put(R.id.user_2, 26);
        sViewsWithIds.put(R.id.ll_check_sensor, 27);
        sViewsWithIds.put(R.id.user_3, 28);
        sViewsWithIds.put(R.id.ll_convertor, 29);
        sViewsWithIds.put(R.id.user_4, 30);
        sViewsWithIds.put(R.id.voice_layout, 31);
        sViewsWithIds.put(R.id.user_playingvoice, 32);
        sViewsWithIds.put(R.id.tv_playingvoice, 33);
        sViewsWithIds.put(R.id.ll_choose_north, 34);
        sViewsWithIds.put(R.id.user_6, 35);
        sViewsWithIds.put(R.id.rl_help, 36);
        sViewsWithIds.put(R.id.user_help, 37);
        sViewsWithIds.put(R.id.rl_debug, 38);
        sViewsWithIds.put(R.id.user_debug, 39);
        sViewsWithIds.put(R.id.rl_privacy_policy, 40);
        sViewsWithIds.put(R.id.user_privacy_policy, 41);
        sViewsWithIds.put(R.id.rl_rating, 42);
        sViewsWithIds.put(R.id.user_rating, 43);
        sViewsWithIds.put(R.id.rl_share, 44);
        sViewsWithIds.put(R.id.user_share, 45);
        sViewsWithIds.put(R.id.rl_info, 46);
        sViewsWithIds.put(R.id.user_info, 47);
        sViewsWithIds.put(R.id.rl_feedback, 48);
        sViewsWithIds.put(R.id.user_feedback, 49);
        sViewsWithIds.put(R.id.rl_guoqing, 50);
        sViewsWithIds.put(R.id.user_guoqing, 51);
        sViewsWithIds.put(R.id.rl_account, 52);
        sViewsWithIds.put(R.id.user_account, 53);
        sViewsWithIds.put(R.id.rl_custom_recommend, 54);
        sViewsWithIds.put(R.id.custom_recommend, 55);
        sViewsWithIds.put(R.id.check_update, 56);
        sViewsWithIds.put(R.id.user_9, 57);
        sViewsWithIds.put(R.id.tv_version, 58);
        sViewsWithIds.put(R.id.ffcp_3, 59);
        sViewsWithIds.put(R.id.recycler_view, 60);
        sViewsWithIds.put(R.id.btn_logout, 61);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentMyhomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 62 slots, indices 0 to 61, so its size must be at least one more than the
        // largest slot in sViewsWithIds (61). Otherwise mapBindings has nowhere to put the last
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    private FragmentMyhomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields (Score, TextColor, Background), which use
        // localFieldId 0 to 2 in onFieldChange and updateLiveDataRegistration. The casts follow
        // the superclass constructor's parameter order. A slot whose view has a different type
        // throws ClassCastException at inflation.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.Button) bindings[61]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[60]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[58]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[31]
            );
        // Slot 0 is the layout's root RelativeLayout. executeBindings sets its background from
        // viewModel.Background.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the view carried for binding lookup, so the tag is free for other use
        // once mapping is done.
        this.mboundView0.setTag(null);
        this.vipfeatureBarB.setTag(null);
        this.vipfeatureBarV.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Sets the initial dirty bit so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4. Every mask in executeBindings (0x1f, 0x19, 0x1a, 0x1c) includes
                // it, so all three view groups refresh. The bits are replaced here, not ORed.
                mDirtyFlags = 0x10L;
        }
        // Only schedules executeBindings; views change when that pass runs, not during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still queued. The field starts as all ones, so this is
            // true until the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the same id that setViewModel passes to notifyPropertyChanged. A value
        // of another type throws ClassCastException at the cast. Unknown ids return false and
        // nothing is stored.
        if (3 == variableId) {
            setViewModel((AllToolsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AllToolsViewModel ViewModel) {
        // The field is assigned before the dirty bit is set, so a bind that sees the bit also sees
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is in masks 0x19, 0x1a and 0x1c. A new model, or null, therefore
            // rereads all three LiveData and moves their observers.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners on this binding that property 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
        // Score, 1 for TextColor, 2 for Background. Other ids return false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelBackground((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * For a LiveData source, fieldId 0 means its value changed. Setting bit 0 and returning true
     * makes the caller schedule a rebind that refreshes only the Score group.
     */
    private boolean onChangeViewModelScore(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the Score handler, but sets bit 1 so only the TextColor group (mask 0x1a)
     * reruns.
     */
    private boolean onChangeViewModelTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern again with bit 2, limited to the Background group (mask 0x1c).
     */
    private boolean onChangeViewModelBackground(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelBackground, int fieldId) {
        if (fieldId == 0) {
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
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model, its LiveData or the value is
        // null: a null background and colour 0.
        Drawable viewModelBackgroundGetValue = null;
        int viewModelTextColorGetValue = 0;
        int viewModelScoreGetValue = 0;
        LiveData<Integer> viewModelScore = null;
        LiveData<Drawable> viewModelBackground = null;
        AllToolsViewModel viewModel = mViewModel;
        LiveData<Integer> viewModelTextColor = null;

        // 0x1f covers all five flags. The inner masks then narrow the work. For example,
        // dirtyFlags 0x1 matches only 0x19, so only Score is reread and only vipfeatureBarV is
        // touched.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.Score
                    viewModelScore = viewModel.getScore();
                }
                // This runs even when viewModelScore is null, so the observer on a previous
                // model's LiveData is removed when the model is replaced or cleared.
                updateLiveDataRegistration(0, viewModelScore);


                if (viewModelScore != null) {
                    // read viewModel.Score.getValue()
                    Integer viewModelScoreValue = viewModelScore.getValue();
                    // Guards the unboxing: a null Integer leaves the value at 0 instead of
                    // throwing NullPointerException.
                    if (viewModelScoreValue != null) {
                        viewModelScoreGetValue = viewModelScoreValue;
                    }
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.TextColor
                    viewModelTextColor = viewModel.getTextColor();
                }
                // Same registration step for slot 1, so TextColor changes reach
                // onChangeViewModelTextColor.
                updateLiveDataRegistration(1, viewModelTextColor);


                if (viewModelTextColor != null) {
                    // read viewModel.TextColor.getValue()
                    Integer viewModelTextColorValue = viewModelTextColor.getValue();
                    if (viewModelTextColorValue != null) {
                        viewModelTextColorGetValue = viewModelTextColorValue;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.Background
                    viewModelBackground = viewModel.getBackground();
                }
                // Same registration step for slot 2. The drawable needs no unboxing, so a null
                // value passes straight through.
                updateLiveDataRegistration(2, viewModelBackground);


                if (viewModelBackground != null) {
                    // read viewModel.Background.getValue()
                    viewModelBackgroundGetValue = viewModelBackground.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null drawable removes the root's background.
            ViewBindingAdapter.setBackground(this.mboundView0, viewModelBackgroundGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.vipfeatureBarB.setTextColor(viewModelTextColorGetValue);
            // The colour sets both the text colour and, on API 21 and above, a single-colour tint
            // list for the background. The SDK check is there because setBackgroundTintList does
            // not exist below 21.
            if(getBuildSdkInt() >= 21) { vipfeatureBarB.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelTextColorGetValue)); }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The Score integer is turned into a ColorDrawable of that colour value. A score of 0
            // gives a fully transparent background.
            ViewBindingAdapter.setBackground(this.vipfeatureBarV, Converters.convertColorToDrawable(viewModelScoreGetValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.Score
        flag 1 (0x2L): viewModel.TextColor
        flag 2 (0x4L): viewModel.Background
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
