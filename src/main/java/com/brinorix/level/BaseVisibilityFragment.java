/*
 * Tracks whether the fragment is currently on screen. Each lifecycle, hidden-state or pager-hint
 * change re-evaluates the combined condition. The listener hears only actual transitions, compared
 * against the last reported state. Subclasses also get two logging helpers, tagged with the
 * class's simple name.
 */
package com.brinorix.level;

import androidx.fragment.app.Fragment;

import com.alrelio.brinorix.baseutil.Logger;

/**
 * Tells its listener when the fragment becomes visible to the user and when it stops being so:
 * resumed, not hidden, visible in its pager and inside a parent that is not hidden.
 */
public abstract class BaseVisibilityFragment extends Fragment implements OnFragmentVisibilityChangedListener {
    private OnFragmentVisibilityChangedListener listener;
    /**
     * The last state reported; it starts false, so nothing is reported until the fragment first
     * becomes visible.
     */
    private boolean visible;

    public void setOnVisibilityChangedListener(OnFragmentVisibilityChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFragmentVisibilityChanged(boolean visible) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked after super.onResume, so isResumed already reads true here.
        checkVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        // After super.onPause, isResumed reads false, and a visible fragment reports false.
        checkVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisibility();
    }

    private void checkVisibility() {
        Fragment parent = getParentFragment();
        // All four conditions must hold; for example, a resumed fragment whose parent is hidden
        // counts as not visible. Only the direct parent is checked, not ancestors further up.
        boolean now = isResumed() && !isHidden() && getUserVisibleHint() && (parent == null || !parent.isHidden());
        // Only changes are reported, so repeated calls in the same state stay silent.
        if (now != visible) {
            visible = now;
            // The field is updated even without a listener, so a listener set later hears only the
            // next transition.
            if (listener != null) listener.onFragmentVisibilityChanged(now);
        }
    }

    protected void info(String message) {
        // Logs at info level under the concrete subclass's simple name.
        Logger.getInstance().info(getClass().getSimpleName(), message);
    }

    protected void info2(String message) {
        // Same as info, but at notice level.
        Logger.getInstance().notice(getClass().getSimpleName(), message);
    }
}
