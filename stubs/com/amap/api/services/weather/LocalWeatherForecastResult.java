// Stand-in for the AMap search SDK: the forecast answer (an empty list for an unknown city).
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
    private final LocalWeatherForecast forecast;

    LocalWeatherForecastResult(LocalWeatherForecast forecast) {
        this.forecast = forecast;
    }

    public LocalWeatherForecast getForecastResult() {
        return forecast;
    }
}
