package com.brinorix.supercompass.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Plain ViewBinding with no variables and no observers; getRoot returns the field as it stands.
 */
public final class FragmentDashboardBinding implements ViewBinding {
    private ConstraintLayout rootLayout;

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
