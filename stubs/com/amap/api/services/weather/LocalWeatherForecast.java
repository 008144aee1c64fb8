// Stand-in for the AMap search SDK: a city's forecast, one entry a day from today.
package com.amap.api.services.weather;

import java.util.List;

public class LocalWeatherForecast {
    String reportTime;
    List<LocalDayWeatherForecast> weatherForecast;

    public String getReportTime() {
        return reportTime;
    }

    public List<LocalDayWeatherForecast> getWeatherForecast() {
        return weatherForecast;
    }
}
