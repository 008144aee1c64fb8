/*
 * Lets map fragments show or hide their map container by id; it does nothing when the view is not
 * yet created or has no such container.
 */
package com.brinorix.supercompass.fragment;

import android.view.View;

import com.brinorix.level.BaseFragment;
import com.brinorix.supercompass.R;

public abstract class BaseMapFragment extends BaseFragment {

    public void setMapDisplay(int visible) {
        View view = getView();
        if (view != null) {
            View rl_map = view.findViewById(R.id.rl_map);
            if (rl_map != null) {
                rl_map.setVisibility(visible);
            }
        }
    }
}
