/*
 * Holds one point of interest for the map pages: name, address, city, coordinates, a distance as
 * text and as a number, a duration and a travel mode. It is a Parcelable so it can be placed in a
 * Bundle, as GridFragment reads it from its arguments. writeToParcel and the Parcel constructor
 * handle the fields in the same fixed order. The travel mode is kept as the enum ordinal and
 * turned back into a DistanceHelper.TravelMode when read.
 */
package com.brinorix.supercompass.baidumapui;

import android.os.Parcel;
import android.os.Parcelable;

public class Grid implements Parcelable {
    private String poiName ="" ;
    private String address = "";
    /**
     * Display text for the distance, kept apart from the numeric dist below.
     */
    private String distance = "";
    private String city = "";
    private String cityCode = "";
    private double latitude =0.0;
    private double longitude = 0.0;
    private double dist = 0.0;
    private int duration;
    /**
     * Stored as an ordinal so it is written as a plain int, defaulting to WALK; reordering
     * TravelMode changes which mode a stored number means.
     */
    private int typeOrdinal = DistanceHelper.TravelMode.WALK.ordinal();

    public Grid(){}

    /**
     * Reads in exactly the order writeToParcel writes: five strings, then three doubles, then two
     * ints; a change to one method must be mirrored in the other.
     */
    public Grid(Parcel in) {
        poiName = in.readString();
        city = in.readString();
        cityCode = in.readString();
        address = in.readString();
        distance = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        dist = in.readDouble();
        duration = in.readInt();
        typeOrdinal = in.readInt();
    }

    /**
     * Parcelable requires this so Parcel and Bundle can rebuild instances through the Parcel
     * constructor.
     */
    public static final Creator<Grid> CREATOR = new Creator<Grid>() {
        @Override
        public Grid createFromParcel(Parcel in) {
            return new Grid(in);
        }

        @Override
        public Grid[] newArray(int size) {
            return new Grid[size];
        }
    };

    public String getAddress() {
        return address;
    }
    public String getCity() {
        return city;
    }
    public String getCityCode() {
        return cityCode;
    }
    public String getDistance() {
        return distance;
    }
    public int getDuration() {
        return duration;
    }
    public DistanceHelper.TravelMode getType() {
        // Indexes values() with the stored ordinal, so a number outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        return DistanceHelper.TravelMode.values()[typeOrdinal];
    }
    public double getLatitude() {
        return latitude;
    }
    public double getLongitude() {
        return longitude;
    }
    public String getPoiName() {
        return poiName;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public void setCity(String city) {
        this.city = city;
    }
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
    public void setDist(double dist) {
        this.dist = dist;
    }
    public void setDistance(String distance) {
        this.distance = distance;
    }
    public void setDuration(int duration) {
        this.duration = duration;
    }
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }
    public void setType(DistanceHelper.TravelMode type){
        // Keeps only the ordinal of type, so a null type throws NullPointerException.
        this.typeOrdinal = type.ordinal();
    }
    @Override
    public String toString() {
        return "Grid{" +
                "poiName='" + poiName + '\'' +
                ", address='" + address + '\'' +
                ", distance='" + distance + '\'' +
                ", city='" + city + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", dist=" + dist +
                ", duration=" + duration +
                ", type=" + typeOrdinal +
                '}';
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiName);
        dest.writeString(city);
        dest.writeString(cityCode);
        dest.writeString(address);
        dest.writeString(distance);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(dist);
        dest.writeInt(duration);
        dest.writeInt(typeOrdinal);
    }
}
