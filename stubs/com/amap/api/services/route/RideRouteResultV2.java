// Stand-in for the AMap search SDK: the ride route result type (no caller asks for one).
package com.amap.api.services.route;

public class RideRouteResultV2 {
}
