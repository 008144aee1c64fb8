package com.brinorix.supercompass.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Plain ViewBinding with no variables and no observers; getRoot returns the layout it was made with.
 */
public final class FragmentDashboardBinding implements ViewBinding {
    private ConstraintLayout rootLayout;

    public FragmentDashboardBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
