/*
 * Lazily created single instance holding the current weather, location, orientation data and view
 * config, each replaced wholesale by its setter.
 */
package app.data;

public  class StateHolder {

    private static StateHolder instance;
    private WeatherInfo info;
    private LocationInfo location;
    private OrientationData extra;
    private ViewConfig config;

    public static StateHolder getInstance() {
        if (instance == null) {
            instance = new StateHolder();
        }
        return instance;
    }

    /**
     * Sets all four references to null, so getConfig, getLocation and getInfo return null until
     * new values are set.
     */
    public  void reset(){
        setConfig(null);
        setLocation(null);
        setExtra(null);
        setInfo(null);
    }

    public ViewConfig getConfig() {
        return config;
    }

    public LocationInfo getLocation() {
        return location;
    }

    public WeatherInfo getInfo() {
        return info;
    }

    public void setConfig(ViewConfig config) {
        this.config = config;
    }

    public void setLocation(LocationInfo location) {
        this.location = location;
    }

    public void setExtra(OrientationData extra) {
        this.extra = extra;
    }

    public void setInfo(WeatherInfo info) {
        this.info = info;
    }
}
