// Stand-in for the AMap search SDK: one forecast day (date, week 1 = Monday .. 7 = Sunday, temperatures in °C).
package com.amap.api.services.weather;

public class LocalDayWeatherForecast {
    String date, week, dayTemp, nightTemp;

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public String getDayTemp() {
        return dayTemp;
    }

    public String getNightTemp() {
        return nightTemp;
    }
}
