// Stand-in for the AMap search SDK: the drive route result type (no caller asks for one).
package com.amap.api.services.route;

public class DriveRouteResultV2 {
}
