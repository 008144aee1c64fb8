/*
 * Builds the tools menu screen: onCreateView inflates the layout, then initView wires a back area
 * and six tool rows. Each row opens a different tool activity through ActivityNavigator, passing
 * the stored ad unit id. The hosting activity sets that id right after construction; if it is
 * never set, null is passed. The back area finishes the hosting activity and is hidden when the
 * app's package name matches one fixed value.
 */
package com.ss.functionalcollection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ss.functionalcollection.views.decibelmeter.DecibelMeterActivity;
import com.ss.functionalcollection.views.flashlight.FlashlightActivity;
import com.ss.functionalcollection.views.handheldbarrage.EntertainingDiversionsActivity;
import com.ss.functionalcollection.views.hearingtest.HearingLaunchActivity;
import com.ss.functionalcollection.views.protractor.ProtractorActivity;
import com.ss.functionalcollection.views.ruler.MyRulerActivity;

import app.device.ActivityNavigator;

public class MultiToolsMainFragment extends Fragment {
    private RelativeLayout flashlightItem,entertainingItem,rulerItem,protractorItem,decibelItem,hearTestItem;
    private TextView titleView;
    private LinearLayout backArea;
    /**
     * Held only in memory; nothing here writes it to fragment arguments or saved state.
     */
    private String adUnitID = null;

    /**
     * Each findViewById assumes the id exists in fragment_main_tools; a missing view would make
     * the following call throw NullPointerException.
     */
    private void initView(View view) {
        backArea = view.findViewById(R.id.back_area);
        titleView = view.findViewById(R.id.firstmiddleTitle);
        titleView.setText("工具");
        backArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // The comparison ignores case; only this one package hides the back area, and every other
        // package shows it.
        if (getActivity().getPackageName().equalsIgnoreCase("com.brinorix.cccompass"))
            backArea.setVisibility(View.GONE);
        else
            backArea.setVisibility(View.VISIBLE);
        // Each row repeats one pattern: find the view, then bind a click that opens its tool
        // activity.
        flashlightItem = view.findViewById(R.id.toFlashLight);
        flashlightItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToToolActivity(FlashlightActivity.class);
            }
        });
        entertainingItem = view.findViewById(R.id.toEntertaining);
        entertainingItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToToolActivity(EntertainingDiversionsActivity.class);
            }
        });
        rulerItem = view.findViewById(R.id.ruler);
        rulerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToToolActivity(MyRulerActivity.class);
            }
        });
        protractorItem = view.findViewById(R.id.protractor);
        protractorItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToToolActivity(ProtractorActivity.class);
            }
        });
        decibelItem = view.findViewById(R.id.decibel);
        decibelItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToToolActivity(DecibelMeterActivity.class);
            }
        });
        hearTestItem = view.findViewById(R.id.hearTest);
        hearTestItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToToolActivity(HearingLaunchActivity.class);
            }
        });
    }
    /**
     * requireActivity throws IllegalStateException if the fragment is detached instead of passing
     * null on. The id is read at click time, so a later setAdUnitID call is reflected.
     */
    private void jumpToToolActivity(Class activityclass) {
        ActivityNavigator.getInstance().startActivityWithId(requireActivity(),activityclass,getAdUnitID());
    }

    public String getAdUnitID() {
        return adUnitID;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent and attachToRoot false, so the root's XML layout params are
        // not resolved against the container; the fragment manager attaches the returned view
        // itself.
        View contentView = inflater.inflate(R.layout.fragment_main_tools, null, false);
        initView(contentView);
        return contentView;
    }

    /**
     * MultiToolsMainActivity calls this before committing the fragment.
     */
    public void setAdUnitID(String adUnitID) {
        this.adUnitID = adUnitID;
    }
}
