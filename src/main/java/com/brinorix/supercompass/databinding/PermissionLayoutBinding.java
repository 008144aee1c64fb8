/*
 * Exposes a LinearLayout as the root view through the ViewBinding interface, with getRoot
 * returning whatever the rootLayout field currently holds.
 */
package com.brinorix.supercompass.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PermissionLayoutBinding implements ViewBinding {
    @NonNull private LinearLayout rootLayout;

    public PermissionLayoutBinding() {
    }

    @Override
    @NonNull public LinearLayout getRoot() {
        return rootLayout;
    }
}
