package com.brinorix.level;

import androidx.fragment.app.Fragment;

import com.alrelio.brinorix.baseutil.Logger;

/**
 * Tells its listener when the fragment becomes visible to the user or stops being so: resumed,
 * not hidden, and its parent fragment (if any) visible too.
 */
public class BaseVisibilityFragment extends Fragment implements OnFragmentVisibilityChangedListener {
    private OnFragmentVisibilityChangedListener listener;
    private boolean visible;

    public void setOnVisibilityChangedListener(OnFragmentVisibilityChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFragmentVisibilityChanged(boolean visible) {
    }

    private void checkVisibility() {
        Fragment parent = getParentFragment();
        boolean now = isResumed() && !isHidden() && (parent == null || parent.isResumed() && !parent.isHidden());
        if (now != visible) {
            visible = now;
            if (listener != null) listener.onFragmentVisibilityChanged(now);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        checkVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisibility();
    }

    protected void info(String message) {
        Logger.getInstance().info(getClass().getSimpleName(), message);
    }

    protected void info2(String message) {
        Logger.getInstance().verbose(getClass().getSimpleName(), message);
    }
}

interface OnFragmentVisibilityChangedListener {
    void onFragmentVisibilityChanged(boolean visible);
}
