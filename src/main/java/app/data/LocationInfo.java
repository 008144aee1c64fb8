/*
 * Mutable holder for one location fix: place names, coordinates, the raw AMapLocation, speed in
 * km/h and several display strings. The constructor fills the place names and speed level from
 * AppConfig placeholders. It leaves coordinates at zero, speed at -1 and warning, tip and notice
 * null, so readers see defined defaults before any fix arrives. Setters replace single fields
 * without checks, except setSpeed, which converts and clamps. clone gives a shallow copy of every
 * field.
 */
package app.data;

import com.amap.api.location.AMapLocation;

import config.AppConfig;

public class LocationInfo implements Cloneable {
    private String province;//当前定位省份
    private String city;//当前定位城市
    private String district;//当前定位区县
    private String street;//当前定位街道

    private double latitude; // GPS纬度
    private double longitude; // GPS经度

    private AMapLocation amapLocation;
    private float speedKmh; // 速度 km/h
    private String speedLevel; //限速
    private String warning;
    private String tip;
    private String notice;
    private String updateTime; // 数据更新时间
    private String summary;

    public LocationInfo() {

        province = AppConfig.getInstance().STRING_NA;//当前定位省份
        // City alone starts with STRING_NODATA; the other place names start with STRING_NA.
        city = AppConfig.getInstance().STRING_NODATA;//当前定位城市
        district = AppConfig.getInstance().STRING_NA;//当前定位区县
        street = AppConfig.getInstance().STRING_NA;//当前定位街道

        latitude = 0.0; // GPS纬度
        longitude = 0.0; // GPS经度

        amapLocation=null;
        // -1 marks speed as unknown, the same value setSpeed stores for negative input.
        speedKmh = -1.0f; // 速度 km/h
        speedLevel = AppConfig.getInstance().STRING_NA; //限速
        // warning, tip and notice stay null until set, so getWarning and getTip can return null.
        warning = null;
        tip=null;
        notice=null;
        updateTime=""; // 数据更新时间
        summary="";

    }

    public void setDistrict(String district) {
        this.district = district;
    }
    public void setStreet(String street) {
        this.street = street;
    }

    public String getSpeedLevel() {
        return speedLevel;
    }

    public String getWarning() {
        return warning;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields one by one, so the copy shares the same AMapLocation instance
        // with the original.
        return super.clone();
    }

    public String getTip() {
        return tip;
    }

    public String getSummary() {
        return summary;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public float getSpeedKmh() {
        return speedKmh;
    }

    public AMapLocation getAmapLocation() {
        return amapLocation;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }


    public void setSpeedLevel(String speedLevel) {
        this.speedLevel = speedLevel;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Writes summary, the field that getSummary returns.
     */
    public void setSatellites(String summary) {
        this.summary = summary;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * Takes metres per second and stores km/h, e.g. 10 m/s gives 36 km/h; any
     * negative input stores -1.
     */
    public void setSpeed(float speedMps) {
        if (speedMps < 0) {
            this.speedKmh = -1.0F;
            return;
        }
        this.speedKmh = speedMps * 3.6F;
        // Values under 1 km/h drop to 0, e.g. 0.2 m/s gives 0.72 km/h and stores 0; an input of
        // exactly 0 m/s also stores 0.
        if(this.speedKmh<1){
            this.speedKmh=0;
        }
    }

    public void setLocation(AMapLocation amapLocation) {
        this.amapLocation = amapLocation;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Writes province, the field that getProvince returns; city is written only by setCity.
     */
    public void setCityName(String province) {
        this.province = province;
    }
}
