/*
 * Exposes a LinearLayout field as the root view that the ViewBinding interface asks for through
 * getRoot.
 */
package com.brinorix.supercompass.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class AccelerationItemBinding implements ViewBinding {
    private LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
