/*
 * Exposes a LinearLayout as the root of a view binding through the ViewBinding getRoot contract.
 */
package com.brinorix.supercompass.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FeatureBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
