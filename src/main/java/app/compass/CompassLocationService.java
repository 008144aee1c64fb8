/*
 * Starts and stops a LocationTracker, but only when fine location permission is granted, and
 * listens on the app's event bus while the tracker runs. start calls stop first, so calling it
 * twice still leaves one tracker and one bus registration. A NightModeEvent or KeepScreenEvent
 * from the bus is stored on the tracker, and then its location client is restarted. startLocating
 * does the same restart on request. start and stop are synchronized on the instance, so a start
 * and a stop never overlap.
 */
package app.compass;

import android.Manifest;

import com.alrelio.brinorix.baseutil.EventBusManager;
import com.alrelio.brinorix.baseutil.Logger;
import com.alrelio.brinorix.baseutil.NewsApplication;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import app.data.ExitEvent;
import app.data.KeepScreenEvent;
import app.data.LocationInfo;
import app.data.NightModeEvent;

import com.alrelio.brinorix.baseutil.PermissionChecker2;

import org.greenrobot.eventbus.Subscribe;

public class CompassLocationService {
    private LocationTracker delegate = null;

    private void registerBus() {
        if (!EventBusManager.getInstance().getEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getEventBus().register(this);
        }
    }

    private void unregisterBus() {
        if (EventBusManager.getInstance().getEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getEventBus().unregister(this);
        }
    }

    public synchronized void start() {
        // Without permission this returns before stop, so a tracker that is already running is
        // left as it was.
        if (!new PermissionChecker2().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)){
            return;
        }
        // Tearing down first releases the old tracker's client, timer and geocoder before a new
        // tracker replaces it.
        stop();
        Logger.getInstance().notice("servicelifecycle", "onCreate->" + getClass().getSimpleName());
        delegate = new LocationTracker();
        try {
            // A failure here surfaces as a RuntimeException, so bus registration and geocode setup
            // are skipped for this tracker.
            delegate.startLocating(delegate.locationTimeout);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        registerBus();
        // Geocode setup failures are swallowed, so locating keeps running without it.
        try {
            delegate.initGeocodeSearch(NewsApplication.instance);
        } catch (Exception ignored) {
        }
    }

    public synchronized void stop() {
        Logger.getInstance().notice("servicelifecycle", "CompassRotationService onDestroy->" + getClass().getSimpleName());
        // Unregistering first stops bus events from reaching the tracker while it is reset and
        // cleared.
        unregisterBus();
        if (!Objects.isNull(delegate)) {
            try {
                // An exception from resetting is printed, and teardown goes on with the timer and
                // the geocoder.
                delegate.resetLocationClient();
            } catch (Exception e) {
                e.printStackTrace();
            }
            delegate.cancelTimer();
            delegate.releaseGeocodeSearch();
            delegate = null;
        }
    }

    public void startLocating(){
        // Before start, or after stop, this only logs; it never creates a tracker.
        if(Objects.nonNull(delegate)){
            delegate.restartLocationClient();
        }else{
            Logger.getInstance().notice("servicelifecycle", "CompassLocationDelegate is null, cannot start location service.");

        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBng(LocationInfo data) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExitEvent data) {
        delegate.restartLocationClient();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NightModeEvent data) {
        // The event is stored before the restart so that the restarted client sees the new state.
        delegate.locationState = data;
        delegate.restartLocationClient();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KeepScreenEvent data) {
        delegate.reportHolder = data;
        delegate.restartLocationClient();
    }
}
