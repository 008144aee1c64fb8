// Stand-in for the Baidu panorama SDK: converts GCJ-02 coordinates to Baidu's BD-09.
package com.baidu.lbsapi.tools;

public class CoordinateConverter {
    public enum COOR_TYPE { COOR_TYPE_GCJ02 }

    public static Point converter(COOR_TYPE type, Point p) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(p.x * p.x + p.y * p.y) + 0.00002 * Math.sin(p.y * xPi);
        double theta = Math.atan2(p.y, p.x) + 0.000003 * Math.cos(p.x * xPi);
        return new Point(z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006);
    }
}
