/*
 * Exposes an appcompat Toolbar as the root of a view binding through the ViewBinding getRoot
 * contract.
 */
package com.brinorix.supercompass.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class CustomactionbarBinding implements ViewBinding {
    private Toolbar rootView;

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

}
