/*
 * Builds the mine tab on the AllToolsViewModel instance, fills the version row and the account
 * header, and turns row ids into actions. showAccount is the single refresh path: it runs after
 * view creation, on every fragmentOnVisible and after each change made on the page (voice,
 * National Day theme). menuAction maps an id either to an activity class, started at the end by
 * one shared startActivity, or to an inline action such as a dialog or a share chooser; ids it
 * does not know do nothing.
 */
package com.brinorix.supercompass.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrelio.brinorix.basecomponent.tools.PlayVoiceUtil;
import com.alrelio.brinorix.baseutil.AnalyticsReporter;
import com.alrelio.brinorix.baseutil.ClickInterval300Listener;
import com.alrelio.brinorix.baseutil.CommonDialogUtils;
import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.NewsApplication;
import com.alrelio.brinorix.baseutil.PreferencesHelper;
import com.alrelio.brinorix.baseutil.PrivacyDialogs;
import com.alrelio.brinorix.baseutil.ThemeUpdateListener.CustomThemeType;
import com.brinorix.compass.loginandpay.activities.BuyVipActivity;
import com.brinorix.compass.loginandpay.activities.LoginActivity;
import com.brinorix.compass.loginandpay.activities.RewardIntermediateActivity;
import com.brinorix.level.BaseFragment;
import com.brinorix.supercompass.R;
import com.brinorix.supercompass.activities.CheckStatusActivity;
import com.brinorix.supercompass.activities.CustomRecommendActivity;
import com.brinorix.supercompass.activities.HelpActivity;
import com.brinorix.supercompass.activities.HomeActivity;
import com.brinorix.supercompass.activities.MoreActvity;
import com.brinorix.supercompass.activities.RecommendedAppsActivity;
import com.brinorix.supercompass.activities.account.UnregisterActivity;
import com.brinorix.supercompass.databinding.FragmentMyhomeBinding;

import app.compass.state.AllToolsViewModel;
import theme.EventBusHelper;
import user.UserInfoStore;

/**
 * The mine tab: account header and the rows that open the account, settings and help screens.
 * Its layout sends the taps to HomeActivity.onClickView, which hands the view id to menuAction.
 */
public class MyHomeFragment extends BaseFragment {
    private FragmentMyhomeBinding mBinding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent; the container places the returned root.
        mBinding = FragmentMyhomeBinding.inflate(inflater);
        // The view model is the one returned by AllToolsViewModel.getInstance(), not one scoped to
        // this fragment.
        mBinding.setViewModel(AllToolsViewModel.getInstance());
        mBinding.setLifecycleOwner(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here, not in onCreateView, because setBackBtnVisible finds the button through
        // getView(), which is null until onCreateView has returned.
        setBackBtnVisible();
        // The version text is set once per view, right after creation.
        mBinding.vipfeatureBarE.setText("版本 " + NewsApplication.instance.getVersionName());
        showAccount();
    }

    @Override
    protected void fragmentOnVisible() {
        // Refreshes on each visibility, so the header and rows show what the stores hold at that
        // moment.
        showAccount();
    }

    /**
     * Nothing to undo here: this tab registers no callbacks when it becomes visible.
     */
    @Override
    protected void fragmentOnGone() {
    }

    /** The header shows the user id (or 未登录), the VIP state and a hint, as the VIP page does; the voice and National Day rows their state. */
    private void showAccount() {
        // showAccount is also reached from visibility changes and dialog callbacks, so it returns
        // when the binding or the activity is missing.
        if (mBinding == null || getActivity() == null) return;
        UserInfoStore.getInstance().showVipStatus(getActivity(), mBinding.vipotherB, mBinding.tvAbout, mBinding.vipbarTextA);
        mBinding.vipfeatureBarD.setText(PlayVoiceUtil.getInstance().isPlayVoice() ? "已开启" : "已关闭");
        // INVISIBLE rather than GONE keeps the view's space in the layout, so nothing around it
        // shifts when the theme is switched off.
        mBinding.vipfeatureBarO.setVisibility(EventBusHelper.getInstance().getCustomThemeType() == CustomThemeType.GUOQING ? View.VISIBLE : View.INVISIBLE);
    }

    /** Spoken directions on or off, kept under the name HomeActivity reads at each start. */
    private void setVoice(boolean on) {
        PreferencesHelper.getInstanceWithContext(NewsApplication.instance).setPrefsName("APP_PREFERENCES").putBoolean("fangxiangbobao", on);
        PlayVoiceUtil.getInstance().setPlayVoice(on);
        // Turning voice on schedules playback through postDelayRunnable; turning it off calls
        // releaseMP instead.
        if (on) {
            PlayVoiceUtil.getInstance().postDelayRunnable();
        } else {
            PlayVoiceUtil.getInstance().releaseMP();
        }
        // Refreshes so the voice row shows the new state at once.
        showAccount();
    }

    /** Same back button as the other tabs: shown only while the bottom bar is hidden. */
    public void setBackBtnVisible() {
        // getView() is null before onCreateView returns and after the view is destroyed; in both
        // cases the method does nothing.
        View backBtn = getView() == null ? null : getView().findViewById(R.id.tv_back);
        if (backBtn == null) return;
        if (CompassSettings.getInstance().getDisplayBottomBar()) {
            backBtn.setVisibility(View.GONE);
        } else {
            backBtn.setVisibility(View.VISIBLE);
            // Each call sets a new listener, which replaces the earlier one, so repeated calls do
            // not stack handlers. The handler casts requireActivity() to HomeActivity, so this
            // fragment must be hosted there.
            backBtn.setOnClickListener(new ClickInterval300Listener() {
                @Override
                public void onThrottledClick(View v) {
                    ((HomeActivity) requireActivity()).loadCompassFragment();
                }
            });
        }
    }

    /** Opens the screen of the tapped row. */
    public void menuAction(int id) {
        if (getActivity() == null) return;
        // target stays null for ids handled inline and for unknown ids, so the final block starts
        // nothing for them.
        Class<?> target = null;
        if (id == R.id.account_info) {
            // account_info opens LoginActivity when logged out and UnregisterActivity when logged
            // in; rl_account opens UnregisterActivity either way.
            target = UserInfoStore.getInstance().isLoggedIn() ? UnregisterActivity.class : LoginActivity.class;
        } else if (id == R.id.rl_account) {
            target = UnregisterActivity.class;
        } else if (id == R.id.ib_buyVip) {
            target = BuyVipActivity.class;
        } else if (id == R.id.ib_earn) {
            target = RewardIntermediateActivity.class;
        } else if (id == R.id.setting) {
            target = MoreActvity.class;
        } else if (id == R.id.ll_check_sensor) {
            target = CheckStatusActivity.class;
        } else if (id == R.id.rl_help) {
            target = HelpActivity.class;
        } else if (id == R.id.rl_custom_recommend) {
            target = CustomRecommendActivity.class;
        } else if (id == R.id.rl_info) {
            target = RecommendedAppsActivity.class;
        } else if (id == R.id.rl_privacy_policy) {
            new PrivacyDialogs().openPrivacyPolicy(requireActivity());
        } else if (id == R.id.ll_choose_north) {
            String[] norths = {getString(R.string.truenorth), getString(R.string.magneticnorth)};
            // The checked row is 0 for true north and 1 for magnetic north; picking row w stores w
            // == 0. dismiss is called because a single-choice list does not close the dialog on
            // its own.
            new AlertDialog.Builder(requireActivity()).setSingleChoiceItems(norths, CompassSettings.getInstance().getTrueNorth() ? 0 : 1, (d, w) -> {
                CompassSettings.getInstance().setTrueNorth(w == 0);
                d.dismiss();
            }).show();
        } else if (id == R.id.rl_guoqing) {
            // Toggles the theme: GUOQING becomes NOGUOQING, any other type becomes GUOQING.
            // showAccount then updates the row's visibility.
            boolean on = EventBusHelper.getInstance().getCustomThemeType() != CustomThemeType.GUOQING;
            EventBusHelper.getInstance().setCustomTheme(on ? CustomThemeType.GUOQING : CustomThemeType.NOGUOQING);
            showAccount();
        } else if (id == R.id.rl_rating) {
            // The rating dialog's callback reports the comment/share click to AnalyticsReporter;
            // the last argument is passed as null.
            new CommonDialogUtils().showRatingDialog(requireActivity(), true, () -> AnalyticsReporter.getInstance().reportCommentAndShareClick(), null);
        } else if (id == R.id.voice_layout) {
            // Both buttons go through setVoice, which saves the choice, updates the player and
            // refreshes the row; closing the dialog without pressing a button changes nothing.
            new AlertDialog.Builder(requireActivity()).setTitle(R.string.playvoice_title).setMessage(R.string.playvoice_content)
                    .setPositiveButton(R.string.playvoice_enable, (d, w) -> setVoice(true))
                    .setNegativeButton(R.string.playvoice_diable, (d, w) -> setVoice(false)).show();
        } else if (id == R.id.rl_share) {
            // Sends a plain-text ACTION_SEND with the shareapp string as its body, wrapped in a
            // chooser titled with the same string.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareapp));
            startActivity(Intent.createChooser(intent, getString(R.string.shareapp)));
        }
        // One startActivity serves every row that set a target; getActivity() was already checked
        // non-null at the top.
        if (target != null) {
            startActivity(new Intent(getActivity(), target));
        }
    }
}
