/*
 * Reports whether NewsApplication.instance currently holds the given permission.
 */
package com.alrelio.brinorix.baseutil;

import android.content.pm.PackageManager;

public class PermissionChecker2 {
    public boolean hasPermission(final String permission) {
        return NewsApplication.instance.checkSelfPermission(permission) ==
                PackageManager.PERMISSION_GRANTED;
    }
}
