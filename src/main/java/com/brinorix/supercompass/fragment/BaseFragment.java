/*
 * Keeps the application object and the screen density ready for subclasses once the fragment is
 * created. It also tracks in isPrepared whether a view currently exists.
 */
package com.brinorix.supercompass.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinorix.supercompass.CompassApplication;

public class BaseFragment extends Fragment {

    public CompassApplication mApplication;
    /**
     * True only between onCreateView and onDestroyView. A subclass that overrides onCreateView
     * without calling super must set it itself.
     */
    public boolean isPrepared = false;

    public float density;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires the application context to be a CompassApplication; any other class
        // throws ClassCastException here.
        mApplication = (CompassApplication) getActivity()
                .getApplicationContext();
        DisplayMetrics metrics = mApplication.getResources()
                .getDisplayMetrics();
        density = metrics.density;
    }

    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        isPrepared = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
