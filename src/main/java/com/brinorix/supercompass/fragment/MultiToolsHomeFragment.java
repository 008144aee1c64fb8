/*
 * Builds a shorter tools screen with six rows, each opening its tool activity through
 * ActivityNavigator together with this fragment's adUnitID. Unlike MultiToolsAllFragment, it has
 * no Android version check, no GPS row and no permission flow, so every click launches directly.
 * onCreateView binds the layout to the shared AllToolsViewModel instance and runs initView, and
 * onViewCreated then shows or hides the back button from the bottom-bar setting.
 */
package com.brinorix.supercompass.fragment;

import app.compass.state.AllToolsViewModel;
import app.device.ActivityNavigator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrelio.brinorix.baseutil.CommonDialogUtils;
import com.alrelio.brinorix.baseutil.ClickInterval300Listener;
import com.alrelio.brinorix.baseutil.CompassSettings;
import com.brinorix.level.BaseFragment;
import com.brinorix.supercompass.R;
import com.brinorix.supercompass.activities.HomeActivity;
import com.brinorix.supercompass.databinding.FragmentHomeToolsBinding;
import com.ss.functionalcollection.views.decibelmeter.DecibelMeterActivity;
import com.ss.functionalcollection.views.flashlight.FlashlightActivity;
import com.ss.functionalcollection.views.handheldbarrage.EntertainingDiversionsActivity;
import com.ss.functionalcollection.views.hearingtest.HearingLaunchActivity;
import com.ss.functionalcollection.views.protractor.ProtractorActivity;
import com.ss.functionalcollection.views.ruler.MyRulerActivity;

public class MultiToolsHomeFragment extends BaseFragment {

    //手电
    private RelativeLayout flashLight;

    //手持弹幕
    private RelativeLayout toEntertaining;

    //尺子
    private RelativeLayout ruler;

    //量角器
    private RelativeLayout protractor;

    //声音测试仪
    private RelativeLayout decibel;

    //听力测试
    private RelativeLayout hearTest;

    /**
     * Private and changed only by setAdUnitID, so launches carry null until a caller sets it.
     */
    private String adUnitID = null;

    @Override
    protected void fragmentOnVisible() {
        // Called whenever BaseFragment reports the screen visible; showRatingIfNeeded decides
        // whether any dialog opens.
        CommonDialogUtils commonDialogUtils = new CommonDialogUtils();
        commonDialogUtils.showRatingIfNeeded(requireActivity());
    }

    /**
     * Each id must exist in FragmentHomeToolsBinding's layout, or findViewById yields null and the
     * listener call throws.
     */
    private void initView(View root){
        flashLight = root.findViewById(R.id.toFlashLight);
        flashLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToToolActivity(FlashlightActivity.class);
            }
        });

        toEntertaining = root.findViewById(R.id.toEntertaining);
        toEntertaining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToToolActivity(EntertainingDiversionsActivity.class);
            }
        });

        ruler = root.findViewById(R.id.ruler);
        ruler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToToolActivity(MyRulerActivity.class);
            }
        });

        protractor = root.findViewById(R.id.protractor);
        protractor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToToolActivity(ProtractorActivity.class);
            }
        });

        decibel = root.findViewById(R.id.decibel);
        decibel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToToolActivity(DecibelMeterActivity.class);
            }
        });

        hearTest = root.findViewById(R.id.hearTest);
        hearTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToToolActivity(HearingLaunchActivity.class);
            }
        });
    }

    /**
     *
     * @param activityClass Class of tool activity
     */
    private void jumpToToolActivity(Class activityClass) {
        // There is no API-level guard here, so the navigator receives every click with the current
        // adUnitID.
        final ActivityNavigator activityNavigator = ActivityNavigator.getInstance();
        String adUnitId = this.getAdUnitID();
        activityNavigator.startActivityWithId(requireActivity(), activityClass, adUnitId);
    }

    public String getAdUnitID() {
        return adUnitID;
    }

    /**
     * The new id applies to later clicks only, since jumpToToolActivity reads the field at click
     * time.
     */
    public void setAdUnitID(String adUnitID) {
        this.adUnitID = adUnitID;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Uses its own layout binding but the same singleton view model as the full tools screen,
        // so both screens show the same state.
        final FragmentHomeToolsBinding binding = FragmentHomeToolsBinding.inflate(inflater);
        final AllToolsViewModel viewModel = AllToolsViewModel.getInstance();
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        final View root = binding.getRoot();

        initView(root);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the root, which setBackBtnVisible needs for
        // getView().
        setBackBtnVisible();
    }

    /**
     * Left empty because showing the screen registers nothing that must be released.
     */
    @Override
    protected void fragmentOnGone() {

    }

    /**
     * When the bottom bar is displayed the back button is hidden; otherwise it is shown and its
     * click returns the hosting HomeActivity to the compass fragment.
     */
    public void setBackBtnVisible() {
        TextView backBtn = this.getView().findViewById(R.id.tv_back);
        if (CompassSettings.getInstance().getDisplayBottomBar()) {
            backBtn.setVisibility(View.GONE);
        } else {
            backBtn.setVisibility(View.VISIBLE);
            backBtn.setOnClickListener(new ClickInterval300Listener() {
                @Override
                public void onThrottledClick(View v) {
                    ((HomeActivity) getActivity()).loadCompassFragment();
                }
            });
        }
    }
}
