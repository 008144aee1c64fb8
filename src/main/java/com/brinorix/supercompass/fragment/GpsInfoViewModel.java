/*
 * Holds nine GPS display values as LiveData, each given a starting value when the model is
 * constructed; callers receive the MutableLiveData objects themselves, so they can both observe
 * and set them.
 */
package com.brinorix.supercompass.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alrelio.brinorix.baseutil.NewsApplication;
import com.brinorix.supercompass.R;

public class GpsInfoViewModel extends ViewModel {
    private MutableLiveData status;
    private MutableLiveData speed;
    private MutableLiveData bearing;
    private MutableLiveData altitude;
    private MutableLiveData latitude;
    private MutableLiveData accuracy;
    private MutableLiveData longitude;
    private MutableLiveData heading;
    private MutableLiveData satelliteCount;

    /**
     * Latitude and longitude start with label strings read through NewsApplication.instance, which
     * must be set before construction; bearing and satelliteCount start empty and the rest start
     * as "无数据".
     */
    public GpsInfoViewModel() {
        //初始化数据
        altitude = new MutableLiveData<>("无数据");
        accuracy = new MutableLiveData<>("无数据");
        String text = NewsApplication.instance.getString(R.string.latitude);
        latitude = new MutableLiveData<>(text);
        text = NewsApplication.instance.getString(R.string.longitude);
        longitude = new MutableLiveData<>(text);
        speed = new MutableLiveData<>("无数据");
        bearing = new MutableLiveData<>("");
        heading = new MutableLiveData<>("无数据");
        satelliteCount = new MutableLiveData<>("");
        status = new MutableLiveData<>("无数据");
    }

    /**
     * Every getter returns the shared instance rather than a copy, so a value set by one holder is
     * seen by all observers.
     */
    public MutableLiveData getStatus() {
        return status;
    }

    public MutableLiveData getSpeed() {
        return speed;
    }

    public MutableLiveData getBearing() {
        return bearing;
    }

    public MutableLiveData getAltitude() {
        return altitude;
    }

    public MutableLiveData getLatitude() {
        return latitude;
    }

    public MutableLiveData getAccuracy() {
        return accuracy;
    }

    public MutableLiveData getLongitude() {
        return longitude;
    }

    public MutableLiveData getHeading() {
        return heading;
    }

    public MutableLiveData getSatelliteCount() {
        return satelliteCount;
    }

}
