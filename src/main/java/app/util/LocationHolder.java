package app.util;

/** The first fix of the run, kept for the whole process. */
public final class LocationHolder {
    private static double latitude, longitude;

    private LocationHolder() {}

    public static void setLatitude(double value) {
        latitude = value;
    }

    public static void setLongitude(double value) {
        longitude = value;
    }
}
