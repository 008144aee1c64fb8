/*
 * Exposes a plain TextView as the root of a view binding through the ViewBinding getRoot contract.
 */
package com.brinorix.supercompass.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomSpinnerTextBinding implements ViewBinding {
    private TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

}
