/*
 * Wraps a LinearLayout as the root of an item layout and returns it from getRoot; it keeps no
 * child view references, and the constructor only stores the given layout.
 */
package com.brinorix.supercompass.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentItemBinding implements ViewBinding {
    private LinearLayout rootLayout;

    public FragmentItemBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    /**
     * Provides access to the root from this binding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
