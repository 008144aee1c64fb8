package util;

/** Labels of the coordinate text: LocationInfo's district and street hold latitude and longitude. */
public class AddressLabels {
    public static String districtPrefix = "纬度";
    public static String streetPrefix = "经度";
}
