// Stand-in for the AMap search SDK: the bus route result type (no caller asks for one).
package com.amap.api.services.route;

public class BusRouteResultV2 {
}
