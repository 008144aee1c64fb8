/*
 * Exposes a CheckedTextView as the root of a view binding through the ViewBinding getRoot
 * contract.
 */
package com.brinorix.supercompass.databinding;

import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomSpinnerDropdownTextBinding implements ViewBinding {
    private CheckedTextView rootView;

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }

}
