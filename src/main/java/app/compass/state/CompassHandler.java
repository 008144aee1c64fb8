/*
 * A lazily created singleton of LiveData strings for the compass info rows: city, address, and
 * value and unit pairs for distance, pressure and magnetic strength. Values start as "无数据" and
 * units and place texts start empty, so a bound layout shows a placeholder before the first
 * reading. Every setter uses postValue, so callers on any thread are allowed, and observers get
 * the change later on the main thread.
 */
package app.compass.state;

import androidx.lifecycle.MutableLiveData;

/**
 * The texts of the compass tab's info rows (place, coordinates, altitude, pressure, magnetic
 * strength), set by CompassFragment from any thread and bound by its layouts.
 */
public class CompassHandler {
    private static CompassHandler instance;

    private final MutableLiveData<String> cityText = new MutableLiveData<>("");
    private final MutableLiveData<String> addressText = new MutableLiveData<>("");
    private final MutableLiveData<String> distanceValue = new MutableLiveData<>("无数据");
    private final MutableLiveData<String> distanceUnit = new MutableLiveData<>("");
    private final MutableLiveData<String> pressureValue = new MutableLiveData<>("无数据");
    private final MutableLiveData<String> pressureUnit = new MutableLiveData<>("");
    private final MutableLiveData<String> magneticValue = new MutableLiveData<>("无数据");
    private final MutableLiveData<String> magneticUnit = new MutableLiveData<>("");

    public static synchronized CompassHandler getInstance() {
        if (instance == null) {
            instance = new CompassHandler();
        }
        return instance;
    }

    public MutableLiveData<String> getCityText() { return cityText; }

    public MutableLiveData<String> getAddressText() { return addressText; }

    public MutableLiveData<String> getDistanceValue() { return distanceValue; }

    public MutableLiveData<String> getDistanceUnit() { return distanceUnit; }

    public MutableLiveData<String> getPressureValue() { return pressureValue; }

    public MutableLiveData<String> getPressureUnit() { return pressureUnit; }

    public MutableLiveData<String> getMagneticValue() { return magneticValue; }

    public MutableLiveData<String> getMagneticUnit() { return magneticUnit; }

    /**
     * Because postValue defers delivery, getValue right after a setter may still return the old
     * text. If several updates arrive before delivery, only the last one is kept.
     */
    public void setCityText(String text) { cityText.postValue(text); }

    public void setAddressText(String text) { addressText.postValue(text); }

    public void setDistanceValue(String text) { distanceValue.postValue(text); }

    public void setDistanceUnit(String text) { distanceUnit.postValue(text); }

    public void setPressureValue(String text) { pressureValue.postValue(text); }

    public void setPressureUnit(String text) { pressureUnit.postValue(text); }

    public void setMagneticValue(String text) { magneticValue.postValue(text); }

    public void setMagneticUnit(String text) { magneticUnit.postValue(text); }
}
