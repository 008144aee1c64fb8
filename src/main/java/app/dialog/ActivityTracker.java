/*
 * A process-wide list of registered activities, newest last, that answers which one is current.
 * Lookups walk from the end and skip any activity that is finishing or destroyed, so a stale entry
 * that was never unregistered is passed over, not returned. Many methods are aliases of register,
 * unregister, getCurrentActivity, getActivity or isAlive. List access is synchronized on the
 * tracker.
 */
package app.dialog;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The app's live activities, in the order they were created; the last one is the current one. */
public class ActivityTracker {
    private static ActivityTracker instance;
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    /**
     * Removing first keeps one entry per activity and moves a re-registered activity to the end,
     * which makes it the current one.
     */
    public synchronized void register(Activity activity, Class<?> cls) {
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void unregister(Activity activity) {
        activities.remove(activity);
    }

    public void addActivity(Activity activity, Class<?> cls) {
        register(activity, cls);
    }

    public void removeActivity(Activity activity) {
        unregister(activity);
    }

    public synchronized Activity getCurrentActivity() {
        // Walks from newest to oldest. For example, with [A, B] where B is finishing, A is
        // returned; the result is null when none is alive.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (isAlive(activities.get(i))) return activities.get(i);
        }
        return null;
    }

    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    public Activity getHead() {
        return getCurrentActivity();
    }

    /** The given activity while it is alive, else the current one. */
    public Activity getValidActivity(Activity activity) {
        return isAlive(activity) ? activity : getCurrentActivity();
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends Activity> T getActivity(Class<T> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i);
            if (cls.isInstance(a) && isAlive(a)) return (T) a;
        }
        return null;
    }

    public boolean isAlive(Activity activity) {
        // Null counts as not alive, so every alias and lookup built on this accepts a null
        // activity.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public boolean isActive(Activity activity) {
        return isAlive(activity);
    }

    public boolean isActivityAlive(Activity activity) {
        return isAlive(activity);
    }

    public boolean isActivityValid(Activity activity) {
        return isAlive(activity);
    }

    public synchronized boolean isTracked(Activity activity) {
        // Needs both a list entry and a live activity; a finished activity still in the list gives
        // false.
        return activities.contains(activity) && isAlive(activity);
    }

    public boolean isTrackedClass(Class<? extends Activity> cls) {
        return getActivity(cls) != null;
    }

    public boolean hasActivity(Class<? extends Activity> cls) {
        return getActivity(cls) != null;
    }

    public boolean isActivityOpen(Class<? extends Activity> cls) {
        return getActivity(cls) != null;
    }

    public boolean isTopActivity(Activity activity) {
        return activity != null && activity == getCurrentActivity();
    }

    public boolean isActivityVisible(Activity activity) {
        // Also needs window focus, so a current activity whose window lost focus counts as not
        // visible.
        return isTopActivity(activity) && activity.hasWindowFocus();
    }

    /** An activity may open a screen only while it is alive and on top. */
    public boolean canOpen(Activity activity) {
        return isTopActivity(activity);
    }

    public synchronized void finishAllActivities() {
        // Iterates a copy so the list may change while activities finish. The clear afterwards
        // also drops entries that were already dead.
        for (Activity a : new ArrayList<>(activities)) {
            if (isAlive(a)) a.finish();
        }
        activities.clear();
    }
}
