/*
 * Base fragment that turns visibility changes from its superclass into analytics page start and
 * end calls and into fragmentOnVisible and fragmentOnGone callbacks for subclasses. It registers
 * itself as its own visibility listener in onCreate and clears that in onDestroy. Event bus
 * registration and the isPrepared flag follow the view instead: they are set in onCreateView and
 * undone in onDestroyView. A repeating timer, started and stopped by subclasses, posts an exit
 * event only while the fragment is visible.
 */
package com.brinorix.level;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.alrelio.brinorix.baseutil.AnalyticsHelper;
import com.alrelio.brinorix.baseutil.EmptyHolder;
import com.alrelio.brinorix.baseutil.EventBusManager;

import app.data.ExitEvent;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends BaseVisibilityFragment {
    /**
     * Runtime simple class name of the concrete subclass, used as the analytics page name.
     */
    private final String name = this.getClass().getSimpleName();

    public boolean isPrepared = false;

    /**
     * Null until the first setPaused call; isInvisible() reports that unknown state as invisible.
     */
    private Boolean isInvisible = null;

    public Boolean isInvisible() {
        if (Objects.isNull(isInvisible)) {
            return true;
        }
        return isInvisible;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setOnVisibilityChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        isPrepared = true;

        registerEventBus();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        super.setOnVisibilityChangedListener(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        isPrepared = false;

        unregisterEventBus();
    }

    @Override
    public void onFragmentVisibilityChanged(boolean visible) {
        setPaused(!visible);
    }

    protected abstract void fragmentOnVisible();

    protected abstract void fragmentOnGone();

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void registerEventBus() {
        // Guarded because the event bus throws when a subscriber that is already registered is
        // registered again.
        if (!EventBusManager.getInstance().getEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getEventBus().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(EmptyHolder event) {

    }

    @MainThread
    public void setPaused(Boolean isInvisible) {
        // Analytics fire only when a non-null value differs from the stored one. For example, null
        // then false starts the page, a second false does nothing, and true then ends it. Failures
        // there are swallowed so the visibility callbacks below still run.
        if (!Objects.isNull(isInvisible) && !Objects.equals(this.isInvisible, isInvisible)) {
            try {
                if (!isInvisible) {
                    AnalyticsHelper.getInstance().onPageStart(name);
                } else {
                    AnalyticsHelper.getInstance().onPageEnd(name);
                }
            } catch (Exception ex) {
            }
        }

        // State and callbacks are updated on every call. Repeating false calls fragmentOnVisible
        // again, and passing null clears the state without calling either callback.
        this.isInvisible = isInvisible;
        if (Objects.equals(isInvisible, false)) {
            fragmentOnVisible();
            super.info(String.format("%s:::%s", this.getClass().getSimpleName(), "VISIBLE"));
            super.info2(String.format("%s:::%s", this.getClass().getSimpleName(), "VISIBLE"));
        } else if (Objects.equals(isInvisible, true)) {
            fragmentOnGone();
            super.info(String.format("%s:::%s", this.getClass().getSimpleName(), "GONE"));
            super.info2(String.format("%s:::%s", this.getClass().getSimpleName(), "GONE"));
        }
    }

    public void unregisterEventBus() {
        if (EventBusManager.getInstance().getEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getEventBus().unregister(this);
        }
    }

    private Timer getLocationTimer;
    private TimerTask getLocationTimeTask;

    protected void startTimer() {
        if (getLocationTimeTask == null) {
            // Runs on the Timer's own thread and reads isInvisible there. A null state counts as
            // not visible, so nothing is posted before the first visibility change.
            getLocationTimeTask = new TimerTask() {
                @Override
                public void run() {
                    if (isInvisible != null && !isInvisible) {
                        ExitEvent.post();
                    }
                }
            };
        }
        if (getLocationTimer == null) {
            getLocationTimer = new Timer("getLocationTimer");
            // The first run comes after 5 seconds, then every 8 seconds. The null checks keep
            // repeated startTimer calls from scheduling a second timer.
            getLocationTimer.schedule(getLocationTimeTask, 5000, 8000);
        }
    }

    protected void stopTimer() {
        if (getLocationTimer != null) {
            getLocationTimer.cancel();
            if (getLocationTimeTask != null) {
                getLocationTimeTask.cancel();
            }
            // Both are nulled because a cancelled Timer cannot schedule again, so the next
            // startTimer builds a fresh timer and task.
            getLocationTimer = null;
            getLocationTimeTask = null;
        }
    }

    protected void setBackgroundRes(Context context, View view, String tag, int resId) {
        view.setBackgroundResource(resId);
    }

    protected void setImageRes(Context context, ImageView imageView, String tag, int resId) {
        imageView.setImageResource(resId);
    }
}
