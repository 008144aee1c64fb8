/*
 * Mutable weather snapshot of report time, pressure, wind direction and wind speed. The
 * constructor sets both strings to the AppConfig STRING_NA placeholder and both numbers to zero,
 * so a fresh instance reads as having no data. Setters overwrite single fields without checks.
 */
package app.data;

import config.AppConfig;

public class WeatherInfo {

    private String reportTime;
    private double pressure; //当前定位气压
    private String windDirection; //风向 东北西南
    private float windSpeed; //风速

    public WeatherInfo(){
        reportTime=AppConfig.getInstance().STRING_NA;
        pressure=0.0f;
        windDirection=AppConfig.getInstance().STRING_NA;
        windSpeed=0.0f;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public float getWindSpeed() {
        return windSpeed;
    }

    public double getPressure() {
        return pressure;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public void setWindSpeed(float windSpeed) {
        this.windSpeed = windSpeed;
    }

    public void setPressure(double pressure) {
        this.pressure = pressure;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }
}
