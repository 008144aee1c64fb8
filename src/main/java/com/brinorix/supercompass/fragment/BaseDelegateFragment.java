/*
 * Gives subclasses one location service and one sensor service that are created only when needed.
 * Each create method builds its service only while the field is null and then starts it, so
 * repeated calls reuse one instance. Each release method stops the service and clears the field,
 * so the next create builds a fresh one. startLocationService asks the current location service to
 * begin locating, which needs createLocationDelegate to have run first.
 */
package com.brinorix.supercompass.fragment;

import com.brinorix.level.BaseFragment;

import java.util.Objects;

import app.compass.CompassLocationService;
import app.compass.CompassSensorService;
import com.alrelio.brinorix.baseutil.Logger;

public abstract class BaseDelegateFragment extends BaseFragment {
    private CompassLocationService compassLocationDelegate;
    //方向传感器
    private CompassSensorService compassRotationDelegate;

    /**
     * Before createLocationDelegate runs or after releaseLocationDelegate, this only logs a notice
     * and starts nothing.
     */
    private void startLocService(){
        if (Objects.nonNull(compassLocationDelegate)) {
            compassLocationDelegate.startLocating();
        } else {
            Logger.getInstance().notice("DelegateStatus","compassLocationDelegate is null, cannot start location service.");
        }
    }

    protected void createLocationDelegate(){
        if (Objects.isNull(compassLocationDelegate)){
            compassLocationDelegate = new CompassLocationService();
            Logger.getInstance().notice("DelegateStatus","createLocationDelegate:::"+compassLocationDelegate.toString());
        }
        // start is called on every create call, including calls that reuse an existing instance.
        compassLocationDelegate.start();
    }

    protected void createRotationDelegate(){
        if (Objects.isNull(compassRotationDelegate)){
            compassRotationDelegate = new CompassSensorService();
            Logger.getInstance().notice("DelegateStatus","createRotationDelegate:::"+compassRotationDelegate.toString());
        }
        compassRotationDelegate.start();
    }

    protected void releaseLocationDelegate(){
        if (!Objects.isNull(compassLocationDelegate)) {
            compassLocationDelegate.stop();
            Logger.getInstance().notice("DelegateStatus","releaseLocationDelegate:::"+compassLocationDelegate.toString());
            // Clearing the field makes the null check in createLocationDelegate true again, so a
            // released service is never restarted.
            compassLocationDelegate = null;
        }
    }

    protected void releaseRotationDelegate(){
        if (!Objects.isNull(compassRotationDelegate)) {
            compassRotationDelegate.stop();
            Logger.getInstance().notice("DelegateStatus","releaseRotationDelegate:::"+compassRotationDelegate.toString());
            compassRotationDelegate = null;
        }
    }

    protected void startLocationService(boolean isCic) {
        startLocService();
    }
}
