/*
 * Exposes a RelativeLayout field as the root view that the ViewBinding interface asks for.
 */
package com.brinorix.supercompass.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityHelpBinding implements ViewBinding {
    private RelativeLayout rootLayout;

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
