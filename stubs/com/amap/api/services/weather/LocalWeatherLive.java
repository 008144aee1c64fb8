// Stand-in for the AMap search SDK: live weather of a city.
package com.amap.api.services.weather;

public class LocalWeatherLive {
    String weather, temperature, windDirection, windPower, humidity, reportTime;

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getWindPower() {
        return windPower;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getReportTime() {
        return reportTime;
    }
}
