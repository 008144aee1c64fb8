/*
 * Shows a LevelView built in code and drives it with OrientationData events, delivered on the main
 * thread through an EventBus subscription. Each time the fragment becomes visible, the stored
 * colour theme is applied again and the view is resumed. Events are ignored until the view exists.
 */
package com.brinorix.level;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.ThemeUpdateListener.UiThemeType;
import com.brinorix.level.view.LevelView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.data.OrientationData;

/** The spirit level: a LevelView fed with the orientation events that the sensor service posts. */
public class LevelFragment extends BaseFragment {
    private LevelView levelView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Created without attributes, so it takes no XML styling; it is the whole content of the
        // fragment.
        levelView = new LevelView(requireContext(), null);
        // Gives the view a reference back to this fragment.
        levelView.setLevelFragment(this);
        return levelView;
    }

    /** Applies the colour theme chosen for the app. */
    public void setTheme() {
        // Falls back to the DESIGNDARK ordinal when no index is stored; the stored index is used
        // directly as an index into values().
        int index = CompassSettings.getInstance().getIntPref("COLORTHEMEINDEX", UiThemeType.DESIGNDARK.ordinal());
        levelView.applyTheme(UiThemeType.values()[index]);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrientationChanged(OrientationData data) {
        // Events can arrive before onCreateView has run, and these are dropped.
        if (levelView != null) {
            levelView.updateData(data.getOrientation(), data.getAzimuth(), data.getPitch(), data.getRoll());
        }
    }

    @Override
    protected void fragmentOnVisible() {
        // Re-applies the theme on every show, so a theme changed elsewhere takes effect when the
        // fragment returns.
        if (levelView != null) {
            setTheme();
            levelView.resume(true);
        }
    }

    @Override
    protected void fragmentOnGone() {
    }
}
