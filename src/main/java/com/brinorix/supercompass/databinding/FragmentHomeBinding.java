/*
 * Implements ViewBinding by returning the ConstraintLayout held in its rootView field as the root
 * view.
 */
package com.brinorix.supercompass.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentHomeBinding implements ViewBinding {

    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
