/*
 * Fetches live weather and a multi-day forecast for the stored location through the AMap weather
 * search, formats the results into display strings, and runs registered Runnable listeners when
 * new values are ready. updateWeather decides whether a refresh is due, gets a one-shot location
 * fix when no primary value is stored, then calls loadForecast and loadLive. Search results arrive
 * in the two callbacks, which save them to CompassSettings, copy them into the fields and notify
 * listeners.
 */
package app.ui;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.NewsApplication;
import com.alrelio.brinorix.baseutil.ValueHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import config.AppConfig;
import app.dialog.StringUtils;

public class WeatherHelper implements WeatherSearch.OnWeatherSearchListener{
    private String weather;
    private String temperature;
    private String humidity;
    private String humidityText;
    private String windInfo;
    private String windDirection;
    private String windPower;
    private WeatherSearchQuery query;
    private WeatherSearch search;
    /**
     * Holds the lookup key of the last query. This is the first non-empty value among quaternary,
     * tertiary and primary, so it can hold the stored city or district instead of the ad code.
     */
    private String adCode= "";
    /**
     * A raw list of Runnable. addListener skips an instance that is already present, so each
     * listener runs once per notification.
     */
    private final List listeners = new ArrayList();
    /**
     * Holds the day and night temperatures of the first forecast entry, such as 30°/20°, as
     * written by formatForecast.
     */
    private String forecastTemp;
    public void addListener(Runnable l){
        if(!listeners.contains(l))
            listeners.add(l);
    }

    public String getHumidityText() {
        return humidityText;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWeather() {
        // Unlike the other getters, this never returns null: before any live result arrives it
        // gives an empty string.
        return weather!=null?weather.trim():"";
    }

    public String getWindInfo() {
        return windInfo;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getWindPower() {
        return windPower;
    }

    public void removeListener(Runnable l){
        listeners.remove(l);
    }

    public void notifyListeners(){
        // Listeners run synchronously on the calling thread, in the order they were added. A
        // listener that adds or removes listeners from run would make this for-each over the
        // ArrayList throw ConcurrentModificationException.
        for(Runnable r:((List<Runnable>)listeners)){
            r.run();
        }
    }

    private void applyLive(final LocalWeatherLive l){
        if(l!=null){
            weather =l.getWeather();
            // Values are formatted here: temperature 25 becomes 25°C, direction 东北 with power 3
            // becomes 东北风3级, and humidity 60 becomes 湿度:60%.
            temperature=l.getTemperature()+"°C";
            windInfo =l.getWindDirection()+"风"+l.getWindPower()+"级";
            windDirection =l.getWindDirection();
            windPower =l.getWindPower();
            humidityText ="湿度:"+l.getHumidity()+"%";
            humidity =l.getHumidity()+"%";
        }
    }

    private void formatForecast(LocalWeatherForecast l){
        if(l==null)return;
        List<LocalDayWeatherForecast> list=l.getWeatherForecast();
        if(list==null)
            return;
        String weatherString="";
        for (int i = 0; i < list.size(); i++) {
            LocalDayWeatherForecast w=list.get(i);
            String week=null;
            // getWeek must parse as an integer, or a NumberFormatException ends the call. A value
            // outside 1 to 7 leaves week null.
            switch (Integer.parseInt(w.getWeek())){
                case 1:week="周一";break;
                case 2:week="周二";break;
                case 3:week="周三";break;
                case 4:week="周四";break;
                case 5:week="周五";break;
                case 6:week="周六";break;
                case 7:week="周日";break;
            }
            // A day temperature of 30 and a night temperature of 20 give 30°/20°.
            String temp=String.format("%s/%s",(w.getDayTemp()+"°"),(w.getNightTemp()+"°"));
            weatherString+=w.getDate()+"  "+week+"                       "+temp+"\n\n";
            if(i==0) {
                forecastTemp=temp;
            }
        }
    }

    /**
     * The immediate flag forces a refresh. Otherwise a saved live result that is only 240000 ms
     * old means nothing is loaded and no listener runs.
     */
    public void updateWeather(boolean immediate) throws Exception {
        boolean hasSetup=false;
        boolean updateWeather=immediate;
        if(!immediate) {
            if (CompassSettings.getInstance().getLiveWeather() == null)
                updateWeather = true;
            else {
                long elapsed = System.currentTimeMillis() - CompassSettings.getInstance().getLiveWeatherTime();
                // Throws NullPointerException, which ends the update before any load, when
                // AppConfig.getConfig returns null.
                Objects.requireNonNull(AppConfig.getConfig());
                // refresh the live weather after five minutes
                if (elapsed > 300000L)
                    updateWeather = true;
            }
        }
        if(updateWeather) {
            // With no primary value stored there is nothing to search by yet. A single
            // high-accuracy location fix with address is therefore requested first, and both loads
            // run from its callback.
            if (StringUtils.isEmpty(ValueHolder.getInstance().getPrimary())) {
                AMapLocationClient locationClient = new AMapLocationClient(NewsApplication.instance);
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                option.setOnceLocation(true);
                option.setOnceLocationLatest(true);
                option.setNeedAddress(true);
                option.setSensorEnable(false);
                option.setNoLocReqCgiEnable(false);
                locationClient.setLocationOption(option);
                locationClient.disableBackgroundLocation(true);

                locationClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation location) {
                        if (null != location) {
                            String city = location.getCity();
                            ValueHolder.getInstance().setPrimary(city);
                            String district = location.getDistrict();
                            ValueHolder.getInstance().setTertiary(district);
                            String adCode = location.getAdCode();
                            ValueHolder.getInstance().setQuaternary(adCode);

                            try {
                                loadForecast();
                            } catch (AMapException e) {
                                e.printStackTrace();
                            }
                            try {
                                loadLive();
                            } catch (AMapException e) {
                                e.printStackTrace();
                            }
                        }
                        // This runs for null locations too, so the client is released after the
                        // first callback whether or not a fix arrived. A null fix loads nothing.
                        locationClient.unRegisterLocationListener(this);
                        locationClient.stopLocation();
                        //销毁定位
                        locationClient.onDestroy();
                    }
                });
                // Marks that loading is left to the location callback, so the direct loads below
                // do not run while the location values are still empty.
                hasSetup=true;
                //进行定位
                locationClient.startLocation();
            }
            if (!hasSetup) {
                loadForecast();
                loadLive();
            }
        }
    }

    private void loadForecast() throws AMapException {
        // Key precedence is quaternary, then tertiary, then primary. With none of them set the
        // method returns without searching or notifying.
        if(!StringUtils.isEmpty(ValueHolder.getInstance().getQuaternary())) {
            adCode = ValueHolder.getInstance().getQuaternary();
        }else if(!StringUtils.isEmpty(ValueHolder.getInstance().getTertiary())){
            adCode = ValueHolder.getInstance().getTertiary();
        }else if(!StringUtils.isEmpty(ValueHolder.getInstance().getPrimary())){
            adCode = ValueHolder.getInstance().getPrimary();
        }else
            return;
        Calendar today=Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY,0);
        today.set(Calendar.MINUTE,0);
        today.set(Calendar.SECOND,0);
        today.set(Calendar.MILLISECOND,0);
        // today is set to local midnight, so a saved forecast is reused only if it was saved since
        // then. One saved yesterday at 23:00 gives a positive difference and triggers a new
        // search.
        if(CompassSettings.getInstance().getForecastWeather()==null || today.getTimeInMillis()-CompassSettings.getInstance().getForecastWeatherTime()>0) {
            query = new WeatherSearchQuery(adCode, WeatherSearchQuery.WEATHER_TYPE_FORECAST);//检索参数为城市和天气类型，实时天气为1、天气预报为2
            search = new WeatherSearch(NewsApplication.instance);
            search.setOnWeatherSearchListener(this);
            search.setQuery(query);
            search.searchWeatherAsyn(); //异步搜索
        }else{
            // The cached path formats and notifies synchronously, while the search path notifies
            // later from onWeatherForecastSearched.
            formatForecast(CompassSettings.getInstance().getForecastWeather());
            notifyListeners();
        }
    }

    public void loadLive() throws AMapException {
        if(!StringUtils.isEmpty(ValueHolder.getInstance().getQuaternary())) {
            adCode = ValueHolder.getInstance().getQuaternary();
        }else if(!StringUtils.isEmpty(ValueHolder.getInstance().getTertiary())){
            adCode = ValueHolder.getInstance().getTertiary();
        }else if(!StringUtils.isEmpty(ValueHolder.getInstance().getPrimary())){
            adCode = ValueHolder.getInstance().getPrimary();
        }else
            return;
        // There is no cache check here, so every call starts a new live search. The query and
        // search fields are replaced each time and refer to the latest request.
        query = new WeatherSearchQuery(adCode, WeatherSearchQuery.WEATHER_TYPE_LIVE);//检索参数为城市和天气类型，实时天气为1、天气预报为2
        search = new WeatherSearch(NewsApplication.instance);
        search.setOnWeatherSearchListener(this);
        search.setQuery(query);
        search.searchWeatherAsyn(); //异步搜索
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int i) {
        // Only code 1000 with a non-null live result is used. Any other outcome is dropped without
        // notifying listeners.
        if (i == 1000) {
            if (localWeatherLiveResult != null && localWeatherLiveResult.getLiveResult() != null) {
                CompassSettings.getInstance().saveLive(localWeatherLiveResult.getLiveResult());
                applyLive(localWeatherLiveResult.getLiveResult());
                notifyListeners();
            }
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int rCode) {
        if (rCode == 1000) {
            // An empty day list is treated like a failure: nothing is saved or notified, and any
            // earlier cached forecast stays in place.
            if (localWeatherForecastResult != null && localWeatherForecastResult.getForecastResult() != null
                    && localWeatherForecastResult.getForecastResult().getWeatherForecast() != null
                    && localWeatherForecastResult.getForecastResult().getWeatherForecast().size() > 0) {
                CompassSettings.getInstance().saveForecast(localWeatherForecastResult.getForecastResult());
                formatForecast(localWeatherForecastResult.getForecastResult());
                notifyListeners();
            }
        }
    }


}
