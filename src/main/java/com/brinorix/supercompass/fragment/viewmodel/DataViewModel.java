/*
 * Holds the text for a data screen as one LiveData string per reading, covering location, motion,
 * orientation, map and weather values. Producers push text through the setters, which use
 * postValue so they can run off the main thread. The screen observes the objects returned by the
 * getters. A refresh click is passed to the fragment registered with setFragment.
 */
package com.brinorix.supercompass.fragment.viewmodel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brinorix.supercompass.fragment.DataFragment;

import java.util.Objects;

import config.AppConfig;

public class DataViewModel extends ViewModel {
    /**
     * Each field is created once in the constructor and never replaced, so an observer attached
     * through a getter keeps receiving every later update.
     */
    private MutableLiveData<String> address, city,speed,longitude,latitude,bearing,accuracy,direction,pitch,time,distance,zoom,speedText,
            weather,temperature,cloudiness,pressure,humidity,windDirection,visibility,windSpeed,sunrise;
    private DataFragment mFragment;
    /**
     * Every reading except longitude and latitude starts as noDataText. These strings are public
     * so the layout or fragment can read them directly.
     */
    public String noDataText,blankText,unit;

    public DataViewModel() {

        // Construction throws NullPointerException when AppConfig.getInstance() returns null, so
        // the config singleton must exist before this view model is first created.
        Objects.requireNonNull(AppConfig.getInstance());
        noDataText = "无数据";
        blankText = "";
        unit = "m";

        address = new MutableLiveData<>(noDataText);
        city = new MutableLiveData<>(noDataText);
        // Longitude and latitude start with their own label strings instead of noDataText.
        longitude = new MutableLiveData<>("经度");
        latitude = new MutableLiveData<>("纬度");
        bearing = new MutableLiveData<>(noDataText);
        speed = new MutableLiveData<>(noDataText);
        accuracy = new MutableLiveData<>(noDataText);
        direction = new MutableLiveData<>(noDataText);
        pitch = new MutableLiveData<>(noDataText);
        time = new MutableLiveData<>(noDataText);
        distance = new MutableLiveData<>(noDataText);
        zoom = new MutableLiveData<>(noDataText);
        speedText = new MutableLiveData<>(noDataText);

        weather = new MutableLiveData<>(noDataText);
        temperature = new MutableLiveData<>(noDataText);
        humidity = new MutableLiveData<>(noDataText);
        pressure = new MutableLiveData<>(noDataText);
        visibility = new MutableLiveData<>(noDataText);
        windSpeed = new MutableLiveData<>(noDataText);
        windDirection = new MutableLiveData<>(noDataText);
        cloudiness = new MutableLiveData<>(noDataText);
        sunrise = new MutableLiveData<>(noDataText);
    }

    /**
     * postValue hands the value to the main thread. If several posts to one field arrive before it
     * runs, observers see only the last one: setSpeed("1") then setSpeed("2") in quick succession
     * may deliver only "2".
     */
    public void setAddress(String address) {
        this.address.postValue(address);
    }
    public void setWeather(String w){
        weather.postValue(w);
    }
    public void setTemperature(String v){
        temperature.postValue(v);
    }
    public void setCloudiness(String v){cloudiness.postValue(v);}
    public void setPressure(String v){
        pressure.postValue(v);
    }
    public void setSpeed(String s){speed.postValue(s);}
    public void setCity(String c){city.postValue(c);}
    public void setBearing(String b){bearing.postValue(b);}
    public void setAccuracy(String a){accuracy.postValue(a);}
    public void setDirection(String d){direction.postValue(d);}
    public void setPitch(String p){pitch.postValue(p);}
    public void setTime(String t){time.postValue(t);}
    public void setZoom(String z){zoom.postValue(z);}
    public void setDistance(String d){distance.postValue(d);}
    public void setSpeedText(String s){speedText.postValue(s);}
    public void setSunrise(String s){sunrise.postValue(s);}
    public void setHumidity(String h){humidity.postValue(h);}
    public void setWindDirection(String w){windDirection.postValue(w);}
    public void setVisibility(String v){visibility.postValue(v);}
    public void setWindSpeed(String z){windSpeed.postValue(z);}

    /**
     * The getters return the mutable objects themselves. Latitude and longitude have getters but
     * no setters here.
     */
    public MutableLiveData getAddress() {
        return address;
    }
    public MutableLiveData getWeather() {
        return weather;
    }
    public MutableLiveData getTemperature(){
        return temperature;
    }
    public MutableLiveData getCloudiness(){
        return cloudiness;
    }
    public MutableLiveData getPressure(){
        return pressure;
    }
    public MutableLiveData getLatitude(){
        return latitude;
    }
    public MutableLiveData getSpeed(){return speed;}
    public MutableLiveData getCity(){return city;}
    public MutableLiveData getLongitude(){return longitude;}
    public MutableLiveData getBearing(){return bearing;}
    public MutableLiveData getAccuracy(){return accuracy;}
    public MutableLiveData getDirection(){return direction;}
    public MutableLiveData getPitch(){return pitch;}
    public MutableLiveData getTime(){return time;}
    public MutableLiveData getDistance(){return distance;}
    public MutableLiveData getZoom(){return zoom;}
    public MutableLiveData getSpeedText(){return speedText;}
    public MutableLiveData getSunrise(){return sunrise;}
    public MutableLiveData getHumidity(){return humidity;}
    public MutableLiveData getWindDirection(){return windDirection;}
    public MutableLiveData getVisibility(){return visibility;}
    public MutableLiveData getWindSpeed(){return windSpeed;}


    public void setFragment(DataFragment fragment) {
        mFragment = fragment;
    }

    /**
     * Does nothing until setFragment has stored a non-null fragment, and otherwise asks that
     * fragment to refreshData. The View argument is unused; it only fits a click-handler
     * signature.
     */
    public void onRefreshClick(View v){
        if(mFragment!=null){
            mFragment.refreshData();
        }
    }
}
