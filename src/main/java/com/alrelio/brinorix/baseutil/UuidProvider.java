/*
 * Supplies a device identifier: the OAID from CompassSettings, or the user proof value when
 * StringUtils.isEmpty reports the OAID empty.
 */
package com.alrelio.brinorix.baseutil;

import android.content.Context;

import java.util.Objects;

import app.dialog.StringUtils;

public class UuidProvider {

    private final String tipsKey = "UUIDTips";

    private final String uuidKey = "UUID";

    private static UuidProvider instance;

    public static UuidProvider getInstance(){
        if(Objects.isNull(instance)){
            instance = new UuidProvider();
        }
        return instance;
    }

    public String getUuid(Context context){
        String ret = CompassSettings.getInstance().getOaid();
            if (StringUtils.isEmpty(ret)) {
                // The fallback is returned as is, with no second emptiness check.
                ret = CompassSettings.getInstance().getUserProof();
            }

        return ret;
    }

}
