/*
 * Exposes a TextView field as the root view that the ViewBinding interface returns from getRoot.
 */
package com.brinorix.supercompass.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class AutocomtextviewBinding implements ViewBinding {
    private TextView rootLayout;

    @Override
    public TextView getRoot() {
        return rootLayout;
    }
}
