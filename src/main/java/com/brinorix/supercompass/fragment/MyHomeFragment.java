package com.brinorix.supercompass.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alrelio.brinorix.basecomponent.tools.PlayVoiceUtil;
import com.alrelio.brinorix.baseutil.ClickInterval300Listener;
import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.NewsApplication;
import com.alrelio.brinorix.baseutil.PreferencesHelper;
import com.alrelio.brinorix.baseutil.UserAgreementActivity;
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
        mBinding = FragmentMyhomeBinding.inflate(inflater);
        mBinding.setViewModel(AllToolsViewModel.getInstance());
        mBinding.setLifecycleOwner(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setBackBtnVisible();
        showAccount();
    }

    @Override
    protected void fragmentOnVisible() {
        showAccount();
    }

    @Override
    protected void fragmentOnGone() {
    }

    /** The header shows the user id (or 未登录), the VIP state and a hint, as the VIP page does; the voice row its state. */
    private void showAccount() {
        if (mBinding == null || getActivity() == null) return;
        UserInfoStore.getInstance().showVipStatus(getActivity(), mBinding.vipotherB, mBinding.tvAbout, mBinding.vipbarTextA);
        mBinding.vipfeatureBarD.setText(PlayVoiceUtil.getInstance().isPlayVoice() ? "已开启" : "已关闭");
    }

    /** Spoken directions on or off, kept under the name HomeActivity reads at each start. */
    private void setVoice(boolean on) {
        PreferencesHelper.getInstanceWithContext(NewsApplication.instance).setPrefsName("APP_PREFERENCES").putBoolean("fangxiangbobao", on);
        PlayVoiceUtil.getInstance().setPlayVoice(on);
        if (on) {
            PlayVoiceUtil.getInstance().postDelayRunnable();
        } else {
            PlayVoiceUtil.getInstance().releaseMP();
        }
        showAccount();
    }

    /** Same back button as the other tabs: shown only while the bottom bar is hidden. */
    public void setBackBtnVisible() {
        View backBtn = getView() == null ? null : getView().findViewById(R.id.tv_back);
        if (backBtn == null) return;
        if (CompassSettings.getInstance().getDisplayBottomBar()) {
            backBtn.setVisibility(View.GONE);
        } else {
            backBtn.setVisibility(View.VISIBLE);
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
        Class<?> target = null;
        if (id == R.id.account_info || id == R.id.head_portrait || id == R.id.nick_name) {
            target = UserInfoStore.getInstance().isLoggedIn() ? UnregisterActivity.class : LoginActivity.class;
        } else if (id == R.id.rl_account || id == R.id.btn_logout) {
            target = UnregisterActivity.class;
        } else if (id == R.id.ib_buyVip || id == R.id.vip_info) {
            target = BuyVipActivity.class;
        } else if (id == R.id.ib_earn || id == R.id.sign_in_bt) {
            target = RewardIntermediateActivity.class;
        } else if (id == R.id.setting || id == R.id.setting_layout) {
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
            Intent intent = new Intent(getActivity(), UserAgreementActivity.class);
            intent.putExtra("pagetype", UserAgreementActivity.PageType.PRIVATE.getCode());
            startActivity(intent);
        } else if (id == R.id.voice_layout) {
            new AlertDialog.Builder(requireActivity()).setTitle(R.string.playvoice_title).setMessage(R.string.playvoice_content)
                    .setPositiveButton(R.string.playvoice_enable, (d, w) -> setVoice(true))
                    .setNegativeButton(R.string.playvoice_diable, (d, w) -> setVoice(false)).show();
        } else if (id == R.id.rl_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareapp));
            startActivity(Intent.createChooser(intent, getString(R.string.shareapp)));
        }
        if (target != null) {
            startActivity(new Intent(getActivity(), target));
        }
    }
}
