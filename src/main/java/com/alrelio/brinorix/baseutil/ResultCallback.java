/*
 * Single-method callback through which a LocationInfo result is handed to the implementer.
 */
package com.alrelio.brinorix.baseutil;

import app.data.LocationInfo;

public interface ResultCallback{

    void onResult(LocationInfo locationInfo);

}
